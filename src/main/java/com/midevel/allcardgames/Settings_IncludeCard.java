/*
 * Shows one checkbox per rank, each starting from the matching configA.rankExcluded flag, so a
 * checked box means that rank is excluded. onCreate applies the theme, inflates the layout, looks
 * up the two buttons and the checkboxes, copies the flags into the boxes and only then attaches
 * listeners. Flag changes and the button actions are handled by listener classes, each built with
 * this activity.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * Screen of 13 checkboxes, one per rank from Ace to King, backed by configA.rankExcluded indexes
 * 0 to 12.
 */
public class Settings_IncludeCard extends Activity {
	
	private AllCardGames app = null;
	
	Button nextButton;
	Button clearAllButton;
	
	CheckBox cardCheckAce;
	CheckBox cardCheck2;
	CheckBox cardCheck3;
	CheckBox cardCheck4;
	CheckBox cardCheck5;
	CheckBox cardCheck6;
	CheckBox cardCheck7;
	CheckBox cardCheck8;
	CheckBox cardCheck9;
	CheckBox cardCheck10;
	CheckBox cardCheckJack;
	CheckBox cardCheckQueen;
	CheckBox cardCheckKing;
	
	/**
	 * Confirm and clear-all each get their own listener built with this activity.
	 */
	public void setButtonListeners() {
		nextButton.setOnClickListener(new IncludeCardConfirmListener(this));
		clearAllButton.setOnClickListener(new IncludeCardClearListener(this));
	}
	
	/**
	 * Listener class numbers don't follow rank order: the Ace box gets listener 7, the 8 box gets
	 * listener 1 and the King box gets listener 6, so check each listener for the flag it touches.
	 */
	public void setCheckListeners() {
		cardCheckAce.setOnCheckedChangeListener(new IncludeCardCheckListener7(this));
		cardCheck2.setOnCheckedChangeListener(new IncludeCardCheckListener8(this));
		cardCheck3.setOnCheckedChangeListener(new IncludeCardCheckListener9(this));
		cardCheck4.setOnCheckedChangeListener(new IncludeCardCheckListener10(this));
		cardCheck5.setOnCheckedChangeListener(new IncludeCardCheckListener11(this));
		cardCheck6.setOnCheckedChangeListener(new IncludeCardCheckListener12(this));
		cardCheck7.setOnCheckedChangeListener(new IncludeCardCheckListener13(this));
		cardCheck8.setOnCheckedChangeListener(new IncludeCardCheckListener1(this));
		cardCheck9.setOnCheckedChangeListener(new IncludeCardCheckListener2(this));
		cardCheck10.setOnCheckedChangeListener(new IncludeCardCheckListener3(this));
		cardCheckJack.setOnCheckedChangeListener(new IncludeCardCheckListener4(this));
		cardCheckQueen.setOnCheckedChangeListener(new IncludeCardCheckListener5(this));
		cardCheckKing.setOnCheckedChangeListener(new IncludeCardCheckListener6(this));
	}
	
	/*
	 * overrided member functions
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Set before setContentView so the layout is inflated with this theme.
		setTheme(R.style.AppThemeFullScreen);
		
		app = (AllCardGames) getApplicationContext();
		
		setContentView(R.layout.settings_includecards);
		
		// These lookups need the layout set just above; an id missing from it would leave the
		// field null and fail at first use.
		nextButton = (Button) findViewById(R.id.settings_includecards_next);  
		clearAllButton = (Button) findViewById(R.id.settings_includecards_clearall_button);
		cardCheckAce = (CheckBox) findViewById(R.id.settings_includecards_cardselect_a);
		cardCheck2 = (CheckBox) findViewById(R.id.settings_includecards_cardselect_2);
		cardCheck3 = (CheckBox) findViewById(R.id.settings_includecards_cardselect_3);
		cardCheck4 = (CheckBox) findViewById(R.id.settings_includecards_cardselect_4);
		cardCheck5 = (CheckBox) findViewById(R.id.settings_includecards_cardselect_5);
		cardCheck6 = (CheckBox) findViewById(R.id.settings_includecards_cardselect_6);
		cardCheck7 = (CheckBox) findViewById(R.id.settings_includecards_cardselect_7);
		cardCheck8 = (CheckBox) findViewById(R.id.settings_includecards_cardselect_8);
		cardCheck9 = (CheckBox) findViewById(R.id.settings_includecards_cardselect_9);
		cardCheck10 = (CheckBox) findViewById(R.id.settings_includecards_cardselect_t);
		cardCheckJack = (CheckBox) findViewById(R.id.settings_includecards_cardselect_j);
		cardCheckQueen = (CheckBox) findViewById(R.id.settings_includecards_cardselect_q);
		cardCheckKing = (CheckBox) findViewById(R.id.settings_includecards_cardselect_k);
		
		// This copy runs before setCheckListeners, so setting the initial state fires no change
		// listener.
		cardCheckAce.setChecked(AllCardGames.configA.rankExcluded[0]);
		cardCheck2.setChecked(AllCardGames.configA.rankExcluded[1]);
		cardCheck3.setChecked(AllCardGames.configA.rankExcluded[2]);
		cardCheck4.setChecked(AllCardGames.configA.rankExcluded[3]);
		cardCheck5.setChecked(AllCardGames.configA.rankExcluded[4]);
		cardCheck6.setChecked(AllCardGames.configA.rankExcluded[5]);
		cardCheck7.setChecked(AllCardGames.configA.rankExcluded[6]);
		cardCheck8.setChecked(AllCardGames.configA.rankExcluded[7]);
		cardCheck9.setChecked(AllCardGames.configA.rankExcluded[8]);
		cardCheck10.setChecked(AllCardGames.configA.rankExcluded[9]);
		cardCheckJack.setChecked(AllCardGames.configA.rankExcluded[10]);
		cardCheckQueen.setChecked(AllCardGames.configA.rankExcluded[11]);
		cardCheckKing.setChecked(AllCardGames.configA.rankExcluded[12]);
		
		// set up check listeners
		setCheckListeners();

		// set up button listeners
		setButtonListeners();
	}
}
