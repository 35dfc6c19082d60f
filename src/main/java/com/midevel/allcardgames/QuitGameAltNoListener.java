package com.midevel.allcardgames;

import android.content.DialogInterface;

class QuitGameAltNoListener implements DialogInterface.OnClickListener {
    final QuitGameAltClickListener parent;
    QuitGameAltNoListener(QuitGameAltClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancelling leaves myTurnFlag true, so the player keeps their turn.
        GeneralGameBoardActivity.myTurnFlag=true;
    }
}
