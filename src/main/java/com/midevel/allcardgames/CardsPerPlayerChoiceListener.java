/*
 * Stores the hand size chosen from a dialog list in AllCardGames.configA.cardsPerPlayer, using a
 * fixed table of twelve positions. The dialog and the activity reference are left untouched.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class CardsPerPlayerChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Activity that owns the dialog; the dialog's items must list 3 through 14 in ascending order
	 * for a stored count to match its label.
	 */
	final ConfigParameterActivity activity;
	CardsPerPlayerChoiceListener(ConfigParameterActivity configParameterActivity) {
		activity = configParameterActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Position p stores a card count of p + 3, so position 0 gives 3 and position 11 gives 14.
		// Other positions leave the count unchanged.
		switch (which) {
		case 0:
			AllCardGames.configA.cardsPerPlayer = 3;
			break;
		case 1:
			AllCardGames.configA.cardsPerPlayer = 4;
			break;
		case 2:
			AllCardGames.configA.cardsPerPlayer = 5;
			break;
		case 3:
			AllCardGames.configA.cardsPerPlayer = 6;
			break;
		case 4:
			AllCardGames.configA.cardsPerPlayer = 7;
			break;
		case 5:
			AllCardGames.configA.cardsPerPlayer = 8;
			break;
		case 6:
			AllCardGames.configA.cardsPerPlayer = 9;
			break;
		case 7:
			AllCardGames.configA.cardsPerPlayer = 10;
			break;
		case 8:
			AllCardGames.configA.cardsPerPlayer = 11;
			break;
		case 9:
			AllCardGames.configA.cardsPerPlayer = 12;
			break;
		case 10:
			AllCardGames.configA.cardsPerPlayer = 13;
			break;
		case 11:
			AllCardGames.configA.cardsPerPlayer = 14;
			break;
		}
	}
}
