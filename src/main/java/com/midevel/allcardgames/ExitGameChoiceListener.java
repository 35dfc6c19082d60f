/*
 * Stores the row picked in a dialog as one ExitGameRule value in the shared
 * AllCardGames.configA.exitGameRule.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ExitGameChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    ExitGameChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { 
        // Rows 0 to 3 map in order to the four values below, so the dialog's items must keep this
        // order; a row outside that range leaves the earlier rule in place.
        switch(which){
        case 0: 
            AllCardGames.configA.exitGameRule = ExitGameRule.NOT_POSSIBLE;
            break;
        case 1:
            AllCardGames.configA.exitGameRule = ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON;
            break;
        case 2: 
            AllCardGames.configA.exitGameRule = ExitGameRule.HAND_IS_EXHAUSTED_AFTER_HE_PLAYED_HIS_TURN;
            break;
        case 3: 
            AllCardGames.configA.exitGameRule = ExitGameRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
            break;
        }		
    }
}
