/*
 * Lets the player select and drag the hand card shown in one board slot. Each event first reloads
 * the slot view's layout params into a static shared with the board. DOWN then updates the flags
 * in handCardSelected, MOVE slides the view, and UP records the release point and passes the
 * card's hand index to the board's shiftHandCard. Drag start and end points live in statics on
 * GeneralGameBoardActivity, so a DOWN must come before the UP for the pair to match.
 */
package com.midevel.allcardgames;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Touch handler for the hand slot drawn by card13. It works on hand index firstCardIndex + 12,
 * so the slot follows the scrolled hand.
 */
class CardSlotTouchListener12 implements View.OnTouchListener {
    /**
     * Board whose shiftHandCard receives the released card; all other state used here is static.
     */
    final GeneralGameBoardActivity outerClass;

    CardSlotTouchListener12(GeneralGameBoardActivity outerClass) {
        this.outerClass = outerClass;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        // Horizontal position for ACTION_MOVE, set on both branches of the clamp below.
        int cardX;
        // The shared static cardLayoutParams is reloaded from card13 on every event because the
        // other slot listeners overwrite it with their own card's params.
        GeneralGameBoardActivity.cardLayoutParams = (RelativeLayout.LayoutParams) GeneralGameBoardActivity.card13.getLayoutParams();
        // Actions other than DOWN, UP and MOVE, such as a cancel, change nothing beyond the params
        // reload.
        switch (event.getAction()) {
            // ACTION_DOWN toggles this card's selection flag, and the raw position is kept for the
            // drag.
            case MotionEvent.ACTION_DOWN:
                GeneralGameBoardActivity.dragStartX = (int) event.getRawX();
                GeneralGameBoardActivity.dragStartY = (int) event.getRawY();
                // firstCardIndex + 12 must be below handCardSelected.size() or the list lookup
                // throws, so with firstCardIndex 0 the hand needs at least 13 cards.
                if (((Byte) GeneralGameBoardActivity.handCardSelected.get(GeneralGameBoardActivity.firstCardIndex + 12)).byteValue() == 1) {
                    GeneralGameBoardActivity.handCardSelected.set(GeneralGameBoardActivity.firstCardIndex + 12, (byte) 0);
                    // Tapping a card that is already selected only clears its flag; the other
                    // flags are left unchanged.
                    break;
                } else if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY && (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES || AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES || AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES)) {
                    // In wildcard rummy with one of these three laying-off choices, several cards
                    // may be selected at once, so the others keep their flags.
                    GeneralGameBoardActivity.handCardSelected.set(GeneralGameBoardActivity.firstCardIndex + 12, (byte) 1);
                    break;
                } else {
                    // Otherwise selection is exclusive: every flag is cleared, then only this card
                    // is set.
                    int x = 0;
                    // Example: a hand of 14 with firstCardIndex 0 clears indexes 0 to 13, then
                    // sets index 12.
                    while (true) {
                        int x2 = x;
                        if (x2 < GeneralGameBoardActivity.handCardSelected.size()) {
                            GeneralGameBoardActivity.handCardSelected.set(x2, (byte) 0);
                            x = (byte) (x2 + 1);
                        } else {
                            // This flag is set after the loop ends, so the clearing pass cannot
                            // undo it.
                            GeneralGameBoardActivity.handCardSelected.set(GeneralGameBoardActivity.firstCardIndex + 12, (byte) 1);
                            break;
                        }
                    }
                }
                break;
            // On ACTION_UP the release position is stored before shiftHandCard decides where the
            // card goes.
            case MotionEvent.ACTION_UP:
                GeneralGameBoardActivity.dragEndX = (int) event.getRawX();
                GeneralGameBoardActivity.dragEndY = (int) event.getRawY();
                // The index is recomputed from the current firstCardIndex, so it names whichever
                // card the slot shows at release time.
                this.outerClass.shiftHandCard(GeneralGameBoardActivity.firstCardIndex + 12);
                break;
            // On ACTION_MOVE the card follows the finger horizontally, clamped at screenWidth,
            // with its bottom pinned to cardMarginUnit. Example: screenWidth 1080 and raw X 1200
            // give leftMargin 1080.
            case MotionEvent.ACTION_MOVE:
                int cardX2 = (int) event.getRawX();
                // Only the right edge is clamped; a smaller raw X passes through unchanged.
                if (cardX2 <= GeneralGameBoardActivity.screenWidth) {
                    cardX = cardX2;
                } else {
                    cardX = GeneralGameBoardActivity.screenWidth;
                }
                GeneralGameBoardActivity.cardLayoutParams.leftMargin = cardX;
                // A fixed bottomMargin keeps the card on the hand row whatever the finger's
                // vertical motion.
                GeneralGameBoardActivity.cardLayoutParams.bottomMargin = GeneralGameBoardActivity.cardMarginUnit;
                GeneralGameBoardActivity.card13.setLayoutParams(GeneralGameBoardActivity.cardLayoutParams);
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }
}
