package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import static com.midevel.allcardgames.GeneralGameBoardActivity.activityDestroyed;
import static com.midevel.allcardgames.GeneralGameBoardActivity.inAppTypeLabel;

/**
 * Counts down the remaining trial period, kept in the shared preferences, by one
 * minute per run and schedules the next run. When the period has run out, the
 * player is told that the trial has expired.
 */

class TrialTimerTask implements Runnable {
    final GeneralGameBoardActivity activity;

    TrialTimerTask(GeneralGameBoardActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // Once the activity is destroyed, nothing runs: no count, no reschedule and no dialog.
        if(!activityDestroyed) {
            // The stored value is read again on every run. A missing key reads as 0, which leads
            // straight to expiry.
            activity.trialDuration = activity.prefs.getInt("trail_duration", 0);
            // One minute is taken off per run. For example, a stored 5 is saved and shown as 4.
            activity.trialDuration--;
            if (activity.trialDuration > 0) {
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("trail_duration", activity.trialDuration);
                editor.commit();
                inAppTypeLabel.setText("Remaining trial period: " + String.valueOf(activity.trialDuration) + " minutes");
                // The next run is posted only while time remains, 60 000 ms later.
                activity.trialHandler.postDelayed(activity.trialRunnable, 60 * 1000);
            } else {
                SharedPreferences.Editor editor = activity.prefs.edit();
                // Stored as 0 rather than as a negative count.
                editor.putInt("trail_duration", 0);
                editor.commit();

                AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityContext);

                builder.setTitle("AllCardGames");
                builder.setCancelable(false);
                builder.setMessage("Your trial period has expired. Please make purchase to continue the game");
                builder.setPositiveButton("OK", new TrialExpiredOkListener(this));
                builder.show();
            }
        }
    }
}
