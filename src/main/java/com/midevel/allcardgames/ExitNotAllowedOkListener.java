/*
 * Gives a dialog button on the game board a handler that only closes that dialog.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses its dialog. The activity reference is not used.
 */
class ExitNotAllowedOkListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity outerClass;

    ExitNotAllowedOkListener(GeneralGameBoardActivity outerClass) {
        this.outerClass = outerClass;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // The same dismiss happens for every button position, since which is never read.
        dialog.dismiss();
    }
}
