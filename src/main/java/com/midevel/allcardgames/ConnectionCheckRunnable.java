/*
 * Connection watchdog for the game board, re-posted on the activity's connectionCheckHandler every
 * 30000 ms while the order is locked and the board is not paused. A non-coordinator checks how
 * long it has been since the coordinator's last ping. The coordinator asks gameApp to check player
 * timeouts. A lost coordinator, or a timed-out player in a fixed-count game, raises a
 * non-cancelable alert whose OK leaves the board, and no further check is posted.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;

import java.util.Date;

class ConnectionCheckRunnable implements Runnable
{
	final GeneralGameBoardActivity activity;

	ConnectionCheckRunnable(GeneralGameBoardActivity activityIn)
	{
		super();
		activity = activityIn;
	}

	@Override
	public void run()
	{
		if (AllCardGames.orderLocked && !GeneralGameBoardActivity.activityPaused)
		{
			if (!activity.gameApp.isCoordinator())
			{
				// 10 * 6000 is 60000 ms, so the coordinator counts as lost after one minute
				// without a ping.
				if (((new Date()).getTime() - activity.gameApp.lastPingTime) > (10 * 6000))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityContext);

					builder.setTitle("AllCardGames");
					builder.setCancelable(false);
					builder.setMessage("Coordinator " + activity.gameApp.coordinatorName + " lost from the game");
					builder.setPositiveButton("OK", new CoordinatorLostDismissListener(this));
					builder.show();
					return;
				}
			}
			else
			{
				activity.gameApp.checkTimeouts();

				// With any other player count type a timeout raises no alert, and the check is
				// simply posted again.
				if (AllCardGames.timedOut)
				{
					if (AllCardGames.settings.playerCountType == PlayerCountType.FIXED_NO_OF_PLAYERS)
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityContext);

						builder.setTitle("AllCardGames");
						builder.setCancelable(false);
						builder.setMessage("Player " + activity.gameApp.timedOutName + " has left from the game. Please restart the game.");
						builder.setPositiveButton("OK", new PlayerLeftDismissListener(this));
						builder.show();
						return;
					}
				}
			}

			// The next check is scheduled only inside this branch and without an alert, so unlocking
			// the order, pausing or an alert (its OK leaves the board) stops the cycle.
			activity.connectionCheckHandler.postDelayed(activity.connectionCheckRunnable, 30000);
		}
	}
}
