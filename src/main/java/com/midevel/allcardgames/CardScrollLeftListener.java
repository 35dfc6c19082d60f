/*
 * Scrolls the hand view one card toward its start by decrementing firstCardIndex, a static shared
 * with the board, then asks the board to redraw.
 */
package com.midevel.allcardgames;

import android.view.View;

import static com.midevel.allcardgames.GeneralGameBoardActivity.firstCardIndex;

/**
 * Moves the shown part of the player's hand back by one card and refreshes
 * the view.
 */
class CardScrollLeftListener implements View.OnClickListener {
    /**
     * Board whose hand view is redrawn after every click.
     */
    final GeneralGameBoardActivity activity;

    CardScrollLeftListener(GeneralGameBoardActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The offset never drops below 0. The view is refreshed even when the offset is already 0.
        if(firstCardIndex > 0)
            firstCardIndex--;
        activity.refreshHandView();
    }
}
