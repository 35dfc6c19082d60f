/*
 * Stores the joker count picked in a choice dialog into configA.jokerCount. Indexes 0, 1 and 2
 * select no joker, one joker per deck and two per deck. Any other index keeps the current count.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class JokerChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    JokerChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { 
        switch(which) {
        case 0: 
            AllCardGames.configA.jokerCount = JokerCount.NO_JOKER;
            break;
        case 1: 
            AllCardGames.configA.jokerCount = JokerCount.ONE_JOKER_PER_DECK;
            break;
        case 2:
            AllCardGames.configA.jokerCount = JokerCount.TWO_JOKER_PER_DECK;
            break;
        }
    }
}
