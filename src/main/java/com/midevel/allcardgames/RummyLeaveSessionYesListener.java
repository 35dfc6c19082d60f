/*
 * Carries out the leave after YES. Unlike ending the session, it neither calls disconnectAll nor
 * starts MainActivity. Instead it finishes the board, so the screen beneath it comes back. All
 * network calls go through parent.activity.gameApp.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class RummyLeaveSessionYesListener implements DialogInterface.OnClickListener {
    final RummyLeaveSessionClickListener parent;
    RummyLeaveSessionYesListener(RummyLeaveSessionClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Leaving stops relay, timer and port socket, broadcasts no data, then finishes the board
        // activity.
        dialog.dismiss();
        parent.activity.gameApp.stopServer();
        parent.activity.gameApp.stopDiscoveryBroadcast();
        parent.activity.gameApp.stopPortSocket();
        parent.activity.gameApp.sendLeaveNotice();
        parent.activity.finish();
    }
}
