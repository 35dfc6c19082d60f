/*
 * Stores how many games a session holds, taken from the row picked in a dialog, in the shared
 * AllCardGames.configA.gamesPerSession.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class GamesPerSessionChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    GamesPerSessionChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { 
        // The count is the row plus three, so rows 0 to 10 give 3 to 13; row 7, for example, hits
        // case 7 and stores 10. A row past 10 matches no case, and the earlier count stays.
        switch(which) {
        case 0: 
            AllCardGames.configA.gamesPerSession = 3;
            break;
        case 1: 
            AllCardGames.configA.gamesPerSession = 4;
            break;
        case 2: 
            AllCardGames.configA.gamesPerSession = 5;
            break;
        case 3: 
            AllCardGames.configA.gamesPerSession = 6;
            break;
        case 4: 
            AllCardGames.configA.gamesPerSession = 7;
            break;
        case 5: 
            AllCardGames.configA.gamesPerSession = 8;
            break;
        case 6: 
            AllCardGames.configA.gamesPerSession = 9;
            break;
        case 7: 
            AllCardGames.configA.gamesPerSession = 10;
            break;
        case 8: 
            AllCardGames.configA.gamesPerSession = 11;
            break;
        case 9: 
            AllCardGames.configA.gamesPerSession = 12;
            break;
        case 10: 
            AllCardGames.configA.gamesPerSession = 13;
            break;
        }		
    }
}
