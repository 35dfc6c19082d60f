package com.midevel.allcardgames;

import android.content.DialogInterface;

class EmptyMessageDismissListener2 implements DialogInterface.OnClickListener {
    final SendMessageDialogClickListener parentDialogListener;

    EmptyMessageDismissListener2(SendMessageDialogClickListener parentDialogListener) {
        this.parentDialogListener = parentDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the notice; no input dialog is reopened from here.
        dialog.dismiss();
    }
}
