/*
 * Closes its dialog on click, sets the shared joker flag, then starts the game on the owning
 * player list screen.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * Same as SessionFlagDialogListener, but sets the joker card flag.
 */
class AltSessionFlagDialogListener implements DialogInterface.OnClickListener {
    final PlayerListActivity activity;

    AltSessionFlagDialogListener(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Set before startGame is called, so the flag is already in place while it runs.
        AllCardGames.stateFlags.jokerSelected = true;
        activity.startGame();
    }
}
