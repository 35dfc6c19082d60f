/*
 * Button handler for a show-cards notice. It keeps the SendMessageDialogClickListener passed in,
 * and on a tap it only dismisses the dialog.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ShowCardsEmptyMessageListener implements DialogInterface.OnClickListener {
    final SendMessageDialogClickListener parentDialogListener;

    ShowCardsEmptyMessageListener(SendMessageDialogClickListener parentDialogListener) {
        this.parentDialogListener = parentDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the notice; no input dialog is reopened from here.
        dialog.dismiss();
    }
}
