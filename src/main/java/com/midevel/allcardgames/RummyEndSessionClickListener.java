/*
 * Asks for confirmation before the whole session ends. Each click builds a new dialog and passes
 * this listener to both button handlers, which reach the board through its activity field. The YES
 * handler also receives context so it can start MainActivity.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * This interface is implemented to handle the event when the player clicks on the option to end the session of the game
 */
class RummyEndSessionClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    /**
     * Used by the dialog builder and passed on to the YES handler.
     */
    private final Context context;

    RummyEndSessionClickListener(GeneralGameBoardActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Non-cancelable, so back or an outside touch cannot close it; the player must choose. YES
     * runs RummyEndSessionYesListener, NO goes to RummyEndSessionNoListener.
     */
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("AllCardGames");
        builder.setCancelable(false);
        builder.setMessage("Are you sure want to end the Session ?");
        builder.setPositiveButton("YES", new RummyEndSessionYesListener(this, context));
        builder.setNegativeButton("NO", new RummyEndSessionNoListener(this));

        builder.show();
    }
}
