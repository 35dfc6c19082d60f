/*
 * Opens ProfileListActivity and sets the static AllCardGames.phase to 1. The phase is written
 * after startActivity returns, which is still before the new screen is created, because an
 * activity launch is queued on the main thread.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class DeleteGameOpenClickListener implements View.OnClickListener {
	private final Context context;
	final MainActivity activity;

	 DeleteGameOpenClickListener(MainActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(context, ProfileListActivity.class);
		activity.startActivity(i);
		// Same screen as the list button but with phase 1; modeFlag is left as it is.
		AllCardGames.phase = 1;
	}
}
