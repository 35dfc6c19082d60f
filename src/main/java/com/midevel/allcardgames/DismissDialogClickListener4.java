package com.midevel.allcardgames;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without writing any preference.
 */
class DismissDialogClickListener4 implements View.OnClickListener {
	private final Dialog dialog;

	DismissDialogClickListener4(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
