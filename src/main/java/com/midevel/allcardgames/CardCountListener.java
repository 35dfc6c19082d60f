/*
 * Sets the global cards-per-player from the index of the chosen dialog item.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class CardCountListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	CardCountListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Item 11 splits all decks evenly and drops the remainder: 2 decks and 3 players give 104
		// / 3 = 34 cards. Any other index n gives n + 3 cards.
		if (which == 11)  
			AllCardGames.dataStore.cardsPerPlayer = (byte)(52 * AllCardGames.dataStore.deckCount / AllCardGames.playerCount);
		else
			AllCardGames.dataStore.cardsPerPlayer = (byte) (which + 3);
	}
}
