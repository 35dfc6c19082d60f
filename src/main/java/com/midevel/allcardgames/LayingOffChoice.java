/*
 * Rules for laying off cards onto existing melds. GameSettings stores the ordinal, so the order of
 * the constants is fixed.
 */
package com.midevel.allcardgames;

public enum LayingOffChoice
{
    UNKNOWN_LAYINGOFF_CHOICE,
    LAYING_OFF_IS_NOT_ALLOWED,
    LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES,
    LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES,
    LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES
}
