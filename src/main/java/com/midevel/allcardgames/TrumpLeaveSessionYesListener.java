/*
 * After YES, shuts down this device's networking through gameApp and finishes the board activity,
 * so the screen below it on the back stack comes back.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class TrumpLeaveSessionYesListener implements DialogInterface.OnClickListener {
    final TrumpLeaveSessionClickListener parent;
    TrumpLeaveSessionYesListener(TrumpLeaveSessionClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stops relay, port socket, then timer, broadcasts no data, and finishes the board
        // activity last.
        dialog.dismiss();
        parent.activity.gameApp.stopServer();
        parent.activity.gameApp.stopPortSocket();
        parent.activity.gameApp.stopDiscoveryBroadcast();
        // The leave notice is handed to gameApp only after the server, the port socket and the
        // discovery broadcast are stopped.
        parent.activity.gameApp.sendLeaveNotice();
        parent.activity.finish();

    }
}
