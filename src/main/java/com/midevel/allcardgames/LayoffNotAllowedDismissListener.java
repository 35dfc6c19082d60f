package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * Only closes the alert, so the player can change the selection and retry.
 */
class LayoffNotAllowedDismissListener implements DialogInterface.OnClickListener
{
	final LayoffClickListener owner;

	LayoffNotAllowedDismissListener(LayoffClickListener layoffClickListenerIn)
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
