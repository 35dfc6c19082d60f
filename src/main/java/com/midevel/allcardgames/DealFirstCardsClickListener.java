/*
 * Handles the first deal of a trump round on the coordinator's device. After the card-count check
 * it tells the game app to deal and copies a hand of cardsBeforeTrump cards for coordinatorId into
 * the board's static handCards and handCardSelected lists. It then stores the distributed card as
 * wildcardValue, moves the board into Trump_Selection_State and redraws the hand. When the check
 * fails, it shows an alert whose OK listener receives this object.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Deals this device's hand when enough cards exist. Otherwise it alerts the player and closes the
 * board.
 */
class DealFirstCardsClickListener implements View.OnClickListener
{
	final GeneralGameBoardActivity activity;

	private final Context context;

	DealFirstCardsClickListener(GeneralGameBoardActivity activityIn, Context contextIn)
	{
		super();
		activity = activityIn;
		context = contextIn;
	}

	@Override
	public void onClick(View view)
	{
		// The settings must ask for strictly fewer cards than the total held.
		if (AllCardGames.settings.cardsBeforeTrump < AllCardGames.dataStore.cardsPerPlayer)
		{
			// Example: cardsBeforeTrump 5 with cardsPerPlayer 8 deals here, while 8 with 8 falls
			// to the alert.
			activity.gameApp.sendDeal(AllCardGames.settings.cardsBeforeTrump);

			// distribute cards.

			byte[] handCards = AllCardGames.cardCodec.copyHand(AllCardGames.coordinatorId, AllCardGames.settings.cardsBeforeTrump);

			// copy to global handcards.
			for (int iter = 0; iter < handCards.length; iter++)
			{
				// Both lists grow together so their indexes stay paired, and new cards start
				// unselected.
				GeneralGameBoardActivity.handCards.add(handCards[iter]);
				GeneralGameBoardActivity.handCardSelected.add((byte)0);
			}

			GeneralGameBoardActivity.wildcardValue = AllCardGames.cardCodec.getDistributedCard();

			// The byte cast assumes a hand of at most 127 cards.
			AllCardGames.handSize = (byte)handCards.length;

			activity.setTrumpState(TrumpGameState.Trump_Selection_State);

			activity.refreshHandView();
		}
		else  
		{
			// throw alert asking user to change the game setting
			// return back to the main page

			AlertDialog.Builder builder = new AlertDialog.Builder(context);

			builder.setTitle("AllCardGames");
			builder.setMessage("No Sufficient Cards Check the game settings");
			// The alert cannot be cancelled, so the only way out is OK, which runs
			// InsufficientCardsDismissListener.
			builder.setCancelable(false);
			builder.setPositiveButton("OK", new InsufficientCardsDismissListener(this));
			builder.show();
		}
	}
}
