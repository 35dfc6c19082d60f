/*
 * Opens UserSettingsActivity for a result with request code 1, so the settings outcome comes back
 * to the MainActivity's onActivityResult.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class SettingsOpenClickListener implements View.OnClickListener {
	private final Context context;
	final MainActivity activity;

	 SettingsOpenClickListener(MainActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		 Intent i = new Intent(context, UserSettingsActivity.class);
         activity.startActivityForResult(i, 1);
	}
}
