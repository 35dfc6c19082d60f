/*
 * Dismisses the message dialog opened by SendMessageButtonClickListener when CANCEL is pressed, so
 * nothing is sent and the typed text is dropped.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class CancelMessageDialogListener implements DialogInterface.OnClickListener {
    final SendMessageButtonClickListener messageButtonListener;

    CancelMessageDialogListener(SendMessageButtonClickListener messageButtonListener) {
        this.messageButtonListener = messageButtonListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
