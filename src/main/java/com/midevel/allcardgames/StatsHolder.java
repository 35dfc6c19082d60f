/*
 * Six byte counters, kept as plain package-private fields that other code updates directly.
 */
package com.midevel.allcardgames;

/**
 * Tricks won by the players with ids 1 to 6, each zero until assigned.
 */
class StatsHolder {
	byte player1Tricks = 0x00;
	byte player2Tricks = 0x00;
	byte player3Tricks = 0x00;
	byte player4Tricks = 0x00;
	byte player5Tricks = 0x00;
	byte player6Tricks = 0x00;
}
