/*
 * Runnable that, given a non-empty audio payload, clears the reconnecting flag and shows a prompt
 * asking whether to play it, naming the sender when a name is known. OK passes the same byte array
 * to AudioPlayConfirmListener for playback, and NO only dismisses through AudioPlayCancelListener.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;

class AudioReceivedDialogTask implements Runnable {
    final GeneralGameBoardActivity outerClass;
    private final byte[] recdData;

    AudioReceivedDialogTask(GeneralGameBoardActivity outerClass, byte[] data) {
        this.outerClass = outerClass;
        this.recdData = data;
    }

    @Override // java.lang.Runnable
    public void run() {
        // An empty payload shows no prompt and leaves the reconnecting flag as it was.
        if (this.recdData.length > 0) {
            AllCardGames.reconnecting = false;
            AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this.outerClass.activityContext);
            dlgBuilder.setTitle("AllCardGames");
            // Because the dialog is not cancelable, back or an outside tap cannot close it, so OK
            // or NO must be chosen.
            dlgBuilder.setCancelable(false);
            // The sender name is looked up by voiceSenderSeat. An empty name falls back to the generic
            // message.
            String pname = this.outerClass.gameApp.getPlayerName(GeneralGameBoardActivity.voiceSenderSeat);
            if (pname.isEmpty()) {
                dlgBuilder.setMessage("Audio File Received. Do you want to play ?");
            } else {
                dlgBuilder.setMessage("Audio File Received from " + pname + ". Do you want to play ?");
            }
            dlgBuilder.setPositiveButton("OK", new AudioPlayConfirmListener(this, this.recdData));
            dlgBuilder.setNegativeButton("NO", new AudioPlayCancelListener(this));
            dlgBuilder.show();
        }
    }
}
