/*
 * Whether a game uses partnerships. GameSettings stores the ordinal as one byte.
 */
package com.midevel.allcardgames;

public enum PartnershipType
{
    UNKNOWN_PARTNERSHIP_TYPE,
    PARTNERSHIP_TYPE_YES,
    PARTNERSHIP_TYPE_NO
}
