/*
 * Handles YES in the leave-session dialog by shutting down network services through gameApp, then
 * finishing the board activity.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class OtherLeaveSessionYesListener implements DialogInterface.OnClickListener {
    final OtherLeaveSessionClickListener parent;
    OtherLeaveSessionYesListener(OtherLeaveSessionClickListener p){parent=p;}
	public void onClick(DialogInterface dialog, int which) {
        // Stops relay, port socket and timer, broadcasts no data, then finishes the board
        // activity.
        dialog.dismiss();
        parent.activity.gameApp.stopServer();
		parent.activity.gameApp.stopPortSocket();
        parent.activity.gameApp.stopDiscoveryBroadcast();
        parent.activity.gameApp.sendLeaveNotice();
		// finish is the final step, so the board activity is still alive during each gameApp call.
		parent.activity.finish();

    }
}
