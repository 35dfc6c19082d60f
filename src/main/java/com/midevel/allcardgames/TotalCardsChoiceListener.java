package com.midevel.allcardgames;

import android.content.DialogInterface;

class TotalCardsChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    TotalCardsChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { 
        switch(which) {
        case 0: 
            AllCardGames.config.totalCards = 3;
            break;
        case 1: 
            AllCardGames.config.totalCards = 4;
            break;
        case 2: 
            AllCardGames.config.totalCards = 5;
            break;
        case 3: 
            AllCardGames.config.totalCards = 6;
            break;
        case 4: 
            AllCardGames.config.totalCards = 7;
            break;
        case 5: 
            AllCardGames.config.totalCards = 8;
            break;
        case 6: 
            AllCardGames.config.totalCards = 9;
            break;
        case 7: 
            AllCardGames.config.totalCards = 10;
            break;
        case 8: 
            AllCardGames.config.totalCards = 11;
            break;
        case 9: 
            AllCardGames.config.totalCards = 12;
            break;
        case 10: 
            AllCardGames.config.totalCards = 13;
            break;
        }		
    }
}
