/*
 * Runs when the stock pile is tapped in a trump game and sets the shared AllCardGames.trumpCard
 * together with the suit label and symbol image. The determination setting picks the branch. The
 * pile-based modes take one card out of AllCardGames.cardCodec.drawPile, which shrinks the shared
 * pile by one, and map its value to a suit by range. Each branch that sets a suit calls
 * gameApp.sendTrumpSuit right after. The trump state then moves on according to the decided-timing
 * setting, and the paths that only show a dialog move it on too, without waiting for a choice.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Random;

import static com.midevel.allcardgames.GeneralGameBoardActivity.trumpSuiteLabel;
import static com.midevel.allcardgames.GeneralGameBoardActivity.trumpSymbolImage;

/**
 * Shows the trump suit views and decides the trump suit from the stock pile:
 * from its top card, its bottom card or a random card, or as the fixed spade
 * suit. Where the trump is decided by the coordinator or by the bidding winner,
 * or by any other rule, the trump dialog is shown instead. When the stock pile
 * is empty, only the fixed spade suit can be set; otherwise the player is told
 * that no cards are left. Afterwards the next trump state is set.
 */
class StockPileTrumpClickListener implements View.OnClickListener {
    /**
     * Package-private so that StockPileEmptyOkListener can reach showTrumpDialog through
     * owner.activity.
     */
    final GeneralGameBoardActivity activity;

    /**
     * Used only as the context of the empty-pile alert.
     */
    private final Context context;

    StockPileTrumpClickListener(GeneralGameBoardActivity a, Context ctx) {
        activity = a;
        context = ctx;
    }

