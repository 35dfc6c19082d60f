package com.midevel.allcardgames;

import android.content.DialogInterface;

class InsufficientCardsDismissListener implements DialogInterface.OnClickListener
{
	final DrawCardClickListener owner;

	InsufficientCardsDismissListener(DrawCardClickListener drawCardClickListenerIn)
	{
		super();
		owner = drawCardClickListenerIn;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Also closes the game board, since play cannot go on with these settings.
		dialog.dismiss();
		owner.activity.finish();
	}
}
