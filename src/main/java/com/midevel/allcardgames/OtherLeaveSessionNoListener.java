/*
 * Handles the NO answer of the leave-session dialog from OtherLeaveSessionClickListener.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; the player stays in.
 */
class OtherLeaveSessionNoListener implements DialogInterface.OnClickListener {
    final OtherLeaveSessionClickListener parent;
    OtherLeaveSessionNoListener(OtherLeaveSessionClickListener p){parent=p;}
	public void onClick(DialogInterface dialog, int which) {
        // No networking call is made here, so all connections stay open.
        dialog.dismiss();

    }
}
