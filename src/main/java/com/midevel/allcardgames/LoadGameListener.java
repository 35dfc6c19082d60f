/*
 * Handles the "YES" button of the load-confirmation dialog. It saves the chosen profile id under
 * "currentProfileid" in the default shared preferences and closes the list activity. What follows
 * depends on AllCardGames.modeFlag: mode 1 loads the profile into AllCardGames.settings and starts
 * PlayerListActivity. Mode 2 reads the id back from preferences, loads it into both configA and
 * configB, and starts ConfigParameterActivity. Any other mode only saves the id and finishes.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

class LoadGameListener implements DialogInterface.OnClickListener {
    final ProfileItemClickListener parent;
    private final int position;

    LoadGameListener(ProfileItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.parent.activity.getApplicationContext());
        String id = ((GameSettings) AllCardGames.activeIds.get(this.position)).profileId;
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("currentProfileid", id);
        // commit writes synchronously, so the mode 2 branch below reads back the id just stored
        // rather than an older one.
        editor.commit();
        this.parent.activity.finish();

        if (AllCardGames.modeFlag == 1) {
            sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.parent.activity.getApplicationContext());
            String profileId = sharedPrefs.getString("currentProfileid", "c29b852e-fb4c-42e5-971c-29cdca008456");
            // Loads by the id taken from the tapped row.
            AllCardGames.settings = AllCardGames.profileDatabase.loadProfile(id);
            Intent playerIntent = new Intent(this.parent.activity, PlayerListActivity.class);
            this.parent.activity.startActivity(playerIntent);
        }else if (AllCardGames.modeFlag == 2) {

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this.parent.activity);
            String profileId = sharedPref.getString("currentProfileid", "c29b852e-fb4c-42e5-971c-29cdca008456");
            // configA and configB are each filled by their own loadProfile call for the same
            // stored id.
            AllCardGames.configA = AllCardGames.profileDatabase.loadProfile(profileId);
            AllCardGames.configB = AllCardGames.profileDatabase.loadProfile(profileId);

            // An empty profileId on the loaded profile gets a toast, but ConfigParameterActivity
            // is started either way.
            if(AllCardGames.configA.profileId.isEmpty())
            {
                Toast.makeText(this.parent.activity.getApplicationContext(),
                        "Game Setting is not Available", Toast.LENGTH_SHORT).show();

            }
            Intent chooserIntent = new Intent(this.parent.activity, ConfigParameterActivity.class);
            this.parent.activity.startActivity(chooserIntent);


        }
    }
}
