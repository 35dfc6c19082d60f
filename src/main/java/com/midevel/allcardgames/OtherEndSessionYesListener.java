/*
 * Ends the whole session on YES. It closes the dialog, notifies players and drops connections,
 * stops the port socket and monitor timer, marks the board activity destroyed and paused through
 * static flags, and brings MainActivity back to the top of the task.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class OtherEndSessionYesListener implements DialogInterface.OnClickListener {
    final OtherEndSessionClickListener parent;
    private final Context context;
    OtherEndSessionYesListener(OtherEndSessionClickListener a,Context c){parent=a; context=c;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Idle players are notified while connections still exist, before disconnectAll and the
        // port socket shutdown.
        parent.activity.gameApp.sendSessionEnd();
        parent.activity.gameApp.disconnectAll();
        parent.activity.gameApp.stopPortSocket();
        // timer may be null, so it is checked first.
        if(parent.activity.monitorTimer!=null)
            parent.activity.monitorTimer.cancel();
        // Both flags are static on GeneralGameBoardActivity, so they are already set when the new
        // activity starts and stay set for any later check.
        GeneralGameBoardActivity.activityDestroyed=true;
        GeneralGameBoardActivity.activityPaused=true;
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and closes everything above
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.activity.startActivity(intent);
    }
}
