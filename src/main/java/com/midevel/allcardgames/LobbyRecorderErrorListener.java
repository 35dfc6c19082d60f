/*
 * Reports recorder errors as a short toast, with the player list screen as the toast's context.
 */
package com.midevel.allcardgames;

import android.media.MediaRecorder;
import android.widget.Toast;

class LobbyRecorderErrorListener implements MediaRecorder.OnErrorListener {
	final PlayerListActivity activity;

	LobbyRecorderErrorListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		// Shows the raw what and extra codes briefly. No recovery is attempted.
		Toast.makeText(activity, "Error: " + what + ", " + extra,
				Toast.LENGTH_SHORT).show();
	}
}
