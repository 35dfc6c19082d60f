package com.midevel.allcardgames;

import android.content.DialogInterface;

class PlayerCountChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    PlayerCountChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) 
    { 
        switch(which){
        case 0: 
            AllCardGames.config.playerCount = 1;
            break;
        case 1: 
            AllCardGames.config.playerCount = 2;
            break;
        case 2:
            AllCardGames.config.playerCount = 3;
            break;
        case 3: 
            AllCardGames.config.playerCount = 4;
            break;
        }
    }
}
