/*
 * Turns a tapped dialog position into a CardVariation value stored on the shared
 * AllCardGames.configA. The click changes no other state, and the listener never dismisses the
 * dialog itself.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/*Select how the number of cards per player varies*/
class CardVariationChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Activity that owns the dialog, held as a final reference for the listener's lifetime.
	 */
	final ConfigParameterActivity activity;
	CardVariationChoiceListener(ConfigParameterActivity configParameterActivity) {
		activity = configParameterActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Positions 0 to 4 map in order to BASED_ON_NUMBER_OF_PLAYERS, INCREMENTAL, ARBITARY,
		// RANDOM and SELECT_BY_COORDINATOR. The order must match the dialog's items. Other
		// positions change nothing.
		switch (which) {
		case 0:
			AllCardGames.configA.cardVariation = CardVariation.BASED_ON_NUMBER_OF_PLAYERS;
			break;
		case 1:
			AllCardGames.configA.cardVariation = CardVariation.INCREMENTAL;
			break;
		case 2:
			AllCardGames.configA.cardVariation = CardVariation.ARBITARY;
			break;
		case 3:
			AllCardGames.configA.cardVariation = CardVariation.RANDOM;
			break;
		case 4:
			AllCardGames.configA.cardVariation = CardVariation.SELECT_BY_COORDINATOR;
			break;
		}

	}
}
