/*
 * Handles the OK button of a player-finished dialog.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * Same as DismissDialogClickListener: closes the dialog and nothing else.
 */
class PlayerFinishedOkListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    PlayerFinishedOkListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // OK changes no board or network state; the dialog simply closes.
        dialog.dismiss();
    }
}
