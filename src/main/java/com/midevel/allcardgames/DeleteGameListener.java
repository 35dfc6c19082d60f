/*
 * Handles the "OK" button of the delete-confirmation dialog. It looks up the profile id at the
 * clicked list position and refuses any id in the built-in set with a toast. Otherwise it deletes
 * that profile from the database, confirms with a toast and closes the list activity.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteGameListener implements DialogInterface.OnClickListener {
    final ProfileItemClickListener parent;
    /**
     * Index into AllCardGames.activeIds, captured when the row was tapped; it must still match
     * that list when the button is pressed.
     */
    private final int position;

    DeleteGameListener(ProfileItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
        String id = AllCardGames.activeIds.get(this.position).profileId;
        // Ids listed in AllCardGames.builtInProfileIds cannot be deleted; they get a toast and stay.
        if (AllCardGames.builtInProfileIds.contains(id)) {
            Toast.makeText(this.parent.activity.getApplicationContext(), "You can't delete the default Game ", Toast.LENGTH_SHORT).show();
            return;
        }
        AllCardGames.profileDatabase.deleteProfile(id);
        Toast.makeText(this.parent.activity.getApplicationContext(), "Game Deleted", Toast.LENGTH_SHORT).show();
        // The deleted entry is not removed from activeIds here; closing the activity takes the
        // list off screen instead.
        this.parent.activity.finish();
    }
}
