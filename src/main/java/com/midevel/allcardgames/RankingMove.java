/*
 * Names three ranking moves: MoveDown, MoveUp and Toggle.
 */
package com.midevel.allcardgames;

enum RankingMove {
    MoveDown,
    MoveUp,
    Toggle
}
