/*
 * Stores the pickup rule chosen in a dialog into the shared AllCardGames.configA.pickupMethod,
 * item 0 for the top card only and item 1 for several stock-pile cards.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PickModeListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    PickModeListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes other than 0 and 1 change nothing.
        switch (which){
            case 0:{
                AllCardGames.configA.pickupMethod = PickupMethod.PICK_ONLY_THE_TOP_CARD;
                break;
            }
            case 1:{
                AllCardGames.configA.pickupMethod = PickupMethod.PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE;
                break;
            }
        }
    }
}
