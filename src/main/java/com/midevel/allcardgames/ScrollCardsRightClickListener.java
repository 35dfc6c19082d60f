/*
 * Moves the ShowCards window forward by one card and redraws it. With 14 or fewer selected cards,
 * the offset never moves from 0.
 */
package com.midevel.allcardgames;

import android.view.View;

class ScrollCardsRightClickListener implements View.OnClickListener {
    final ShowCards cards;

    ScrollCardsRightClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View view) {
        // Advances one card only while 14 cards from cardOffset stay below selectedCardCount. With 16,
        // the offset steps 0, 1, 2 and then stops.
        if (cards.cardOffset + 14 < cards.selectedCardCount) {
            cards.cardOffset++;
            cards.showVisibleCards();
        }
    }
}
