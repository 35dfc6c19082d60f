/*
 * Saves the start rule chosen in a dialog to AllCardGames.configA.gameStartRule: row 0 follows the
 * playing order rule, row 1 leaves the start to the coordinator, and any other row changes
 * nothing.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class GameStartChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    GameStartChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { 
        switch(which){
        case 0: 
            AllCardGames.configA.gameStartRule = GameStartRule.AS_PER_PLAYING_ORDER_RULE;
            break;
        case 1: 
            AllCardGames.configA.gameStartRule = GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
            break;
        }		
    }
}
