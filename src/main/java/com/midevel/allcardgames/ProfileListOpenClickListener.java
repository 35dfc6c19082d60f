/*
 * Opens ProfileListActivity from the main screen and sets the shared AllCardGames mode flag and
 * phase to 2 right after starting it.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class ProfileListOpenClickListener implements View.OnClickListener {
	private final Context context;
	final MainActivity activity;

	 ProfileListOpenClickListener(MainActivity activity,Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(context, ProfileListActivity.class);
		activity.startActivity(i);
		AllCardGames.modeFlag = 2;
		AllCardGames.phase = 2;
	}
}
