package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog, and the game goes on unchanged.
 */
class QuitCancelListener implements DialogInterface.OnClickListener {
    final QuitClickListener owner;

    QuitCancelListener(QuitClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
