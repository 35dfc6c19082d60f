/*
 * Choices for how many cards a player picks up. GameSettings stores these as ordinals.
 */
package com.midevel.allcardgames;

public enum PickupMethod
{
    UNKNOWN_PICKUP_METHOD,
    PICK_ONLY_THE_TOP_CARD,
    PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE
}
