/*
 * Dialog button handler that closes the dialog and then finishes the player list activity it was
 * built with.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	DismissAndFinishListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog1, int which) {
		dialog1.dismiss();
		activity.finish();
	}
}
