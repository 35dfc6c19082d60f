package com.midevel.allcardgames;

import android.os.Handler;
import android.os.Message;

/**
 * Passes each received byte chunk to the owner's listener as onHandDealt, together with the
 * owner's current state byte.
 */
class PlayerHandler extends Handler {
    final NetworkPlayer owner;

    PlayerHandler(NetworkPlayer owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        new StringBuilder(String.valueOf(this.owner.name)).append(" : ").toString();
        byte[] temp = msg.getData().getByteArray("msg");
        this.owner.listener.onHandDealt(this.owner.state, temp);
    }
}
