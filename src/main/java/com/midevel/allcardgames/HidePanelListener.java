/*
 * Closes the chat panel and its cover view and makes the five main buttons clickable again. This
 * undoes the button lock that ShowPanelListener sets; recordingStopped and active are left as they
 * are.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.RelativeLayout;

class HidePanelListener implements android.view.View.OnClickListener {
	final PlayerListActivity activity;

	HidePanelListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.chatLayout.setVisibility(RelativeLayout.INVISIBLE);
		PlayerListActivity.hideView.setVisibility(RelativeLayout.INVISIBLE);
		activity.startNewSessionButton.setClickable(true);
		activity.startGameButton.setClickable(true);
		activity.endSessionButton.setClickable(true);
		activity.gameRuleButton.setClickable(true);
		activity.messageButton
				.setClickable(true);
	}
}
