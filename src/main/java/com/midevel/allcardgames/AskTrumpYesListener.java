/*
 * Handles YES on the ask-trump confirmation by closing the dialog, resetting the trump state and
 * building the same 11-byte request with localId at index 4.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class AskTrumpYesListener implements DialogInterface.OnClickListener {
    final AskTrumpClickListener parent;
    AskTrumpYesListener(AskTrumpClickListener a){parent=a;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.setTrumpState(TrumpGameState.Trump_Initial_State);
        byte asktrump[]={(byte)0xAA,2,9,17,AllCardGames.localId,(byte)0xFF,(byte)0xFF,(byte)0xFF,(byte)0xFF,(byte)0xFF,0x55};
        // The coordinator parses the packet locally, and any other device sends it raw.
        if(parent.activity.gameApp.isCoordinator())
            parent.activity.parseMessage(asktrump);
        else
            parent.activity.gameApp.sendRaw(asktrump);
    }
}
