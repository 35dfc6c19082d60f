/*
 * Checks and plays one card from the shown hand when Drop is pressed. It reads and writes the
 * board's static hand lists and the shared currentPickValue lead. A legal card is removed from
 * both hand lists at the same index, and an 11-byte message goes either to the board's own
 * parseMessage or out through gameApp. The trump state then returns to its initial value. Every
 * refusal instead shows a non-cancelable dialog whose OK listener receives this object, and the
 * hand and selection flags stay as they were.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.midevel.allcardgames.AllCardGames.cardIndex;
import static com.midevel.allcardgames.AllCardGames.gameRound;
import static com.midevel.allcardgames.AllCardGames.localId;
import static com.midevel.allcardgames.AllCardGames.seatIndex;
import static com.midevel.allcardgames.GeneralGameBoardActivity.cardsVisibleFlag;
import static com.midevel.allcardgames.GeneralGameBoardActivity.handCardSelected;
import static com.midevel.allcardgames.GeneralGameBoardActivity.handCards;
import static com.midevel.allcardgames.GeneralGameBoardActivity.pendingDiscardValueStatic;
import static com.midevel.allcardgames.GeneralGameBoardActivity.currentPickValue;

/**
 * Handles the Drop card event in trump games. The player must be allowed to
 * drop from the shown hand and exactly one card must be selected.
 * The selected card must follow the suit of the first dropped card when the
 * hand holds a card of that suit; where the settings allow it, a trump card
 * may be dropped instead. A valid card is removed from the hand and a message
 * with the card value is handled locally by the coordinator or sent to it.
 * If the other hand was shown, the player's own hand is shown again.
 */
class TrumpDropCardClickListener implements View.OnClickListener {
    /**
     * This board provides gameApp, parseMessage, restoreHand, refreshHandView and setTrumpState,
     * which run only after a legal drop.
     */
    final GeneralGameBoardActivity activity;

    /**
     * Context used to build the refusal dialogs. The empty-hand toast uses the activity's
     * application context instead.
     */
    private final Context context;

    TrumpDropCardClickListener(GeneralGameBoardActivity a, Context ctx) {
        activity = a;
        context = ctx;
    }

