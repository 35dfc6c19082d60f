/*
 * Click handler that, on the player's turn and with multi-card pickup allowed, confirms through a
 * YES/NO dialog before taking all six cards.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class PickSixCardsDialogListener implements View.OnClickListener {
    final GeneralGameBoardActivity owner;
    private final Context context;

    PickSixCardsDialogListener(GeneralGameBoardActivity owner, Context c) {
        this.owner = owner;
        context = c;
    }

    public void onClick(View v) {
        // Both the turn flag and the pickup method must match or nothing is shown.
        if (GeneralGameBoardActivity.myTurnFlag && AllCardGames.settings.pickupMethod == PickupMethod.PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE) {
            AlertDialog.Builder pickSixCardsAlert = new AlertDialog.Builder(context);
            pickSixCardsAlert.setTitle("AllCardGames");
            pickSixCardsAlert.setMessage("Do you want to pick 6 cards from pile?");
            // Not cancelable, so the player must answer YES or NO.
            pickSixCardsAlert.setCancelable(false);
            // Passing this gives the confirm listener its path to the activity as owner.owner.
            pickSixCardsAlert.setPositiveButton("YES", new PickSixCardsConfirmListener(this));
            pickSixCardsAlert.setNegativeButton("NO", null);
            pickSixCardsAlert.show();
        }
    }
}
