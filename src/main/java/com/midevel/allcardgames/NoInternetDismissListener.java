/*
 * Closes the no-connection alert that PurchaseClickListener shows, with no further action.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class NoInternetDismissListener implements DialogInterface.OnClickListener {
	final PurchaseClickListener owner;
	NoInternetDismissListener(PurchaseClickListener owner) {
		this.owner = owner;
	}
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
