/*
 * Handles touches on card1 by writing into static fields of GeneralGameBoardActivity. A press
 * stores the start point and updates the flags in handCardSelected, each move drags card1
 * sideways, and a release stores the end point and passes the card's index to shiftHandCard.
 * cardLayoutParams and the drag coordinates are static and shared, so the values left by one event
 * are what the next event or shiftHandCard sees.
 */
package com.midevel.allcardgames;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drives the leftmost visible hand card, card1, which stands for handCards at index
 * firstCardIndex.
 */
class FirstCardTouchListener implements View.OnTouchListener {
    final GeneralGameBoardActivity owner;

    FirstCardTouchListener(GeneralGameBoardActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Fetched again on every event, so a move always edits card1's own parameters rather than
        // whatever another card listener left in the shared field.
        GeneralGameBoardActivity.cardLayoutParams = (RelativeLayout.LayoutParams) GeneralGameBoardActivity.card1.getLayoutParams();
        int x;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                GeneralGameBoardActivity.dragStartX = (int) event.getRawX();
                GeneralGameBoardActivity.dragStartY = (int) event.getRawY();
                // Needs firstCardIndex to be a valid index into handCardSelected. Touching a card
                // that is already selected clears its flag.
                if (GeneralGameBoardActivity.handCardSelected.get(GeneralGameBoardActivity.firstCardIndex) == (byte) 1) {
                    GeneralGameBoardActivity.handCardSelected.set(GeneralGameBoardActivity.firstCardIndex, (byte) 0);
                } else {
                    // In wildcard rummy with one of these three laying-off choices, the touched
                    // card joins the existing selection, so several cards can be selected at once.
                    if ((AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) &&
                            ((AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES) ||
                                    (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES) ||
                                    (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES))) {
                        GeneralGameBoardActivity.handCardSelected.set(GeneralGameBoardActivity.firstCardIndex, (byte) 1);
                    } else {
                        // byte-sized loop counter
                        for (x = 0; x < GeneralGameBoardActivity.handCardSelected.size(); x = (byte) (x + 1)) {
                            GeneralGameBoardActivity.handCardSelected.set(x, (byte) 0);
                        }
                        GeneralGameBoardActivity.handCardSelected.set(GeneralGameBoardActivity.firstCardIndex, (byte) 1);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The end point is stored before shiftHandCard runs, so the shared fields hold
                // this release's position when it is called.
                GeneralGameBoardActivity.dragEndX = (int) event.getRawX();
                GeneralGameBoardActivity.dragEndY = (int) event.getRawY();
                owner.shiftHandCard(GeneralGameBoardActivity.firstCardIndex);
                break;
            case MotionEvent.ACTION_MOVE:
                x = (int) event.getRawX();
                // Only the right edge is clamped: a raw X of 1200 on a 1080-wide screen gives a
                // left margin of 1080.
                if (x > GeneralGameBoardActivity.screenWidth) x = GeneralGameBoardActivity.screenWidth;
                GeneralGameBoardActivity.cardLayoutParams.leftMargin = x;
                // The bottom margin is reset on each move to the fixed cardMarginUnit offset while
                // the card follows the finger sideways.
                GeneralGameBoardActivity.cardLayoutParams.bottomMargin = GeneralGameBoardActivity.cardMarginUnit;
                GeneralGameBoardActivity.card1.setLayoutParams(GeneralGameBoardActivity.cardLayoutParams);
                break;
        }
        // Returning true consumes the touch, which makes Android keep delivering the later MOVE
        // and UP events of the same gesture.
        return true;
    }
}
