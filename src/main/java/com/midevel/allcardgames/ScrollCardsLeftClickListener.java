/*
 * Moves the ShowCards window back by one card and asks ShowCards to redraw from the new
 * cardOffset. The right scroll listener bounds the other end.
 */
package com.midevel.allcardgames;

import android.view.View;

class ScrollCardsLeftClickListener implements View.OnClickListener {
    final ShowCards cards;

    ScrollCardsLeftClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View v) {

        // The guard keeps cardOffset from dropping below 0; at 0 nothing is redrawn.
        if (cards.cardOffset > 0) {
            cards.cardOffset--;
            cards.showVisibleCards();
        }
    }
}
