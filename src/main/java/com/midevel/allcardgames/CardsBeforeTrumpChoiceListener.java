/*
 * Records how many cards come before the trump by writing a fixed count for the tapped dialog
 * position into AllCardGames.configA.cardsBeforeTrump. Nothing else changes, and the listener does
 * not dismiss the dialog.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

// Sets the number of cards dealt before the trump is determined.
class CardsBeforeTrumpChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Activity that owns the dialog, held as a final reference; onClick reaches no state through
     * it.
     */
    final ConfigParameterActivity mainActivity;
    CardsBeforeTrumpChoiceListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The count is the position plus three, so position 2 gives 5 cards; the choices cover 3
        // to 8, and a position beyond 5 leaves the count unchanged.
        switch (which) {
            case 0: {
                AllCardGames.configA.cardsBeforeTrump = 3;
                break;
            }
            case 1: {
                AllCardGames.configA.cardsBeforeTrump = 4;
                break;
            }
            case 2: {
                AllCardGames.configA.cardsBeforeTrump = 5;
                break;
            }
            case 3: {
                AllCardGames.configA.cardsBeforeTrump = 6;
                break;
            }
            case 4: {
                AllCardGames.configA.cardsBeforeTrump = 7;
                break;
            }
            case 5: {
                AllCardGames.configA.cardsBeforeTrump = 8;
                break;
            }

        }
    }
}
