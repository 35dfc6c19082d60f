/*
 * Handles a click on the fourth player button in `ShowCards`. It sets `game.maxPlayers` to 4 as
 * the selected player and marks only button four with `plainbutton`, the rest with `playerhide`.
 * In the rummy-like game type it shows that player's cards through `onPlayerSelected`; otherwise
 * it hides the cards and shows the player's trick count.
 */
package com.midevel.allcardgames;

import android.view.View;

class PlayerFourClickListener implements View.OnClickListener {
    final ShowCards cards;

    PlayerFourClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View view) {
        cards.game.maxPlayers = 4;
        cards.player1CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player2CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player3CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player4CardButton.setBackgroundResource(R.drawable.plainbutton);
        cards.player5CardButton.setBackgroundResource(R.drawable.playerhide);
        cards.player6CardButton.setBackgroundResource(R.drawable.playerhide);

        if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
            // Needs `readyIds` to hold at least four entries, each a `Byte`; index 3 is the fourth
            // player's id, and a shorter list throws.
            cards.onPlayerSelected(((Byte) AllCardGames.readyIds.get(3)).byteValue());
        } else {
            cards.hideAllCards();
            cards.playerNameText.setText("Player " + cards.game.getPlayerName(4) + " has won " + AllCardGames.statsHolder.player4Tricks + " tricks");
        }
    }
}
