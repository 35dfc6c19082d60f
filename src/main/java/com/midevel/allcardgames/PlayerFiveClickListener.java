/*
 * Handles a click on the fifth player button in `ShowCards`. It sets `game.maxPlayers` to 5 as the
 * selected player and marks only button five with `plainbutton`, the rest with `playerhide`. In
 * the rummy-like game type it shows that player's cards through `onPlayerSelected`; otherwise it
 * hides the cards and shows the player's trick count.
 */
package com.midevel.allcardgames;

import android.view.View;

class PlayerFiveClickListener implements View.OnClickListener {
    final ShowCards cards;

    PlayerFiveClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View view) {
        cards.game.maxPlayers = 5;
        cards.player1CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player2CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player3CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player4CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player5CardButton.setBackgroundResource(R.drawable.plainbutton);
        cards.player6CardButton.setBackgroundResource(R.drawable.playerhide);

        if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
            // Needs `readyIds` to hold at least five entries, each a `Byte`; index 4 is the fifth
            // player's id, and a shorter list throws.
            cards.onPlayerSelected(((Byte) AllCardGames.readyIds.get(4)).byteValue());
        } else {
            cards.hideAllCards();
            cards.playerNameText.setText("Player " + cards.game.getPlayerName(5) + " has won " + AllCardGames.statsHolder.player5Tricks + " tricks");
        }
    }
}
