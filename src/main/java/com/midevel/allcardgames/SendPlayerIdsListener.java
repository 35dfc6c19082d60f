/*
 * Collects the position chosen in each player spinner into a play order, one byte per player, and
 * hands it to the game only if no position repeats. Which spinners are read depends on
 * AllCardGames.playerCount. A repeat leaves the manual layout open and shows a short toast.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class SendPlayerIdsListener implements View.OnClickListener {
    final PlayerListActivity activity;
    SendPlayerIdsListener(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void onClick(View view) {
        List<Byte> selection = new ArrayList<Byte>();

        int position = activity.playerSpinner1.getSelectedItemPosition();
        // Spinner 1 is always read, so a count of 0 or 1 still gives one byte.
        selection.add((byte)position);

        // Each later spinner is read once the count reaches its number; a count of 3, for example,
        // reads spinners 1 to 3 and gives three bytes.
        if(AllCardGames.playerCount >= 2) {
            position = activity.playerSpinner2.getSelectedItemPosition();
            selection.add((byte)position);
        }

        if(AllCardGames.playerCount >= 3) {
            position = activity.playerSpinner3.getSelectedItemPosition();
            selection.add((byte)position);
        }

        if(AllCardGames.playerCount >= 4) {
            position = activity.playerSpinner4.getSelectedItemPosition();
            selection.add((byte)position);
        }

        if(AllCardGames.playerCount >= 5) {
            position = activity.playerSpinner5.getSelectedItemPosition();
            selection.add((byte)position);
        }

        if(AllCardGames.playerCount >= 6) {
            position = activity.playerSpinner6.getSelectedItemPosition();
            selection.add((byte)position);
        }

        if(!activity.hasDuplicates(selection)) {
            activity.manualLayout.setVisibility(View.INVISIBLE);

            // Bytes are written in list order, so byte i of the array comes from spinner i+1.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            for(int i=0; i<selection.size(); i++) {
                try {
                    dos.writeByte(selection.get(i));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            activity.game.applyPlayOrder(baos.toByteArray());
        }
        else {
            // The list is emptied and nothing is sent; the spinners keep their choices for another
            // try.
            selection.clear();
            Toast.makeText(activity.getApplicationContext(), "Invalid Player Id", Toast.LENGTH_SHORT).show();
        }
    }
}
