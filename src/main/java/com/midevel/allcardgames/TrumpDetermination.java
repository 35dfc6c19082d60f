/*
 * Ways the trump suit is chosen. GameSettings saves the ordinal as a byte and maps bytes outside
 * the range to the first constant, so reordering changes settings already saved or shared.
 */
package com.midevel.allcardgames;

public enum TrumpDetermination
{
    UNKNOWN_TRUMP_DETERMINATION,                         /* 0 default */
    PLAYER_WHO_WINS_BIDDNG,
    TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION,
    BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION,
    RANDOMLY_FROM_STOCK_PILE,
    BASED_ON_SUITE_CARD_CUT,
    BASED_ON_SUITE_CARD_BY_FIRSTPLAYER,
    FIXED_TRUMP_SUITE,
    DECIDED_BY_COORDINATOR
}
