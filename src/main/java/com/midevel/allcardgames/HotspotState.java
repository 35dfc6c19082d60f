package com.midevel.allcardgames;

/**
 * Five access point states. The two transitional states end in their stable state or in FAILED.
 */
public enum HotspotState {

	/** Wi-Fi AP is currently being disabled. 
	The state will change to WIFI_AP_STATE_DISABLED if 
	it finishes successfully */
	WIFI_AP_STATE_DISABLING, 
	
	/** Wi-Fi AP is disabled*/
	WIFI_AP_STATE_DISABLED, 
	
	/**Wi-Fi AP is currently being enabled. The state will
	change to WIFI_AP_STATE_ENABLED if it finishes successfully*/
	
	WIFI_AP_STATE_ENABLING, 
	
	/**Wi-Fi AP is enabled*/
	WIFI_AP_STATE_ENABLED, 
	
	/**Wi-Fi AP is in a failed state. This state will occur 
	when an error occurs during enabling or disabling*/
	WIFI_AP_STATE_FAILED
}
