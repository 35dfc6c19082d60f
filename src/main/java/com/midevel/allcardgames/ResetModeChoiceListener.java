/*
 * Stores the reset mode picked in a choice dialog into configA.resetOption. Index 0 resets to the
 * minimum card count and 1 decrements down to it.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ResetModeChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    ResetModeChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) 
    { 
        switch(which) {
        case 0:
            AllCardGames.configA.resetOption = ResetOption.RESET_TO_MIN_NUMBER_OF_CARDS;
            break;
        case 1:
            AllCardGames.configA.resetOption = ResetOption.DECREMENT_CARD_COUNT_UPTO_MINIMUM;
            break;
        }
    }
}
