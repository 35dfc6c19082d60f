/*
 * Writes the cycle-start rule chosen in a dialog to AllCardGames.configA.cycleStartRule. Positions
 * 0 to 4 select, in order, playing order, highest card in suit, highest card among trump, the
 * trump rule, and manual choice by the coordinator. Other positions change nothing, and the order
 * must match the dialog's items.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class CycleStartChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    CycleStartChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) 
    { 
        switch(which)
        {
        case 0: 
            AllCardGames.configA.cycleStartRule = CycleStartRule.AS_PER_PLAYING_ORDER;
            break;
        case 1: 
            AllCardGames.configA.cycleStartRule = CycleStartRule.ONE_WHO_DISCARD_HIGHEST_CARD_IN_SUITE;
            break;
        case 2:
            AllCardGames.configA.cycleStartRule = CycleStartRule.ONE_WHO_DISCARD_HIGHEST_CARD_AMONG_TRUMP;
            break;
        case 3: 
            AllCardGames.configA.cycleStartRule = CycleStartRule.AS_PER_TRUMP_RULE;
            break;
        case 4: 
            AllCardGames.configA.cycleStartRule = CycleStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
            break;
        }		
    }
}
