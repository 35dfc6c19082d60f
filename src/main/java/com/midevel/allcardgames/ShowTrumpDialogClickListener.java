/*
 * Button handler that replaces the current dialog with the board's trump selection. Dismissing
 * first means only one of the two dialogs is on screen.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ShowTrumpDialogClickListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    ShowTrumpDialogClickListener(GeneralGameBoardActivity activity) {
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
