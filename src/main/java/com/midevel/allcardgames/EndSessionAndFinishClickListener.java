/*
 * Dialog button handler that ends the session: it dismisses the dialog, clears
 * AllCardGames.orderLocked, stops the port socket through gameApp, then finishes the activity.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class EndSessionAndFinishClickListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    EndSessionAndFinishClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AllCardGames.orderLocked = false;
        activity.gameApp.stopPortSocket();
        activity.finish();
    }
}
