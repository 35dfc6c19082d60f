/*
 * Turns a tap on a profile row into a confirmation dialog chosen by AllCardGames.phase. Phase 1
 * asks to delete the game, with DeleteGameListener on OK and DeleteCancelListener on NO. Phase 2
 * asks to load it, with LoadGameListener on YES and LoadCancelListener on NO. Any other phase
 * ignores the tap.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ProfileItemClickListener implements AdapterView.OnItemClickListener {
    final ProfileListActivity activity;

    ProfileItemClickListener(ProfileListActivity activity) {
        this.activity = activity;
    }

    /**
     * position is the row index from ProfileListAdapter, so it indexes AllCardGames.activeIds as
     * that adapter last loaded it.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (AllCardGames.phase == 1) {
            AlertDialog.Builder build = new AlertDialog.Builder(this.activity);
            build.setTitle("AllCardGames");
            build.setMessage("Are you sure want to delete this Game ?");
            build.setPositiveButton("OK", new DeleteGameListener(this, position));
            build.setNegativeButton("NO", new DeleteCancelListener(this));
            build.show();
        } else if (AllCardGames.phase == 2) {
            AlertDialog.Builder build2 = new AlertDialog.Builder(this.activity);
            build2.setTitle("AllCardGames");
            build2.setMessage("Are you sure you want to load this Game?");
            build2.setPositiveButton("YES", new LoadGameListener(this, position));
            build2.setNegativeButton("NO", new LoadCancelListener(this));
            build2.show();
        }
    }
}
