/*
 * Whatever button index arrives, closes the dialog it is attached to and then calls refreshList on
 * the stored ConfigParameterActivity.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/*Refresh and exit on click*/
class DismissThenRefreshGameListener implements DialogInterface.OnClickListener {
	final ConfigParameterActivity activity;
	DismissThenRefreshGameListener(ConfigParameterActivity configParameterActivity) {
		activity = configParameterActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.refreshList();
	}
}
