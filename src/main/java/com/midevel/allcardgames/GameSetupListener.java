/*
 * Confirms player-order setup. It marks the order as set, moves the buttons to the start-game
 * state and opens the manual ordering panel. The panel is filled with the local player and every
 * connected network player.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

class GameSetupListener implements DialogInterface.OnClickListener {
	final PlayerListActivity activity;

	GameSetupListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		AllCardGames.stateFlags.playerOrderSet = true;
		activity.setButtonState(ButtonState.StartGame_button_state);
		dialog.dismiss();
		// Takes a fresh player list from the application before the loop below reads status, id
		// and name from it.
		PlayerListActivity.players = activity.game.getPlayers();
		activity.manualLayout.setVisibility(View.VISIBLE);

		// Hides all six row sets first; below, only row 1 is made visible again directly, and the
		// other rows stay hidden unless showPlayerRow reveals them.
		activity.playerName1.setVisibility(TextView.INVISIBLE);
		activity.existingPlayerId1.setVisibility(TextView.INVISIBLE);
		activity.playerSpinner1.setVisibility(TextView.INVISIBLE);
		activity.playerName2.setVisibility(TextView.INVISIBLE);
		activity.existingPlayerId2.setVisibility(TextView.INVISIBLE);
		activity.playerSpinner2.setVisibility(TextView.INVISIBLE);
		activity.playerName3.setVisibility(TextView.INVISIBLE);
		activity.existingPlayerId3.setVisibility(TextView.INVISIBLE);
		activity.playerSpinner3.setVisibility(TextView.INVISIBLE);
		activity.playerName4.setVisibility(TextView.INVISIBLE);
		activity.existingPlayerId4.setVisibility(TextView.INVISIBLE);
		activity.playerSpinner4.setVisibility(TextView.INVISIBLE);
		activity.playerName5.setVisibility(TextView.INVISIBLE);
		activity.existingPlayerId5.setVisibility(TextView.INVISIBLE);
		activity.playerSpinner5.setVisibility(TextView.INVISIBLE);
		activity.playerName6.setVisibility(TextView.INVISIBLE);
		activity.existingPlayerId6.setVisibility(TextView.INVISIBLE);
		activity.playerSpinner6.setVisibility(TextView.INVISIBLE);

		// Row 1 holds the local device, labelled with its local name and the coordinator id.
		activity.playerName1.setVisibility(TextView.VISIBLE);
		activity.existingPlayerId1.setVisibility(TextView.VISIBLE);
		activity.playerSpinner1.setVisibility(TextView.VISIBLE);
		activity.playerName1.setText(activity.game.getLocalName());
		activity.existingPlayerId1.setText(String
				.valueOf(AllCardGames.coordinatorId));
		// showPlayerRow is called for the coordinator first, then for each connected player in
		// list order.
		activity.showPlayerRow(AllCardGames.coordinatorId,
				activity.game.getLocalName());
		for (int ii = 0; ii < PlayerListActivity.players.size(); ii++) {
			// Players in any other state are skipped, so only connected players get a row.
			if (((NetworkPlayer) PlayerListActivity.players.get(ii)).status == PlayerState.PlayerConnected) {
				activity.showPlayerRow(((NetworkPlayer) PlayerListActivity.players.get(ii)).getId(),
						((NetworkPlayer) PlayerListActivity.players.get(ii)).getName());
			}
		}
	}

	 
}
