/*
 * Negative-button handler for the leave-session dialog. It holds the click listener that created
 * it, but dismissing needs only the dialog passed in.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; the player stays in the session.
 */
class TrumpLeaveSessionNoListener implements DialogInterface.OnClickListener {
    final TrumpLeaveSessionClickListener parent;
    TrumpLeaveSessionNoListener(TrumpLeaveSessionClickListener p){parent=p;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
