/*
 * Handles the OK button of the received-audio prompt. It hands the exact byte array captured when
 * the prompt was built to the activity's playReceivedAudio, then closes the dialog.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class AudioPlayConfirmListener implements DialogInterface.OnClickListener {
    private final byte[] data;
    final AudioReceivedDialogTask parent;

    AudioPlayConfirmListener(AudioReceivedDialogTask parent, byte[] data) {
        this.parent = parent;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.parent.outerClass.playReceivedAudio(this.data);
        dialog.dismiss();
    }
}
