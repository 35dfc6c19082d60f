/*
 * Stores the minimum number of cards picked in a choice dialog into configA.minimumCards. Index 0
 * to 3 stores the index plus 3, so 2 gives 5. Any other index keeps the old minimum.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class MinCardsChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    MinCardsChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    { 
        switch (which) {
        case 0:
            AllCardGames.configA.minimumCards = 3;
            break;
        case 1:
            AllCardGames.configA.minimumCards = 4;
            break;
        case 2:
            AllCardGames.configA.minimumCards = 5;
            break;
        case 3:
            AllCardGames.configA.minimumCards = 6;
            break;
        }
    }
}
