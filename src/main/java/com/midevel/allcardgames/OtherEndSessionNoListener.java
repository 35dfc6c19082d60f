/*
 * Handles the NO answer of the end-session dialog built by OtherEndSessionClickListener.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; the session continues.
 */
class OtherEndSessionNoListener implements DialogInterface.OnClickListener {
    final OtherEndSessionClickListener parent;
    OtherEndSessionNoListener(OtherEndSessionClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Networking and the monitor timer keep running, unlike on the YES path.
        dialog.dismiss();
    }
}
