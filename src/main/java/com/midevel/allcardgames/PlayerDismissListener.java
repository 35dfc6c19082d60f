/*
 * Dialog button handler that closes the dialog and leaves game state and the activity as they are.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PlayerDismissListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	PlayerDismissListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
