package com.midevel.allcardgames;

import android.content.DialogInterface;

// this is specifically used for rummy games.. laying off refers to putting cards on other's melds...
// can this be done for all sets and sequences on the table or only on his own or only winners own?
// This dialog listener captures that info.
class LayingOffListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    LayingOffListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            // Position 0 forbids laying off; 1 allows it only on the player's own melds, 2 on any
            // melds, 3 only on the winner's. Because which is a list position, the dialog's items
            // must keep this order; other positions change nothing.
            switch (which){
                case 0:{
                    AllCardGames.configA.layingOffChoice = LayingOffChoice.LAYING_OFF_IS_NOT_ALLOWED;
                    break;
                }
                case 1:{
                    AllCardGames.configA.layingOffChoice = LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES;
                    break;
                }
                case 2:{
                    AllCardGames.configA.layingOffChoice = LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES;
                    break;
                }
                case 3:{
                    AllCardGames.configA.layingOffChoice = LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES;
                    break;
                }
            }
    }
}
