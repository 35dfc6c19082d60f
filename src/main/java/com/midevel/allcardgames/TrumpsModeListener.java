/*
 * Writes the trump mode picked in a dialog into the shared AllCardGames.configA.trumpType, mapping
 * items 0, 1 and 2 to NO_TRUMPS, OPEN_TRUMPS and CLOSED_TRUMPS.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class TrumpsModeListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    TrumpsModeListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cases must follow the dialog's item order; other indexes keep the old value.
        switch (which){
            case 0:{
                AllCardGames.configA.trumpType = TrumpType.NO_TRUMPS;
                break;
            }
            case 1:{
                AllCardGames.configA.trumpType = TrumpType.OPEN_TRUMPS;
                break;
            }
            case 2:{
                AllCardGames.configA.trumpType = TrumpType.CLOSED_TRUMPS;
                break;
            }
        }
    }
}
