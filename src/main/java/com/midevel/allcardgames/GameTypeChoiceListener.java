/*
 * Stores the game type picked in a choice dialog into configA.gameType. Indexes 0, 1 and 2 select
 * the trumps, wildcard and other styles, so the item order must match. Any other index leaves the
 * type unchanged.
 */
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
            AllCardGames.configA.gameType = GameType.TRUMPS_LIKE_BRIDGE;
            break;
        case 1: 
            AllCardGames.configA.gameType = GameType.WILDCARD_LIKE_RUMMY;
            break;
        case 2: 
            AllCardGames.configA.gameType = GameType.OTHERS_LIKE_DONKEY;
            break;
        }		
    }
}
