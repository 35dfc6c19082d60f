/*
 * Dialog button handler that closes the dialog and leaves game state and the activity as they are.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PlayerListDismissListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	PlayerListDismissListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog1, int which) {
		dialog1.dismiss();
	}
}
