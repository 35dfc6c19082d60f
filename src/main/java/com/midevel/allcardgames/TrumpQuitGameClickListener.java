/*
 * Asks for confirmation when Quit is clicked. The YES and NO listeners each get this object, and
 * the YES path uses it to reach the board, reset its state and send the quit message.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Handles the Quit event: a dialog asks the player to confirm the Quit request.
 */
class TrumpQuitGameClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;
    /**
     * Context used to build the dialog, kept separate from the activity passed in.
     */
    private final Context context;
    TrumpQuitGameClickListener(GeneralGameBoardActivity a, Context ctx){
        activity = a;
        context = ctx;
    }

    @Override
    public void onClick(View v){
        // The dialog cannot be cancelled, so the player must answer YES or NO. Only YES sends the
        // quit message.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("AllCardGames");
        builder.setMessage("Are you sure want to quit the Game?");
        builder.setCancelable(false);
        builder.setPositiveButton("YES", new TrumpQuitGameYesListener(this));
        builder.setNegativeButton("NO", new TrumpQuitGameNoListener(this));
        builder.show();
    }
}
