/*
 * Dialog button handler that dismisses its dialog and then finishes the MainActivity it was built
 * with.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class WarningExitListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	 WarningExitListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
