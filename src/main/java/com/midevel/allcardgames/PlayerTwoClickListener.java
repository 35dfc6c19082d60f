/*
 * Shows the second player's result on the ShowCards screen when that button is tapped. Button 2 is
 * highlighted and the others hidden; the rummy-like wildcard game then gets readyIds entry 1
 * through onPlayerSelected, and any other game hides all cards and shows the trick count from
 * statsHolder.
 */
package com.midevel.allcardgames;

import android.view.View;

class PlayerTwoClickListener implements View.OnClickListener {
    final ShowCards cards;

    PlayerTwoClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View v) {
        // Player number 2 is written into maxPlayers before the buttons are updated.
        cards.game.maxPlayers = 2;
        // Highlights button 2 and hides buttons 1 and 3 through 6.
        cards.player1CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player2CardButton.setBackgroundResource(R.drawable.plainbutton);
        cards.player3CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player4CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player5CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player6CardButton.setBackgroundResource(R.drawable.playerhide);
        if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
            // Player 2 maps to readyIds entry 1, so the list must hold at least two Byte entries.
            cards.onPlayerSelected (((Byte) AllCardGames.readyIds.get(1)).byteValue());
        } else {
            cards.hideAllCards();
            // Example: if getPlayerName(2) returns X and player2Tricks is 7, the text becomes
            // Player X has won 7 tricks.
            cards.playerNameText.setText("Player " + cards.game.getPlayerName(2) + " has won " + AllCardGames.statsHolder.player2Tricks + " tricks");
        }
    }
}
