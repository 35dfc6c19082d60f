/*
 * Records the card pool rule for discarded cards, picked in a single-choice dialog, into the
 * shared AllCardGames.configA. Indexes 0 to 5 each map to one DiscardCardRule, so the order of the
 * dialog's items must match these cases.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class CardPoolChoiceListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    CardPoolChoiceListener(ConfigParameterActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { 
        // Any index outside 0 to 5 matches no case and leaves the current rule unchanged. The
        // dialog is not dismissed here; only the choice is stored.
        switch(which) {
        case 0:
            AllCardGames.configA.discardCardRule = DiscardCardRule.ADDED_TO_THE_CARD_POOL_WHEN_CARD_POOL_IS_EMPTY;
            break;
        case 1:
            AllCardGames.configA.discardCardRule = DiscardCardRule.DONT_COME_INTO_CARDPOOL;
            break;
        case 2:
            AllCardGames.configA.discardCardRule = DiscardCardRule.ONE_WHO_GET_CUT_PICK_THESE_CARDS_NO_CARD_POOL;
            break;
        case 3:
            AllCardGames.configA.discardCardRule = DiscardCardRule.ONE_WHO_GET_CUT_PICK_THESE_CARDS_ADD_TO_CARD_POOL;
            break;
        case 4:
            AllCardGames.configA.discardCardRule = DiscardCardRule.AS_PER_TRUMP_RULE;
            break;
        case 5:
            AllCardGames.configA.discardCardRule = DiscardCardRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
            break;
        }
    }
}
