/*
 * Stores the card count step picked in a dialog. List position 0 to 3 becomes a step of 1 to 4 in
 * AllCardGames.configA.cardCountStep, and any other position leaves the step as it was.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class CardCountStepChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    CardCountStepChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) 
    { 
        switch(which){
        case 0: 
            AllCardGames.configA.cardCountStep = 1;
            break;
        case 1: 
            AllCardGames.configA.cardCountStep = 2;
            break;
        case 2:
            AllCardGames.configA.cardCountStep = 3;
            break;
        case 3: 
            AllCardGames.configA.cardCountStep = 4;
            break;
        }
    }
}
