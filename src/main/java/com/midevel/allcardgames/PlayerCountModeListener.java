/*
 * Writes the player-count choice from a dialog into the shared
 * AllCardGames.configA.playerCountType: item 0 means a fixed number of players, item 1 a variable
 * one.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PlayerCountModeListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    PlayerCountModeListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Other indexes leave the stored value unchanged.
        switch (which){
            case 0:{
                AllCardGames.configA.playerCountType = PlayerCountType.FIXED_NO_OF_PLAYERS;
                break;
            }
            case 1:{
                AllCardGames.configA.playerCountType = PlayerCountType.VARIABLE_NO_OF_PLAYERS;
                break;
            }
        }
    }
}
