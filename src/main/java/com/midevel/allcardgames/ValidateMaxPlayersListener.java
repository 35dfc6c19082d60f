/*
 * After a maximum-player choice, compares configA's maximum and minimum player counts. A maximum
 * not above the minimum opens an alert whose OK button goes to ValidationDismissListener;
 * otherwise the dialog closes and the activity's list is refreshed.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.DialogInterface;

/*Validating the maximum number of players selected*/
class ValidateMaxPlayersListener implements DialogInterface.OnClickListener {
	final ConfigParameterActivity activity;
	ValidateMaxPlayersListener(ConfigParameterActivity configParameterActivity) {
		activity = configParameterActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Equal counts are rejected too, such as minimum 4 and maximum 4.
		if (AllCardGames.configA.maxPlayerCount <= AllCardGames.configA.minPlayerCount) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("AllCardGames");
			builder.setMessage("Maximum no of players should be greater than Minimum no of players");
			builder.setPositiveButton("OK", new ValidationDismissListener(this));
			builder.show();
		} else {
			dialog.dismiss();
			activity.refreshList();
		}

	}
}
