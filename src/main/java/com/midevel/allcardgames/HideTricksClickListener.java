/*
 * Hides the card screen's checkTricksLayout panel; ShowTricksClickListener makes it visible again
 * and rebuilds its list.
 */
package com.midevel.allcardgames;

import android.view.View;

class HideTricksClickListener implements View.OnClickListener {
    final ShowCards cards;

    HideTricksClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View v) {
        cards.checkTricksLayout.setVisibility(View.INVISIBLE);
    }
}
