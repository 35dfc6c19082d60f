/*
 * OK button handler tied to a LobbySendAudioClickListener owner; clicking it only dismisses its
 * dialog, with no further action taken here.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class SendAudioBusyOkListener implements DialogInterface.OnClickListener {
    final LobbySendAudioClickListener owner;

    SendAudioBusyOkListener(LobbySendAudioClickListener lobbySendAudioClickListener) {
        owner = lobbySendAudioClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
