package com.midevel.allcardgames;

import android.content.DialogInterface;

class SendAudioBusyOkListener implements DialogInterface.OnClickListener {
    final SendAudioClickListener2 owner;

    SendAudioBusyOkListener(SendAudioClickListener2 sendAudioClickListener2) {
        owner = sendAudioClickListener2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
