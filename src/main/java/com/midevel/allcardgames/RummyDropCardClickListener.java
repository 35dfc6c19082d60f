/*
 * Drops one card from the shared rummy hand. The listener counts flags in handCardSelected, a list
 * that runs parallel to handCards. When exactly one card is flagged, it removes that card, builds
 * a type-1 frame, then parses or sends it. After that it redraws the hand and returns the rummy
 * state to its initial value. Any other selection only shows a toast.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.Toast;

/**
 * Drops exactly one selected card, sends the drop, and resets the rummy state.
 */
class RummyDropCardClickListener implements View.OnClickListener
{
	final GeneralGameBoardActivity activity;

	RummyDropCardClickListener(GeneralGameBoardActivity activityIn)
	{
		super();
		activity = activityIn;
	}

	@Override
	public void onClick(View view)
	{
		byte[] buffer = null;

		// iter2 counts the flagged cards, and a count can never be negative. The last toast is
		// therefore reached only when one card is flagged but the hand holds one card or none.
		int iter2 = 0;
		byte dropIndex = 0;

		// Counts the selected cards and keeps the index of the last one found.
		for (int iter1 = 0; iter1 < GeneralGameBoardActivity.handCardSelected.size(); iter1++)
		{
			if (GeneralGameBoardActivity.handCardSelected.get(iter1) == 1)
			{
				dropIndex = (byte)iter1;
				iter2++;
			}
		}

		// Exactly one card must be selected, and the last card in hand cannot be dropped.
		if (iter2 == 1 && GeneralGameBoardActivity.handCards.size() > 1)
		{
			// The card value is read before removal, reusing iter2 to hold it.
			iter2 = (int)GeneralGameBoardActivity.handCards.get(dropIndex);
			// Both lists drop the same index, so each flag stays beside its card. Removing from
			// only one list would misalign every flag after it.
			GeneralGameBoardActivity.handCards.remove(dropIndex);
			GeneralGameBoardActivity.handCardSelected.remove(dropIndex);

			// The buffer is 11 bytes. Byte 2 holds 9, the length minus 2, as in the layoff
			// message.
			buffer = new byte[11];

			buffer[0] = -86;
			buffer[1] = 2;

			buffer[2] = 9;
			// Byte 3 is the frame type. Byte 4 carries pendingDiscardValueStatic and byte 5 the
			// value of the dropped card, read before removal.
			buffer[3] = 1;
			buffer[4] = GeneralGameBoardActivity.pendingDiscardValueStatic;
			buffer[5] = (byte)iter2;
			buffer[6] = AllCardGames.localId;
			buffer[7] = -1;
			buffer[8] = -1;
			buffer[9] = -1;
			buffer[10] = 85;

			// As coordinator, this device handles its own drop through parseMessage.
			if (activity.gameApp.isCoordinator())
			{
				activity.parseMessage(buffer);
			}
			else
			{
				activity.gameApp.sendRaw(buffer);
			}

			// refresh the UI
			activity.refreshHandView();

			GeneralGameBoardActivity.showRummyDropState = false;
			activity.setRummyState(RummyGameState.Rummy_Initial_State);

		}
		else if (iter2 > 1)
		{
			// throw alert
			Toast.makeText(activity.getApplicationContext(), "You cannot drop multiple cards", Toast.LENGTH_SHORT).show();
		}
		else if (iter2 == 0)
		{
			// throw alert
			Toast.makeText(activity.getApplicationContext(), "Please select a card", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// throw alert
			Toast.makeText(activity.getApplicationContext(), "Please select a correct card to drop", Toast.LENGTH_SHORT).show();
		}
	}
}
