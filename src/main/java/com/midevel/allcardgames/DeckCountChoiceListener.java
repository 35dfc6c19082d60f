/*
 * Saves the deck count picked in a dialog to AllCardGames.configA.deckCount. Positions 0 to 3 map
 * to 1 to 4 decks, and any other position keeps the current count.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DeckCountChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    DeckCountChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }
									
    @Override
    public void onClick(DialogInterface dialog, int which) 
    { 
        switch(which){
        case 0: 
            AllCardGames.configA.deckCount = 1;
            break;
        case 1: 
            AllCardGames.configA.deckCount = 2;
            break;
        case 2:
            AllCardGames.configA.deckCount = 3;
            break;
        case 3: 
            AllCardGames.configA.deckCount = 4;
            break;
        }
    }
}
