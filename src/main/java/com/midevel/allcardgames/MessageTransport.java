package com.midevel.allcardgames;

public interface MessageTransport {
	
	/**
	 * Callbacks for card and round events. An implementer must provide all six.
	 */
	public abstract void onCardDiscarded(byte card);
	
	public abstract void onHandDealt(int player, byte[] hand);
	
	public abstract void onCardDrawn(byte card);
	
	public abstract void onHandUpdated(byte[] hand);

	public abstract void onRoundStart();		

	public abstract void onRoundEnd();		
}
