/*
 * Click handler that, on the player's turn and with multi-card pickup allowed, asks for
 * confirmation before taking three cards; NO closes the dialog without changes.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class PickThreeCardsDialogListener implements View.OnClickListener {
    final GeneralGameBoardActivity owner;
    private final Context context;

    PickThreeCardsDialogListener(GeneralGameBoardActivity owner, Context c) {
        this.owner = owner;
        context = c;
    }

    public void onClick(View v) {
        // Any other turn state or pickup method makes the click a no-op.
        if (GeneralGameBoardActivity.myTurnFlag && AllCardGames.settings.pickupMethod == PickupMethod.PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE) {
            AlertDialog.Builder pickThreeCardsAlert = new AlertDialog.Builder(context);
            pickThreeCardsAlert.setTitle("AllCardGames");
            pickThreeCardsAlert.setMessage("Do you want to pick 3 cards from pile?");
            // Cannot be dismissed without pressing one of the two buttons.
            pickThreeCardsAlert.setCancelable(false);
            // The confirm listener reaches the activity through this object's owner field.
            pickThreeCardsAlert.setPositiveButton("YES", new PickThreeCardsConfirmListener(this));
            pickThreeCardsAlert.setNegativeButton("NO", null);
            pickThreeCardsAlert.show();
        }
    }
}
