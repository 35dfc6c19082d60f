package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; the player stays in.
 */
class LeaveSessionThirdNoListener implements DialogInterface.OnClickListener {
    final LeaveSessionThirdClickListener parent;
    LeaveSessionThirdNoListener(LeaveSessionThirdClickListener p){parent=p;}
	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
