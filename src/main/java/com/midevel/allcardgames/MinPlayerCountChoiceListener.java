/*
 * Records the minimum player count picked from a dialog list into the shared static
 * AllCardGames.configA.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * The write goes to static configA, so it takes effect without going through activity.
 */
class MinPlayerCountChoiceListener implements DialogInterface.OnClickListener {
	final ConfigParameterActivity activity;
	MinPlayerCountChoiceListener(ConfigParameterActivity configParameterActivity) {
		activity = configParameterActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Position p stores a minimum player count of p + 2, from 2 to 6.
		switch (which) {
		case 0:
			AllCardGames.configA.minPlayerCount = 2;
			break;
		case 1:
			AllCardGames.configA.minPlayerCount = 3;
			break;
		case 2:
			AllCardGames.configA.minPlayerCount = 4;
			break;
		case 3:
			AllCardGames.configA.minPlayerCount = 5;
			break;
		case 4:
			AllCardGames.configA.minPlayerCount = 6;
			break;
		}
	}
}
