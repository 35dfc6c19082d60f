package com.midevel.allcardgames;

import android.content.DialogInterface;

class ResetGameClickListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    ResetGameClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes this dialog and opens the trump selection dialog in its place.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showTrumpDialog();
    }
}
