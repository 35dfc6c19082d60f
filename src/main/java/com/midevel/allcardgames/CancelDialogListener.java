/*
 * Dialog button handler that cancels the dialog it belongs to, leaving the activity running.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	 CancelDialogListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
