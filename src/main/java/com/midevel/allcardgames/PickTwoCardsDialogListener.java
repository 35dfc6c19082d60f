/*
 * Click handler that, on the player's turn and with multi-card pickup allowed, confirms through a
 * YES/NO dialog before taking two cards.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class PickTwoCardsDialogListener implements View.OnClickListener {
    final GeneralGameBoardActivity owner;
    private final Context context;

    PickTwoCardsDialogListener(GeneralGameBoardActivity owner, Context c) {
        this.owner = owner;
        context = c;
    }

    public void onClick(View v) {
        // Both the turn flag and the pickup method must match or nothing is shown.
        if (GeneralGameBoardActivity.myTurnFlag && AllCardGames.settings.pickupMethod == PickupMethod.PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE) {
            AlertDialog.Builder pickTwoCardsAlert = new AlertDialog.Builder(context);
            pickTwoCardsAlert.setTitle("AllCardGames");
            pickTwoCardsAlert.setMessage("Do you want to pick 2 cards from pile?");
            // Not cancelable, so the player must answer YES or NO.
            pickTwoCardsAlert.setCancelable(false);
            // Passing this lets the confirm listener reach the activity as owner.owner.
            pickTwoCardsAlert.setPositiveButton("YES", new PickTwoCardsConfirmListener(this));
            pickTwoCardsAlert.setNegativeButton("NO", null);
            pickTwoCardsAlert.show();
        }
    }
}
