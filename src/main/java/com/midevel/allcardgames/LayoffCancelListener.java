/*
 * Handles NO on the lay-off confirmation dialog by dismissing it, leaving the hand selection and
 * the piles unchanged.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class LayoffCancelListener implements DialogInterface.OnClickListener
{
    final LayoffItemClickListener owner;

    LayoffCancelListener (LayoffItemClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
