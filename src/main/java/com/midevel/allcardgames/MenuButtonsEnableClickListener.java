/*
 * Dismisses the help screen. It makes the change-name, settings, delete, game-rule and help
 * buttons clickable again and hides both the help layout and the static overlay view shared
 * through MainActivity.
 */
package com.midevel.allcardgames;

import android.view.View;

class MenuButtonsEnableClickListener implements View.OnClickListener {
	final MainActivity activity;

	 MenuButtonsEnableClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.changePlayerNameButton.setClickable(true);
        activity.viewSettingsButton.setClickable(true);
        activity.deleteGameButton.setClickable(true);
        activity.gameRuleButton.setClickable(true);
        activity.helpButton.setClickable(true);
        activity.helpLayout.setVisibility(View.INVISIBLE);
        MainActivity.overlayView.setVisibility(View.INVISIBLE); 
	}

}
