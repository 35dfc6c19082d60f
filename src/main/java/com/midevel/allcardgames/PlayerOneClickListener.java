/*
 * Shows the first player's result on the ShowCards screen when that player's button is tapped. It
 * highlights this button, hides the other five, and then either passes the player's id from
 * readyIds to onPlayerSelected for the rummy-like wildcard game, or hides all cards and shows the
 * trick count from statsHolder.
 */
package com.midevel.allcardgames;

import android.view.View;

class PlayerOneClickListener implements View.OnClickListener {
    final ShowCards cards;

    PlayerOneClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View v) {
        // maxPlayers is overwritten with the chosen player's number, here 1.
        cards.game.maxPlayers = 1;
        // Only the chosen player's button gets plainbutton; the other five are hidden.
        cards.player1CardButton.setBackgroundResource(R.drawable.plainbutton);
        cards.player2CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player3CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player4CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player5CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player6CardButton.setBackgroundResource(R.drawable.playerhide);
        if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
            // Player 1 maps to readyIds entry 0; the cast expects the list to hold Byte objects.
            cards.onPlayerSelected (((Byte) AllCardGames.readyIds.get(0)).byteValue());
        } else {
            cards.hideAllCards();
            // Example: if getPlayerName(1) returns X and player1Tricks is 4, the text reads Player
            // X has won 4 tricks.
            cards.playerNameText.setText("Player " + cards.game.getPlayerName(1) + " has won " + AllCardGames.statsHolder.player1Tricks + " tricks");
        }
    }
}
