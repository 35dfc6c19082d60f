/*
 * Rules for who starts each cycle. GameSettings stores the ordinal, so the order of the constants
 * is part of its byte format.
 */
package com.midevel.allcardgames;

public enum CycleStartRule
{
    UNKNOWN_CYCLE_START,                         /* 0 default */
    AS_PER_PLAYING_ORDER,  
    ONE_WHO_DISCARD_HIGHEST_CARD_IN_SUITE,
    ONE_WHO_DISCARD_HIGHEST_CARD_AMONG_TRUMP,
    AS_PER_TRUMP_RULE,
    MANUALLY_DETERMAINED_BY_COORDINATOR
}
