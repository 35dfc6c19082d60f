/*
 * Turns a tap on a four-item dialog list into a value for AllCardGames.configA.playerJoinQuitRule,
 * where the index picks whether players may leave and whether they may join.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/*Select user preference in forcing player to join and leave*/
class PlayerJoinLeaveListener implements DialogInterface.OnClickListener {
	final ConfigParameterActivity activity;
	PlayerJoinLeaveListener(ConfigParameterActivity configParameterActivity) {
		activity = configParameterActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indices 0 to 3 mean leave and join, leave only, join only, then neither; any other
		// index, such as a negative dialog button constant, changes nothing.
		switch (which) {
		case 0:
			AllCardGames.configA.playerJoinQuitRule = PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN;
			break;
		case 1:
			AllCardGames.configA.playerJoinQuitRule = PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN;
			break;
		case 2:
			AllCardGames.configA.playerJoinQuitRule = PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CAN_JOIN;
			break;
		case 3:
			AllCardGames.configA.playerJoinQuitRule = PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CANNNOT_JOIN;
			break;
		}
	}
}
