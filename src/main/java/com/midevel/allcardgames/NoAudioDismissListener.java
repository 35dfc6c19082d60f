/*
 * Dialog button handler for SendAudioClickListener's alert about a missing recording; pressing OK
 * only dismisses the dialog.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class NoAudioDismissListener implements DialogInterface.OnClickListener {
    final SendAudioClickListener owner;

    NoAudioDismissListener(SendAudioClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
