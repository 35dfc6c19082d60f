/*
 * Five player stages, declared in order from found through resolving and connecting to connected.
 */
package com.midevel.allcardgames;

enum PlayerState {
    PlayerFound,
    PlayerResolving,
    PlayerResolved,
    PlayerConnecting,
    PlayerConnected
}
