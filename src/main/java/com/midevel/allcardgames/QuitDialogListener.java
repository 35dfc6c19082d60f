/*
 * Dialog button handler that finishes the MainActivity without dismissing the dialog itself first.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class QuitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	 QuitDialogListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
