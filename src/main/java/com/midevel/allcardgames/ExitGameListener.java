/*
 * Ends a session from a dialog. It closes the dialog, clears the global order lock and tells the
 * app to end the session, then finishes the player list activity.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ExitGameListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	ExitGameListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AllCardGames.orderLocked = false;
		activity.game.sendSessionEnd();
		activity.finish();
	}
}
