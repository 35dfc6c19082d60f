/*
 * Launches the app the way a device does. It asks the package manager which activity answers the
 * launcher intent, builds that splash screen, and lets three seconds of looper time pass so its
 * delayed hand-off runs. It then checks that the splash finishes and starts MainActivity. The menu
 * is built with that same intent, and collectButtons walks the menu's view tree depth first to
 * record the text of every button shown.
 */
package com.midevel.allcardgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Starts the app as a device would: the launcher activity that the manifest names, then the menu it opens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherShowsSplashThenMainMenu() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("prefUsername", "Ann").commit();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
		// The manifest must name exactly one launcher activity in this package.
		assertEquals(1, found.size());
		Class<?> launcher = Class.forName(found.get(0).activityInfo.name);
		Activity splash = Robolectric.buildActivity(launcher.asSubclass(Activity.class)).setup().get();
		// The time is simulated, so the splash's delayed task runs without a real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		StringBuilder shown = new StringBuilder();
		collectButtons(menu.getWindow().getDecorView(), shown);
		// Printed only for reading the run's output; the asserts check the rules button and the
		// name button.
		System.out.println("Main menu: " + shown);
		assertEquals(View.VISIBLE, menu.gameRuleButton.getVisibility());
		assertTrue(shown.toString().contains(menu.changePlayerNameButton.getText()));
	}

	private static void collectButtons(View view, StringBuilder shown) {
		// isShown is false when the view or any of its ancestors is hidden, so only buttons a user
		// could see are listed.
		if (view instanceof Button && view.isShown()) {
			shown.append('[').append(((Button) view).getText()).append("] ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectButtons(((ViewGroup) view).getChildAt(i), shown);
			}
		}
	}
}
