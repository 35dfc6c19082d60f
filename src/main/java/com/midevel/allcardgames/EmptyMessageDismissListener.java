/*
 * Dialog button handler for the alert SendMessageClickListener shows when the chat text is empty;
 * pressing OK only dismisses it.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class EmptyMessageDismissListener implements DialogInterface.OnClickListener {
    final SendMessageClickListener owner;

    EmptyMessageDismissListener(SendMessageClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
