/*
 * OK button handler tied to a LobbySendAudioClickListener owner; clicking it only dismisses the
 * dialog and takes no other action.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class NoAudioOkListener implements DialogInterface.OnClickListener {
    final LobbySendAudioClickListener owner;

    NoAudioOkListener(LobbySendAudioClickListener lobbySendAudioClickListener) {
        owner = lobbySendAudioClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
