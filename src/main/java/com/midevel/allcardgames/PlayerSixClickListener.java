/*
 * Handles a click on the sixth player button in `ShowCards`. It sets `game.maxPlayers` to 6 as the
 * selected player and marks only button six with `plainbutton`, the rest with `playerhide`. In the
 * rummy-like game type it shows that player's cards through `onPlayerSelected`; otherwise it hides
 * the cards and shows the player's trick count.
 */
package com.midevel.allcardgames;

import android.view.View;

class PlayerSixClickListener implements View.OnClickListener {
    final ShowCards cards;

    PlayerSixClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View view) {
        cards.game.maxPlayers = 6;
        cards.player1CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player2CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player3CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player4CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player5CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player6CardButton.setBackgroundResource(R.drawable.plainbutton);

        if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
            // Needs `readyIds` to hold at least six entries, each a `Byte`; index 5 is the sixth
            // player's id, and a shorter list throws.
            cards.onPlayerSelected(((Byte) AllCardGames.readyIds.get(5)).byteValue());
        } else {
            cards.hideAllCards();
            cards.playerNameText.setText("Player " + cards.game.getPlayerName(6) + " has won " + AllCardGames.statsHolder.player6Tricks + " tricks");
        }
    }
}
