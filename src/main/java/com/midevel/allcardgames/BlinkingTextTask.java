package com.midevel.allcardgames;

import android.graphics.Color;

class BlinkingTextTask implements Runnable {
    final GeneralGameBoardActivity outerClass;

    BlinkingTextTask(GeneralGameBoardActivity outerClass) {
        this.outerClass = outerClass;
    }

    @Override // java.lang.Runnable
    public void run() {
        // While order is unlocked, each run flips statusView between opaque red and opaque black.
        // blinkRedNext holds the current phase.
        if (!AllCardGames.orderLocked) {
            if (GeneralGameBoardActivity.blinkRedNext) {
                AllCardGames.statusView.setTextColor(Color.RED);
            } else {
                AllCardGames.statusView.setTextColor(Color.BLACK);
            }
            GeneralGameBoardActivity.blinkRedNext = !GeneralGameBoardActivity.blinkRedNext;
        }
    }
}
