/*
 * Help back-button handler that hides helpLayout and re-enables the board buttons
 * HelpClickListener disabled when opening the rules.
 */
package com.midevel.allcardgames;

import android.view.View;

class HideHelpClickListener implements View.OnClickListener {
    final HelpClickListener owner;

    HideHelpClickListener(HelpClickListener owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        GeneralGameBoardActivity.helpLayout.setVisibility(View.INVISIBLE);
        owner.activity.enableButtons();
    }
}
