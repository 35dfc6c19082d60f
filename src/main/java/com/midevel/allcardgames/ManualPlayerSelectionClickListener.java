/*
 * Opens the manual start-player picker: it shows the selection layout, clears unusedList and the
 * discard pile, and fills the list view with a fresh PlayerListAdapter2. A row tap goes to
 * ManualPlayerItemClickListener, which hides the layout, stores the chosen player's id and sends
 * the turn state.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

class ManualPlayerSelectionClickListener implements View.OnClickListener
{
	final GeneralGameBoardActivity activity;

	private final Context context;

	ManualPlayerSelectionClickListener(GeneralGameBoardActivity activityIn, Context contextIn)
	{
		super();
		activity = activityIn;
		context = contextIn;
	}

	@Override
	public void onClick(View view)
	{
		GeneralGameBoardActivity.startGameSelectionLayout.setVisibility(View.VISIBLE);

		AllCardGames.unusedList.clear();
		AllCardGames.cardCodec.discardPile.clear();

		// make the arrangements to select a player.

		GeneralGameBoardActivity.selectionListView = (ListView)activity.findViewById(R.id.general_gameboard_startgame_manualselection_layout_listview);

		// Each click builds a new adapter and item listener, replacing any that an earlier click
		// installed.
		GeneralGameBoardActivity.startPlayerAdapter = new PlayerListAdapter2(context, R.layout.startgame_playerlist_row);
		GeneralGameBoardActivity.selectionListView.setAdapter(GeneralGameBoardActivity.startPlayerAdapter);
		GeneralGameBoardActivity.startPlayerAdapter.refreshPlayers();

		GeneralGameBoardActivity.selectionListView.setClickable(true);

		GeneralGameBoardActivity.selectionListView.setOnItemClickListener(new ManualPlayerItemClickListener(this));
	}
}
