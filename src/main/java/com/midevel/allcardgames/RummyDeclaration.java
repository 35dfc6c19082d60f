/*
 * Choices for when rummy melds are declared. GameSettings stores these as ordinals.
 */
package com.midevel.allcardgames;

public enum RummyDeclaration
{
    UNKNOWN_DECLARING_RUMMY,
    DECLARE_AT_SHOWINGTIME,
    DECLARE_AND_FACEUP_AS_AND_WHEN_NEEDED
}
