/*
 * Drives MainActivity under Robolectric the way a user would: each test builds the activity,
 * clicks its buttons or dialog buttons, and runs the main looper so posted work finishes. It then
 * checks which activity was started, which dialogs or layouts show, and what landed in the static
 * AllCardGames fields and the default shared preferences. The helpers share state through those
 * preferences, where menuFor saves a player name before setup. BillingHelper's purchases are
 * cleared after every test because its register and clear calls are static.
 */
package com.midevel.allcardgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.midevel.allcardgames.billing.BillingHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main menu's jobs, each reached as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * The application's default preferences, the one store the tests use for the saved name and
	 * the trial keys.
	 */
	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * Dialog button clicks are handled through messages on the main looper, so without this idle
	 * the dialog would still be showing when the test checks it.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The name must be stored before setup(), which runs create, start and resume, because the
	 * name prompt is decided during that startup.
	 */
	static MainActivity menuFor(String name) {
		prefs().edit().putString("prefUsername", name).commit();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Pops the next intent the activity started and returns its target class, or null when nothing
	 * was started; each call consumes one intent, so successive calls see successive starts.
	 */
	static String started(MainActivity m) {
		Intent next = shadowOf(m).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@After
	public void clearStore() {
		BillingHelper.clearPurchases();
	}

	@Test
	public void firstStartAsksForNameRefusesBadOnesAndSettingsChangeIt() {
		// No name is saved here, so setup shows the name prompt as the latest alert dialog, with
		// an EditText as its whole view.
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		EditText in = (EditText) shadowOf(d).getView();
		// Each of these is refused and leaves the prompt open: empty, a single character, a name
		// with a space, and one of eleven characters.
		for (String bad : new String[] {"", "A", "Bob Smith", "ElevenChars"}) {
			in.setText(bad);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
			assertTrue(bad, d.isShowing());
		}
		// At least one refusal explained itself in a toast.
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
		in.setText("Bob42");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(d.isShowing());
		// Accepting sets both the in-memory name and the stored preference.
		assertEquals("Bob42", AllCardGames.localPlayerName);
		assertEquals("Bob42", prefs().getString("prefUsername", ""));

		// The settings screen is started for a result; the preference is then edited directly, as
		// that screen would store it.
		m.changePlayerNameButton.performClick();
		assertEquals(UserSettingsActivity.class.getName(),
				shadowOf(m).getNextStartedActivityForResult().intent.getComponent().getClassName());
		Robolectric.buildActivity(UserSettingsActivity.class).setup();
		prefs().edit().putString("prefUsername", "Carl").commit();
		// The result arrives with result code 0 and no data, yet the menu still reads the stored
		// name again, so localPlayerName follows the new value.
		shadowOf(m).receiveResult(new Intent(m, UserSettingsActivity.class), 0, null);
		assertEquals("Carl", AllCardGames.localPlayerName);
	}

	@Test
	public void helpOverlayDisablesTheMenuUntilClosed() {
		// Help shows its layout and the shared static overlay and makes the menu buttons
		// unclickable behind it; closing help restores them.
		MainActivity m = menuFor("Ann");
		m.helpButton.performClick();
		assertEquals(View.VISIBLE, m.helpLayout.getVisibility());
		assertEquals(View.VISIBLE, MainActivity.overlayView.getVisibility());
		assertFalse(m.gameRuleButton.isClickable());
		assertFalse(m.viewSettingsButton.isClickable());
		m.helpBackButton.performClick();
		assertEquals(View.INVISIBLE, m.helpLayout.getVisibility());
		assertTrue(m.gameRuleButton.isClickable());
	}

	@Test
	public void menuEntriesOpenTheirScreensAndSetTheRole() {
		MainActivity m = menuFor("Ann");
		// Settings and delete both open the profile list; delete also leaves phase at 1 for the
		// list to act on.
		m.viewSettingsButton.performClick();
		assertEquals(ProfileListActivity.class.getName(), started(m));
		m.deleteGameButton.performClick();
		assertEquals(ProfileListActivity.class.getName(), started(m));
		assertEquals(1, AllCardGames.phase);
		// Hosting makes this device the coordinator with modeFlag 1 and passes through the profile
		// list to pick a game, while joining makes it a player and goes straight to the board.
		m.findViewById(R.id.mainscreen_host_button).performClick();
		assertEquals(GameRole.Coordinator, AllCardGames.role);
		assertEquals(1, AllCardGames.modeFlag);
		assertEquals(ProfileListActivity.class.getName(), started(m));
		m.findViewById(R.id.mainscreen_join_button).performClick();
		assertEquals(GameRole.Player, AllCardGames.role);
		assertEquals(GeneralGameBoardActivity.class.getName(), started(m));
	}

	@Test
	public void withoutTrialMinutesTheStoreIsOfferedAndPurchasesStayUnpaid() {
		MainActivity m = menuFor("Ann");
		assertEquals(15, prefs().getInt("trail_duration", 0));
		prefs().edit().putInt("trail_duration", 0)
				.putLong("App_local_time", System.currentTimeMillis() / 1000L).commit();
		m.findViewById(R.id.mainscreen_join_button).performClick();
		assertNull(started(m));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(View.VISIBLE, m.inAppLayout.getVisibility());
		// With no registered purchase, neither the lifetime nor the monthly button grants a
		// license, and joining still starts nothing.
		m.lifetimeButton.performClick();
		m.monthlyButton.performClick();
		assertFalse(m.oneTimeLicense);
		assertFalse(m.subscribedOneMonth);
		m.findViewById(R.id.mainscreen_join_button).performClick();
		assertNull(started(m));

		// After a lifetime purchase is registered, tapping lifetime again sets oneTimeLicense, and
		// joining reaches the board.
		BillingHelper.registerPurchase("allcardgames_lifetime", System.currentTimeMillis());
		m.lifetimeButton.performClick();
		assertTrue(m.oneTimeLicense);
		m.findViewById(R.id.mainscreen_join_button).performClick();
		assertEquals(GeneralGameBoardActivity.class.getName(), started(m));
	}

	@Test
	public void backAsksToExitAndYesFinishes() {
		MainActivity m = menuFor("Ann");
		// The exit prompt's negative button keeps the activity running; only the positive one
		// finishes it.
		m.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(m.isFinishing());
		m.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(m.isFinishing());
	}

	@Test
	public void ratePromptShowsWhenDueAndRateOpensTheStoreListing() {
		// A launch count of 9 and a first launch far in the past make the rate prompt due, so it
		// shows as soon as the menu starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
				.putLong("launch_count", 9).putLong("date_firstlaunch", 1L).commit();
		MainActivity m = menuFor("Ann");
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		// The dialog's content holds a layout whose children are the buttons; the second one
		// rates, which closes the dialog and opens a view intent whose data ends with the app's
		// package name.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) rate.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(1).performClick();
		assertFalse(rate.isShowing());
		Intent next = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertTrue(next.getDataString().endsWith(m.getPackageName()));
	}
}
