package com.midevel.allcardgames;

import android.content.DialogInterface;

class GameTypeChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    GameTypeChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { 
        switch(which){
        case 0: 
            AllCardGames.config.gameType = GameType.TRUMPS_LIKE_BRIDGE;
            break;
        case 1: 
            AllCardGames.config.gameType = GameType.WILDCARD_LIKE_RUMMY;
            break;
        case 2: 
            AllCardGames.config.gameType = GameType.OTHERS_LIKE_DONKEY;
            break;
        }		
    }
}
