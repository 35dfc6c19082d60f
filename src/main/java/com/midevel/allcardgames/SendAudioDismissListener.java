/*
 * Dialog button handler for the alert shown while another player is sending audio; OK only
 * dismisses the dialog.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class SendAudioDismissListener implements DialogInterface.OnClickListener {
    final SendAudioClickListener owner;

    SendAudioDismissListener(SendAudioClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
