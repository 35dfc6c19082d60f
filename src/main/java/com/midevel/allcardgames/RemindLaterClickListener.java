/*
 * Button handler that holds only its dialog and dismisses it when tapped.
 */
package com.midevel.allcardgames;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without writing any preference.
 */
class RemindLaterClickListener implements View.OnClickListener {
	private final Dialog dialog;

	RemindLaterClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
