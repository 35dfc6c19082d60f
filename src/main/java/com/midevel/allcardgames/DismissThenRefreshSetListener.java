/*
 * Dismisses its dialog on any click and then calls refreshList on the ConfigParameterActivity it
 * was built with.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DismissThenRefreshSetListener implements DialogInterface.OnClickListener {
	final ConfigParameterActivity activity;
	DismissThenRefreshSetListener(ConfigParameterActivity configParameterActivity) {
		activity = configParameterActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.refreshList();
	}
}
