/*
 * Rules for what happens to discarded cards. GameSettings maps any byte outside the range of
 * ordinals to UNKNOWN_DISCARD_CARD, so that constant must stay first.
 */
package com.midevel.allcardgames;

public enum DiscardCardRule
{
    UNKNOWN_DISCARD_CARD,                        /* 0 default */
    ADDED_TO_THE_CARD_POOL_WHEN_CARD_POOL_IS_EMPTY,
    DONT_COME_INTO_CARDPOOL,
    ONE_WHO_GET_CUT_PICK_THESE_CARDS_NO_CARD_POOL,
    ONE_WHO_GET_CUT_PICK_THESE_CARDS_ADD_TO_CARD_POOL,
    AS_PER_TRUMP_RULE,
    MANUALLY_DETERMAINED_BY_COORDINATOR
}
