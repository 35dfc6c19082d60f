/*
 * Maps the tapped index of a dialog list onto AllCardGames.configA.cardType: index 0 picks
 * FIXED_NO_OF_CARDS, index 1 VARIABLE_NO_OF_CARDS, and any other index leaves it unchanged.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/*Select the card count mode*/
class CardCountModeListener implements DialogInterface.OnClickListener {
	final ConfigParameterActivity activity;
	CardCountModeListener(ConfigParameterActivity configParameterActivity) {
		activity = configParameterActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			AllCardGames.configA.cardType = CardType.FIXED_NO_OF_CARDS;
			break;
		case 1:
			AllCardGames.configA.cardType = CardType.VARIABLE_NO_OF_CARDS;
			break;
		}
	}
}
