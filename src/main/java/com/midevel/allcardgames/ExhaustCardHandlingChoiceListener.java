/*
 * Turns a tap in a single-choice dialog into a setting on the shared AllCardGames.configA object,
 * so the choice holds after the dialog closes with no separate save step here.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

// Dialog listener in the config parameters screen that sets how exhausted cards are handled.
class ExhaustCardHandlingChoiceListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    ExhaustCardHandlingChoiceListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }
    /**
     * Runs once for each tap on a row, so a later tap simply overwrites the earlier setting.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's position: 0 picks a random card from the deck, 1 marks it not
        // applicable, other positions change nothing.
        switch (which){
            case 0:{
                AllCardGames.configA.exhaustCardHandling = ExhaustCardHandling.PICK_RANDOMCARD_FROM_DECK;
                break;
            }
            case 1:{
                AllCardGames.configA.exhaustCardHandling = ExhaustCardHandling.NOT_APPLICABLE;
                break;
            }
        }
    }
}
