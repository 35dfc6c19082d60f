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
            AllCardGames.configA.handLimit = 3;
            break;
        case 1: 
            AllCardGames.configA.handLimit = 4;
            break;
        case 2: 
            AllCardGames.configA.handLimit = 5;
            break;
        case 3: 
            AllCardGames.configA.handLimit = 6;
            break;
        case 4: 
            AllCardGames.configA.handLimit = 7;
            break;
        case 5: 
            AllCardGames.configA.handLimit = 8;
            break;
        case 6: 
            AllCardGames.configA.handLimit = 9;
            break;
        case 7: 
            AllCardGames.configA.handLimit = 10;
            break;
        case 8: 
            AllCardGames.configA.handLimit = 11;
            break;
        case 9: 
            AllCardGames.configA.handLimit = 12;
            break;
        case 10: 
            AllCardGames.configA.handLimit = 13;
            break;
        }		
    }
}
