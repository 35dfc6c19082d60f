/*
 * Ignores which button was pressed: the dialog is dismissed, then refreshList runs on the
 * ConfigParameterActivity passed in at construction.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/*Refresh and exit on click*/
class DismissThenRefreshOptionListener implements DialogInterface.OnClickListener {
	final ConfigParameterActivity activity;
	DismissThenRefreshOptionListener(ConfigParameterActivity configParameterActivity) {
		activity = configParameterActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.refreshList();
	}
}
