package com.midevel.allcardgames;

import android.content.DialogInterface;

 class EmptyMessageOkListener implements DialogInterface.OnClickListener {
    final SendMessageClickListener2 owner;

    EmptyMessageOkListener(SendMessageClickListener2 sendMessageClickListener2) {
        owner = sendMessageClickListener2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
