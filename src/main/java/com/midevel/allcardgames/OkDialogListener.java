package com.midevel.allcardgames;

import android.content.DialogInterface;

class OkDialogListener implements android.content.DialogInterface.OnClickListener {
    final GeneralGameBoardActivity owner;

    OkDialogListener(GeneralGameBoardActivity owner) {
        this.owner = owner;
    }

    /**
     * Ignores which button was pressed; every click just calls sendEmptyCoordinator on gameApp.
     */
    public void onClick(DialogInterface dialog, int which) {
        owner.gameApp.sendEmptyCoordinator();
    }
}
