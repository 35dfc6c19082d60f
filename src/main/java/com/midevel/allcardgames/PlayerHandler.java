package com.midevel.allcardgames;

/**
 * Frames the received byte chunks as MessageParserHandler does and passes each frame to the
 * owner's listener as onMessageReceived, together with the owner's current id.
 */
class PlayerHandler extends MessageParserHandler {
    final NetworkPlayer owner;

    PlayerHandler(NetworkPlayer owner) {
        super(null);
        this.owner = owner;
    }

    void onFrame(byte[] temp) {
        new StringBuilder(String.valueOf(this.owner.name)).append(" : ").toString();
        this.owner.listener.onMessageReceived(this.owner.id, temp);
    }
}
