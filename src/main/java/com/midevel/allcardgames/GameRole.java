/*
 * Lists the two roles the game code distinguishes, Player and Coordinator.
 */
package com.midevel.allcardgames;

enum GameRole {
    Player,
    Coordinator
}
