/*
 * OK handler for an alert raised from DealFirstCardsClickListener: it closes the dialog, then
 * finishes the activity that owner holds.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class InsufficientCardsDismissListener implements DialogInterface.OnClickListener
{
	final DealFirstCardsClickListener owner;

	InsufficientCardsDismissListener(DealFirstCardsClickListener dealFirstCardsClickListenerIn)
	{
		super();
		owner = dealFirstCardsClickListenerIn;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		owner.activity.finish();
	}
}
