/*
 * Click handler that, on the player's turn and with multi-card pickup allowed, shows a YES/NO
 * dialog before taking four cards; only YES changes any state.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class PickFourCardsDialogListener implements View.OnClickListener {
    final GeneralGameBoardActivity owner;
    private final Context context;

    PickFourCardsDialogListener(GeneralGameBoardActivity owner, Context c) {
        this.owner = owner;
        context = c;
    }

    public void onClick(View v) {
        // Any other turn state or pickup method makes the click a no-op.
        if (GeneralGameBoardActivity.myTurnFlag && AllCardGames.settings.pickupMethod == PickupMethod.PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE) {
            AlertDialog.Builder pickFourCardsAlert = new AlertDialog.Builder(context);
            pickFourCardsAlert.setTitle("AllCardGames");
            pickFourCardsAlert.setMessage("Do you want to pick 4 cards from pile?");
            // Cannot be dismissed without pressing one of the two buttons.
            pickFourCardsAlert.setCancelable(false);
            // The confirm listener gets this dialog listener and reaches the activity through its
            // owner field.
            pickFourCardsAlert.setPositiveButton("YES", new PickFourCardsConfirmListener(this));
            pickFourCardsAlert.setNegativeButton("NO", null);
            pickFourCardsAlert.show();
        }
    }
}
