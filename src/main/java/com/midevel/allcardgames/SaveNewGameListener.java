/*
 * Handles the confirm tap of a new-game name dialog. The typed name is lowercased, then accepted
 * only if it is non-empty, passes activity.isValidName and is not yet in the profile database. An
 * accepted name turns configA into a new saved profile, makes it the current one and closes the
 * activity; any rejection shows a toast and keeps the activity open.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.UUID;

class SaveNewGameListener implements DialogInterface.OnClickListener {
	final ConfigParameterActivity activity;
	private final EditText gameNameInput;
	SaveNewGameListener(ConfigParameterActivity configParameterActivity,
			EditText input) {
		activity = configParameterActivity;
		gameNameInput = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = gameNameInput.getText().toString().toLowerCase();
		if (!name.isEmpty() && activity.isValidName(name)) {
			if(AllCardGames.profileDatabase.findProfileName(name)==null)
			{
				// configA gets a fresh random UUID as its profileId, seqNo 99, an empty
				// description and profileInfo 1 before saveProfile writes it.
				UUID uuid = UUID.randomUUID();
				AllCardGames.configA.profileName = gameNameInput.getText().toString().toLowerCase();
				AllCardGames.configA.profileId = uuid.toString();
				AllCardGames.configA.seqNo = 99;
				AllCardGames.configA.description = "";
				AllCardGames.configA.profileInfo = 1;
				AllCardGames.profileDatabase.saveProfile(AllCardGames.configA);		
				// The new id is stored as currentProfileid in the default preferences, and configB
				// is then reloaded from the database so it matches the profile just saved.
				PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("currentProfileid", AllCardGames.configA.profileId).commit();
				AllCardGames.configB = AllCardGames.profileDatabase.loadProfile(AllCardGames.configA.profileId);
				Toast.makeText(activity.getApplicationContext(),
						"Game Details Saved Succesfully", Toast.LENGTH_SHORT)
						.show();
				activity.finish();
			}
			else
			{
				Toast.makeText(activity.getApplicationContext(),
						"Game name already exists", Toast.LENGTH_SHORT).show();
			}
		} else {
			// The first match picks the message: a space, then more than 10 characters, otherwise
			// the character-range hint; an empty name also ends on that last message.
			if (name.contains(" ")) {
				Toast.makeText(activity.getApplicationContext(),
						"Avoid spaces in between the name", Toast.LENGTH_SHORT)
						.show();
			} else if (name.length() > 10) {
				Toast.makeText(
						activity.getApplicationContext(),
						"Please enter valid game name from 2 to 10 characters",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(
						activity.getApplicationContext(),
						"Please enter valid game name in range A-Z,a-z and 0-9",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
