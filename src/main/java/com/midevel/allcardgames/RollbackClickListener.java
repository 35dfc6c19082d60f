/*
 * Moves the shared turn pointer AllCardGames.cardIndex one seat against settings.direction, then
 * announces the new value in a type-16 frame. The pointer changes locally first, so the frame
 * always carries the updated index. cardIndex sits directly in a byte array initializer, so it is
 * held as a byte and goes into the frame without conversion.
 */
package com.midevel.allcardgames;

import android.view.View;

/**
 * Keeps no state besides the board activity, whose gameApp and parseMessage carry the frame.
 */
class RollbackClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    RollbackClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    /**
     * Steps cardIndex through 1 to playerCount, wrapping at both ends. Example with 4 players:
     * clockwise 1 goes to 4, otherwise 4 goes to 1.
     */
    public void onClick(View v) {
        //	Check the direction of shifting
        if (AllCardGames.settings.direction == Direction.CLOCKWISE) {
            //	Decrement the counter-clock value by one
            AllCardGames.cardIndex--;
            //	Count from the max – if it is reduced to zero ( N to 1 )
            if (AllCardGames.cardIndex <= 0)
                AllCardGames.cardIndex = AllCardGames.playerCount;
        } else {
            //	Increment the clock value by one
            AllCardGames.cardIndex++;
            //	Count from the beginning – if it is reached maximum ( 1 to N )
            if (AllCardGames.cardIndex > AllCardGames.playerCount)
                AllCardGames.cardIndex = 1;
        }

        // Size 9 counts itself, the 7 body bytes (type 16, the index, five -1 fillers) and the
        // closing 85. The coordinator parses its own packet directly instead of sending it to
        // itself.
        byte[] bE = {-86, 2, 9,
                16, AllCardGames.cardIndex,
                -1, -1, -1, -1, -1, 85};
        //	Send the packet now
        if (activity.gameApp.isCoordinator()) {
            //		Parse the message
            activity.parseMessage(bE);
        } else {
            //	Send the information to coordinator
            activity.gameApp.sendRaw(bE);
        }
    }
}
