/*
 * Handles OK on the player-left alert shown to the coordinator: it stops the monitor timer, marks
 * the board destroyed and paused, ends the session, closes connections and the port socket, and
 * returns to MainActivity.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.content.Intent;

class PlayerLeftDismissListener implements DialogInterface.OnClickListener
{
	final ConnectionCheckRunnable owner;

	PlayerLeftDismissListener(ConnectionCheckRunnable connectionCheckRunnableIn)
	{
		super();
		owner = connectionCheckRunnableIn;
	}

	@Override
	public void onClick(DialogInterface dialog, int selectedModes)
	{
		if (owner.activity.monitorTimer != null)
		{
			owner.activity.monitorTimer.cancel();
		}

		GeneralGameBoardActivity.activityDestroyed = true;
		GeneralGameBoardActivity.activityPaused = true;

		// The session end goes out first, before the connections and the port socket are shut
		// down.
		owner.activity.gameApp.sendSessionEnd();
		owner.activity.gameApp.disconnectAll();
		owner.activity.gameApp.stopPortSocket();

		Intent intent = new Intent(owner.activity.activityContext, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		owner.activity.startActivity(intent);
	}
}
