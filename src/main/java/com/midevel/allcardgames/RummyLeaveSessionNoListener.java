/*
 * NO handler for the leave dialog; it dismisses the dialog and leaves networking and the board
 * untouched.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; the player stays in.
 */
class RummyLeaveSessionNoListener implements DialogInterface.OnClickListener {
    final RummyLeaveSessionClickListener parent;
    RummyLeaveSessionNoListener(RummyLeaveSessionClickListener p){parent=p;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
