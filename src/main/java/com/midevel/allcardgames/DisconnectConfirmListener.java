/*
 * Handles YES in the disconnect-player confirmation: it closes the dialog, has the game drop the
 * player at the tapped row position, then tells the activity the list changed.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

 class DisconnectConfirmListener implements DialogInterface.OnClickListener {
    final PlayerItemClickListener owner;
    private final int position;

    DisconnectConfirmListener(PlayerItemClickListener playerItemClickListener, int position) {
        owner = playerItemClickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.game.dropPlayer(position);
        owner.activity.onPlayerListChanged();
    }
}
