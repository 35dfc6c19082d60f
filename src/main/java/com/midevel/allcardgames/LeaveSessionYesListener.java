package com.midevel.allcardgames;

import android.content.DialogInterface;

class LeaveSessionYesListener implements DialogInterface.OnClickListener {
    final LeaveSessionClickListener parent;
    LeaveSessionYesListener(LeaveSessionClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Leaving stops relay, timer and port socket, broadcasts no data, then finishes the board
        // activity.
        dialog.dismiss();
        parent.activity.gameApp.stopRelay();
        parent.activity.gameApp.stopTimer();
        parent.activity.gameApp.stopPortSocket();
        parent.activity.gameApp.broadcastNoData();
        parent.activity.finish();
    }
}
