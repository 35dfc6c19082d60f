package com.midevel.allcardgames;

/**
 * Plain flag holder whose fields all start false.
 */
class CardFlags {
    boolean isVisible;
    boolean isDone;
    boolean isLocked;
    boolean isEnabled;
}
