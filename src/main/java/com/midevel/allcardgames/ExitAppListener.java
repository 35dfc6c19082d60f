/*
 * Dialog button handler that finishes the main activity it was built with, whichever button is
 * clicked.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	ExitAppListener(MainActivity activity) {
		this.activity = activity;
	}
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}
}
