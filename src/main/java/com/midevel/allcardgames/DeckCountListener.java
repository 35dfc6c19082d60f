/*
 * Offers the same deck choice as the configuration dialog, but for the player list screen, and
 * writes the result to AllCardGames.dataStore.deckCount instead of the configuration object.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DeckCountListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	DeckCountListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Item index 0 to 3 selects 1 to 4 decks. Other indices leave the count unchanged.
		switch (which) {
		case 0:
			AllCardGames.dataStore.deckCount = (byte) 1;
			break;
		case 1:
			AllCardGames.dataStore.deckCount = (byte) 2;
			break;
		case 2:
			AllCardGames.dataStore.deckCount = (byte) 3;
			break;
		case 3:
			AllCardGames.dataStore.deckCount = (byte) 4;
			break;
		}
	}
}
