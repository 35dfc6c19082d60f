/*
 * Choices for the direction of play. GameSettings saves the ordinal as a single byte.
 */
package com.midevel.allcardgames;

public enum Direction
{
    UNKNOWN_DIRECTION,
    CLOCKWISE,
    ANTI_CLOCKWISE
}
