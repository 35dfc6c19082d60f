package com.midevel.allcardgames;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Same as the card1 listener but for card2, the hand card at index firstCardIndex + 1.
 */
class SecondCardTouchListener implements View.OnTouchListener {
    final GeneralGameBoardActivity owner;

    SecondCardTouchListener(GeneralGameBoardActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The shared static cardLayoutParams is taken from card2 on each event, since the card1
        // listener also writes it.
        GeneralGameBoardActivity.cardLayoutParams = (RelativeLayout.LayoutParams) GeneralGameBoardActivity.card2.getLayoutParams();
        int x;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                GeneralGameBoardActivity.dragStartX = (int) event.getRawX();
                GeneralGameBoardActivity.dragStartY = (int) event.getRawY();
                // get needs firstCardIndex + 1 to be a valid index. Touching a selected card
                // deselects it; wildcard rummy with one of the three laying-off choices adds to
                // the selection, and any other setting makes this the only selected card.
                if (GeneralGameBoardActivity.handCardSelected.get(GeneralGameBoardActivity.firstCardIndex + 1) == (byte) 1) {
                    GeneralGameBoardActivity.handCardSelected.set(GeneralGameBoardActivity.firstCardIndex + 1, (byte) 0);
                } else {
                    if ((AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) &&
                            ((AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES) ||
                                    (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES) ||
                                    (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES))) {
                        GeneralGameBoardActivity.handCardSelected.set(GeneralGameBoardActivity.firstCardIndex + 1, (byte) 1);
                    } else {
                        // byte-sized loop counter
                        for (x = 0; x < GeneralGameBoardActivity.handCardSelected.size(); x = (byte) (x + 1)) {
                            GeneralGameBoardActivity.handCardSelected.set(x, (byte) 0);
                        }
                        GeneralGameBoardActivity.handCardSelected.set(GeneralGameBoardActivity.firstCardIndex + 1, (byte) 1);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                GeneralGameBoardActivity.dragEndX = (int) event.getRawX();
                GeneralGameBoardActivity.dragEndY = (int) event.getRawY();
                // The drop position is handed on with index firstCardIndex + 1, matching the
                // card2 slot.
                owner.shiftHandCard(GeneralGameBoardActivity.firstCardIndex + 1);
                break;
            case MotionEvent.ACTION_MOVE:
                x = (int) event.getRawX();
                // Margin tracks raw X, capped at screenWidth; bottom margin stays at
                // cardMarginUnit.
                if (x > GeneralGameBoardActivity.screenWidth) x = GeneralGameBoardActivity.screenWidth;
                GeneralGameBoardActivity.cardLayoutParams.leftMargin = x;
                GeneralGameBoardActivity.cardLayoutParams.bottomMargin = GeneralGameBoardActivity.cardMarginUnit;
                GeneralGameBoardActivity.card2.setLayoutParams(GeneralGameBoardActivity.cardLayoutParams);
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps later MOVE and UP events arriving
        // here.
        return true;
    }
}
