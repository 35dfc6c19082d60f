/*
 * Chooses who leads the next trick. When the coordinator picks the start manually, it opens the
 * player list and hands the choice to PlayerTurnItemClickListener. Otherwise it advances the
 * shared flags counter round the table and uses that as the leader. The leader id goes into
 * spareCard. In partnership games it also sets gameRound and seatIndex, reloads pending data and
 * sends status before the turn state.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

class PlayerTurnClickListener implements View.OnClickListener
{
	final GeneralGameBoardActivity activity;

	private final Context context;

	PlayerTurnClickListener(GeneralGameBoardActivity activityIn, Context contextIn)
	{
		super();
		activity = activityIn;
		context = contextIn;
	}

	@Override
	public void onClick(View view)
	{
		if (AllCardGames.settings.gameStartRule == GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR)
		{
			GeneralGameBoardActivity.startGameSelectionLayout.setVisibility(View.VISIBLE);

			AllCardGames.unusedList.clear();
			AllCardGames.cardCodec.discardPile.clear();

			// make the arrangements to select a player.

			GeneralGameBoardActivity.selectionListView = (ListView)activity.findViewById(R.id.general_gameboard_startgame_manualselection_layout_listview);

			GeneralGameBoardActivity.startPlayerAdapter = new PlayerListAdapter2(context, R.layout.startgame_playerlist_row);
			GeneralGameBoardActivity.selectionListView.setAdapter(GeneralGameBoardActivity.startPlayerAdapter);
			GeneralGameBoardActivity.startPlayerAdapter.refreshPlayers();

			GeneralGameBoardActivity.selectionListView.setClickable(true);

			GeneralGameBoardActivity.selectionListView.setOnItemClickListener(new PlayerTurnItemClickListener(this));
		}
		else
		{
			AllCardGames.flags++;

			// flags cycles through 1..playerCount: with 4 players, 4 becomes 5, which wraps back
			// to 1.
			if (AllCardGames.flags > AllCardGames.playerCount)
			{
				AllCardGames.flags = 1;
				GeneralGameBoardActivity.trickLeaderId = 1;
			}

			// trickLeaderId always ends up equal to flags after the wrap.
			GeneralGameBoardActivity.trickLeaderId = AllCardGames.flags;

			AllCardGames.cardCodec.spareCard = GeneralGameBoardActivity.trickLeaderId;

			if (AllCardGames.settings.partnershipType == PartnershipType.PARTNERSHIP_TYPE_YES)
			{
				// Leader ids 1-6 set gameRound to the id and seatIndex as below. With 4 players
				// the map is 1→3, 2→4, 3→1, 4→2. Ids above 6 leave both values unchanged.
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

				// spareList is emptied before loadPending, and status is sent ahead of the turn
				// state.
				AllCardGames.spareList.clear();
				activity.gameApp.loadPending();

				activity.gameApp.sendStatus();
				activity.gameApp.sendTurnState(false);
			}
			else
			{
				activity.gameApp.sendTurnState(false);
			}
		}
	}
}