    @Override
    public void onClick(View v) {
        // Made visible before any branch, so they show even when only the trump dialog is opened.
        trumpSuiteLabel.setVisibility(View.VISIBLE);
        trumpSymbolImage.setVisibility(View.VISIBLE);
        // These two modes are checked first, so they open the dialog even when the pile is empty
        // and never take a card from it.
        if ((AllCardGames.settings.trumpDetermination == TrumpDetermination.DECIDED_BY_COORDINATOR) ||
                (AllCardGames.settings.trumpDetermination == TrumpDetermination.PLAYER_WHO_WINS_BIDDNG)) {
            activity.showTrumpDialog();
        } else if (!AllCardGames.cardCodec.drawPile.isEmpty()) {
            // Cards 1-13 are clubs, 14-26 diamonds, 27-39 hearts and 40-52 spades
            if (AllCardGames.settings.trumpDetermination == TrumpDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION) {
                // Index 0 is the top of the pile, and the card is removed after it is read. For
                // example, a top card of 30 falls in 27-39 and sets heart.
                byte cardValue = AllCardGames.cardCodec.drawPile.get(0);
                AllCardGames.cardCodec.drawPile.remove(0);
                if (cardValue < 14) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_CLUB;
                    trumpSuiteLabel.setText("TrumpCardSuit:Club");
                    trumpSymbolImage.setImageResource(R.drawable.clubs);
                } else if (cardValue >= 14 && cardValue <= 26) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_DIAMOND;
                    trumpSuiteLabel.setText("TrumpCardSuit:Diamond");
                    trumpSymbolImage.setImageResource(R.drawable.diamond);
                } else if (cardValue >= 27 && cardValue <= 39) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_HEART;
                    trumpSuiteLabel.setText("TrumpCardSuit:Heart");
                    trumpSymbolImage.setImageResource(R.drawable.heart);
                } else if (cardValue >= 40 && cardValue <= 52) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_SPADE;
                    trumpSuiteLabel.setText("TrumpCardSuit:Spade");
                    trumpSymbolImage.setImageResource(R.drawable.spade);
                }
                activity.gameApp.sendTrumpSuit();
            } else if (AllCardGames.settings.trumpDetermination == TrumpDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION) {
                // The last index is the bottom of the pile: with 5 cards, index 4 is read and then
                // removed.
                byte cardValue = AllCardGames.cardCodec.drawPile.get(AllCardGames.cardCodec.drawPile.size() - 1);
                AllCardGames.cardCodec.drawPile.remove(AllCardGames.cardCodec.drawPile.size() - 1);
                if (cardValue < 14) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_CLUB;
                    trumpSuiteLabel.setText("TrumpCardSuit:Club");
                    trumpSymbolImage.setImageResource(R.drawable.clubs);
                } else if (cardValue >= 14 && cardValue <= 26) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_DIAMOND;
                    trumpSuiteLabel.setText("TrumpCardSuit:Diamond");
                    trumpSymbolImage.setImageResource(R.drawable.diamond);
                } else if (cardValue >= 27 && cardValue <= 39) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_HEART;
                    trumpSuiteLabel.setText("TrumpCardSuit:Heart");
                    trumpSymbolImage.setImageResource(R.drawable.heart);
                } else if (cardValue >= 40 && cardValue <= 52) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_SPADE;
                    trumpSuiteLabel.setText("TrumpCardSuit:Spade");
                    trumpSymbolImage.setImageResource(R.drawable.spade);
                }
                activity.gameApp.sendTrumpSuit();
            } else if (AllCardGames.settings.trumpDetermination == TrumpDetermination.RANDOMLY_FROM_STOCK_PILE) {
                Random rand = new Random();
                // nextInt(size) returns 0 to size-1 and throws when size is 0, which the isEmpty
                // check above rules out; with 8 cards, any index from 0 to 7 can be picked.
                int randNum = rand.nextInt(AllCardGames.cardCodec.drawPile.size());
                byte cardValue = AllCardGames.cardCodec.drawPile.get(randNum);
                AllCardGames.cardCodec.drawPile.remove(randNum);
                if (cardValue < 14) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_CLUB;
                    trumpSuiteLabel.setText("TrumpCardSuit:Club");
                    trumpSymbolImage.setImageResource(R.drawable.clubs);
                } else if (cardValue >= 14 && cardValue <= 26) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_DIAMOND;
                    trumpSuiteLabel.setText("TrumpCardSuit:Diamond");
                    trumpSymbolImage.setImageResource(R.drawable.diamond);
                } else if (cardValue >= 27 && cardValue <= 39) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_HEART;
                    trumpSuiteLabel.setText("TrumpCardSuit:Heart");
                    trumpSymbolImage.setImageResource(R.drawable.heart);
                } else if (cardValue >= 40 && cardValue <= 52) {
                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_SPADE;
                    trumpSuiteLabel.setText("TrumpCardSuit:Spade");
                    trumpSymbolImage.setImageResource(R.drawable.spade);
                }
                activity.gameApp.sendTrumpSuit();
            } else if (AllCardGames.settings.trumpDetermination == TrumpDetermination.FIXED_TRUMP_SUITE) {
                // The fixed mode takes no card from the pile, and the suit is always spade.
                AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_SPADE;
                trumpSuiteLabel.setText("TrumpCardSuit:Spade");
                trumpSymbolImage.setImageResource(R.drawable.spade);
                activity.gameApp.sendTrumpSuit();
            } else {
                // Any other determination setting falls back to the dialog, and the pile is left
                // untouched.
                activity.showTrumpDialog();
            }
        } else {
            // With an empty pile, only the fixed mode can still set a suit, because it needs no
            // card.
            if(AllCardGames.settings.trumpDetermination == TrumpDetermination.FIXED_TRUMP_SUITE){
                AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_SPADE;
                trumpSuiteLabel.setText("TrumpCardSuit:Spade");
                trumpSymbolImage.setImageResource(R.drawable.spade);
                activity.gameApp.sendTrumpSuit();
                if (AllCardGames.settings.trumpDecidedTiming == TrumpDecidedTiming.AFTER_X_CARDS_ARE_DEALT) {
                    activity.setTrumpState(TrumpGameState.Trump_Phase2_State);
                } else {
                    activity.setTrumpState(TrumpGameState.Trump_StartGame_State);
                }
                // Returns because the state has just been set; without it, the state step at the
                // end would run a second time.
                return;
            }else {
                // show returns without waiting for OK, so the state step below runs at once; the
                // trump dialog follows only when OK is pressed, through StockPileEmptyOkListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("AllCardGames");
                builder.setMessage("No Cards Left in the Stock pile");
                builder.setPositiveButton("OK", new StockPileEmptyOkListener(this));
                builder.show();
            }
        }
        // Reached by every path except the empty-pile fixed mode: AFTER_X_CARDS_ARE_DEALT moves to
        // Phase 2, and any other timing goes straight to game start.
        if (AllCardGames.settings.trumpDecidedTiming == TrumpDecidedTiming.AFTER_X_CARDS_ARE_DEALT) {
            activity.setTrumpState(TrumpGameState.Trump_Phase2_State);
        } else {
            activity.setTrumpState(TrumpGameState.Trump_StartGame_State);
        }
    }
}
