/*
 * Confirm handler that tears down the session and returns to MainActivity: it dismisses the
 * dialog, unlocks orderLocked, stops the port socket, raises the static destroyed and paused
 * flags, and cancels the monitor timer.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Handles the confirmation that returns the player to the main menu
 */
class ReturnToMainMenuClickListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    ReturnToMainMenuClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        //	Close the dialog
        dialog.dismiss();
        AllCardGames.orderLocked = false;
        activity.gameApp.stopPortSocket();
        GeneralGameBoardActivity.activityDestroyed = true;
        GeneralGameBoardActivity.activityPaused = true;
        // The timer may never have been created, so it is cancelled only when present.
        if (activity.monitorTimer != null) {
            activity.monitorTimer.cancel();
        }
        //	Return to the main menu
        Intent intent = new Intent(activity.activityContext, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the back stack and removes
        // the activities above it, including this board.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
