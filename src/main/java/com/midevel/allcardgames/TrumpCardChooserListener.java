/*
 * Maps the index of a clicked dialog item to a trump suit. It stores the suit in
 * AllCardGames.trumpCard and updates the shared trump label text and suit icon so the board shows
 * the same choice.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class TrumpCardChooserListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity outerClass;

    TrumpCardChooserListener(GeneralGameBoardActivity outerClass) {
        this.outerClass = outerClass;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Items 0 to 3 are club, diamond, heart and spade, in that order. Any other value, such as
        // a negative button constant, leaves the suit, label and icon unchanged.
        if (which == 0) {
            AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_CLUB;
            GeneralGameBoardActivity.trumpSuiteLabel.setText("TrumpCardSuit:Club");
            GeneralGameBoardActivity.trumpSymbolImage.setImageResource(R.drawable.clubs);
        } else if (which == 1) {
            AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_DIAMOND;
            GeneralGameBoardActivity.trumpSuiteLabel.setText("TrumpCardSuit:Diamond");
            GeneralGameBoardActivity.trumpSymbolImage.setImageResource(R.drawable.diamond);
        } else if (which == 2) {
            AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_HEART;
            GeneralGameBoardActivity.trumpSuiteLabel.setText("TrumpCardSuit:Heart");
            GeneralGameBoardActivity.trumpSymbolImage.setImageResource(R.drawable.heart);
        } else if (which == 3) {
            AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_SPADE;
            GeneralGameBoardActivity.trumpSuiteLabel.setText("TrumpCardSuit:Spade");
            GeneralGameBoardActivity.trumpSymbolImage.setImageResource(R.drawable.spade);
        }
    }
}
