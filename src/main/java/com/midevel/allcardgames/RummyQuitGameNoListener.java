/*
 * NO handler for the quit dialog: it dismisses the dialog and writes true into the static
 * myTurnFlag, whatever its earlier value.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class RummyQuitGameNoListener implements DialogInterface.OnClickListener {
    final RummyQuitGameClickListener parent;
    RummyQuitGameNoListener(RummyQuitGameClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancelling leaves myTurnFlag true, so the player keeps their turn.
        GeneralGameBoardActivity.myTurnFlag=true;
    }
}
