/*
 * Handles the NO button of the received-audio prompt; clicking it only dismisses the dialog, and
 * the received audio is not played.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class AudioDeclineListener implements DialogInterface.OnClickListener {
    final AudioReceivedAlertRunnable owner;

    AudioDeclineListener(AudioReceivedAlertRunnable audioReceivedAlertRunnable) {
        owner = audioReceivedAlertRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
