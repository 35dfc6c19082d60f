/*
 * Shows the game-rule picker. It reveals the selection layout, sets the phase and visibility
 * flags, and fills the list from a freshly loaded ProfileListAdapter. Row taps go to
 * GameRuleItemClickListener and the back button goes to GameRuleListCloseClickListener.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.view.View;

class GameRuleListClickListener implements View.OnClickListener {
	private final Context context;
	final MainActivity activity;

	 GameRuleListClickListener(MainActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		activity.gameRuleSelectionLayout.setVisibility(View.VISIBLE);
        AllCardGames.phase = 2;
        activity.gameRuleSelectionVisible = true;
        activity.gameList = activity.findViewById(R.id.mainscreen_gamerule_selection_listview);
        // A new adapter is built on each click, so profiles are reloaded every time the picker
        // opens.
        activity.profileStore = new ProfileListAdapter(context, R.layout.profile_list_row);
        activity.profileStore.loadProfiles();
        activity.gameList.setAdapter(activity.profileStore);
        activity.gameList.setClickable(true);
        activity.gameList.setOnItemClickListener(new GameRuleItemClickListener(this,context));
		activity.helpBackButton.setOnClickListener(new GameRuleListCloseClickListener(this));

	}

}
