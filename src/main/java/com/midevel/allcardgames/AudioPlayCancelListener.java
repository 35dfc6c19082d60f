/*
 * Closes the received-audio prompt when its NO button is pressed, so the received audio is never
 * played.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class AudioPlayCancelListener implements DialogInterface.OnClickListener {
    final AudioReceivedDialogTask parent;

    AudioPlayCancelListener(AudioReceivedDialogTask parent) {
        this.parent = parent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
