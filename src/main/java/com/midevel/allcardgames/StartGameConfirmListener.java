package com.midevel.allcardgames;

import android.content.DialogInterface;

class StartGameConfirmListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	StartGameConfirmListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Clears the deck count and card count flags before the button state changes.
		AllCardGames.stateFlags.deckCountSet = false;
		AllCardGames.stateFlags.cardCountSet = false;
		// With fixed joining order, playerOrderSet keeps its previous value.
		if (AllCardGames.settings.order != PlayingOrder.FIXED_IN_ORDER_OF_JOINING) {
			AllCardGames.stateFlags.playerOrderSet = false;
		}
		activity.setButtonState(ButtonState.StartGame_button_state);
	}
}
