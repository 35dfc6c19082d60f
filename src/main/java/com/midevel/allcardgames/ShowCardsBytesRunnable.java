/*
 * Holds a byte array and passes it to handleServerMessage when run, so that call can be queued
 * onto another thread.
 */
package com.midevel.allcardgames;

class ShowCardsBytesRunnable implements Runnable {
    final ShowCards cards;
    private final byte[] cardBytes;

    ShowCardsBytesRunnable(ShowCards cards, byte[] cardBytes) {
        this.cards = cards;
        this.cardBytes = cardBytes;
    }

    @Override
    public void run() {
        cards.handleServerMessage(cardBytes);
    }
}
