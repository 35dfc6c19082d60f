/*
 * Draws a card for the local player when the draw control is tapped. On the coordinator the card
 * moves straight from the shared deckCards list into handCards, the hand view is redrawn and the
 * board switches to its drop state. On any other device an eleven-byte draw request goes out
 * through gameApp instead, and the hand is left untouched here.
 */
package com.midevel.allcardgames;

import android.view.View;

import java.util.Collections;
import java.util.Random;

import static com.midevel.allcardgames.AllCardGames.deckCards;
import static com.midevel.allcardgames.AllCardGames.localId;
import static com.midevel.allcardgames.GeneralGameBoardActivity.handCardSelected;
import static com.midevel.allcardgames.GeneralGameBoardActivity.handCards;

/**
 * Handles the card draw event. The coordinator adds a random card from
 * deckCards to its hand directly; any other player sends a draw request
 * to the coordinator.
 */
class OtherDrawCardClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    OtherDrawCardClickListener(GeneralGameBoardActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Only the coordinator draws directly and then moves to the drop state. Other players send
        // a request with 8 in byte 3 and their id in byte 4, and their state is left unchanged
        // here.
        if (activity.gameApp.isCoordinator()) {
            Collections.shuffle(deckCards);
            Random rand = new Random();
            // deckCards must be non-empty, since nextInt throws on a bound of 0.
            int randNum = rand.nextInt(deckCards.size());
            // Example: with 52 cards, randNum is 0 to 51; remove takes that card out of deckCards,
            // leaving 51, and the same card is appended to handCards.
            handCards.add(deckCards.remove(randNum));
            // The new card starts unselected, which keeps both lists the same length.
            handCardSelected.add((byte) 0);
            // The view is redrawn only after both lists have grown, so it sees matching lengths.
            activity.refreshHandView();
            activity.setOtherState(OtherGameState.OtherGame_Drop_State);
        } else {
            // The frame has the same layout as the quit frame in OtherQuitGameYesListener: 0xAA,
            // 2, 9, a code in byte 3 (8 here, 3 there), the sender id, five 0xFF bytes and 0x55.
            byte[] msg = new byte[11];
            msg[0] = (byte) 0xaa;
            msg[1] = 2;
            msg[2] = 9;
            msg[3] = 8;
            msg[4] = localId;
            // (byte) -1 is 0xFF, the same filler the quit frame writes as (byte) 0xff.
            msg[5] = (byte) -1;
            msg[6] = (byte) -1;
            msg[7] = (byte) -1;
            msg[8] = (byte) -1;
            msg[9] = (byte) -1;
            msg[10] = (byte) 0x55;
            // No local state changes before the send, so a second tap before any reply sends
            // another request.
            activity.gameApp.sendRaw(msg);
        }
    }
}
