/*
 * Reacts to a tap on a played pile in the lay-off list by asking the player to confirm. YES
 * creates a LayoffConfirmListener bound to the tapped position, which does all the validation and
 * sending, and NO only dismisses the dialog. Because the dialog is not cancelable, back or an
 * outside tap cannot close it without an answer.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

class LayoffItemClickListener implements AdapterView.OnItemClickListener
{
    private final Context context;
    final ShowLayOffClickListener owner;

    LayoffItemClickListener (ShowLayOffClickListener owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View v, final int position, long id)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("AllCardGames");
        builder.setMessage("Are you sure you want to Add the cards to these layoff cards?");
        builder.setCancelable(false);
        builder.setPositiveButton("YES", new LayoffConfirmListener(this, position, context));
        builder.setNegativeButton("NO", new LayoffCancelListener(this));

        builder.show();
    }
}
