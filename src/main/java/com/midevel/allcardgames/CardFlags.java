package com.midevel.allcardgames;

/**
 * Plain flag holder whose fields all start false.
 */
class CardFlags {
    boolean cardCountSet;
    boolean playerOrderSet;
    boolean jokerSelected;
    boolean deckCountSet;
}
