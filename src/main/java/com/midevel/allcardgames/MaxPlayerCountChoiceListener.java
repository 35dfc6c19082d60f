/*
 * Stores the maximum player count picked from a dialog list into the shared static
 * AllCardGames.configA, where other code can read it later.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * onClick writes straight to the static configA rather than through activity, so the choice
 * applies wherever configA is read.
 */
class MaxPlayerCountChoiceListener implements DialogInterface.OnClickListener {
	final ConfigParameterActivity activity;
	MaxPlayerCountChoiceListener(ConfigParameterActivity configParameterActivity) {
		activity = configParameterActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Position p stores p + 2, so position 0 gives 2 and position 4 gives 6. Any other
		// position changes nothing.
		switch (which) {
		case 0:
			AllCardGames.configA.maxPlayerCount = 2;
			break;
		case 1:
			AllCardGames.configA.maxPlayerCount = 3;
			break;
		case 2:
			AllCardGames.configA.maxPlayerCount = 4;
			break;
		case 3:
			AllCardGames.configA.maxPlayerCount = 5;
			break;
		case 4:
			AllCardGames.configA.maxPlayerCount = 6;
			break;
		}
	}
}
