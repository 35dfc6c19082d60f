/*
 * Turns the rank label picked in a list dialog into a number and stores it as the shared card
 * codec's distributed card.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class CardRankPickListener implements DialogInterface.OnClickListener {
    final PlayerListActivity activity;
    private final String[] cardLabels;
    CardRankPickListener(PlayerListActivity playerListActivity, String[] strings) {
        activity = playerListActivity;
        cardLabels = strings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String label = cardLabels[which];
        // A maps to 1 and J, Q, K to 11, 12, 13, case ignored; any other label must parse as a
        // decimal number, so "7" gives 7, or parseInt throws NumberFormatException.
        if(label.equalsIgnoreCase("A"))
            AllCardGames.cardCodec.distributedCard = 0x01;
        else if(label.equalsIgnoreCase("J"))
            AllCardGames.cardCodec.distributedCard = 11;
        else if(label.equalsIgnoreCase("Q"))
            AllCardGames.cardCodec.distributedCard = 12;
        else if(label.equalsIgnoreCase("K"))
            AllCardGames.cardCodec.distributedCard = 13;
        else
            AllCardGames.cardCodec.distributedCard = (byte) Integer.parseInt(label);
    }
}
