/*
 * Stores the playing direction picked in a choice dialog into configA.direction. Index 0 is
 * clockwise and 1 anticlockwise. Other indexes change nothing, and the dialog stays open.
 */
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
            AllCardGames.configA.direction = Direction.CLOCKWISE;
            break;
        case 1:
            AllCardGames.configA.direction = Direction.ANTI_CLOCKWISE;
            break;
        }
    }
}
