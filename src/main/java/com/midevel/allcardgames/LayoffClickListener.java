/*
 * Lays off the cards selected in the hand as a meld. The selected cards are copied into the shared
 * meldCards list and checked for count under the laying-off setting. They are then tested as a run
 * inside one 13-card block or as cards 13, 26 or 39 apart. A legal meld is packed into a message,
 * the cards leave the hand and the game moves to the drop/show state; otherwise an alert explains
 * the refusal.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LayoffClickListener implements View.OnClickListener
{
	private final Context context;

	final GeneralGameBoardActivity activity;

	LayoffClickListener(GeneralGameBoardActivity activityIn, Context contextIn)
	{
		super();
		activity = activityIn;
		context = contextIn;
	}

	@Override
	public void onClick(View view)
	{
		byte[] buffer = null;

		// meldCards is reused as scratch space for the selection, so it is cleared before
		// each check.
		GeneralGameBoardActivity.meldCards.clear();

		List<Byte> selIndexes = new ArrayList<Byte>();

		int selectedAdd = 0;

		/** get cards to drop **/
		for (int iter = 0; iter < GeneralGameBoardActivity.handCardSelected.size(); iter++)
		{
			if (GeneralGameBoardActivity.handCardSelected.get(iter) == 1)
			{
				GeneralGameBoardActivity.meldCards.add(GeneralGameBoardActivity.handCards.get(iter));
				selIndexes.add((byte)iter);
				selectedAdd++;
			}
		}

		// Unless laying off is limited to the winner's melds, at least one card must stay in hand:
		// with 5 cards and all 5 selected the check fails. Every case needs 3 or more cards, which
		// also keeps meldCards.get(0) below from hitting an empty list.
		if ((AllCardGames.settings.layingOffChoice != LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES
				&& selectedAdd >= 3 && GeneralGameBoardActivity.handCards.size() - selectedAdd != 0)
				|| (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES && selectedAdd >= 3))
		{
			boolean legalMove = false;

			Collections.sort(GeneralGameBoardActivity.meldCards);

			// Run check: after sorting, each card must be exactly one more than the one before,
			// e.g. 5, 6, 7.
			int tempIter = (GeneralGameBoardActivity.meldCards.get(0));

			for (int iter = 0; iter < GeneralGameBoardActivity.meldCards.size(); iter++)
			{
				if (GeneralGameBoardActivity.meldCards.get(iter) != tempIter)
				{
					legalMove = false;
					Log.d("layoff", "rummy checking");
					break;
				}
				else
				{
					legalMove = true;
					tempIter++;
				}
			}

			if (legalMove)
			{
				Log.d("layoff", "continous checking");

				int minimum = GeneralGameBoardActivity.meldCards.get(0);
				int maximum = GeneralGameBoardActivity.meldCards.get(GeneralGameBoardActivity.meldCards.size() - 1);

				// A run may not cross a block: 12, 13, 14 is consecutive but spans 1-13 and 14-26,
				// so it is rejected here and retried below.
				if ((minimum >= 1 && maximum <= 13) || (minimum >= 14 && maximum <= 26) || (minimum >= 27 && maximum <= 39)
						|| (minimum >= 40 && maximum <= 52))
				{
					legalMove = true;
				}
				else
				{
					legalMove = false;
				}
			}

			if (legalMove == false)
			{
				Log.d("layoff", "sequence checking");

				tempIter = GeneralGameBoardActivity.meldCards.get(0);

				// Group check: each card must be 13, 26 or 39 above the previous one, so 5, 18, 31
				// passes, while 5, 18, 18 or 5, 6, 18 fails.
				for (int iter = 1; iter < GeneralGameBoardActivity.meldCards.size(); iter++)
				{
					if (GeneralGameBoardActivity.meldCards.get(iter) == tempIter)
					{
						legalMove = false;
						break;
					}
					else if (GeneralGameBoardActivity.meldCards.get(iter) != tempIter + 13
							&& GeneralGameBoardActivity.meldCards.get(iter) != tempIter + 26 && GeneralGameBoardActivity.meldCards.get(iter) != tempIter + 39)
					{
						legalMove = false;
						break;
					}
					else
					{
						legalMove = true;
						tempIter = GeneralGameBoardActivity.meldCards.get(iter);
					}
				}
			}

			if (legalMove)
			{
				// Bytes 0-5 form a header, with byte 2 set to the length minus 2 and byte 5 to the
				// card count, followed by the cards, two -1 bytes and a closing byte. For 3 cards
				// the buffer is 12 bytes, byte 2 is 10, the cards sit at 6-8 and the -1 bytes at
				// 9-10.
				buffer = new byte[GeneralGameBoardActivity.meldCards.size() + 9];

				buffer[0] = -86;
				buffer[1] = 2;

				buffer[2] = (byte)(GeneralGameBoardActivity.meldCards.size() + 7);
				buffer[3] = 4;
				buffer[4] = AllCardGames.localId;
				buffer[5] = (byte)GeneralGameBoardActivity.meldCards.size();

				int iter1 = 6;

				for (int iter = 0; iter < GeneralGameBoardActivity.meldCards.size(); iter++, iter1++)
				{
					buffer[iter1] = GeneralGameBoardActivity.meldCards.get(iter);
				}

				buffer[iter1] = -1;
				iter1++;

				buffer[iter1] = -1;
				iter1++;

				buffer[iter1] = 85;

				// Removing from the highest index down keeps the lower indexes still to be removed
				// valid; a byte argument selects List.remove(int), not removal by value.
				for (int iter = (selIndexes.size() - 1); iter >= 0; iter--)
				{
					byte selectedIndex = selIndexes.get(iter);

					GeneralGameBoardActivity.handCards.remove(selectedIndex);
					GeneralGameBoardActivity.handCardSelected.remove(selectedIndex);
				}

				// send message.

				if (activity.gameApp.isCoordinator())
				{
					// The coordinator parses its own message here instead of sending it over the
					// network.
					activity.parseMessage(buffer);
				}
				else
				{
					activity.gameApp.sendRaw(buffer);
				}

				// refresh UI.
				activity.refreshHandView();

				// change state + update UI
				activity.setRummyState(RummyGameState.Rummy_Drop_Show_State);
			}
			else
			{
				//alert illegal move.

				AlertDialog.Builder builder = new AlertDialog.Builder(context);

				builder.setTitle("AllCardGames");
				builder.setCancelable(false);
				builder.setMessage("Invalid Rummy... Choose a Valid Rummy");
				builder.setPositiveButton("OK", new InvalidRummyDismissListener(this));
				builder.show();
			}
		}
		else
		{
			// alert that this number of cards cannot be laid off.

			AlertDialog.Builder builder = new AlertDialog.Builder(context);

			builder.setTitle("AllCardGames");
			builder.setCancelable(false);
			builder.setMessage("You are not allowed  to layoff these no of cards");
			builder.setPositiveButton("OK", new LayoffNotAllowedDismissListener(this));
			builder.show();
		}
	}
}
