/*
 * Opens the same start-player picker as ManualPlayerSelectionClickListener, but clears only
 * unusedList and leaves the discard pile as it is. A row tap is handled by
 * ManualSelectionItemClickListener, which hides the layout, records the picked player's id in
 * currentPickValue and spareCard, and sends the turn state.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

class ManualSelectionClickListener implements View.OnClickListener
{
	final GeneralGameBoardActivity activity;

	private final Context context;

	ManualSelectionClickListener(GeneralGameBoardActivity activityIn, Context contextIn)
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

		// make the arrangements to select a player.

		GeneralGameBoardActivity.selectionListView = (ListView)activity.findViewById(R.id.general_gameboard_startgame_manualselection_layout_listview);

		// A fresh adapter and item listener replace whatever an earlier click installed.
		GeneralGameBoardActivity.startPlayerAdapter = new PlayerListAdapter2(context, R.layout.startgame_playerlist_row);
		GeneralGameBoardActivity.selectionListView.setAdapter(GeneralGameBoardActivity.startPlayerAdapter);
		GeneralGameBoardActivity.startPlayerAdapter.refreshPlayers();

		GeneralGameBoardActivity.selectionListView.setClickable(true);

		GeneralGameBoardActivity.selectionListView.setOnItemClickListener(new ManualSelectionItemClickListener(this));
	}
}
