/*
 * On OK of the empty-stock-pile alert, it asks the owner's activity to show the trump dialog
 * rather than only closing the alert.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class StockPileEmptyOkListener implements DialogInterface.OnClickListener {
    final StockPileTrumpClickListener owner;

    StockPileEmptyOkListener(StockPileTrumpClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        owner.activity.showTrumpDialog();
    }
}
