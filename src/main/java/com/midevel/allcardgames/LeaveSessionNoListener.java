package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; the player stays in.
 */
class LeaveSessionNoListener implements DialogInterface.OnClickListener {
    final LeaveSessionClickListener parent;
    LeaveSessionNoListener(LeaveSessionClickListener p){parent=p;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
