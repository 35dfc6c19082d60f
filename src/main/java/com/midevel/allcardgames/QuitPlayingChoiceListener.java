/*
 * Stores the quit rule picked from a dialog list into the shared static AllCardGames.configA.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class QuitPlayingChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    QuitPlayingChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) { 
        // Positions 0, 1 and 2 map to the three QuitRule values in order; any other position
        // leaves quitRule unchanged.
        switch(which){
        case 0: 
            AllCardGames.configA.quitRule = QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES;
            break;
        case 1: 
            AllCardGames.configA.quitRule = QuitRule.AT_END_OF_A_COMPLETED_GAME;
            break;
        case 2: 
            AllCardGames.configA.quitRule = QuitRule.NOT_POSSIBLE;
            break;
        }		
    }
}
