/*
 * Starts a new round when clicked, by resetting the shared static state in `AllCardGames` along
 * one of two paths; both first set `syncing` to true. The coordinator wipes the whole round: trick
 * counts, player order, turn, deck, piles, readiness and kicked ids. It then returns to
 * `PlayerListActivity` to set up players again. Any other device clears only its own round state,
 * tells the game it is ready, and returns to `GeneralGameBoardActivity`. With single-top plus
 * clear-top, an existing instance of the target activity is reused and the activities above it are
 * closed.
 */
package com.midevel.allcardgames;

import android.content.Intent;
import android.view.View;

class NewGameClickListener implements View.OnClickListener {
    final ShowCards cards;

    NewGameClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View view) {
        AllCardGames.syncing = true;

        // Only the coordinator resets the player order and the kicked list.
        if (cards.game.isCoordinator()) {
            AllCardGames.showOrderDialog = false;
            cards.game.resetTrickCounts();
            cards.game.clearPlayerOrder();
            cards.game.resetTurn();
            AllCardGames.deckCards.clear();
            AllCardGames.playedPiles.clear();
            AllCardGames.coordinatorPiles.clear();
            AllCardGames.pendingCount = 0;
            AllCardGames.readyIds.clear();
            AllCardGames.cardIndex = 0;
            AllCardGames.relayMode = false;
            AllCardGames.stateFlags.playerOrderSet = false;
            AllCardGames.kickedIds.clear();
            AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_UNKNOWN;

            Intent intent = new Intent(cards.context, PlayerListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cards.startActivity(intent);
        } else {
            AllCardGames.showOrderDialog = false;
            AllCardGames.enabled = true;
            AllCardGames.pendingCount = 0;
            AllCardGames.cardIndex = 0;
            AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_UNKNOWN;
            AllCardGames.readyIds.clear();
            // Sends the ready signal after local counters and `readyIds` are cleared, so no stale
            // value from the last round is left in place when replies arrive.
            cards.game.sendReadyForNewGame();
            AllCardGames.playedPiles.clear();

            Intent intent = new Intent(cards.context, GeneralGameBoardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cards.startActivity(intent);
        }
    }
}
