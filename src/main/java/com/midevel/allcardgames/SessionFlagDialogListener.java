package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * Dialog button that sets the cards-per-player flag and then starts the game.
 */
class SessionFlagDialogListener implements DialogInterface.OnClickListener {
    final PlayerListActivity activity;
    SessionFlagDialogListener(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Set before startGame so the flag is already in place when the game starts.
        AllCardGames.stateFlags.cardCountSet = true;
        activity.startGame();
    }
}
