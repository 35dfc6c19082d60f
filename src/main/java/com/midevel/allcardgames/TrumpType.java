package com.midevel.allcardgames;

/*- Trump Types
 - UnknownTrumpType = 0
 - with out Trump = 1
 - trump open = 2
 - trump close = 3 */
public enum TrumpType
{
    /**
     * The numbers listed above are the ordinals that GameSettings.toBytes writes.
     */
    UNKNOWN_TRUMP_TYPE,
    NO_TRUMPS,
    OPEN_TRUMPS,
    CLOSED_TRUMPS
}
