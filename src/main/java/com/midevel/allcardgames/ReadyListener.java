/*
 * Closes the dialog, marks the deck count as set in the global state flags and then starts the
 * game on the activity.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ReadyListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	ReadyListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AllCardGames.stateFlags.deckCountSet = true;
		activity.startGame();
	}
}
