/*
 * Dialog button handler that closes the clicked dialog and changes no game state.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	DialogDismissListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog1, int which) {
		dialog1.dismiss();
	}
}
