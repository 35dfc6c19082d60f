/*
 * Closes the invalid-meld alert from LayoffClickListener; nothing else changes, so the hand and
 * its selection stay as they were.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class InvalidRummyDismissListener implements DialogInterface.OnClickListener
{
	final LayoffClickListener owner;

	InvalidRummyDismissListener(LayoffClickListener layoffClickListenerIn)
	{
		super();
		owner = layoffClickListenerIn;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
