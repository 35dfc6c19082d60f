/*
 * Stores the player count picked in a dialog as a plain int in the shared
 * AllCardGames.configA.fixedPlayerCount, where later screens read it directly.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class FixedPlayerCountChoiceListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    FixedPlayerCountChoiceListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }

    /**
     * Called for each tap while the dialog is open, so a later tap replaces the earlier count.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The player count is the position plus two, so position 3 gives 5; the choices cover 2 to
        // 6, and any other position leaves the count as it was.
        switch (which) {
            // Each case has its own braces and a break, so a tap writes exactly one count and
            // never falls through to a larger one.
            case 0: {
                AllCardGames.configA.fixedPlayerCount = 2;
                break;
            }
            case 1: {
                AllCardGames.configA.fixedPlayerCount = 3;
                break;
            }
            case 2: {
                AllCardGames.configA.fixedPlayerCount = 4;
                break;
            }
            case 3: {
                AllCardGames.configA.fixedPlayerCount = 5;
                break;
            }
            case 4: {
                AllCardGames.configA.fixedPlayerCount = 6;
                break;
            }
        }
    }
}
