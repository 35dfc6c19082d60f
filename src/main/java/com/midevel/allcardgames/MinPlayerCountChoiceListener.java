package com.midevel.allcardgames;

import android.content.DialogInterface;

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
			AllCardGames.configA.teamSize = 2;
			break;
		case 1:
			AllCardGames.configA.teamSize = 3;
			break;
		case 2:
			AllCardGames.configA.teamSize = 4;
			break;
		case 3:
			AllCardGames.configA.teamSize = 5;
			break;
		case 4:
			AllCardGames.configA.teamSize = 6;
			break;
		}
	}
}
