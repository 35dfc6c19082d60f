/*
 * Closes the end-session confirmation on NO; the session keeps running and nothing is sent.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * Button handler that only closes its dialog; nothing else changes.
 */
class RummyEndSessionNoListener implements DialogInterface.OnClickListener {
	final RummyEndSessionClickListener owner;
	
	RummyEndSessionNoListener(RummyEndSessionClickListener l){owner=l;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	
	}

}
