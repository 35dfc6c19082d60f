/*
 * Dialog choice handler that writes the trump-drop rule into the shared AllCardGames.configA. The
 * value changes as soon as an item is tapped; this class has no separate confirm step.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

// Sets whether a trump may be dropped while the hand holds the suit being led.
class TrumpDropChoiceListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    TrumpDropChoiceListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Position 0 stores true and 1 stores false, so the dialog must list the true option
        // first; other positions change nothing.
        switch (which){
            case 0: {
                AllCardGames.configA.trumpDropAllowed = true;
                break;
            }
            case 1: {
                AllCardGames.configA.trumpDropAllowed = false;
                break;
            }
        }
    }
}
