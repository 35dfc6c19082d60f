/*
 * Closes the help overlay reached from the game-rule picker. It makes the five menu buttons
 * clickable again, hides the help layout and overlay, and clears the activity's
 * gameRuleSelectionVisible flag.
 */
package com.midevel.allcardgames;

import android.view.View;

class GameRuleListCloseClickListener implements View.OnClickListener {
	final GameRuleListClickListener owner;

	 GameRuleListCloseClickListener(GameRuleListClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Works through the owner's activity, so it acts on the same MainActivity that opened the
		// picker.
		owner.activity.changePlayerNameButton.setClickable(true);
        owner.activity.viewSettingsButton.setClickable(true);
        owner.activity.deleteGameButton.setClickable(true);
        owner.activity.gameRuleButton.setClickable(true);
        owner.activity.helpButton.setClickable(true);
        owner.activity.helpLayout.setVisibility(View.INVISIBLE);
        // overlayView is static and reached through the class, not this activity instance.
        MainActivity.overlayView.setVisibility(View.INVISIBLE);
        owner.activity.gameRuleSelectionVisible= false;
	}

}
