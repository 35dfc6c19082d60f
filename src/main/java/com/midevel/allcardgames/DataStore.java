/*
 * Mutable record of four int counters with package-private fields and no behaviour of its own.
 */
package com.midevel.allcardgames;

/**
 * Holder of four counters: cardStep starts at 1 and the others at 0.
 */
class DataStore {
    int deckCount = 0;
    int cardsPerPlayer = 0;
    int arbitraryIndex = 0;
    int cardStep = 1;
}
