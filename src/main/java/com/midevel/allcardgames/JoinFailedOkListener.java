/*
 * OK handler for the join-failed dialog: it closes the dialog and then finishes the board activity
 * through the task that created it.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class JoinFailedOkListener implements DialogInterface.OnClickListener {
    final JoinFailedDialogTask parent;
    JoinFailedOkListener(JoinFailedDialogTask p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.finish();
    }
}
