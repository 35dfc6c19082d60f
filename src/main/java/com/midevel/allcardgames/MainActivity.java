/*
 * Runs the app's main menu. onCreate wires the buttons, hides the overlays, starts the billing
 * setup and asks for a player name on first start; onResume refreshes the daily trial and the
 * licence text. Hosting and joining both go through canPlay, which reads the plan flags and the
 * trail_duration preference. checkDailyTrial and saveInAppPurchase are the two places here that
 * write that preference. The billing helper lives from onCreate to onDestroy and receives every
 * activity result except request code 1.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.midevel.allcardgames.billing.BillingHelper;
import com.midevel.allcardgames.billing.Purchase;
import com.midevel.allcardgames.billing.PurchaseListener;
import com.midevel.allcardgames.billing.QueryListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The main menu: player name, game settings, game rules, help, the store and the entries that
 * host or join a game. Host and join go ahead only while daily trial minutes remain or a plan is
 * paid.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	static String logTag = "AllCardGames";
	// Dark overlay behind the help text.
	static View overlayView;

	/**
	 * The Application object, cast in onCreate; it holds the local name and the paid-up date.
	 */
	AllCardGames app;
	/**
	 * Default shared preferences, holding prefUsername, trail_duration, App_local_time,
	 * sync_with_server and OneTimeLicense.
	 */
	SharedPreferences preferences;

	Button changePlayerNameButton;
	Button viewSettingsButton;
	Button deleteGameButton;
	Button gameRuleButton;
	Button helpButton;
	Button helpBackButton;
	View helpLayout;
	View gameRuleSelectionLayout;
	/**
	 * onBackPressed reads this flag to close the rule selection layout instead of offering to
	 * exit, and clears it when it does.
	 */
	boolean gameRuleSelectionVisible = false;
	ListView gameList;
	ProfileListAdapter profileStore;

	View inAppLayout;
	Button monthlyButton;
	Button yearlyButton;
	Button lifetimeButton;
	TextView inAppTypeView;

	// Prices of the one month, one year and lifetime plans.
	String monthlyPrice = "";
	String responseText = "";
	String pendingText = "";

	// trialEnabled: all three prices are loaded. needsLicenseSync: the billing setup succeeded.
	// needsPurchaseSync: the inventory is queried once the setup has finished.
	boolean trialEnabled = false;
	boolean needsLicenseSync = false;
	boolean needsPurchaseSync = false;
	/**
	 * Plan flags: any one of them lets canPlay pass and stops checkDailyTrial from granting
	 * minutes.
	 */
	boolean oneTimeLicense = false;
	boolean subscribedOneMonth = false;
	boolean subscribedOneYear = false;

	/**
	 * Created in onCreate and set to null in onDestroy, which is why onActivityResult checks it
	 * for null.
	 */
	BillingHelper billingHelper;
	PurchaseListener queryListener;
	PurchaseListener consumeListener;
	QueryListener inventoryListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView, so the inflated views take the full-screen
		// style.
		setTheme(R.style.AppThemeFullScreen);
		setContentView(R.layout.mainscreen);
		// This cast needs the app's Application class to be AllCardGames; otherwise it throws
		// ClassCastException.
		app = (AllCardGames) getApplicationContext();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		changePlayerNameButton = findViewById(R.id.mainscreen_change_playername_button);
		viewSettingsButton = findViewById(R.id.mainscreen_view_settings_button);
		deleteGameButton = findViewById(R.id.mainscreen_delete_game_button);
		gameRuleButton = findViewById(R.id.mainscreen_gamerule_button);
		helpButton = findViewById(R.id.mainscreen_help_button);
		helpBackButton = findViewById(R.id.mainscreen_help_back_button);
		helpLayout = findViewById(R.id.mainscreen_help_layout);
		gameRuleSelectionLayout = findViewById(R.id.mainscreen_gamerule_selection_layout);
		overlayView = findViewById(R.id.mainscreen_overlay_view);
		inAppLayout = findViewById(R.id.mainscreen_inapp_layout);
		monthlyButton = findViewById(R.id.mainscreen_inapp_monthly_button);
		yearlyButton = findViewById(R.id.mainscreen_inapp_yearly_button);
		lifetimeButton = findViewById(R.id.mainscreen_inapp_lifetime_button);
		inAppTypeView = findViewById(R.id.mainscreen_inapp_type_textview);

		changePlayerNameButton.setOnClickListener(new SettingsOpenClickListener(this, this));
		viewSettingsButton.setOnClickListener(new ProfileListOpenClickListener(this, this));
		deleteGameButton.setOnClickListener(new DeleteGameOpenClickListener(this, this));
		gameRuleButton.setOnClickListener(new GameRuleListClickListener(this, this));
		// Help, host and join share this activity's onClick, which tells them apart by view id.
		helpButton.setOnClickListener(this);
		helpBackButton.setOnClickListener(new MenuButtonsEnableClickListener(this));
		findViewById(R.id.mainscreen_host_button).setOnClickListener(this);
		findViewById(R.id.mainscreen_join_button).setOnClickListener(this);
		findViewById(R.id.mainscreen_buy_button).setOnClickListener(new PurchaseClickListener(this));
		// The purchase listeners cast their second argument to Activity.
		monthlyButton.setOnClickListener(new OneMonthPurchaseClickListener(this, this));
		yearlyButton.setOnClickListener(new OneYearPurchaseClickListener(this, this));
		lifetimeButton.setOnClickListener(new LifetimePurchaseClickListener(this, this));
		findViewById(R.id.mainscreen_inapp_close_button).setOnClickListener(new TrialExpiryClickListener(this));

		// All overlays start hidden; INVISIBLE keeps their space in the layout, so the menu does
		// not shift when they appear.
		inAppLayout.setVisibility(View.INVISIBLE);
		helpLayout.setVisibility(View.INVISIBLE);
		gameRuleSelectionLayout.setVisibility(View.INVISIBLE);
		overlayView.setVisibility(View.INVISIBLE);

		// The listeners exist before the setup, whose result may come back at once.
		queryListener = new InventoryQueryListener(this);
		consumeListener = new SkuDetailsListener(this);
		inventoryListener = new PurchaseFinishedListener(this);
		// Raised before startSetup, so it is already set if the setup result arrives during that
		// call.
		needsPurchaseSync = true;
		billingHelper = new BillingHelper(this);
		billingHelper.startSetup(new SetupFinishedListener(this));

		RateAppHelper.showRatePromptIfDue(this);

		String userName = preferences.getString("prefUsername", "");
		// An empty name means first start; a stored name goes straight to the Application object
		// without being checked here.
		if (userName.isEmpty()) {
			askPlayerName();
		} else {
			app.setLocalName(userName);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// checkDailyTrial runs first, so showLicenceType shows any minutes it has just granted.
		checkDailyTrial();
		showLicenceType();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mainscreen_help_button) {
			showHelp();
		} else if (v.getId() == R.id.mainscreen_host_button) {
			hostGame();
		} else if (v.getId() == R.id.mainscreen_join_button) {
			joinGame();
		}
	}

	/**
	 * First start: asks for the player name. The OK button is bound after show(), so a refused
	 * name leaves the dialog open.
	 */
	void askPlayerName() {
		EditText nameInput = new EditText(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("AllCardGames");
		builder.setMessage("Please enter your player name");
		builder.setView(nameInput);
		builder.setCancelable(false);
		builder.setPositiveButton("OK", null);
		AlertDialog dialog = builder.create();
		dialog.show();
		// getButton returns null until the dialog has been shown, which is why show() comes first.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PlayerNameListener(this, nameInput, dialog));
	}

	/**
	 * Shows the help over the dimmed menu and disables the five menu buttons until
	 * helpBackButton closes it.
	 */
	void showHelp() {
		// Only these five are locked; the host, join and buy buttons stay clickable while help is
		// shown.
		changePlayerNameButton.setClickable(false);
		viewSettingsButton.setClickable(false);
		deleteGameButton.setClickable(false);
		gameRuleButton.setClickable(false);
		helpButton.setClickable(false);
		overlayView.setVisibility(View.VISIBLE);
		helpLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Hosts a session as coordinator: the chosen game then opens the player list.
	 */
	void hostGame() {
		if (!canPlay()) {
			return;
		}
		// role, modeFlag and phase are static fields on AllCardGames, set before the next screen
		// starts so that it reads the new values.
		AllCardGames.role = GameRole.Coordinator;
		AllCardGames.modeFlag = 1;
		AllCardGames.phase = 2;
		startActivity(new Intent(this, ProfileListActivity.class));
	}

	/**
	 * Joins a session as a player: the board waits to be admitted by a coordinator.
	 */
	void joinGame() {
		if (!canPlay()) {
			return;
		}
		// Only role is set here; modeFlag and phase keep whatever they held before.
		AllCardGames.role = GameRole.Player;
		startActivity(new Intent(this, GeneralGameBoardActivity.class));
	}

	/**
	 * True while trial minutes remain or a plan bought through the billing service is active;
	 * otherwise offers the store and returns false.
	 */
	boolean canPlay() {
		// trail_duration is read fresh on every call, so even 1 remaining minute allows play. The
		// key is spelled trail_duration in every place here and must stay that way to match the
		// stored values.
		if (oneTimeLicense || subscribedOneMonth || subscribedOneYear
				|| preferences.getInt("trail_duration", 0) > 0) {
			return true;
		}
		AlertDialog.Builder d = new AlertDialog.Builder(this);
		d.setTitle("AllCardGames");
		// With a connection the dialog offers the store or Cancel; without one it cannot be
		// cancelled and StoreRetryListener handles OK.
		if (hasInternetConnection()) {
			d.setMessage("Your 15 minutes daily free trial period has expired. please make purchase to continue the game or try again tomorrow");
			d.setPositiveButton("OK", new StoreDialogListener(this));
			d.setNegativeButton("Cancel", new EmptyClickListener(this));
		} else {
			d.setCancelable(false);
			d.setMessage("No Internet connection available. Make sure you are connected to internet");
			d.setPositiveButton("OK", new StoreRetryListener(this));
		}
		d.show();
		return false;
	}

	/**
	 * Grants the 15 minutes daily free trial in trail_duration. sync_with_server records whether
	 * the check could be made, which needs a connection; a paid plan needs no trial. A new day is
	 * a day after that of App_local_time, which the board writes at every game start and never
	 * moves back, so turning the clock back grants nothing.
	 */
	void checkDailyTrial() {
		boolean online = hasInternetConnection();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("sync_with_server", online);
		if (online && !oneTimeLicense && !subscribedOneMonth && !subscribedOneYear) {
			// SimpleDateFormat uses the default time zone, so the day changes at local midnight.
			SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
			String today = dayFormat.format(new Date());
			long lastPlayed = preferences.getLong("App_local_time", 0L);
			// App_local_time is stored in seconds, hence the factor 1000. Fixed-width yyyyMMdd
			// strings sort in date order, so compareTo below zero means an earlier day, and 0
			// means no game yet, which grants at once. A stored day equal to today keeps the
			// remaining minutes.
			if (lastPlayed == 0L || dayFormat.format(new Date(lastPlayed * 1000L)).compareTo(today) < 0) {
				// The grant resets the value to 15 rather than adding to it, so unused minutes
				// never carry over to the next day.
				editor.putInt("trail_duration", 15);
			}
		}
		editor.commit();
	}

	/**
	 * The same licence text as the board's.
	 */
	void showLicenceType() {
		int trialDuration = preferences.getInt("trail_duration", 0);
		// Remaining trial minutes take precedence over the lifetime flag in this text;
		// saveInAppPurchase sets trail_duration to 0, so a paid plan shows instead.
		if (trialDuration > 0) {
			inAppTypeView.setText("Remaining trial period: " + String.valueOf(trialDuration) + " minutes");
		} else if (preferences.getBoolean("OneTimeLicense", false)) {
			inAppTypeView.setText("paid for life time");
		} else {
			// Reached when there are no trial minutes and no lifetime flag; getDateText comes from
			// the Application object.
			inAppTypeView.setText("Paid up to :" + app.getDateText());
		}
	}

	boolean isValidPlayerName(String name) {
		// Allows two to ten ASCII letters or digits only: Ann7 passes, while A and Ann Lee fail.
		return name.matches("^[A-Za-z0-9]{2,10}$");
	}

	boolean hasInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * A purchase counts when its developer payload checks out.
	 */
	boolean handlePurchase(Purchase purchase) {
		return verifyDeveloperPayload(purchase);
	}

	/**
	 * The purchase flows are launched with an empty payload, so there is nothing to compare.
	 */
	boolean verifyDeveloperPayload(Purchase purchase) {
		return true;
	}

	/**
	 * Records the active plan: no trial countdown while it lasts, the lifetime flag the board
	 * reads, or the date a subscription runs to.
	 */
	void saveInAppPurchase(Purchase purchase) {
		SharedPreferences.Editor editor = preferences.edit();
		// Zeroing trail_duration makes showLicenceType show the plan instead of trial minutes.
		editor.putInt("trail_duration", 0);
		if (purchase.getSku().equals("allcardgames_lifetime")) {
			editor.putBoolean("OneTimeLicense", true);
		} else {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(purchase.getPurchaseTime());
			// Any SKU other than the lifetime and one-year ones gets one month. The term counts
			// from the purchase time, not from now. Calendar.add clamps the day, so a month
			// counted from the 31st ends on the last day of a shorter month.
			if (purchase.getSku().equals("allcardgames_oneyear")) {
				c.add(Calendar.YEAR, 1);
			} else {
				c.add(Calendar.MONTH, 1);
			}
			app.setDate(c.getTime());
		}
		editor.commit();
	}

	void logError(String message) {
		Log.e(logTag, "Error: " + message);
		showAlert("Error: " + message);
	}

	void showAlert(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("AllCardGames");
		builder.setMessage(message);
		// A null listener is enough, because AlertDialog closes itself when the button is pressed.
		builder.setNeutralButton("OK", null);
		builder.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// Back from UserSettingsActivity: the name may have changed.
			String userName = preferences.getString("prefUsername", "PlayerName");
			app.setLocalName(userName);
		} else if (billingHelper != null) {
			// Every other request code goes to the billing helper, which is skipped once onDestroy
			// has cleared it.
			billingHelper.handleActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes only the rule selection layout; the help and store layouts stay as they are,
		// and otherwise the exit dialog is offered.
		if (gameRuleSelectionVisible) {
			gameRuleSelectionLayout.setVisibility(View.INVISIBLE);
			gameRuleSelectionVisible = false;
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("AllCardGames");
			builder.setMessage("Do you want to exit?");
			// YES goes to ConfirmExitListener and NO to CancelDialogListener; this method never
			// finishes the activity itself.
			builder.setPositiveButton("YES", new ConfirmExitListener(this));
			builder.setNegativeButton("NO", new CancelDialogListener(this));
			builder.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (billingHelper != null) {
			billingHelper.dispose();
		}
		// Cleared after dispose, so the null check in onActivityResult skips a disposed helper.
		billingHelper = null;
	}
}
