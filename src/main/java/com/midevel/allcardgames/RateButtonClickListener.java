/*
 * Builds a market: URI from this app's own package name, starts a view activity for it, and then
 * dismisses the dialog that holds the button. The context and the dialog are both fixed at
 * construction.
 */
package com.midevel.allcardgames;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store listing so it can be rated, then closes the dialog.
 */
class RateButtonClickListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;

	RateButtonClickListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		dialog.dismiss();
	}
}
