/*
 * Handles the OK button of the received-audio prompt by passing the bytes it was built with to the
 * owning activity for playback.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

 class AudioPlayListener implements DialogInterface.OnClickListener {
    final AudioReceivedAlertRunnable owner;
    private final byte[] audioBytes;

    AudioPlayListener(AudioReceivedAlertRunnable audioReceivedAlertRunnable, byte[] bytes) {
        owner = audioReceivedAlertRunnable;
        audioBytes = bytes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Playback is requested first, and the dialog is dismissed after it.
        owner.activity.playReceivedAudio(audioBytes);
        dialog.dismiss();
    }
}
