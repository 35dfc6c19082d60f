/*
 * Opens the chat panel and its cover view and sets the static recordingStopped flag while clearing
 * active. It also makes the five main buttons unclickable until HidePanelListener restores them.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.RelativeLayout;

class ShowPanelListener implements android.view.View.OnClickListener {
	final PlayerListActivity activity;

	ShowPanelListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.chatLayout.setVisibility(RelativeLayout.VISIBLE);
		PlayerListActivity.hideView.setVisibility(RelativeLayout.VISIBLE);
		PlayerListActivity.recordingStopped = true;
		PlayerListActivity.active = false;
		activity.startNewSessionButton.setClickable(false);
		activity.startGameButton.setClickable(false);
		activity.endSessionButton.setClickable(false);
		activity.gameRuleButton.setClickable(false);
		activity.messageButton
				.setClickable(false);
	}
}
