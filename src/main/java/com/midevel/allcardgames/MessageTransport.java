package com.midevel.allcardgames;

public interface MessageTransport {
	
	/**
	 * Callbacks for connection, message and player list events. An implementer must provide all six.
	 */
	public abstract void onConnected(byte playerId);
	
	public abstract void onMessageReceived(int playerId, byte[] message);
	
	public abstract void onConnectFailed(byte playerId);
	
	public abstract void onAudioReceived(byte[] audio);

	public abstract void onPlayerListChanged();		

	public abstract void onDiscoveryTick();		
}
