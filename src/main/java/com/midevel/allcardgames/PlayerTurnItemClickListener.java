/*
 * Handles a row tap in the manual leader picker opened by PlayerTurnClickListener: it hides the
 * picker, makes the tapped player the trick leader and sends the turn state, with the same
 * partnership seat setup the automatic path uses.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.AdapterView;

class PlayerTurnItemClickListener implements AdapterView.OnItemClickListener
{
	final PlayerTurnClickListener owner;

	PlayerTurnItemClickListener(PlayerTurnClickListener playerTurnClickListenerIn)
	{
		super();
		owner = playerTurnClickListenerIn;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id)
	{
		GeneralGameBoardActivity.startGameSelectionLayout.setVisibility(View.INVISIBLE);

		// The row position indexes AllCardGames.connectedPlayers directly, so the list must keep that
		// queue's order.
		GeneralGameBoardActivity.trickLeaderId = ((NetworkPlayer)AllCardGames.connectedPlayers.get(index)).getId();

		// spareCard carries the leader id, and the branches below test spareCard.
		AllCardGames.cardCodec.spareCard = GeneralGameBoardActivity.trickLeaderId;

		if (AllCardGames.settings.partnershipType == PartnershipType.PARTNERSHIP_TYPE_YES)
		{
			if (AllCardGames.cardCodec.spareCard == 1)
			{
				AllCardGames.gameRound = 1;
				AllCardGames.seatIndex = 3;
			}
			else if (AllCardGames.cardCodec.spareCard == 2)
			{
				AllCardGames.gameRound = 2;
				AllCardGames.seatIndex = 4;
			}
			else if (AllCardGames.cardCodec.spareCard == 3)
			{
				AllCardGames.gameRound = 3;
				// For ids 3-6, seatIndex is id + 2 - playerCount: with 4 players, id 3 gives 1 and
				// id 6 gives 4.
				AllCardGames.seatIndex = (byte)(5 - AllCardGames.playerCount);
			}
			else if (AllCardGames.cardCodec.spareCard == 4)
			{
				AllCardGames.gameRound = 4;
				AllCardGames.seatIndex = (byte)(6 - AllCardGames.playerCount);
			}
			else if (AllCardGames.cardCodec.spareCard == 5)
			{
				AllCardGames.gameRound = 5;
				AllCardGames.seatIndex = (byte)(7 - AllCardGames.playerCount);
			}
			else if (AllCardGames.cardCodec.spareCard == 6)
			{
				AllCardGames.gameRound = 6;
				AllCardGames.seatIndex = (byte)(8 - AllCardGames.playerCount);
			}

			// Partnership games also clear spareList and reload pending data, then send status
			// before the turn state.
			AllCardGames.spareList.clear();
			owner.activity.gameApp.loadPending();

			owner.activity.gameApp.sendStatus();

			owner.activity.gameApp.sendTurnState(false);
		}
		else
		{
			owner.activity.gameApp.sendTurnState(false);
		}
	}
}
