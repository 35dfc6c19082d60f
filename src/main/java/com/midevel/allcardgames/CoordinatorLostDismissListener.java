/*
 * Handles OK on the coordinator-lost alert: it unlocks the order, stops the monitor timer, marks
 * the board paused and destroyed, clears timedOutName and returns to MainActivity.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.content.Intent;

class CoordinatorLostDismissListener implements DialogInterface.OnClickListener
{
	final ConnectionCheckRunnable owner;

	CoordinatorLostDismissListener(ConnectionCheckRunnable connectionCheckRunnableIn)
	{
		super();
		owner = connectionCheckRunnableIn;
	}

	@Override
	public void onClick(DialogInterface dialog, int selectedModes)
	{
		// unlock the order

		AllCardGames.orderLocked = false;

		if (owner.activity.monitorTimer != null)
		{
			owner.activity.monitorTimer.cancel();
		}
		
		GeneralGameBoardActivity.activityPaused = true;
		GeneralGameBoardActivity.activityDestroyed = true;
		
		owner.activity.gameApp.timedOutName = "";

		Intent intent = new Intent(owner.activity.activityContext, MainActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and closes the activities
		// above it, this board included.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		owner.activity.startActivity(intent);
	}
}
