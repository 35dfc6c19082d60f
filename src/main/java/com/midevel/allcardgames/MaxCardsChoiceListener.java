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
        switch (which) {
        case 0:
            AllCardGames.config.maxCards = 3;
            break;
        case 1:
            AllCardGames.config.maxCards = 4;
            break;
        case 2:
            AllCardGames.config.maxCards = 5;
            break;
        case 3:
            AllCardGames.config.maxCards = 6;
            break;
        case 4:
            AllCardGames.config.maxCards = 7;
            break;
        case 5:
            AllCardGames.config.maxCards = 8;
            break;
        case 6:
            AllCardGames.config.maxCards = 9;
            break;
        case 7:
            AllCardGames.config.maxCards = 10;
            break;
        case 8:
            AllCardGames.config.maxCards = 11;
            break;
        case 9:
            AllCardGames.config.maxCards = 12;
            break;
        case 10:
            AllCardGames.config.maxCards = 13;
            break;
        }
    }
}
