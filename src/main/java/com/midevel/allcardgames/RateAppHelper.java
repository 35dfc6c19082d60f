/*
 * Decides when to ask the user to rate the app, keeping its counters in the private `apprater`
 * preferences. Each call to `showRatePromptIfDue` adds one to `launch_count` and records the
 * first-launch time once. It opens the dialog when there have been at least ten launches and at
 * least seven days since the first. The dialog gives each of its three buttons its own listener,
 * and "No, thanks" stores `dontshowagain`, which ends all later counting.
 */
package com.midevel.allcardgames;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RateAppHelper {

    /**
     * Counts app launches and shows the rating dialog once it is due.
     *
     * @param context the activity context
     */
    public static void showRatePromptIfDue(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // Returns before anything is written once the user has declined, so the counters stay
        // frozen.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        final SharedPreferences.Editor editor = prefs.edit();

        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        Long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch has been stored yet, so the current time is saved on the
        // first call only.
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", dateFirstLaunch);
        }

        // At least 10 launches and 7 days since the first launch
        if (launchCount >= 10 && (System.currentTimeMillis() >= dateFirstLaunch + (7 * 24 * 60 * 60 * 1000L))) {
            // Once both thresholds are met, nothing here resets them, so the dialog opens on every
            // later call until `dontshowagain` is stored.
            showRateDialog(context, editor);
        }

        // Commits the launch count and first-launch time. The same editor has gone to the "No,
        // thanks" listener, which commits `dontshowagain` itself when clicked.
        editor.commit();
    }

    /**
     * Builds the dialog in code as a vertical layout with a message and three buttons. The editor
     * is passed only to the "No, thanks" listener, and the message width of 240 is in pixels.
     */
    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate All Card Games");

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        TextView mainMessage = new TextView(context);
        mainMessage.setText("If you enjoy using All Card Games, please take a moment to rate it. Thanks for your support!");
        mainMessage.setWidth(240);
        mainMessage.setPadding(4, 0, 4, 10);
        mainLayout.addView(mainMessage);

        Button btnRate = new Button(context);
        btnRate.setText("Rate All Card Games");
        btnRate.setOnClickListener(new RateButtonClickListener(context, dialog));
        mainLayout.addView(btnRate);

        Button btnRemindMeLater = new Button(context);
        btnRemindMeLater.setText("Remind me later");
        btnRemindMeLater.setOnClickListener(new RemindLaterClickListener(dialog));
        mainLayout.addView(btnRemindMeLater);

        Button btnNoThanks = new Button(context);
        btnNoThanks.setText("No, thanks");
        btnNoThanks.setOnClickListener(new NoThanksClickListener(editor, dialog));
        mainLayout.addView(btnNoThanks);

        dialog.setContentView(mainLayout);
        dialog.show();
    }

}
