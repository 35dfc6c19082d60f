package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * Button handler that only closes its dialog; nothing else changes.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	final EndSessionClickListener owner;
	
	DismissDialogListener(EndSessionClickListener l){owner=l;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	
	}

}
