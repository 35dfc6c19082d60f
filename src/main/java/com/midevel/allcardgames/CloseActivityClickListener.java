/*
 * Dialog button handler that dismisses the dialog and then finishes the game board activity, with
 * no other session cleanup.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class CloseActivityClickListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    CloseActivityClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
