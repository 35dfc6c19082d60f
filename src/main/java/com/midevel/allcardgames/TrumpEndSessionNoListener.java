/*
 * Negative-button handler of the end-session dialog. It keeps the click listener that built the
 * dialog but only dismisses it.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; the session continues.
 */
class TrumpEndSessionNoListener implements DialogInterface.OnClickListener {
    final TrumpEndSessionClickListener parent;
    TrumpEndSessionNoListener(TrumpEndSessionClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
