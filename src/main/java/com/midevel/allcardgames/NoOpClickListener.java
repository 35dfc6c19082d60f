/*
 * Dialog button handler with an empty onClick, so a click changes no state in the activity.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    NoOpClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
