/*
 * Leaves the game board when OK is pressed on the trial-expired alert. It cancels the monitor
 * timer if one exists, sets the shared flags, and brings MainActivity forward before the board
 * activity finishes.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.content.Intent;

import static com.midevel.allcardgames.AllCardGames.cancelled;
import static com.midevel.allcardgames.GeneralGameBoardActivity.activityDestroyed;
import static com.midevel.allcardgames.GeneralGameBoardActivity.activityPaused;

class TrialExpiredOkListener implements DialogInterface.OnClickListener {
    final TrialTimerTask owner;

    TrialExpiredOkListener(TrialTimerTask o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
        if (owner.activity.monitorTimer != null)
            owner.activity.monitorTimer.cancel();
        // With activityDestroyed set, TrialTimerTask.run does nothing if it runs again.
        activityDestroyed = true;
        activityPaused = true;
        cancelled = false;
        Intent main = new Intent(owner.activity.activityContext, MainActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        owner.activity.startActivity(main);
        owner.activity.finish();
    }
}
