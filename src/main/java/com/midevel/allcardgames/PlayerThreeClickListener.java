/*
 * Shows the third player's result on the ShowCards screen when that button is tapped. It
 * highlights button 3 and hides the rest, then either passes readyIds entry 2 to onPlayerSelected
 * in the rummy-like wildcard game, or hides all cards and reports that player's trick count from
 * statsHolder.
 */
package com.midevel.allcardgames;

import android.view.View;

class PlayerThreeClickListener implements View.OnClickListener {
    final ShowCards cards;

    PlayerThreeClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View v) {
        // maxPlayers takes the selected player's number, 3 for this button.
        cards.game.maxPlayers = 3;
        // Button 3 is the only one shown plain; buttons 1, 2 and 4 through 6 are hidden.
        cards.player1CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player2CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player3CardButton.setBackgroundResource(R.drawable.plainbutton);
        cards.player4CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player5CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player6CardButton.setBackgroundResource(R.drawable.playerhide);
        if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
            // Player 3 maps to readyIds entry 2, so the list needs at least three Byte entries.
            cards.onPlayerSelected (((Byte) AllCardGames.readyIds.get(2)).byteValue());
        } else {
            cards.hideAllCards();
            // Example: with getPlayerName(3) returning X and player3Tricks at 2, the text is
            // Player X has won 2 tricks.
            cards.playerNameText.setText("Player " + cards.game.getPlayerName(3) + " has won " + AllCardGames.statsHolder.player3Tricks + " tricks");
        }
    }
}
