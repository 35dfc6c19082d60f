package com.midevel.allcardgames;

import android.content.DialogInterface;

// this is specifically used for rummy games - when you need to declare, does the player need to put the cards down?
class DeclareModeListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    DeclareModeListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Position 0 means cards are declared only at show time; 1 lets them be declared and laid
        // face up whenever needed. Other positions change nothing.
        switch (which){
            case 0:{
                AllCardGames.configA.rummyDeclaration = RummyDeclaration.DECLARE_AT_SHOWINGTIME;
                break;
            }
            case 1:{
                AllCardGames.configA.rummyDeclaration = RummyDeclaration.DECLARE_AND_FACEUP_AS_AND_WHEN_NEEDED;
                break;
            }
        }
    }
}
