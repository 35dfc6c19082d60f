/*
 * Lets the player drag one card image on the card-ranking settings screen. A press saves the raw
 * start position and the slot index in shared fields of Settings_CardRanking, each move shifts
 * cardImage11's left margin to follow the finger, and the release saves the end position and calls
 * onCardGesture, which works from those fields. All slot listeners write the same fields, so they
 * hold whatever the last touched card stored.
 */
package com.midevel.allcardgames;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drags cardImage11 sideways. A press records selectedIndex 10 for onCardGesture.
 */
class RankingSlot10DragListener implements View.OnTouchListener {
    final Settings_CardRanking activity;

    RankingSlot10DragListener(Settings_CardRanking activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Keeps cardScroll from taking over the gesture, so moves keep reaching this listener.
        this.activity.cardScroll.requestDisallowInterceptTouchEvent(true);
        // The card's own params are fetched on every event and kept in the shared field, so a move
        // edits this card and not one touched earlier.
        this.activity.layoutParams = (RelativeLayout.LayoutParams) this.activity.cardImage11.getLayoutParams();
        // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; other actions change
        // nothing.
        switch (event.getAction()) {
            case 0:
                this.activity.dragStart = (int) event.getRawX();
                this.activity.pendingIndex = (int) event.getRawY();
                this.activity.selectedIndex = 10;
                break;
            case 1:
                this.activity.dragEnd = (int) event.getRawX();
                this.activity.cardSizeDp = (int) event.getRawY();
                this.activity.onCardGesture();
                break;
            case 2:
                int x_cord = (int) event.getRawX();
                // Only the right edge is capped: an x of 1200 on a 1080-wide screen becomes 1080.
                if (x_cord > this.activity.screenWidth) {
                    x_cord = this.activity.screenWidth;
                }
                RelativeLayout.LayoutParams layoutParams = this.activity.layoutParams;
                layoutParams.leftMargin = x_cord;
                layoutParams = this.activity.layoutParams;
                // bottomMargin is reset to cardWidthDp on every move, so the vertical position
                // never follows the finger.
                layoutParams.bottomMargin = this.activity.cardWidthDp;
                this.activity.cardImage11.setLayoutParams(this.activity.layoutParams);
                break;
        }
        // Returning true for every event keeps MOVE and UP arriving after the press.
        return true;
    }
}
