/*
 * Handles NO in the disconnect-player confirmation: it only dismisses the dialog, so the player
 * stays in the list.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DisconnectCancelListener implements DialogInterface.OnClickListener {
    final PlayerItemClickListener owner;

    DisconnectCancelListener(PlayerItemClickListener playerItemClickListener) {
        owner = playerItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
