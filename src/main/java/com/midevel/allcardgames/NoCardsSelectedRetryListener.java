/*
 * Closes the no-selection alert in the own-piles mode; the selection stays as it was, so the
 * player can adjust it and retry.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class NoCardsSelectedRetryListener implements DialogInterface.OnClickListener
{
    final LayoffConfirmListener owner;

    NoCardsSelectedRetryListener (LayoffConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
