/*
 * Handles "No, thanks" in the rating dialog: it stores `dontshowagain`, which makes
 * `RateAppHelper.showRatePromptIfDue` return at once on later calls, then closes the dialog.
 */
package com.midevel.allcardgames;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class NoThanksClickListener implements View.OnClickListener {
    private final SharedPreferences.Editor editor;
    private final Dialog dialog;

    NoThanksClickListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With a null editor nothing is stored and the dialog only closes.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