    /**
     * Runs the checks in this order: non-empty hand, permission to drop from the shown hand,
     * exactly one selected card, then the suit rules. The first check that fails decides which
     * message appears.
     */
    @Override
    public void onClick(View v) {
        byte selectedValue;
        // An empty hand only shows a toast, and nothing is sent.
        if(handCards.size() > 0) {
            // A drop is allowed from the player's own shown hand. From the other hand it is
            // allowed only when cardIndex equals seatIndex and localId equals gameRound.
            if ((cardsVisibleFlag && cardIndex == localId) ||
                    (!cardsVisibleFlag && (cardIndex == seatIndex) && (localId == gameRound))) {
                // indexToRemove ends at the last selected index. It is used only when exactly one
                // card is selected.
                int indexToRemove = 0, selectedCardsCount = 0;
                // Only a flag equal to 1 counts as selected. For flags [0,1,0,1] the count is 2
                // and indexToRemove ends at 3, which leads to the select-a-card dialog.
                for (int i = 0; i < handCardSelected.size(); i++) {
                    if (handCardSelected.get(i) == 1) {
                        selectedCardsCount++;
                        indexToRemove = i;
                    }
                }

                // This is read before the count check. With no selection it is the card at index
                // 0, and it is not used.
                selectedValue = handCards.get(indexToRemove);
                // No selection and two or more selections both reach the same "Please select a
                // card" dialog.
                if (selectedCardsCount == 1) {
                    // While currentPickValue is -1, the dropped card becomes the lead. It then lies
                    // in its own suit and always passes the check.
                    if (currentPickValue == -1) {
                        // This write happens before the suit check. The lead card lies in its own
                        // suit range, so a rejection never follows it.
                        currentPickValue = selectedValue;
                    }
                    // Values of 0 or below fall in the first branch. Values above 52 match no
                    // branch and leave the range at 0-0.
                    byte tempLow = 0, tempHigh = 0;
                    List<Byte> handCardSetToCheck = new ArrayList<>();

                    // The lead suit range, for example lead 30 gives 27-39.
                    if (currentPickValue <= 13) {
                        tempLow = 1;
                        tempHigh = 13;
                    } else if (currentPickValue >= 14 && currentPickValue <= 26) {
                        tempLow = 14;
                        tempHigh = 26;
                    } else if (currentPickValue >= 27 && currentPickValue <= 39) {
                        tempLow = 27;
                        tempHigh = 39;
                    } else if (currentPickValue >= 40 && currentPickValue <= 52) {
                        tempLow = 40;
                        tempHigh = 52;
                    }
                    // Starts as a pass; only the two branches below can turn it into a refusal.
                    boolean followSuitCheckResult = true;
                    // Only a card outside the lead suit needs checking.
                    if (!(selectedValue >= tempLow && selectedValue <= tempHigh)) {
                        handCardSetToCheck.clear();
                        // Lists every value of the lead suit so that disjoint can test whether the
                        // hand holds any of them. For lead range 14-26 that is the 13 values 14 to
                        // 26.
                        for (byte suitCard = tempLow; suitCard <= tempHigh; suitCard++)
                            handCardSetToCheck.add(suitCard);
                        // An off-suit card is accepted outright when the hand holds no card of the
                        // lead suit.
                        if (!Collections.disjoint(handCards, handCardSetToCheck)) {
                            // With followSuit on, a card of the trump suit may still be dropped.
                            // With it off, the card is rejected.
                            if (AllCardGames.settings.trumpDropAllowed) {

                                // The trump suit range is mapped from trumpCard the same way the
                                // lead range is mapped from currentPickValue: club 1-13, diamond
                                // 14-26, heart 27-39, spade 40-52.
                                byte lowestCard = 0, highestCard = 0;
                                if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_CLUB) {
                                    lowestCard = 1;
                                    highestCard = 13;
                                } else if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_DIAMOND) {
                                    lowestCard = 14;
                                    highestCard = 26;
                                } else if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_HEART) {
                                    lowestCard = 27;
                                    highestCard = 39;
                                } else if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_SPADE) {
                                    lowestCard = 40;
                                    highestCard = 52;
                                }

                                // For example, with heart trump and a club lead, dropping 33 is
                                // allowed and dropping 15 is not. If trumpCard matches no suit,
                                // the range stays 0-0 and every card is rejected.
                                if (!(selectedValue >= lowestCard && selectedValue <= highestCard)) {
                                    followSuitCheckResult = false;
                                }
                            } else
                                followSuitCheckResult = false;
                        }
                    }
                    if (followSuitCheckResult) {
                        // Both lists lose the same index so selection flags stay aligned with
                        // cards.
                        handCards.remove(indexToRemove);
                        handCardSelected.remove(indexToRemove);

                        //Send the message with discard card value
                        byte[] msg = new byte[11];

                        // The message has 11 bytes. Byte 3 is 1, byte 4 is the pending discard
                        // value, byte 5 the card and byte 6 the sender. Bytes 7-9 are -1.
                        msg[0] = (byte) 0xaa;
                        // Bytes 0-2 and byte 10 hold the same fixed values as in
                        // TrumpQuitGameYesListener, so the two messages first differ at byte 3.
                        msg[1] = 2;
                        msg[2] = 9;
                        msg[3] = 1;
                        msg[4] = pendingDiscardValueStatic;
                        // selectedValue was read before the removal above, so removing the card
                        // from the hand does not change what is sent.
                        msg[5] = selectedValue;
                        // When the player drops from the seatIndex hand in their own round, the
                        // message carries seatIndex instead of localId.
                        if (gameRound == localId && cardIndex == seatIndex)
                            msg[6] = seatIndex;
                        else
                            msg[6] = localId;
                        msg[7] = (byte) -1;
                        msg[8] = (byte) -1;
                        msg[9] = (byte) -1;
                        msg[10] = (byte) 0x55;
                        // The coordinator parses its own message instead of sending it.
                        if (activity.gameApp.isCoordinator())
                            activity.parseMessage(msg);
                        else
                            activity.gameApp.sendRaw(msg);
                        // After a drop from the other hand, the own hand comes back. The flag is
                        // set and the hand restored before the view refresh.
                        if (!cardsVisibleFlag) {
                            cardsVisibleFlag = true;
                            activity.restoreHand();
                        }
                        // Runs on every legal drop, whether or not the own hand was brought back.
                        activity.refreshHandView();
                        // Only a legal drop resets the trump state; every refusal leaves it as it
                        // was.
                        activity.setTrumpState(TrumpGameState.Trump_Initial_State);
                    } else {
                        // The hand, the selection and the lead are unchanged here, so the player
                        // can change the selection and press Drop again.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("AllCardGames");
                        builder.setMessage("Invalid Card... Follow the suit");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DropInvalidSuitOkListener(this));
                        builder.show();
                    }
                } else {
                    // Reached with no selection or with more than one. Nothing has been modified.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("AllCardGames");
                    builder.setMessage("Please select a card");
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DropSelectCardOkListener(this));
                    builder.show();
                }

            } else {
                // Shown when the own hand is visible but cardIndex differs from localId. Also
                // shown when the other hand is visible outside the allowed seat and round.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle("AllCardGames");
                builder.setCancelable(false);
                builder.setMessage("You are not allowed to drop from this set of cards");
                builder.setPositiveButton("OK", new DropNotAllowedOkListener(this));
                builder.show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "No cards are there to drop.", Toast.LENGTH_SHORT).show();
        }
    }
}
