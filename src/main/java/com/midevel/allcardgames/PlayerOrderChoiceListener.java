/*
 * Stores the way the player order is set, picked in a choice dialog, into configA.order. Indexes 0
 * to 3 select joining order, lowest card, highest card or the coordinator deciding.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PlayerOrderChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    PlayerOrderChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { 
        switch(which) {
        case 0: 
            AllCardGames.configA.order = PlayingOrder.FIXED_IN_ORDER_OF_JOINING;
            break;
        case 1: 
            AllCardGames.configA.order = PlayingOrder.LOWEST_CARD_FROM_SINGLE_DECK;
            break;
        case 2:
            AllCardGames.configA.order = PlayingOrder.HIGHEST_CARD_FROM_SINGLE_DECK;
            break;
        case 3: 
            AllCardGames.configA.order = PlayingOrder.MANUALLY_DETERMAINED_BY_COORDINATOR;
            break;
        }
    }
}
