package com.midevel.allcardgames;

import android.content.DialogInterface;

class NoAudioOkListener implements DialogInterface.OnClickListener {
    final SendAudioClickListener2 owner;

    NoAudioOkListener(SendAudioClickListener2 sendAudioClickListener2) {
        owner = sendAudioClickListener2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
