/*
 * Launcher activity that shows the splash layout and posts SplashTimeoutRunnable on its own
 * Handler when it is created. skipped records a back press for that runnable.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher screen. After a short delay SplashTimeoutRunnable closes it and opens the main
 * menu, unless the user has left the splash with back first.
 */
public class splashscreen extends Activity {
	boolean skipped = false;
	Handler splashHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// The delay is 2000 ms. This activity is passed twice, once as the activity and once as
		// its context.
		splashHandler.postDelayed(new SplashTimeoutRunnable(this, this), 2000);
	}

	@Override
	public void onBackPressed() {
		skipped = true;
		super.onBackPressed();
	}
}
