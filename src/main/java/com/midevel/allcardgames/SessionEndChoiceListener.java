/*
 * Stores how a session ends in the shared AllCardGames.configA. Item 0 ends it after a set number
 * of games, and item 1 leaves it to the coordinator.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class SessionEndChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    SessionEndChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { 
        // Any other value, such as a negative DialogInterface button constant, leaves
        // sessionEndType unchanged. The dialog is not dismissed here.
        switch(which) {
        case 0: 
            AllCardGames.configA.sessionEndType = SessionEndType.AFTER_SPECIFIED_NUMBER_OF_GAME;
            break;
        case 1: 
            AllCardGames.configA.sessionEndType = SessionEndType.MANUALLY_DETERMAINED_BY_COORDINATOR;
            break;
        }		
    }
}
