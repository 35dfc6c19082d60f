/*
 * Marks the player order as set and closes the dialog; unlike GameSetupListener, it changes no
 * button state or layout.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class SkipStartListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	SkipStartListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		AllCardGames.stateFlags.playerOrderSet = true;
		dialog.dismiss();
	}
}
