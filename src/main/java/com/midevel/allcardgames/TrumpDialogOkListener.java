/*
 * Dialog button handler that passes the trump-suit choice to the owner's gameApp. It holds the
 * board activity only to reach that gameApp.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class TrumpDialogOkListener implements android.content.DialogInterface.OnClickListener {
    final GeneralGameBoardActivity owner;

    TrumpDialogOkListener(GeneralGameBoardActivity owner) {
        this.owner = owner;
    }

    /**
     * Ignores which button was pressed; every click just calls sendTrumpSuit on gameApp.
     */
    public void onClick(DialogInterface dialog, int which) {
        owner.gameApp.sendTrumpSuit();
    }
}
