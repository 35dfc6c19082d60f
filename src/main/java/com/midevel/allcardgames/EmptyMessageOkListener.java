/*
 * OK button handler tied to a LobbySendMessageClickListener owner; clicking it only dismisses the
 * dialog and has no other effect.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

 class EmptyMessageOkListener implements DialogInterface.OnClickListener {
    final LobbySendMessageClickListener owner;

    EmptyMessageOkListener(LobbySendMessageClickListener lobbySendMessageClickListener) {
        owner = lobbySendMessageClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
