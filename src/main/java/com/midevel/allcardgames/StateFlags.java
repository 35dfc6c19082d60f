/*
 * Holds four boolean markers that other code sets and reads directly; the class has no methods of
 * its own.
 */
package com.midevel.allcardgames;

/**
 * Plain flag holder whose fields all start false.
 */
class StateFlags {
    boolean cardCountSet;
    boolean playerOrderSet;
    boolean jokerSelected;
    boolean deckCountSet;
}
