/*
 * Records which GameEndType ends a game by writing the row picked in a dialog to the shared
 * AllCardGames.configA.gameEndType.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class GameEndChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    GameEndChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { 
        // Rows 0 to 3 map in order to the four values below; any other row keeps the earlier end
        // rule.
        switch(which){
        case 0: 
            AllCardGames.configA.gameEndType = GameEndType.BY_SHOWOFF_HIS_HAND;
            break;
        case 1:
            AllCardGames.configA.gameEndType = GameEndType.ALL_OTHER_EXCEPT_ONE_HAVE_EXHAUSTED;
            break;
        case 2: 
            AllCardGames.configA.gameEndType = GameEndType.EVERYBODY_HANDS_ARE_EXHAUSTED;
            break;
        case 3: 
            AllCardGames.configA.gameEndType = GameEndType.MANUALLY_DETERMAINED_BY_COORDINATOR;
            break;
        }		
    }
}
