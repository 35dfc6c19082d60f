/*
 * Click handler that moves the shown window of hand cards one place to the right and redraws the
 * hand.
 */
package com.midevel.allcardgames;

import android.view.View;

class CardScrollRightListener implements View.OnClickListener {
    final GeneralGameBoardActivity owner;

    CardScrollRightListener(GeneralGameBoardActivity owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Stops once firstCardIndex + 14 reaches the hand size; with 20 cards the index can rise
        // to at most 6.
        if (GeneralGameBoardActivity.firstCardIndex + 14 < GeneralGameBoardActivity.handCards.size()) {
            GeneralGameBoardActivity.firstCardIndex++;
            owner.refreshHandView();
        }
    }
}
