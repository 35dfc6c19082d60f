/*
 * Dialog button handler that dismisses the dialog and ends the MainActivity given to its
 * constructor.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class InfoExitListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	 InfoExitListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
