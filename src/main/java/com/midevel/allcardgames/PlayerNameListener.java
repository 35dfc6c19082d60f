/*
 * Saves a typed player name when the dialog's button is clicked. A non-empty name that the
 * activity accepts is stored under prefUsername, read back and handed to the app as the local
 * name, and then the dialog closes. Otherwise the dialog stays open and a toast explains the
 * problem.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PlayerNameListener implements View.OnClickListener {
	final MainActivity activity;
	private final EditText nameInput;
	private final AlertDialog dialog;

	PlayerNameListener(MainActivity activity,EditText nameInput,AlertDialog dialog) {
		this.activity = activity;
		this.nameInput = nameInput;
		this.dialog = dialog;
	}
	
	public void onClick(View view) {
		String playerName = nameInput.getText().toString();
		if (!playerName.isEmpty() && activity.isValidPlayerName(playerName)) {
			SharedPreferences.Editor editor = activity.preferences.edit();
			editor.putString("prefUsername", playerName);
			// commit writes the change synchronously, before the name is read back below.
			editor.commit();
			String userName = activity.preferences.getString("prefUsername",
					"PlayerName");
			activity.app.setLocalName(userName);
			dialog.dismiss();
		} else {
			// Messages are chosen in order: a space comes before length, and length over 10 comes
			// before the character-set message. So an empty or one-character name gets the
			// character-set message.
			if (playerName.contains(" ")) {
				Toast.makeText(activity.getApplicationContext(),
						"Avoid spaces in between the name",
						Toast.LENGTH_LONG).show();
			} else {
				if (playerName.length() > 10) {
					Toast.makeText(
							activity.getApplicationContext(),
							"Please enter valid player name from 2 to 10 characters",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(
							activity.getApplicationContext(),
							"Please enter valid player name in range A-Z,a-z and 0-9",
							Toast.LENGTH_LONG).show();
				}
			}

		}

	}
}
