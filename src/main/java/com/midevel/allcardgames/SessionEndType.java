/*
 * Conditions that end a session. GameSettings stores the ordinal, so the order matters.
 */
package com.midevel.allcardgames;

public enum SessionEndType
{
    UNKNOWN_SESSION_END ,
    AFTER_SPECIFIED_NUMBER_OF_GAME,
    MANUALLY_DETERMAINED_BY_COORDINATOR
}
