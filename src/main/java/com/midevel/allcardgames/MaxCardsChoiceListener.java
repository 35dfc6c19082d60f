/*
 * Stores the maximum number of cards picked in a choice dialog into configA.maximumCards. Nothing
 * is checked here; MaxCardsValidationListener compares the value with the minimum when the
 * dialog's button is pressed.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class MaxCardsChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    MaxCardsChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }
										
    @Override
    public void onClick(DialogInterface dialog, int which)
    { 
        // The stored value is always the index plus 3. For example, index 0 gives 3 and index 10
        // gives 13. Any index above 10 leaves the maximum unchanged.
        switch (which) {
        case 0:
            AllCardGames.configA.maximumCards = 3;
            break;
        case 1:
            AllCardGames.configA.maximumCards = 4;
            break;
        case 2:
            AllCardGames.configA.maximumCards = 5;
            break;
        case 3:
            AllCardGames.configA.maximumCards = 6;
            break;
        case 4:
            AllCardGames.configA.maximumCards = 7;
            break;
        case 5:
            AllCardGames.configA.maximumCards = 8;
            break;
        case 6:
            AllCardGames.configA.maximumCards = 9;
            break;
        case 7:
            AllCardGames.configA.maximumCards = 10;
            break;
        case 8:
            AllCardGames.configA.maximumCards = 11;
            break;
        case 9:
            AllCardGames.configA.maximumCards = 12;
            break;
        case 10:
            AllCardGames.configA.maximumCards = 13;
            break;
        }
    }
}
