/*
 * Dialog click handler whose click does nothing beyond what the dialog itself does on any button
 * press.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	EmptyClickListener(MainActivity activity) {
		this.activity = activity;
	}
	public void onClick(DialogInterface dialogInterface, int i) {
		
	}
}
