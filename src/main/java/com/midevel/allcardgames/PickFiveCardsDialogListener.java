/*
 * Click handler that, on the player's turn and with multi-card pickup allowed, asks for
 * confirmation before taking five cards; YES runs the confirm listener and NO just closes the
 * dialog.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class PickFiveCardsDialogListener implements View.OnClickListener {
    final GeneralGameBoardActivity owner;
    private final Context context;

    PickFiveCardsDialogListener(GeneralGameBoardActivity owner, Context c) {
        this.owner = owner;
        context = c;
    }

    public void onClick(View v) {
        // Outside the player's turn or under another pickup method the click does nothing.
        if (GeneralGameBoardActivity.myTurnFlag && AllCardGames.settings.pickupMethod == PickupMethod.PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE) {
            AlertDialog.Builder pickFiveCardsAlert = new AlertDialog.Builder(context);
            pickFiveCardsAlert.setTitle("AllCardGames");
            pickFiveCardsAlert.setMessage("Do you want to pick 5 cards from pile?");
            // Not cancelable, so the back key or a tap outside cannot dismiss it without an
            // answer.
            pickFiveCardsAlert.setCancelable(false);
            // Passing this lets the confirm listener reach the activity as owner.owner.
            pickFiveCardsAlert.setPositiveButton("YES", new PickFiveCardsConfirmListener(this));
            pickFiveCardsAlert.setNegativeButton("NO", null);
            pickFiveCardsAlert.show();
        }
    }
}
