/*
 * Dialog choice handler that stores the chosen wildcard rule in the shared AllCardGames.configA.
 * The list position picks one of four WildcardDetermination values.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class WildcardDeterminationChoiceListener implements DialogInterface.OnClickListener {

    final ConfigParameterActivity mainActivity;
    WildcardDeterminationChoiceListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This sets how the wildcard is determined: 0 top stock card, 1 bottom card, 2 a random
        // stock card, 3 chosen by the coordinator. The first three apply after distribution; other
        // positions change nothing.
        switch (which){
            // The mapping depends on the dialog listing its items in this order. Reordering the
            // list without changing these cases stores the wrong rule.
            case 0:{
                AllCardGames.configA.wildcardDetermination = WildcardDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
                break;
            }
            case 1:{
                AllCardGames.configA.wildcardDetermination = WildcardDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
                break;
            }
            case 2:{
                AllCardGames.configA.wildcardDetermination = WildcardDetermination.RANDOMLY_FROM_STOCK_PILE_AFTER_DISTRIBUTION;
                break;
            }
            case 3:{
                AllCardGames.configA.wildcardDetermination = WildcardDetermination.DECIDED_BY_COORDINATOR;
                break;
            }
        }
    }
}
