/*
 * Stores the deck mode picked in a choice dialog into configA.deckType. Index 0 selects a fixed
 * number of decks and 1 a variable number. Any other index leaves the value unchanged.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DeckModeChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    DeckModeChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }
										
    @Override
    public void onClick(DialogInterface dialog, int which) 
    { 
        switch(which){
        case 0: 
            AllCardGames.configA.deckType = DeckType.FIXED_NO_OF_DECKS;
            break;
        case 1: 
            AllCardGames.configA.deckType = DeckType.VARIABLE_NO_OF_DECKS;
            break;
        }
    }
}
