/*
 * Works through the activity reached via its GameRuleClickListener owner; INVISIBLE hides the
 * rules layout but keeps its space in the page.
 */
package com.midevel.allcardgames;

import android.view.View;

/**
 * Closes the rules page and unblocks the four buttons that GameRuleClickListener blocked.
 */
class HelpCloseListener implements View.OnClickListener {
    final GameRuleClickListener owner;
    HelpCloseListener(GameRuleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.gameRuleLayout.setVisibility(View.INVISIBLE);

        // All four buttons are set clickable each time, whatever state they were in before.
        owner.activity.startNewSessionButton.setClickable(true);
        owner.activity.startGameButton.setClickable(true);
        owner.activity.endSessionButton.setClickable(true);
        owner.activity.gameRuleButton.setClickable(true);
    }
}
