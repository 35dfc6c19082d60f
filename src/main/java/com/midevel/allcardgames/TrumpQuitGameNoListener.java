/*
 * Negative-button handler of the quit dialog. Its owner reference is stored, but dismissing needs
 * only the dialog argument.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog, and the game goes on unchanged.
 */
class TrumpQuitGameNoListener implements DialogInterface.OnClickListener {
    final TrumpQuitGameClickListener owner;

    TrumpQuitGameNoListener(TrumpQuitGameClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
