/*
 * Shows each recorder info event as a short toast labelled as a warning, with the player list
 * screen as context; the event changes nothing else.
 */
package com.midevel.allcardgames;

import android.media.MediaRecorder;
import android.widget.Toast;

class LobbyRecorderInfoListener implements MediaRecorder.OnInfoListener {
	final PlayerListActivity activity;

	LobbyRecorderInfoListener(PlayerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		// Shows the raw info codes briefly.
		Toast.makeText(activity, "Warning: " + what + ", " + extra,
				Toast.LENGTH_SHORT).show();
	}
}
