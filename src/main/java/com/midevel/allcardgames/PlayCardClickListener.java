package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.midevel.allcardgames.AllCardGames.localId;
import static com.midevel.allcardgames.GeneralGameBoardActivity.handCardSelected;
import static com.midevel.allcardgames.GeneralGameBoardActivity.handCards;
import static com.midevel.allcardgames.GeneralGameBoardActivity.otherGameLeadCard;
import static com.midevel.allcardgames.GeneralGameBoardActivity.topCardValues;

/**
 * Handles the card play event in the other games. Exactly one card must be
 * selected, and it must follow the suit of the lead card when the hand holds
 * a card of that suit.
 * A valid card is removed from the hand and a message with the card value, the
 * player id and the remaining hand size is handled locally by the coordinator
 * or sent to it.
 */
class PlayCardClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;
    private final Context context;

    PlayCardClickListener(GeneralGameBoardActivity a, Context ctx) {
        activity = a;
        context = ctx;
    }

    @Override
    public void onClick(View v) {
        // indexToRemove ends at the last selected index. It is used only when exactly one card is
        // selected.
        int indexToRemove = 0, selectedCardsCount = 0;
        for (int i = 0; i < handCardSelected.size(); i++) {
            if (handCardSelected.get(i) == 1) {
                selectedCardsCount++;
                indexToRemove = i;
            }
        }
        byte selectedValue = selectedCardsCount == 1 ? handCards.get(indexToRemove) : -1;
        if (selectedCardsCount == 1) {
            // A -1 in slot 5 of topCardValues means no lead is set yet, so this card becomes the
            // lead.
            if (topCardValues[5] == -1) {
                otherGameLeadCard = selectedValue;
            }
            byte tempLow = 0, tempHigh = 0;
            List<Byte> handCardSetToCheck = new ArrayList<>();

            // The lead suit range, for example lead 20 gives 14-26.
            if (otherGameLeadCard <= 13) {
                tempLow = 1;
                tempHigh = 13;
            } else if (otherGameLeadCard >= 14 && otherGameLeadCard <= 26) {
                tempLow = 14;
                tempHigh = 26;
            } else if (otherGameLeadCard >= 27 && otherGameLeadCard <= 39) {
                tempLow = 27;
                tempHigh = 39;
            } else if (otherGameLeadCard >= 40 && otherGameLeadCard <= 52) {
                tempLow = 40;
                tempHigh = 52;
            }
            boolean followSuitCheckResult = true;
            // An off-suit card is rejected only when the hand holds a card of the lead suit.
            // Unlike TrumpDropCardClickListener, there is no trump exception.
            if (!(selectedValue >= tempLow && selectedValue <= tempHigh)) {
                for (byte suitCard = tempLow; suitCard <= tempHigh; suitCard++)
                    handCardSetToCheck.add(suitCard);
                if (!Collections.disjoint(handCards, handCardSetToCheck))
                    followSuitCheckResult = false;
            }
            if (followSuitCheckResult) {
                // The card is removed before the message is built, so byte 7 carries the remaining
                // size. For example, playing from a 5-card hand sends 4.
                handCards.remove(indexToRemove);
                handCardSelected.remove(indexToRemove);
                //Send the message with card value
                byte[] msg = {
                        (byte) 0xaa,
                        2,
                        9,
                        1,
                        (byte) -1,
                        selectedValue,
                        localId,
                        (byte) handCards.size(),
                        (byte) -1,
                        (byte) -1,
                        (byte) 0x55
                };
                // The coordinator parses its own message instead of sending it.
                if (activity.gameApp.isCoordinator()) {
                    activity.parseMessage(msg);
                } else {
                    activity.gameApp.sendRaw(msg);
                }
                activity.refreshHandView();
                activity.setOtherState(OtherGameState.OtherGame_Initial_State);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("AllCardGames");
                builder.setMessage("Invalid Card... Follow the suit");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new PlayCardInvalidSuitOkListener(this));
                builder.show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle("AllCardGames");
            builder.setMessage("Please select a card");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new PlayCardSelectOkListener(this));
            builder.show();
        }
    }
}
