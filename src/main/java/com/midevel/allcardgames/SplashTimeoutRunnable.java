/*
 * Runs when the splash delay ends: it closes the splash activity and opens `MainActivity`, unless
 * the splash's `skipped` flag is set.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.content.Intent;

class SplashTimeoutRunnable implements Runnable {
    final splashscreen splash;
    private final Context context;

    SplashTimeoutRunnable(splashscreen splash, Context context) {
        this.splash = splash;
        this.context = context;
    }

    @Override
    public void run() {
        // `finish` does not destroy the activity at once, so `startActivity` on the next line
        // still works.
        splash.finish();
        if (!splash.skipped) {
            splash.startActivity(new Intent(context, MainActivity.class));
        }
    }
}
