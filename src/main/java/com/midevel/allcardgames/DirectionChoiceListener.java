package com.midevel.allcardgames;

import android.content.DialogInterface;

class DirectionChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    DirectionChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }
										
    @Override
    public void onClick(DialogInterface dialog, int which) 
    { 
        switch(which) {
        case 0: 
            AllCardGames.config.playDirection = PlayDirection.CLOCKWISE;
            break;
        case 1:
            AllCardGames.config.playDirection = PlayDirection.ANTI_CLOCKWISE;
            break;
        }
    }
}
