/*
 * Choices for whether a wildcard is used and whether it is open or closed. GameSettings stores
 * these as ordinals.
 */
package com.midevel.allcardgames;

public enum WildcardType
{
    UNKNOWN_WILDCARD_TYPE,  /* 0 default */
    NO_WILDCARD,
    OPEN_WILDCARD,
    CLOSED_WILDCARD
}
