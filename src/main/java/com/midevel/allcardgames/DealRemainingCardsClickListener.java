/*
 * Finishes a trump round's deal on the coordinator's device. It sends the hands, resets waiting
 * and switches the board to Trump_StartGame_State. It then replaces the board's static hand lists
 * with the hand getHand returns for coordinatorId, refreshes wildcardValue and handSize, and
 * redraws. Unlike the first deal, it makes no card-count check, and the partial hand shown before
 * is discarded.
 */
package com.midevel.allcardgames;

import android.view.View;

class DealRemainingCardsClickListener implements View.OnClickListener
{
	final GeneralGameBoardActivity activity;

	DealRemainingCardsClickListener(GeneralGameBoardActivity activityIn)
	{
		super();
		activity = activityIn;
	}

	@Override
	public void onClick(View view)
	{
		// Seat info goes out and the order is unlocked before the new hand is dealt.
		activity.gameApp.sendHands();
		activity.gameApp.resetWaiting();

		activity.setTrumpState(TrumpGameState.Trump_StartGame_State);

		// Both lists are cleared together to stay index-aligned, so the new hand replaces the old
		// one.
		GeneralGameBoardActivity.handCards.clear();
		GeneralGameBoardActivity.handCardSelected.clear();

		// distribute cards.

		byte[] handCards = AllCardGames.cardCodec.getHand(AllCardGames.coordinatorId);

		// copy to global handcards.
		for (int iter = 0; iter < handCards.length; iter++)
		{
			GeneralGameBoardActivity.handCards.add(handCards[iter]);
			GeneralGameBoardActivity.handCardSelected.add((byte)0);
		}

		GeneralGameBoardActivity.wildcardValue = AllCardGames.cardCodec.getDistributedCard();

		AllCardGames.handSize = (byte)handCards.length;

		activity.refreshHandView();
	}
}
