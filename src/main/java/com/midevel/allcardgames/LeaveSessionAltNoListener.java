package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; the player stays in the session.
 */
class LeaveSessionAltNoListener implements DialogInterface.OnClickListener {
    final LeaveSessionAltClickListener parent;
    LeaveSessionAltNoListener(LeaveSessionAltClickListener p){parent=p;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
