/*
 * Lets the user edit the shared game configuration AllCardGames.configA through a list of numbered
 * setting rows, one single-choice dialog per setting, and footer actions that store the result as
 * a profile. onCreate builds the rows with GameSettingsRows.buildEntries(configA) and
 * SettingsRowAdapter, and refreshList rebuilds them on every resume; row taps go to
 * SettingsItemClickListener. Each select method reads one configA field, preselects the matching
 * row, and opens a dialog that back presses cannot cancel; row taps and OK go to listener classes
 * built with this activity. The current profile id is read from default SharedPreferences under
 * "currentProfileid". Saving into that profile first compares the byte forms of configA and
 * configB.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigParameterActivity extends Activity {
	/**
	 * Heading view. onCreate replaces its layout text with "Settings for " plus the profile name
	 * only when configA carries a non-empty profile id.
	 */
	TextView title;
	/**
	 * Settings list. onCreate gives it a non-selectable footer inflated from listview_save, and
	 * refreshList swaps in a new adapter on every call.
	 */
	ListView listView;
	Button saveButton;
	/**
	 * onCreate gives this button the playerhide background for ids in builtInProfileIds and the
	 * plainbutton background for any other id.
	 */
	Button existingSaveButton;
	/**
	 * Set to INVISIBLE at the end of onCreate, so it keeps its place in the layout but cannot be
	 * seen or tapped.
	 */
	Button helpButton;
	/**
	 * Default shared preferences. onCreate, onclick_help and onclick_saveinexisting each fetch
	 * them again just before they read "currentProfileid".
	 */
	SharedPreferences preferences;
	/**
	 * Adapter over the row labels. refreshList builds a fresh one on each call instead of updating
	 * this one in place.
	 */
	SettingsRowAdapter adapter;
	/**
	 * Row index that refreshList passes to setSelection after rebuilding the list. It starts at 0,
	 * the first row.
	 */
	int listPosition = 0;
	private AllCardGames app;
	/**
	 * Compiled by initNamePattern and null until then, so isValidName throws a
	 * NullPointerException if it runs before onCreate has called initNamePattern.
	 */
	private Pattern namePattern;
	/**
	 * Holds the matcher from the most recent isValidName call and is replaced on every call.
	 */
	private Matcher nameMatcher;
	
	/************Quit Playing Methods********************/
	public void selectQuitPlayingOption()
	{
		// The three quit rules appear in the same order as the if chain and the switch below.
		// Inserting or reordering a label means renumbering both, or the checked row and the
		// stored rule will disagree.
		String[] quitRuleOptions = new String[]{
	                   "Can leave the session during the game when his turn comes",
	                   "Can leave the session at the end of a game only",
	                   "Not possible"
	                   };
			// Maps the stored rule to a row: ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES is 0,
			// AT_END_OF_A_COMPLETED_GAME is 1, NOT_POSSIBLE is 2. Any other value, null included,
			// falls to row 0.
			int initialChoice=1;
			if(AllCardGames.configA.quitRule ==QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES)
				initialChoice=0;
			else if(AllCardGames.configA.quitRule==QuitRule.AT_END_OF_A_COMPLETED_GAME)
				initialChoice=1;
			else if(AllCardGames.configA.quitRule ==QuitRule.NOT_POSSIBLE)
				initialChoice=2; 
			else 
				initialChoice=0;
        // android.R.layout.select_dialog_singlechoice is the platform row with a radio mark.
        // setSingleChoiceItems below uses it to check the row at initialChoice.
        ArrayAdapter<String> quitRuleOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, quitRuleOptions);
        // Writes back the rule that the preselected row stands for. A known rule is stored
        // unchanged. A null or unknown rule becomes ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES, so
        // pressing OK without a tap leaves configA matching the checked row.
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.quitRule =QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES;
        	break;
        case 1: AllCardGames.configA.quitRule =QuitRule.AT_END_OF_A_COMPLETED_GAME;
    		break;
        case 2: AllCardGames.configA.quitRule =QuitRule.NOT_POSSIBLE;
		break;
        }
       
    AlertDialog.Builder quitRuleBuilder= new AlertDialog.Builder(this);
    quitRuleBuilder.setTitle("Select the Quit Playing");  
    quitRuleBuilder.setSingleChoiceItems(quitRuleOptionAdapter,initialChoice, new QuitPlayingChoiceListener(this));
    // A non-cancelable dialog ignores back presses and taps outside it. OK, handled by
    // ConfigProceedListener, is its only button, and row taps go to QuitPlayingChoiceListener.
    quitRuleBuilder.setCancelable(false);
    quitRuleBuilder.setPositiveButton("OK", new ConfigProceedListener(this));
          
    AlertDialog alert11= quitRuleBuilder.create();
    alert11.show();
	}
	/************Session End Methods********************/
	public void selectSessionEnd()
	{
		// Row 0 is AFTER_SPECIFIED_NUMBER_OF_GAME and row 1 is
		// MANUALLY_DETERMAINED_BY_COORDINATOR, in the same order the chain and the switch use.
		String[] sessionEndOptions = new String[]{
	                   "After a specified number of games are completed",
	                   "Manually entered by Co-ordinator"
	                   };
			int initialChoice=1;
			// Only the coordinator value selects row 1. A null or unknown sessionEndType selects
			// row 0, and the switch then stores AFTER_SPECIFIED_NUMBER_OF_GAME in configA.
			if(AllCardGames.configA.sessionEndType ==SessionEndType.AFTER_SPECIFIED_NUMBER_OF_GAME)
				initialChoice=0;
			else if(AllCardGames.configA.sessionEndType==SessionEndType.MANUALLY_DETERMAINED_BY_COORDINATOR)
		       initialChoice=1;
			 else 
				 initialChoice=0;
        ArrayAdapter<String> sessionEndOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, sessionEndOptions);
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.sessionEndType =SessionEndType.AFTER_SPECIFIED_NUMBER_OF_GAME;
        	break;
        case 1: AllCardGames.configA.sessionEndType =SessionEndType.MANUALLY_DETERMAINED_BY_COORDINATOR;
    		break;
        }
    AlertDialog.Builder sessionEndBuilder= new AlertDialog.Builder(this);
    sessionEndBuilder.setTitle("Select the Session End");  
    sessionEndBuilder.setSingleChoiceItems(sessionEndOptionAdapter,initialChoice, new SessionEndChoiceListener(this));
    // The dialog cannot be backed out of. Its only button, OK, is handled by
    // ConfigContinueListener, and row taps go to SessionEndChoiceListener.
    sessionEndBuilder.setCancelable(false);
    sessionEndBuilder.setPositiveButton("OK", new ConfigContinueListener(this));
          
    AlertDialog alert11= sessionEndBuilder.create();
    alert11.show();
	}
	/**
	 * Opens the games-per-session picker for 3 to 13 games, where row i stands for i + 3 games. A
	 * stored 8 preselects row 5. A stored 20 or 0 matches no branch, falls to row 0, and is
	 * rewritten to 3 before the dialog appears.
	 */
	public void selectGamesPerSession()
	{
		String[] gamePerSessionOptions = new String[]{
               "3",
               "4",
               "5",
               "6",
               "7",
               "8",
               "9",
               "10",
               "11",
               "12",
               "13",
               };
		int initialChoice = 0;	
		if(AllCardGames.configA.gamesPerSession  ==3)
		initialChoice = 0;
		else if(AllCardGames.configA.gamesPerSession  ==4)
			initialChoice = 1;
		else if(AllCardGames.configA.gamesPerSession ==5)
			initialChoice =2;
		else if(AllCardGames.configA.gamesPerSession ==6)
			initialChoice = 3;
		else if(AllCardGames.configA.gamesPerSession  ==7)
			initialChoice = 4;
		else if(AllCardGames.configA.gamesPerSession  ==8)
		initialChoice = 5;
		else if(AllCardGames.configA.gamesPerSession ==9)
			initialChoice = 6;
		else if(AllCardGames.configA.gamesPerSession  ==10)
			initialChoice = 7;
		else if(AllCardGames.configA.gamesPerSession ==11)
			initialChoice =8;
		else if(AllCardGames.configA.gamesPerSession ==12)
			initialChoice = 9;
		else if(AllCardGames.configA.gamesPerSession ==13)
			initialChoice = 10;
		else initialChoice=0;
	    ArrayAdapter<String> gamesPerSessionOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, gamePerSessionOptions);
	    // Inverse of the chain above: each case stores index + 3. This keeps
	    // configA.gamesPerSession inside the 3 to 13 range that the dialog can show.
	    switch(initialChoice)
	    {
	    case 0: AllCardGames.configA.gamesPerSession =3;
	    	break;
	    case 1: AllCardGames.configA.gamesPerSession =4;
			break;
	    case 2: AllCardGames.configA.gamesPerSession =5;
		break;
	    case 3: AllCardGames.configA.gamesPerSession =6;
			break;
	    case 4: AllCardGames.configA.gamesPerSession=7;
			break;
         case 5: AllCardGames.configA.gamesPerSession =8;
		 break;
		case 6: AllCardGames.configA.gamesPerSession =9;
	    	break;
	    case 7: AllCardGames.configA.gamesPerSession =10;
			break;
	    case 8: AllCardGames.configA.gamesPerSession =11;
		break;
	    case 9: AllCardGames.configA.gamesPerSession =12;
			break;
	    case 10: AllCardGames.configA.gamesPerSession =13;
	 }
    AlertDialog.Builder gamesPerSessionBuilder= new AlertDialog.Builder(this);
    gamesPerSessionBuilder.setTitle("Select the Number of Games Per Session");  
    gamesPerSessionBuilder.setSingleChoiceItems(gamesPerSessionOptionAdapter,initialChoice, new GamesPerSessionChoiceListener(this));
    // Because the dialog cannot be cancelled, the normalised count stays in configA even if the
    // player leaves it alone. OK goes to ConfigDismissListener and taps go to
    // GamesPerSessionChoiceListener.
    gamesPerSessionBuilder.setCancelable(false);
    gamesPerSessionBuilder.setPositiveButton("OK", new ConfigDismissListener(this));
          
    AlertDialog alert11= gamesPerSessionBuilder.create();
    alert11.show();
	}
	/**************Exhaust Card Handling Methods****************/
	public void selectExhaustCardHandling()
	{
		// Row 0 is PICK_RANDOMCARD_FROM_DECK and row 1 is NOT_APPLICABLE, the choices for a player
		// whose hand has run out.
		String[] exhaustCardHandlingOptions = new String[]{
	                   "Pick a random card from deck(when his hand becomes empty)",
	                   "Not Applicable"
	                   };
			int initialChoice=1;
			// Only NOT_APPLICABLE selects row 1. Anything else, null included, selects row 0, so
			// the switch stores an unset field as PICK_RANDOMCARD_FROM_DECK.
			if(AllCardGames.configA.exhaustCardHandling ==ExhaustCardHandling.PICK_RANDOMCARD_FROM_DECK)
				initialChoice=0;
			else if(AllCardGames.configA.exhaustCardHandling==ExhaustCardHandling.NOT_APPLICABLE)
		       initialChoice=1;
			else initialChoice=0;
        ArrayAdapter<String> exhaustCardHandlingOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, exhaustCardHandlingOptions);
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.exhaustCardHandling =ExhaustCardHandling.PICK_RANDOMCARD_FROM_DECK;
        	break;
        case 1: AllCardGames.configA.exhaustCardHandling =ExhaustCardHandling.NOT_APPLICABLE;
    		break;
    	
        }
    AlertDialog.Builder exhaustCardHandlingBuilder= new AlertDialog.Builder(this);
    exhaustCardHandlingBuilder.setTitle("Select Handling Exhaust Card");  
    exhaustCardHandlingBuilder.setSingleChoiceItems(exhaustCardHandlingOptionAdapter,initialChoice, new ExhaustCardHandlingChoiceListener(this));
    // The only exit is OK, handled by ConfigDismissListener2. Row taps go to
    // ExhaustCardHandlingChoiceListener.
    exhaustCardHandlingBuilder.setCancelable(false);
    exhaustCardHandlingBuilder.setPositiveButton("OK", new ConfigDismissListener2(this));
          
    AlertDialog alert11= exhaustCardHandlingBuilder.create();
    alert11.show();
	}
	/*************Trumps Mode Listener Methods*******************/
	public void selectTrumpsType()
	{
		// Rows 0 to 2 map to NO_TRUMPS, OPEN_TRUMPS and CLOSED_TRUMPS in that order.
		String[] trumpsModeOptions = new String[]{
	                   "No Trumps",
	                   "Open Trump",
	                   "Closed Trump"
	                   };
			int initialChoice=1;
			// A trumpType outside those three, such as null, selects row 0. The switch then stores
			// it as NO_TRUMPS.
			if(AllCardGames.configA.trumpType ==TrumpType.NO_TRUMPS)
				initialChoice=0;
			else if(AllCardGames.configA.trumpType==TrumpType.OPEN_TRUMPS)
		       initialChoice=1;
			else if(AllCardGames.configA.trumpType==TrumpType.CLOSED_TRUMPS)
				initialChoice=2;
			else initialChoice=0;
        ArrayAdapter<String> trumpsModeOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, trumpsModeOptions);
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.trumpType =TrumpType.NO_TRUMPS;
        	break;
        case 1: AllCardGames.configA.trumpType =TrumpType.OPEN_TRUMPS;
    		break;
        case 2: AllCardGames.configA.trumpType =TrumpType.CLOSED_TRUMPS;
    	
        }
    AlertDialog.Builder trumpsModeBuilder= new AlertDialog.Builder(this);
    trumpsModeBuilder.setTitle("Trumps Type");  
    trumpsModeBuilder.setSingleChoiceItems(trumpsModeOptionAdapter,initialChoice, new TrumpsModeListener(this));
    // OK is handled by ConfigDismissListener3, and taps on a trump type go to TrumpsModeListener.
    trumpsModeBuilder.setCancelable(false);
    trumpsModeBuilder.setPositiveButton("OK", new ConfigDismissListener3(this));
          
    AlertDialog alert11= trumpsModeBuilder.create();
    alert11.show();
	}
	/*********Trumps Determination Methods********/
	public void selectTrumpDetermination()
	{
		// Eight ways of fixing the trump suit. In both the chain and the switch, the enum order
		// runs from PLAYER_WHO_WINS_BIDDNG at row 0 to DECIDED_BY_COORDINATOR at row 7, matching
		// these labels one for one.
		String[] trumpDetMethodOptions = new String[]{
	                   "Chosen by player who wins bidding",
	                   "Top card in the stock pile after cards distribution",
	                   "Bottom card in the stock pile after distribution",
	                   "Randomly from the stock pile after distribution",
	                   "Based on suite of card used to 'cut' the very first time",
	                   "Based on suite of the card dropped by the player who started the game",
	                   "Fixed Trump suite(Spade only)",
	                   "Decided by the coordinator",
	                   };
			int initialChoice=1;
			// Trace: FIXED_TRUMP_SUITE gives row 6, the "Spade only" label. A null value gives row
			// 0 and is replaced by PLAYER_WHO_WINS_BIDDNG in the switch.
			if(AllCardGames.configA.trumpDetermination ==TrumpDetermination.PLAYER_WHO_WINS_BIDDNG)
				initialChoice=0;
			else if(AllCardGames.configA.trumpDetermination==TrumpDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION)
		       initialChoice=1;
			else if(AllCardGames.configA.trumpDetermination==TrumpDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION)
				initialChoice=2;
			else if(AllCardGames.configA.trumpDetermination==TrumpDetermination.RANDOMLY_FROM_STOCK_PILE)
				initialChoice=3;
			else if(AllCardGames.configA.trumpDetermination==TrumpDetermination.BASED_ON_SUITE_CARD_CUT)
				initialChoice=4;
			else if(AllCardGames.configA.trumpDetermination==TrumpDetermination.BASED_ON_SUITE_CARD_BY_FIRSTPLAYER)
				initialChoice=5;
			else if(AllCardGames.configA.trumpDetermination==TrumpDetermination.FIXED_TRUMP_SUITE)
				initialChoice=6;
			else if(AllCardGames.configA.trumpDetermination==TrumpDetermination.DECIDED_BY_COORDINATOR)
				initialChoice=7;
			else initialChoice=0;
        ArrayAdapter<String> trumpDetMethodOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, trumpDetMethodOptions);
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.trumpDetermination =TrumpDetermination.PLAYER_WHO_WINS_BIDDNG;
        	break;
        case 1: AllCardGames.configA.trumpDetermination =TrumpDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
    		break;
        case 2: AllCardGames.configA.trumpDetermination =TrumpDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
    		break;
        case 3: AllCardGames.configA.trumpDetermination =TrumpDetermination.RANDOMLY_FROM_STOCK_PILE;
    		break;
        case 4: AllCardGames.configA.trumpDetermination =TrumpDetermination.BASED_ON_SUITE_CARD_CUT;
    		break;
        case 5: AllCardGames.configA.trumpDetermination =TrumpDetermination.BASED_ON_SUITE_CARD_BY_FIRSTPLAYER;
    		break;
        case 6: AllCardGames.configA.trumpDetermination =TrumpDetermination.FIXED_TRUMP_SUITE;
    		break;
        case 7: AllCardGames.configA.trumpDetermination =TrumpDetermination.DECIDED_BY_COORDINATOR;
        }
    AlertDialog.Builder trumpDetMethodBuilder= new AlertDialog.Builder(this);
    trumpDetMethodBuilder.setTitle("Trump Determination Method");  
    trumpDetMethodBuilder.setSingleChoiceItems(trumpDetMethodOptionAdapter,initialChoice, new TrumpDeterminationChoiceListener(this));
    // The dialog cannot be cancelled. ConfigDismissListener4 handles OK and
    // TrumpDeterminationChoiceListener handles row taps.
    trumpDetMethodBuilder.setCancelable(false);
    trumpDetMethodBuilder.setPositiveButton("OK", new ConfigDismissListener4(this));
          
    AlertDialog alert11= trumpDetMethodBuilder.create();
    alert11.show();
	}
/********Trumps Decided Methods**************/
public void selectTrumpDecided()
{
	// Three timings: after all cards are dealt (row 0), after a set number of cards (row 1), and
	// during the game (row 2).
	String[] trumpDecidedOptions = new String[]{
             "After all cards are dealt",
             "After X cards are dealt, Trump is determined and remaining cards are then dealt",
             "During the game "
             };
		int initialChoice=1;
		// Trace: AFTER_X_CARDS_ARE_DEALT gives row 1. An unknown or null timing gives row 0 and
		// becomes AFTER_ALL_CARDS_ARE_DEALT through the switch.
		if(AllCardGames.configA.trumpDecidedTiming ==TrumpDecidedTiming.AFTER_ALL_CARDS_ARE_DEALT)
			initialChoice=0;
		else if(AllCardGames.configA.trumpDecidedTiming==TrumpDecidedTiming.AFTER_X_CARDS_ARE_DEALT)
	       initialChoice=1;
		else if(AllCardGames.configA.trumpDecidedTiming==TrumpDecidedTiming.DURING_THE_GAME)
			initialChoice=2;
		else initialChoice=0;
    ArrayAdapter<String> trumpDecidedOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, trumpDecidedOptions);
    switch(initialChoice)
    {
    case 0:  AllCardGames.configA.trumpDecidedTiming =TrumpDecidedTiming.AFTER_ALL_CARDS_ARE_DEALT;
    	break;
    case 1: AllCardGames.configA.trumpDecidedTiming =TrumpDecidedTiming.AFTER_X_CARDS_ARE_DEALT;
		break;
    case 2: AllCardGames.configA.trumpDecidedTiming =TrumpDecidedTiming.DURING_THE_GAME;
	
    }
AlertDialog.Builder trumpDecidedBuilder= new AlertDialog.Builder(this);
trumpDecidedBuilder.setTitle("Trump Decided");  
trumpDecidedBuilder.setSingleChoiceItems(trumpDecidedOptionAdapter,initialChoice, new TrumpDecidedChoiceListener(this));
// ConfigDismissListener5 handles OK, the only button. Row taps go to TrumpDecidedChoiceListener.
trumpDecidedBuilder.setCancelable(false);
trumpDecidedBuilder.setPositiveButton("OK", new ConfigDismissListener5(this));
      
AlertDialog alert11= trumpDecidedBuilder.create();
alert11.show();
}
/*********************Cards Before Trump Methods*****************/
public void selectCardsBeforeTrump()
{
	// Card counts 3 to 8, where row i stands for i + 3 cards.
	String[] cardsBeforeTrumpOptions = new String[]{
	               "3",
	               "4",
	               "5",
	               "6",
	               "7",
	               "8",
	               
	               };
	int initialChoice = 0;	
	// Trace: a stored 6 gives row 3. A stored 9 or 0 matches no branch and gives row 0.
	if(AllCardGames.configA.cardsBeforeTrump  ==3)
	initialChoice = 0;
	else if(AllCardGames.configA.cardsBeforeTrump  ==4)
		initialChoice = 1;
	else if(AllCardGames.configA.cardsBeforeTrump ==5)
		initialChoice =2;
	else if(AllCardGames.configA.cardsBeforeTrump ==6)
		initialChoice = 3;
	else if(AllCardGames.configA.cardsBeforeTrump  ==7)
		initialChoice = 4;
	else if(AllCardGames.configA.cardsBeforeTrump  ==8)
	initialChoice = 5;
	else initialChoice=0;
    ArrayAdapter<String> cardsBeforeTrumpOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, cardsBeforeTrumpOptions);
    // Stores index + 3, so a value outside 3 to 8 is replaced by 3 and configA always holds a
    // count the list can show.
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.cardsBeforeTrump =3;
    	break;
    case 1: AllCardGames.configA.cardsBeforeTrump =4;
		break;
    case 2: AllCardGames.configA.cardsBeforeTrump =5;
	break;
    case 3: AllCardGames.configA.cardsBeforeTrump =6;
		break;
    case 4: AllCardGames.configA.cardsBeforeTrump=7;
		break;
     case 5: AllCardGames.configA.cardsBeforeTrump =8;
	}
AlertDialog.Builder cardsBeforeTrumpBuilder= new AlertDialog.Builder(this);
cardsBeforeTrumpBuilder.setTitle("Number of Cards dealt before Trump determined");  
cardsBeforeTrumpBuilder.setSingleChoiceItems(cardsBeforeTrumpOptionAdapter,initialChoice, new CardsBeforeTrumpChoiceListener(this));
// OK goes to ConfigDismissListener6 and taps go to CardsBeforeTrumpChoiceListener. Back presses do
// nothing.
cardsBeforeTrumpBuilder.setCancelable(false);
cardsBeforeTrumpBuilder.setPositiveButton("OK", new ConfigDismissListener6(this));
      
AlertDialog alert11= cardsBeforeTrumpBuilder.create();
alert11.show();
}
/*****************Trump PartnerShip Listener Methods************/
public void selectTrumpPartnership()
{
	// Yes is row 0 (PARTNERSHIP_TYPE_YES) and No is row 1 (PARTNERSHIP_TYPE_NO).
	String[] trumpPartnershipOptions = new String[]{
             "Yes",
             "No"
             };
	int initialChoice=1;
	// A value that is neither, such as null, shows Yes and is stored as PARTNERSHIP_TYPE_YES by
	// the switch.
	if(AllCardGames.configA.partnershipType ==PartnershipType.PARTNERSHIP_TYPE_YES)
		initialChoice=0;
	else if(AllCardGames.configA.partnershipType==PartnershipType.PARTNERSHIP_TYPE_NO)
      initialChoice=1;
	else initialChoice=0;
    ArrayAdapter<String> trumpPartnershipOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, trumpPartnershipOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.partnershipType =PartnershipType.PARTNERSHIP_TYPE_YES;
    	break;
    case 1: AllCardGames.configA.partnershipType =PartnershipType.PARTNERSHIP_TYPE_NO;
		break;
    }
AlertDialog.Builder trumpPartnershipBuilder= new AlertDialog.Builder(this);
trumpPartnershipBuilder.setTitle("Trump PartnerShip Type");  
trumpPartnershipBuilder.setSingleChoiceItems(trumpPartnershipOptionAdapter,initialChoice, new PartnershipListener(this));
// ConfigDismissListener7 handles OK and PartnershipListener handles taps.
trumpPartnershipBuilder.setCancelable(false);
trumpPartnershipBuilder.setPositiveButton("OK", new ConfigDismissListener7(this));
      
AlertDialog alert11= trumpPartnershipBuilder.create();
alert11.show();
}
	
/*******************Trump Card Drop Methods*******************/
public void selectTrumpCardDrop()
{
 
	// Row 0 means trumpDropAllowed is true and row 1 means it is false.
	String[] trumpCardDropOptions = new String[]{
             "Allow dropping of trumps if the hand has cards from the suite being led now",
             "Not Allow dropping of trumps if the hand has cards from the suite being led now",
             };
	int initialChoice=0;
	// A boolean has only two values, so unlike the enum pickers no fallback case can arise. The
	// switch below stores back the value the field already holds.
	if(AllCardGames.configA.trumpDropAllowed ==true)
		initialChoice=0;
	else 
        initialChoice=1;
    ArrayAdapter<String> trumpCardDropOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, trumpCardDropOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.trumpDropAllowed =true;
    	break;
    case 1: AllCardGames.configA.trumpDropAllowed =false;
		break;
    }
AlertDialog.Builder trumpCardDropBuilder= new AlertDialog.Builder(this);
trumpCardDropBuilder.setTitle("TrumpCardDrop Allow/NotAllow");  
trumpCardDropBuilder.setSingleChoiceItems(trumpCardDropOptionAdapter,initialChoice, new TrumpDropChoiceListener(this));
// OK is handled by ConfigDismissListener9, and taps go to TrumpDropChoiceListener.
trumpCardDropBuilder.setCancelable(false);
trumpCardDropBuilder.setPositiveButton("OK", new ConfigDismissListener9(this));
      
AlertDialog alert11= trumpCardDropBuilder.create();
alert11.show();
	
}
/**
 * Opens the wild card type picker: row 0 is NO_WILDCARD, row 1 OPEN_WILDCARD, row 2
 * CLOSED_WILDCARD. An unknown or null wildcardType is shown as row 0 and stored as NO_WILDCARD
 * before the dialog appears.
 */
public void selectWildCardType()
{
	String[] wildCardTypeOptions = new String[]{
             "No Wild Card/Joker",
             "Open Wild Card/Joker",
             "Closed Wild Card/Joker"
             };
		int initialChoice=1;
		if(AllCardGames.configA.wildcardType ==WildcardType.NO_WILDCARD)
			initialChoice=0;
		else if(AllCardGames.configA.wildcardType==WildcardType.OPEN_WILDCARD)
	       initialChoice=1;
		else if(AllCardGames.configA.wildcardType==WildcardType.CLOSED_WILDCARD)
			initialChoice=2;
		else initialChoice=0;
    ArrayAdapter<String> wildCardTypeOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, wildCardTypeOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.wildcardType=WildcardType.NO_WILDCARD;
    	break;
    case 1: AllCardGames.configA.wildcardType =WildcardType.OPEN_WILDCARD;
		break;
    case 2: AllCardGames.configA.wildcardType =WildcardType.CLOSED_WILDCARD;
	
    }
AlertDialog.Builder wildCardTypeBuilder= new AlertDialog.Builder(this);
wildCardTypeBuilder.setTitle("Wild Card Type");  
wildCardTypeBuilder.setSingleChoiceItems(wildCardTypeOptionAdapter,initialChoice, new WildcardListener(this));
// The only way out is OK, handled by ConfigDismissListener10. Row taps go to WildcardListener.
wildCardTypeBuilder.setCancelable(false);
wildCardTypeBuilder.setPositiveButton("OK", new ConfigDismissListener10(this));
      
AlertDialog alert11= wildCardTypeBuilder.create();
alert11.show();
}
/***********************Wild Card Determination Methods***************/
public void selectWildCardDetermination()
{
	// Four ways of picking the wild card. Rows 0 to 3 are top card, bottom card, random card and
	// coordinator, matching the enum order in the chain below.
	String[] wildCardDeterminationOptions = new String[]{
             "Top card in the stock pile after cards distribution",
             "Bottom card in the stock pile after distribution",
             "Randomly card from the stock pile after distribution",
             "Decided by the coordinator"
             };
		int initialChoice=1;
		// Trace: RANDOMLY_FROM_STOCK_PILE_AFTER_DISTRIBUTION gives row 2. Any value not listed
		// gives row 0 and becomes TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION.
		if(AllCardGames.configA.wildcardDetermination ==WildcardDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION)
			initialChoice=0;
		else if(AllCardGames.configA.wildcardDetermination==WildcardDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION)
	       initialChoice=1;
		else if(AllCardGames.configA.wildcardDetermination==WildcardDetermination.RANDOMLY_FROM_STOCK_PILE_AFTER_DISTRIBUTION)
			initialChoice=2;
		else if(AllCardGames.configA.wildcardDetermination ==WildcardDetermination.DECIDED_BY_COORDINATOR)
			initialChoice=3;
		else initialChoice=0;
    ArrayAdapter<String> wildCardDeterminationOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, wildCardDeterminationOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.wildcardDetermination =WildcardDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
    	break;
    case 1: AllCardGames.configA.wildcardDetermination =WildcardDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
		break;
    case 2: AllCardGames.configA.wildcardDetermination =WildcardDetermination.RANDOMLY_FROM_STOCK_PILE_AFTER_DISTRIBUTION;
    	break;
    	case 3: AllCardGames.configA.wildcardDetermination =WildcardDetermination.DECIDED_BY_COORDINATOR;
	
    }
AlertDialog.Builder wildCardDeterminationBuilder= new AlertDialog.Builder(this);
wildCardDeterminationBuilder.setTitle("Wild Card Determination Method");  
wildCardDeterminationBuilder.setSingleChoiceItems(wildCardDeterminationOptionAdapter,initialChoice, new WildcardDeterminationChoiceListener(this));
// ConfigDismissListener11 handles OK and WildcardDeterminationChoiceListener handles taps.
wildCardDeterminationBuilder.setCancelable(false);
wildCardDeterminationBuilder.setPositiveButton("OK", new ConfigDismissListener11(this));
      
AlertDialog alert11= wildCardDeterminationBuilder.create();
alert11.show();
}
/********************Picking Card from Discard Pile Methods*******************/
public void selectDiscardPickMode()
{
		// Row 0 is PICK_ONLY_THE_TOP_CARD and row 1 is PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE.
		String[] discardPileOptions = new String[]{
	                   "Pick only the top card from discard pile",
	                   "Pick more than 1 card from the top of the discard pile",
	                   };
			int initialChoice=1;
			// An unknown or null pickupMethod selects row 0 and is stored as
			// PICK_ONLY_THE_TOP_CARD.
			if(AllCardGames.configA.pickupMethod ==PickupMethod.PICK_ONLY_THE_TOP_CARD)
				initialChoice=0;
			else if(AllCardGames.configA.pickupMethod==PickupMethod.PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE)
		       initialChoice=1;
			else initialChoice=0;
        ArrayAdapter<String> discardPileOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, discardPileOptions);
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.pickupMethod =PickupMethod.PICK_ONLY_THE_TOP_CARD;
        	break;
        case 1: AllCardGames.configA.pickupMethod =PickupMethod.PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE;
    		break;
        }
    AlertDialog.Builder discardPileBuilder= new AlertDialog.Builder(this);
    discardPileBuilder.setTitle("Picking Card from discard pile");  
    discardPileBuilder.setSingleChoiceItems(discardPileOptionAdapter,initialChoice, new PickModeListener(this));
    // OK goes to ConfigDismissListener12 and taps go to PickModeListener. The dialog cannot be
    // cancelled.
    discardPileBuilder.setCancelable(false);
    discardPileBuilder.setPositiveButton("OK", new ConfigDismissListener12(this));
          
    AlertDialog alert11= discardPileBuilder.create();
    alert11.show();
	}
/**********************Declare Rummies Methods**********************/
public void selectMeldDeclaration()
{
	// Row 0 is DECLARE_AT_SHOWINGTIME and row 1 is DECLARE_AND_FACEUP_AS_AND_WHEN_NEEDED.
	String[] rummiesOptions = new String[]{
	                   "Declare at showing time (ie, after completion only)",
	                   "Declare and show face-up as and when needed on his turn",
	                   };
			int initialChoice=1;
			// Any other rummyDeclaration falls to row 0 and is written back as
			// DECLARE_AT_SHOWINGTIME.
			if(AllCardGames.configA.rummyDeclaration ==RummyDeclaration.DECLARE_AT_SHOWINGTIME)
				initialChoice=0;
			else if(AllCardGames.configA.rummyDeclaration==RummyDeclaration.DECLARE_AND_FACEUP_AS_AND_WHEN_NEEDED)
		       initialChoice=1;
			else initialChoice=0;
        ArrayAdapter<String> rummiesOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, rummiesOptions);
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.rummyDeclaration =RummyDeclaration.DECLARE_AT_SHOWINGTIME;
        	break;
        case 1: AllCardGames.configA.rummyDeclaration =RummyDeclaration.DECLARE_AND_FACEUP_AS_AND_WHEN_NEEDED;
    		break;
        }
    AlertDialog.Builder rummiesBuilder= new AlertDialog.Builder(this);
    rummiesBuilder.setTitle("Declaring Rummies(runs) and sequences");  
    rummiesBuilder.setSingleChoiceItems(rummiesOptionAdapter,initialChoice, new DeclareModeListener(this));
    // ConfigDismissListener13 handles OK and DeclareModeListener handles row taps.
    rummiesBuilder.setCancelable(false);
    rummiesBuilder.setPositiveButton("OK", new ConfigDismissListener13(this));
          
    AlertDialog alert11= rummiesBuilder.create();
    alert11.show();
}
/**
 * Opens the laying-off picker with four rules, rows 0 to 3 running from LAYING_OFF_IS_NOT_ALLOWED
 * to the winners-only rule. The label order must stay aligned with the chain and the switch.
 */
public void selectLayingOff()
{
	String[] layingOffhOptions = new String[]{
	                   "Laying off is not allowed",
	                   "Laying off is allowed only on his rummies and sequences during his turn",
	                   "Laying off is allowed on any rummy and sequence during his turn",
	                   "Laying off is allowed only on winners rummy and sequences when he shows at end of game",
	                   };
			int initialChoice=1;
			// Trace: LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES gives row 2, the "any
			// rummy" label. A null value gives row 0 and is stored as LAYING_OFF_IS_NOT_ALLOWED.
			if(AllCardGames.configA.layingOffChoice ==LayingOffChoice.LAYING_OFF_IS_NOT_ALLOWED)
				initialChoice=0;
			else if(AllCardGames.configA.layingOffChoice==LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES)
		       initialChoice=1;
			else if(AllCardGames.configA.layingOffChoice==LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES)
				initialChoice=2;
			else if(AllCardGames.configA.layingOffChoice==LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES)
				initialChoice=3;
			else initialChoice=0;
        ArrayAdapter<String> layingOffhOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, layingOffhOptions);
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.layingOffChoice =LayingOffChoice.LAYING_OFF_IS_NOT_ALLOWED;
        	break;
        case 1: AllCardGames.configA.layingOffChoice =LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES;
    		break;
        case 2:	AllCardGames.configA.layingOffChoice =LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES;
        	break;
        case 3: AllCardGames.configA.layingOffChoice =LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES;
    		break;
        }
    AlertDialog.Builder layingOfIsAllowedBuilder= new AlertDialog.Builder(this);
    layingOfIsAllowedBuilder.setTitle("Laying Off Choices");  
    layingOfIsAllowedBuilder.setSingleChoiceItems(layingOffhOptionAdapter,initialChoice, new LayingOffListener(this));
    // OK is handled by ConfigDismissListener14, and taps go to LayingOffListener.
    layingOfIsAllowedBuilder.setCancelable(false);
    layingOfIsAllowedBuilder.setPositiveButton("OK", new ConfigDismissListener14(this));
          
    AlertDialog alert11= layingOfIsAllowedBuilder.create();
    alert11.show();
}
	   /**
	    * Compiles the game-name rule: 2 to 10 characters, each an ASCII letter or digit, anchored
	    * at both ends so the whole string must fit. onCreate calls this before anything can reach
	    * isValidName.
	    */
	   public void initNamePattern()
	   {
		   namePattern = Pattern.compile("^[A-Za-z0-9]{2,10}$");
	   }
	    /**
	     * Returns whether the whole name fits namePattern. "Rummy2" passes. "A" fails as too
	     * short, "My Game" fails on the space, and an 11-character name fails on length. An
	     * accented letter fails because the class covers only A-Z, a-z and 0-9.
	     */
	    public boolean isValidName(final String name){	 	   
			  nameMatcher = namePattern.matcher(name);
			  return nameMatcher.matches();
		    }
	
	/**
     * Rebuilds the settings list and restores the scroll position.
     */
    public void refreshList() {

    	/************Fill the List View with Settings list********/
        GameSettingsRows.buildEntries(AllCardGames.configA);
        // One label per entry, numbered from 1, so 25 entries give "1" to "25".
        // buildEntries(configA) runs just before this, so the count reflects the current configA.
        String[] rowLabels = new String[GameSettingsRows.entries.size()];
        for (int row = 0; row < rowLabels.length; row++) {
        	rowLabels[row] = Integer.toString(row + 1);
        }
        // A new adapter on every call; the one from the previous call or from onCreate is dropped.
        adapter = new SettingsRowAdapter(this, R.layout.settings_mainrow, rowLabels);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls only after the new adapter is in place, because setAdapter resets the list's
        // position and would undo an earlier setSelection.
        listView.setSelection(listPosition);
    }

	/**
	 * Routes taps on setting rows to SettingsItemClickListener, which is given this activity.
	 * onCreate calls it once, after setting the adapter.
	 */
	void attachItemClickListener() {
        listView.setOnItemClickListener(
        		                         new SettingsItemClickListener(this));
    }
	/**
	 * Opens the game type picker: row 0 is TRUMPS_LIKE_BRIDGE, row 1 WILDCARD_LIKE_RUMMY, row 2
	 * OTHERS_LIKE_DONKEY.
	 */
	public void selectGameType()
	{
		
		String[] gameTypeOptions = new String[]{
	                   "Trumps (like Bridge)",
	                   "Jokers or WildCard (like Rummy)",
	                   "Others (like donkey)"
	                   };
			int initialChoice=1;
			// An unknown or null gameType selects row 0, and the switch stores it as
			// TRUMPS_LIKE_BRIDGE.
			if(AllCardGames.configA.gameType ==GameType.TRUMPS_LIKE_BRIDGE)
				initialChoice=0;
			else if(AllCardGames.configA.gameType==GameType.WILDCARD_LIKE_RUMMY)
		       initialChoice=1;
			else if(AllCardGames.configA.gameType==GameType.OTHERS_LIKE_DONKEY)
				initialChoice=2;
			else initialChoice=0;
        ArrayAdapter<String> gameTypeOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, gameTypeOptions);
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.gameType =GameType.TRUMPS_LIKE_BRIDGE;
        	break;
        case 1: AllCardGames.configA.gameType =GameType.WILDCARD_LIKE_RUMMY;
    		break;
        case 2: AllCardGames.configA.gameType =GameType.OTHERS_LIKE_DONKEY;
    	
        }
    AlertDialog.Builder gameTypeBuilder= new AlertDialog.Builder(this);
    gameTypeBuilder.setTitle("Select the Game Type");  
    gameTypeBuilder.setSingleChoiceItems(gameTypeOptionAdapter,initialChoice, new GameTypeChoiceListener(this));
    // ConfigStoreListener handles OK, the only button, and GameTypeChoiceListener handles taps.
    gameTypeBuilder.setCancelable(false);
    gameTypeBuilder.setPositiveButton("OK", new ConfigStoreListener(this));
          
    AlertDialog alert11= gameTypeBuilder.create();
    alert11.show();
	}
	/*******************PlayerCount Mode Methods*******************/
	public void selectNumberOfPlayersMode()
	{
		// Fixed is row 0 (FIXED_NO_OF_PLAYERS) and Variable is row 1 (VARIABLE_NO_OF_PLAYERS).
		String[] playerCountModeOptions = new String[]{
	                   "Fixed",
	                   "Variable",
	                   };
			int initialChoice=1;
			// Any other value, null included, shows Fixed and is stored as FIXED_NO_OF_PLAYERS.
			if(AllCardGames.configA.playerCountType ==PlayerCountType.FIXED_NO_OF_PLAYERS)
				initialChoice=0;
			else if(AllCardGames.configA.playerCountType==PlayerCountType.VARIABLE_NO_OF_PLAYERS)
		       initialChoice=1;
			else initialChoice=0;
        ArrayAdapter<String> playerCountModeOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, playerCountModeOptions);
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.playerCountType =PlayerCountType.FIXED_NO_OF_PLAYERS;
        	break;
        case 1: AllCardGames.configA.playerCountType =PlayerCountType.VARIABLE_NO_OF_PLAYERS;
    		break;
        }
    AlertDialog.Builder playerCountModeBuilder= new AlertDialog.Builder(this);
    playerCountModeBuilder.setTitle("Number of Players");  
    playerCountModeBuilder.setSingleChoiceItems(playerCountModeOptionAdapter,initialChoice, new PlayerCountModeListener(this));
    // OK is handled by ConfigDismissListener8, and taps go to PlayerCountModeListener.
    playerCountModeBuilder.setCancelable(false);
    playerCountModeBuilder.setPositiveButton("OK", new ConfigDismissListener8(this));
          
    AlertDialog alert11= playerCountModeBuilder.create();
    alert11.show();
		
	}
/**
 * Opens the fixed player count picker for 2 to 6 players, where row i means i + 2 players.
 * fixedPlayerCount 4 preselects row 2. A value of 0 or 7 preselects row 0 and is rewritten to 2 by
 * the switch.
 */
public void selectPlayerCount()
{
	String[] playerCountOptions = new String[]{
             "2",
             "3",
             "4",
             "5",
             "6"
             };
	int initialChoice = 0;	
	if(AllCardGames.configA.fixedPlayerCount ==2)
	initialChoice = 0;
	else if(AllCardGames.configA.fixedPlayerCount ==3)
		initialChoice = 1;
	else if(AllCardGames.configA.fixedPlayerCount ==4)
		initialChoice =2;
	else if(AllCardGames.configA.fixedPlayerCount ==5)
		initialChoice = 3;
	else if(AllCardGames.configA.fixedPlayerCount ==6)
		initialChoice = 4;
	else initialChoice=0;
    ArrayAdapter<String> playerCountOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, playerCountOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.fixedPlayerCount =2;
    	break;
    case 1: AllCardGames.configA.fixedPlayerCount =3;
		break;
    case 2: AllCardGames.configA.fixedPlayerCount =4;
	break;
    case 3: AllCardGames.configA.fixedPlayerCount =5;
		break;
    case 4: AllCardGames.configA.fixedPlayerCount =6;
	 }
AlertDialog.Builder playerCountBuilder= new AlertDialog.Builder(this);
playerCountBuilder.setTitle("Select an Player Count");  
playerCountBuilder.setSingleChoiceItems(playerCountOptionAdapter,initialChoice, new FixedPlayerCountChoiceListener(this));
// DismissThenRefreshListener handles OK and FixedPlayerCountChoiceListener handles taps. Back
// presses do not close the dialog.
playerCountBuilder.setCancelable(false);
playerCountBuilder.setPositiveButton("OK", new DismissThenRefreshListener(this));
      
AlertDialog alert11= playerCountBuilder.create();
alert11.show();
}
/**
 * Same 2-to-6 mapping as selectPlayerCount, applied to minPlayerCount. A stored 3 gives row 1, and
 * a value outside 2 to 6 gives row 0 and becomes 2.
 */
public void selectMinimumPlayerCount()
{
	String[] minplayerCountOptions = new String[]{
	               "2",
	               "3",
	               "4",
	               "5",
	               "6"
	               };
	int initialChoice = 0;	
	if(AllCardGames.configA.minPlayerCount ==2)
	initialChoice = 0;
	else if(AllCardGames.configA.minPlayerCount ==3)
		initialChoice = 1;
	else if(AllCardGames.configA.minPlayerCount ==4)
		initialChoice =2;
	else if(AllCardGames.configA.minPlayerCount ==5)
		initialChoice = 3;
	else if(AllCardGames.configA.minPlayerCount ==6)
		initialChoice = 4;
	else initialChoice=0;
    ArrayAdapter<String> minplayerCountOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, minplayerCountOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.minPlayerCount =2;
    	break;
    case 1: AllCardGames.configA.minPlayerCount =3;
		break;
    case 2: AllCardGames.configA.minPlayerCount =4;
	break;
    case 3: AllCardGames.configA.minPlayerCount =5;
		break;
    case 4: AllCardGames.configA.minPlayerCount =6;
	 }
AlertDialog.Builder minplayerCountBuilder= new AlertDialog.Builder(this);
minplayerCountBuilder.setTitle("Select an Minimum Player Count");  
minplayerCountBuilder.setSingleChoiceItems(minplayerCountOptionAdapter,initialChoice, new MinPlayerCountChoiceListener(this));
// OK goes to DismissThenRefreshGameListener and taps go to MinPlayerCountChoiceListener.
minplayerCountBuilder.setCancelable(false);
minplayerCountBuilder.setPositiveButton("OK", new DismissThenRefreshGameListener(this));
      
AlertDialog alert11= minplayerCountBuilder.create();
alert11.show();
}
/**
 * Picker for maxPlayerCount with the same row = count - 2 mapping. A stored 6 gives row 4, and
 * anything outside 2 to 6 is stored as 2.
 */
public void selectMaximumPlayerCount()
{
	String[] maxplayerCountOptions = new String[]{
	               "2",
	               "3",
	               "4",
	               "5",
	               "6"
	               };
	int initialChoice = 0;	
	if(AllCardGames.configA.maxPlayerCount ==2)
	initialChoice = 0;
	else if(AllCardGames.configA.maxPlayerCount ==3)
		initialChoice = 1;
	else if(AllCardGames.configA.maxPlayerCount ==4)
		initialChoice =2;
	else if(AllCardGames.configA.maxPlayerCount ==5)
		initialChoice = 3;
	else if(AllCardGames.configA.maxPlayerCount ==6)
		initialChoice = 4;
	else initialChoice=0;
    ArrayAdapter<String> maxplayerCountOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, maxplayerCountOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.maxPlayerCount =2;
    	break;
    case 1: AllCardGames.configA.maxPlayerCount =3;
		break;
    case 2: AllCardGames.configA.maxPlayerCount =4;
	break;
    case 3: AllCardGames.configA.maxPlayerCount =5;
		break;
    case 4: AllCardGames.configA.maxPlayerCount =6;
	 }
AlertDialog.Builder maxplayerCountBuilder= new AlertDialog.Builder(this);
maxplayerCountBuilder.setTitle("Select an Maximum Player Count");  
maxplayerCountBuilder.setSingleChoiceItems(maxplayerCountOptionAdapter,initialChoice, new MaxPlayerCountChoiceListener(this));
// OK is handled by ValidateMaxPlayersListener, and taps go to MaxPlayerCountChoiceListener.
maxplayerCountBuilder.setCancelable(false);
maxplayerCountBuilder.setPositiveButton("OK", new ValidateMaxPlayersListener(this));
      
AlertDialog alert11= maxplayerCountBuilder.create();
alert11.show();
}
/*****************************To Join Leave Methods*****************/
public void selectPlayerJoinLeave()
{
	// Four join/leave rules. Rows 0 to 3 pair can/cannot leave with can/cannot join in the order
	// of the labels.
	String[] playerJoinleaveOptions = new String[]{
              "Players can leave and can join",
              "Players can leave but cannot join",
              "Players cannot leave but can join",
              "Players cannot leave and cannot join"
              };
		int initialChoice=1;
		// Trace: PLAYER_CANNNOT_LEAVE_AND_CAN_JOIN gives row 2. Null gives row 0 and is stored as
		// PLAYER_CAN_LEAVE_AND_CAN_JOIN.
		if(AllCardGames.configA.playerJoinQuitRule ==PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN)
			initialChoice=0;
		else if(AllCardGames.configA.playerJoinQuitRule==PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN)
	       initialChoice=1;
		else if(AllCardGames.configA.playerJoinQuitRule==PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CAN_JOIN)
			initialChoice=2;
		else if(AllCardGames.configA.playerJoinQuitRule ==PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CANNNOT_JOIN)
			initialChoice=3;
		else initialChoice=0;
    ArrayAdapter<String> playerJoinLeaveOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, playerJoinleaveOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.playerJoinQuitRule =PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN;
    	break;
    case 1: AllCardGames.configA.playerJoinQuitRule =PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN;
		break;
    case 2: AllCardGames.configA.playerJoinQuitRule =PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CAN_JOIN;
		break;
	case 3: AllCardGames.configA.playerJoinQuitRule =PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CANNNOT_JOIN;
	}
AlertDialog.Builder playerJoinLeaveBuilder= new AlertDialog.Builder(this);
playerJoinLeaveBuilder.setTitle("Players joining and quitting during a session");  
playerJoinLeaveBuilder.setSingleChoiceItems(playerJoinLeaveOptionAdapter,initialChoice, new PlayerJoinLeaveListener(this));
// ConfigDismissListener15 handles OK and PlayerJoinLeaveListener handles taps.
playerJoinLeaveBuilder.setCancelable(false);
playerJoinLeaveBuilder.setPositiveButton("OK", new ConfigDismissListener15(this));
      
AlertDialog alert11= playerJoinLeaveBuilder.create();
alert11.show();
}
/*******************Number of Cards  MODE Methods********************************/
public void selectNumberOfCardsMode()
{
	// Row 0 is FIXED_NO_OF_CARDS and row 1 is VARIABLE_NO_OF_CARDS.
	String[] cardsCountModeOptions = new String[]{
             "Fixed",
             "Variable",
             };
		int initialChoice=1;
		// An unknown or null cardType shows Fixed and is stored as FIXED_NO_OF_CARDS.
		if(AllCardGames.configA.cardType ==CardType.FIXED_NO_OF_CARDS)
			initialChoice=0;
		else if(AllCardGames.configA.cardType==CardType.VARIABLE_NO_OF_CARDS)
	       initialChoice=1;
		else initialChoice=0;
    ArrayAdapter<String> cardsCountModeOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, cardsCountModeOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.cardType =CardType.FIXED_NO_OF_CARDS;
    	break;
    case 1: AllCardGames.configA.cardType =CardType.VARIABLE_NO_OF_CARDS;
		break;
    }
AlertDialog.Builder cardsCountModeBuilder= new AlertDialog.Builder(this);
cardsCountModeBuilder.setTitle("Number of Cards");  
cardsCountModeBuilder.setSingleChoiceItems(cardsCountModeOptionAdapter,initialChoice, new CardCountModeListener(this));
// OK goes to DismissThenRefreshSetListener and taps go to CardCountModeListener.
cardsCountModeBuilder.setCancelable(false);
cardsCountModeBuilder.setPositiveButton("OK", new DismissThenRefreshSetListener(this));
      
AlertDialog alert11= cardsCountModeBuilder.create();
alert11.show();
}
/**
 * Opens the cards-per-player picker. Rows 0 to 10 stand for 3 to 13 cards, and row 11, sharing the
 * deck equally, is stored by this method as the value 14.
 */
public void selectCardsPerPlayer()
{
	
	String[] cardsPerPlayerOptions = new String[]{
             "3",
             "4",
             "5",
             "6",
             "7",
             "8",
             "9",
             "10",
             "11",
             "12",
             "13",
             "Share the deck cards equally to all players"
             };
    // the initial choice
	int initialChoice = 0;	
	// Trace: cardsPerPlayer 13 gives row 10 and 14 gives row 11. A value of 2 or 15 matches no
	// branch and gives row 0.
	if(AllCardGames.configA.cardsPerPlayer ==3)
	initialChoice = 0;
	else if(AllCardGames.configA.cardsPerPlayer ==4)
		initialChoice = 1;
	else if(AllCardGames.configA.cardsPerPlayer ==5)
		initialChoice =2;
	else if(AllCardGames.configA.cardsPerPlayer ==6)
		initialChoice = 3;
	else if(AllCardGames.configA.cardsPerPlayer ==7)
		initialChoice = 4;
	else if(AllCardGames.configA.cardsPerPlayer ==8)
	initialChoice = 5;
	else if(AllCardGames.configA.cardsPerPlayer ==9)
		initialChoice = 6;
	else if(AllCardGames.configA.cardsPerPlayer ==10)
		initialChoice = 7;
	else if(AllCardGames.configA.cardsPerPlayer ==11)
		initialChoice =8;
	else if(AllCardGames.configA.cardsPerPlayer ==12)
		initialChoice = 9;
	else if(AllCardGames.configA.cardsPerPlayer ==13)
		initialChoice = 10;
	else if(AllCardGames.configA.cardsPerPlayer ==14)
		initialChoice = 11;
	else initialChoice=0;
    ArrayAdapter<String> cardsPerPlayerOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, cardsPerPlayerOptions);
    // Writes back index + 3, so row 11 yields 14 and an out-of-range value is replaced by 3.
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.cardsPerPlayer =3;
    	break;
    case 1: AllCardGames.configA.cardsPerPlayer =4;
		break;
    case 2: AllCardGames.configA.cardsPerPlayer =5;
	break;
    case 3: AllCardGames.configA.cardsPerPlayer =6;
		break;
    case 4: AllCardGames.configA.cardsPerPlayer =7;
		break;
     case 5: AllCardGames.configA.cardsPerPlayer =8;
		break;
    case 6: AllCardGames.configA.cardsPerPlayer =9;
		break;
    case 7: AllCardGames.configA.cardsPerPlayer =10;
		break;
    case 8: AllCardGames.configA.cardsPerPlayer =11;
	break;
    case 9: AllCardGames.configA.cardsPerPlayer =12;
		break;
    case 10: AllCardGames.configA.cardsPerPlayer =13;
		break;
    case 11: AllCardGames.configA.cardsPerPlayer =14;
    	 }
AlertDialog.Builder cardsPerPlayerBuilder= new AlertDialog.Builder(this);
cardsPerPlayerBuilder.setTitle("Select an Cards Per Player");  
cardsPerPlayerBuilder.setSingleChoiceItems(cardsPerPlayerOptionAdapter,initialChoice, new CardsPerPlayerChoiceListener(this));
// ConfigSaveListener handles OK and CardsPerPlayerChoiceListener handles taps. The dialog cannot
// be cancelled.
cardsPerPlayerBuilder.setCancelable(false);
cardsPerPlayerBuilder.setPositiveButton("OK", new ConfigSaveListener(this));
      
AlertDialog alert11= cardsPerPlayerBuilder.create();
alert11.show();
}
/**
 * Opens the card variation picker with five modes, rows 0 to 4 running from
 * BASED_ON_NUMBER_OF_PLAYERS to SELECT_BY_COORDINATOR.
 */
public void selectCardVariation()
{
	String[] variedCardOptions = new String[]{
             "Based On Number of Player",
             "Incremental",
             "Arbitary",
             "Random",
             "Select by Coordinator"
             };
	int initialChoice=1;
	// Trace: RANDOM gives row 3 and ARBITARY row 2. Null gives row 0 and becomes
	// BASED_ON_NUMBER_OF_PLAYERS.
	if(AllCardGames.configA.cardVariation ==CardVariation.BASED_ON_NUMBER_OF_PLAYERS)
		initialChoice=0;
	else if(AllCardGames.configA.cardVariation==CardVariation.INCREMENTAL)
      initialChoice=1;
	else if(AllCardGames.configA.cardVariation==CardVariation.ARBITARY)
		initialChoice=2;
	else if(AllCardGames.configA.cardVariation==CardVariation.RANDOM)
		initialChoice=3;
	else if(AllCardGames.configA.cardVariation==CardVariation.SELECT_BY_COORDINATOR)
		initialChoice=4;
	else initialChoice=0;
    ArrayAdapter<String> variedCardOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, variedCardOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.cardVariation =CardVariation.BASED_ON_NUMBER_OF_PLAYERS;
    	break;
    case 1: AllCardGames.configA.cardVariation =CardVariation.INCREMENTAL;
		break;
    case 2: AllCardGames.configA.cardVariation =CardVariation.ARBITARY;
		break;
    case 3: AllCardGames.configA.cardVariation =CardVariation.RANDOM;
		break;
    case 4 : AllCardGames.configA.cardVariation =CardVariation.SELECT_BY_COORDINATOR;
	}
AlertDialog.Builder CardVariationBuilder= new AlertDialog.Builder(this);
CardVariationBuilder.setTitle("Select the Card Variation Based On");  
CardVariationBuilder.setSingleChoiceItems(variedCardOptionAdapter,initialChoice, new CardVariationChoiceListener(this));
// OK goes to ConfigConfirmListener and taps go to CardVariationChoiceListener.
CardVariationBuilder.setCancelable(false);
CardVariationBuilder.setPositiveButton("OK", new ConfigConfirmListener(this));
      
AlertDialog alert11= CardVariationBuilder.create();
alert11.show();
}
/**************Handling of Minimum Increment Cards for Varied hands per player********/
public void selectMinimumIncrement()
{
	// minimumCards choices 3 to 6, where row i means i + 3.
	String[] minCardsOptions = new String[]{
             "3", "4", "5", "6"
             };
	int initialChoice=1;
	// Trace: 5 gives row 2. A value of 2 or 7 gives row 0 and is stored as 3 by the switch.
	if(AllCardGames.configA.minimumCards ==3)
		initialChoice=0;
	else if(AllCardGames.configA.minimumCards==4)
       initialChoice=1;
	else if(AllCardGames.configA.minimumCards==5)
		initialChoice=2;
	else if(AllCardGames.configA.minimumCards==6)
		initialChoice=3;
	else initialChoice=0;
    ArrayAdapter<String> minCardsOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, minCardsOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.minimumCards =3;
    	break;
    case 1: AllCardGames.configA.minimumCards =4;
		break;
    case 2: AllCardGames.configA.minimumCards =5;
		break;
	case 3: AllCardGames.configA.minimumCards =6;
		
	}
AlertDialog.Builder minCardsBuilder= new AlertDialog.Builder(this);
minCardsBuilder.setTitle("Select an Minimum Increment Count");  
minCardsBuilder.setSingleChoiceItems(minCardsOptionAdapter,initialChoice, new MinCardsChoiceListener(this));
// DismissThenRefreshOptionListener handles OK and MinCardsChoiceListener handles taps.
minCardsBuilder.setCancelable(false);
minCardsBuilder.setPositiveButton("OK", new DismissThenRefreshOptionListener(this));
      
AlertDialog alert11= minCardsBuilder.create();
alert11.show();	
}
/**
 * Opens the maximumCards picker for 3 to 13 with the same i + 3 mapping. Its range is wider than
 * the 3 to 6 offered by selectMinimumIncrement.
 */
public void selectMaximumIncrement()
{
	String[] maxCardsOptions = new String[]{
	           "3","4", "5", "6", "7","8","9","10","11","12","13"};
	int initialChoice = 0;	
	// Trace: 10 gives row 7. A value of 14 gives row 0 and is stored as 3.
	if(AllCardGames.configA.maximumCards  ==3)
	initialChoice = 0;
	else if(AllCardGames.configA.maximumCards  ==4)
		initialChoice = 1;
	else if(AllCardGames.configA.maximumCards ==5)
		initialChoice =2;
	else if(AllCardGames.configA.maximumCards ==6)
		initialChoice = 3;
	else if(AllCardGames.configA.maximumCards==7)
		initialChoice = 4;
	else if(AllCardGames.configA.maximumCards  ==8)
		initialChoice = 5;
	else if(AllCardGames.configA.maximumCards  ==9)
	initialChoice = 6;
	else if(AllCardGames.configA.maximumCards ==10)
		initialChoice = 7;
	else if(AllCardGames.configA.maximumCards  ==11)
		initialChoice = 8;
	else if(AllCardGames.configA.maximumCards  ==12)
		initialChoice = 9;
	else if(AllCardGames.configA.maximumCards  ==13)
	initialChoice = 10;
	else initialChoice=0;
    ArrayAdapter<String> maxCardsOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, maxCardsOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.maximumCards =3;
    	break;
    case 1: AllCardGames.configA.maximumCards =4;
		break;
    case 2: AllCardGames.configA.maximumCards =5;
	break;
    case 3: AllCardGames.configA.maximumCards =6;
		break;
    case 4: AllCardGames.configA.maximumCards =7;
		break;
     case 5: AllCardGames.configA.maximumCards =8;
		break;
    case 6: AllCardGames.configA.maximumCards =9;
		break;
    case 7: AllCardGames.configA.maximumCards =10;
		break;
    case 8: AllCardGames.configA.maximumCards =11;
	break;
    case 9: AllCardGames.configA.maximumCards =12;
		break;
    case 10: AllCardGames.configA.maximumCards =13;
	 }
AlertDialog.Builder maxCardsBuilder= new AlertDialog.Builder(this);
maxCardsBuilder.setTitle("Select an Maximum Increment  Count");  
maxCardsBuilder.setSingleChoiceItems(maxCardsOptionAdapter,initialChoice, new MaxCardsChoiceListener(this));
// OK is handled by MaxCardsValidationListener, and taps go to MaxCardsChoiceListener.
maxCardsBuilder.setCancelable(false);
maxCardsBuilder.setPositiveButton("OK", new MaxCardsValidationListener(this));
      
AlertDialog alert11= maxCardsBuilder.create();
alert11.show();
}
/**************Reset Methods***********************/
public void selectResetOption()
{
	// Row 0 is RESET_TO_MIN_NUMBER_OF_CARDS and row 1 is DECREMENT_CARD_COUNT_UPTO_MINIMUM.
	String[] resetOptions = new String[]{
             "Reset to Minimum No of Card",
             "Decrement Card Count Upto Minimum "
             };
	int initialChoice=1;
	// Any other resetOption falls to row 0 and is stored as RESET_TO_MIN_NUMBER_OF_CARDS.
	if(AllCardGames.configA.resetOption ==ResetOption.RESET_TO_MIN_NUMBER_OF_CARDS)
		initialChoice=0;
	else if(AllCardGames.configA.resetOption==ResetOption.DECREMENT_CARD_COUNT_UPTO_MINIMUM)
      initialChoice=1;
	else initialChoice=0;
    ArrayAdapter<String> resetOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, resetOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.resetOption =ResetOption.RESET_TO_MIN_NUMBER_OF_CARDS;
    	break;
    case 1: AllCardGames.configA.resetOption =ResetOption.DECREMENT_CARD_COUNT_UPTO_MINIMUM;
		break;
    }
AlertDialog.Builder resetOptionsBuilder= new AlertDialog.Builder(this);
resetOptionsBuilder.setTitle("Select the Reset Option");  
resetOptionsBuilder.setSingleChoiceItems(resetOptionAdapter,initialChoice, new ResetModeChoiceListener(this));
// ConfigApplyListener handles OK and ResetModeChoiceListener handles taps.
resetOptionsBuilder.setCancelable(false);
resetOptionsBuilder.setPositiveButton("OK", new ConfigApplyListener(this));
      
AlertDialog alert11= resetOptionsBuilder.create();
alert11.show();
}
	


    /**
     * Sets up the screen once per activity instance. It applies the theme, name pattern and
     * keep-screen-on flag, then builds the title, the list with its footer, the footer buttons and
     * the row click handling. onResume runs right after and rebuilds the list again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views pick up the full-screen
        // style.
        setTheme(R.style.AppThemeFullScreen);
        // The application object must be an AllCardGames instance; any other class makes this cast
        // throw a ClassCastException.
        app=(AllCardGames)getApplicationContext();
        //Init Pattern for to validate name  
        initNamePattern();
        //Dont dim mode
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        setContentView(R.layout.settings_main);
        title = (TextView) this.findViewById(R.id.settings_main_title);
        
      //Added to get the id and name from shared preferences
        preferences=PreferenceManager.getDefaultSharedPreferences(ConfigParameterActivity.this);
        // A missing preference gives an empty id here, unlike the click handlers, which use a
        // fixed default. The empty id still goes to getProfileName and the built-in check below.
        final String profileId = preferences.getString("currentProfileid","");
        String profileName=AllCardGames.profileDatabase.getProfileName(profileId);
        // The title changes only when the configuration carries a profile id; otherwise the
        // layout's own text stays. The name shown comes from the profile id, not from configA.profileName.
        if(!AllCardGames.configA.profileId.isEmpty())
        	title.setText("Settings for "+ profileName);
      //Fill the List View with Settings list
        GameSettingsRows.buildEntries(AllCardGames.configA);
        // Same numbering as refreshList: entries.size() labels "1", "2", and so on.
        String[] rowLabels = new String[GameSettingsRows.entries.size()];
        for (int row = 0; row < rowLabels.length; row++) {
        	rowLabels[row] = Integer.toString(row + 1);
        }
        
        listView = (ListView) this.findViewById(R.id.settings_main_listview);
        // listView is passed only so the footer gets matching layout parameters. attachToRoot is
        // false because addFooterView attaches the view.
        ViewGroup footerView = (ViewGroup) getLayoutInflater().inflate( 
        		                            R.layout.listview_save, listView, false);
        // A null data object and a false flag make the footer non-selectable, so taps on it are
        // not delivered to the row click listener as an item.
        listView.addFooterView(footerView,null,false);
        saveButton = (Button) this.findViewById(R.id.settings_listview_savebutton);
        existingSaveButton = (Button) this.findViewById(R.id.settings_listview_existingsavebutton);
/***************Built-in game profiles cannot be updated, so their update button is shown hidden*************/
	    if(AllCardGames.builtInProfileIds.contains(profileId)==true)
		 {
		 	existingSaveButton.setBackgroundResource(R.drawable.playerhide);
		 }
	    else
	    {
	    	 existingSaveButton.setBackgroundResource(R.drawable.plainbutton);
	    }	    
        // This first adapter does not apply listPosition. refreshList in onResume replaces it and
        // scrolls to that row.
        adapter = new SettingsRowAdapter(this, R.layout.settings_mainrow, rowLabels);

        listView.setAdapter(adapter);
        // Zero divider height removes the lines between setting rows.
        listView.setDividerHeight(0);

        //Attach Click Listeners
        attachItemClickListener();
        helpButton=(Button) this.findViewById(R.id.settings_listview_help);
        helpButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs after onCreate and on every return to this screen, rebuilding the rows from configA so
     * any change made in the meantime appears.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }
    /**
     * Opens Help_WebView when the stored profile id is in builtInProfileIds; otherwise it only
     * shows a message. When no id is stored, a fixed default id is checked instead, so the outcome
     * then depends on whether that id is in the set.
     */
    public void onclick_help(View v) {
    	preferences=PreferenceManager.getDefaultSharedPreferences(ConfigParameterActivity.this);
       
  	  String profileIdPref= preferences.getString("currentProfileid","c29b852e-fb4c-42e5-971c-29cdca008456");
  	 
  	  if(AllCardGames.builtInProfileIds.contains(profileIdPref)==true)
  	
  	 	startActivity(new Intent(ConfigParameterActivity.this, Help_WebView.class));//Starts Help View Activity
  	  else
  	  {
  		  // A null OK listener means the button just closes the dialog.
  		  final AlertDialog.Builder build = new AlertDialog.Builder(this);
  		  build.setTitle("AllCardGames");
  		  build.setMessage("No Game Rules available for User Defined Game Settings");
  		  build.setPositiveButton("OK",null);
  		  build.show();
  	  }
    }

/**
 * Asks for a game name in a dialog with a text field. The EditText itself, not its text, is handed
 * to SaveNewGameListener, so the name is read when SAVE is pressed rather than now.
 */
public void onclick_saveasnew(View v){
	AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
	alertBuilder.setTitle("AllCardGames");
	alertBuilder.setMessage("Enter the Game Name");
	//Input field
	final EditText inputTextfield = new EditText(this);
	alertBuilder.setView(inputTextfield);
	
	alertBuilder.setPositiveButton("SAVE", new SaveNewGameListener(this,inputTextfield));
    	
	// CANCEL goes to DismissOnlyListener. Unlike the setting pickers, this builder is left
	// cancelable, so back also closes it.
	alertBuilder.setNegativeButton("CANCEL", new DismissOnlyListener(this));
	
	alertBuilder.show();
	
}
/**
 * Overwrites the stored profile with configA only when configA's byte form differs from configB's,
 * and refuses ids listed as built-in.
 */
public void onclick_saveinexisting(View v){
	  preferences=PreferenceManager.getDefaultSharedPreferences(ConfigParameterActivity.this);
	  // When no id is stored, the fixed default id is used, so the built-in check below decides
	  // the outcome.
	  String profileIdPref= preferences.getString("currentProfileid","c29b852e-fb4c-42e5-971c-29cdca008456");
	  // Ids listed in AllCardGames.builtInProfileIds count as built-in profiles and are never
	  // overwritten from here. The toast is the only effect for them.
	  if(AllCardGames.builtInProfileIds.contains(profileIdPref)==true)//Not Possible
	  {
	  	Toast.makeText(getApplicationContext(),"You can't update the default Game settings", Toast.LENGTH_SHORT).show();
	  	
	  	}
	  	else//Need to check whether there any changes to be updated only
		  {
			  // configB is the saved baseline here; a differing byte means configA was edited
			  // since configB was loaded. The loop runs over configA's length, so configB's array
			  // must be at least as long.
			  final byte[] configAInByte=AllCardGames.configA.toBytes();
			  final byte[] configBInByte=AllCardGames.configB.toBytes();
			  final int size=AllCardGames.configA.toBytes().length;
		  boolean valuesChanged=false;
		  int count=0;
		  // valuesChanged becomes true on any differing byte. For example, {1,2,3} against {1,5,3}
		  // differs at index 1 and leads to an update.
		  while(count<AllCardGames.configA.toBytes().length)
		  { 
			  if(configAInByte[count]!=configBInByte[count])
			  {
				  valuesChanged=true;
			  }
			  ++count;
		  } 
		  if(valuesChanged==true)
		  {
			  // Writes configA under the current id, then reloads configB from the database, so
			  // the next comparison starts from what was just stored.
			  AllCardGames.profileDatabase.updateProfile(profileIdPref, AllCardGames.configA);
			  AllCardGames.configB = AllCardGames.profileDatabase.loadProfile(profileIdPref);
			  Toast.makeText(getApplicationContext(),"Game settings succesfully updated", Toast.LENGTH_SHORT).show(); 
			 
		  }
		  else
		  {
			  Toast.makeText(getApplicationContext(),"No changes to update", Toast.LENGTH_SHORT).show();
		  }
	  }
}
/**
 * Opens the cardCountStep picker for steps 1 to 4, where row i means a step of i + 1. A stored 3
 * preselects row 2. A value of 0 or 5 preselects row 0 and is stored as 1.
 */
public void selectIncrementDecrementCount()
{
	String[] incrementDecrementOptions = new String[]{
             "1",
             "2",
             "3",
             "4"
             };
	int initialChoice = 0;	
	if(AllCardGames.configA.cardCountStep ==1)
	initialChoice = 0;
	else if(AllCardGames.configA.cardCountStep ==2)
		initialChoice = 1;
	else if(AllCardGames.configA.cardCountStep ==3)
		initialChoice =2;
	else if(AllCardGames.configA.cardCountStep ==4)
		initialChoice = 3;
	else initialChoice=0;
    ArrayAdapter<String> incrementDecrementOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, incrementDecrementOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.cardCountStep =1;
    	break;
    case 1: AllCardGames.configA.cardCountStep =2;
		break;
    case 2: AllCardGames.configA.cardCountStep =3;
	break;
    case 3: AllCardGames.configA.cardCountStep =4;
		
	 }
AlertDialog.Builder incrementDecrementBuilder= new AlertDialog.Builder(this);
incrementDecrementBuilder.setTitle("Select an Increment/Decrement Count");  
incrementDecrementBuilder.setSingleChoiceItems(incrementDecrementOptionAdapter,initialChoice, new CardCountStepChoiceListener(this));
// OK is handled by ConfigResetListener, and taps go to CardCountStepChoiceListener.
incrementDecrementBuilder.setCancelable(false);
incrementDecrementBuilder.setPositiveButton("OK", new ConfigResetListener(this));
      
AlertDialog alert11= incrementDecrementBuilder.create();
alert11.show();
}

     /********************************Deck Methods**********************************/
   public void selectNumberOfDecksMode()
	 {
    	// Row 0 is FIXED_NO_OF_DECKS and row 1 is VARIABLE_NO_OF_DECKS.
    	String[] deckCountModeOptions = new String[]{
                "Fixed",
                "Variable",
                };
    // the initial choice
   int initialChoice=1;
   // Any other deckType, null included, falls to row 0 and is stored as FIXED_NO_OF_DECKS.
   if(AllCardGames.configA.deckType  ==DeckType.FIXED_NO_OF_DECKS)
  		initialChoice=0;
  	else if(AllCardGames.configA.deckType ==DeckType.VARIABLE_NO_OF_DECKS)
          initialChoice=1;
  	else initialChoice=0;
       ArrayAdapter<String> deckCountModeOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, deckCountModeOptions);
       switch(initialChoice)
       {
       case 0: AllCardGames.configA.deckType =DeckType.FIXED_NO_OF_DECKS;
       	break;
       case 1: AllCardGames.configA.deckType =DeckType.VARIABLE_NO_OF_DECKS;
   		break;
       }
   AlertDialog.Builder deckCountModeBuilder= new AlertDialog.Builder(this);
   deckCountModeBuilder.setTitle("Number of Decks");  
   deckCountModeBuilder.setSingleChoiceItems(deckCountModeOptionAdapter,initialChoice, new DeckModeChoiceListener(this));
   // ConfigCommitListener handles OK and DeckModeChoiceListener handles taps.
   deckCountModeBuilder.setCancelable(false);
   deckCountModeBuilder.setPositiveButton("OK", new ConfigCommitListener(this));
         
   AlertDialog alert11= deckCountModeBuilder.create();
   alert11.show();
}
   /**
    * Deck count picker. Closed only by OK, handled by ConfigFinishListener; row taps go to
    * DeckCountChoiceListener.
    */
   public void selectDeckCount()
	 {
		    // Deck counts 1 to 4, where row i means i + 1 decks.
		    String[] deckCountOptions = new String[]{
		               "1",
		               "2",
		               "3",
		               "4"
		               };
		    // the initial choice
		    int initialChoice;
		    // Derives the row arithmetically instead of through an if chain: deckCount 3 gives row
		    // 2. A positive count is left as stored, since no switch writes it back.
		    if( AllCardGames.configA.deckCount > 0){
		    initialChoice = AllCardGames.configA.deckCount-1;
		    }else{
		    initialChoice = 0;
		    // Zero or a negative count shows row 0, so deckCount is set to 1 to match the checked
		    // row.
		    AllCardGames.configA.deckCount = 1;
		    }

		    ArrayAdapter<String> deckCountOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, deckCountOptions);

		    AlertDialog.Builder deckCountopcionBuilder= new AlertDialog.Builder(this);
		    deckCountopcionBuilder.setTitle("Select an Deck Count");  
		    deckCountopcionBuilder.setSingleChoiceItems(deckCountOptionAdapter,initialChoice, new DeckCountChoiceListener(this));
		    deckCountopcionBuilder.setCancelable(false);
		    deckCountopcionBuilder.setPositiveButton("OK", new ConfigFinishListener(this));

			
		AlertDialog alert11= deckCountopcionBuilder.create();
		    
		    alert11.show();
  }
   public void selectJokerCount()
	{
		// Row 0 is NO_JOKER, row 1 ONE_JOKER_PER_DECK, row 2 TWO_JOKER_PER_DECK.
		String[] jokerCountOptions = new String[]{
	                   "No Joker",
	                   "One Joker Per Deck",
	                   "Two Joker Per Deck"
	                   };
			int initialChoice=1;
			// An unknown or null jokerCount selects row 0 and is stored as NO_JOKER.
			if(AllCardGames.configA.jokerCount==JokerCount.NO_JOKER)
				initialChoice=0;
			else if(AllCardGames.configA.jokerCount==JokerCount.ONE_JOKER_PER_DECK)
		       initialChoice=1;
			else if(AllCardGames.configA.jokerCount==JokerCount.TWO_JOKER_PER_DECK)
				initialChoice=2;
			else initialChoice=0;
        ArrayAdapter<String> jokerCountOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, jokerCountOptions);
        switch(initialChoice)
        {
        case 0: AllCardGames.configA.jokerCount =JokerCount.NO_JOKER;
        	break;
        case 1: AllCardGames.configA.jokerCount =JokerCount.ONE_JOKER_PER_DECK;
    		break;
        case 2: AllCardGames.configA.jokerCount =JokerCount.TWO_JOKER_PER_DECK;
    	
        }
    AlertDialog.Builder jokerCountopcionBuilder= new AlertDialog.Builder(this);
    jokerCountopcionBuilder.setTitle("Select an Joker Count");  
    jokerCountopcionBuilder.setSingleChoiceItems(jokerCountOptionAdapter,initialChoice, new JokerChoiceListener(this));
    // ConfigOkListener handles OK and JokerChoiceListener handles taps.
    jokerCountopcionBuilder.setCancelable(false);
    jokerCountopcionBuilder.setPositiveButton("OK", new ConfigOkListener(this));
          
    AlertDialog alert11= jokerCountopcionBuilder.create();
    alert11.show();
	}
   /*****************************Player Direction Methods*********************************/
public void selectPlayerDirection()
{
	// Clockwise is row 0 (Direction.CLOCKWISE) and AntiClockwise is row 1 (ANTI_CLOCKWISE).
	String[] directionOptions = new String[]{
             "Clockwise",
             "AntiClockwise"
             };
	int initialChoice=1;
	if(AllCardGames.configA.direction ==Direction.CLOCKWISE)
		initialChoice=0;
	else if(AllCardGames.configA.direction==Direction.ANTI_CLOCKWISE)
      initialChoice=1;
	else initialChoice=0;//game initial time default config
    ArrayAdapter<String> directionOptionsAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, directionOptions);
    // Stores the direction of the preselected row, so a null direction becomes CLOCKWISE before
    // the dialog shows.
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.direction =Direction.CLOCKWISE;
    	break;
    case 1: AllCardGames.configA.direction =Direction.ANTI_CLOCKWISE;
		break;
    }
AlertDialog.Builder directionOptionsBuilder= new AlertDialog.Builder(this);
directionOptionsBuilder.setTitle("Select the Player Direction");  
directionOptionsBuilder.setSingleChoiceItems(directionOptionsAdapter,initialChoice, new DirectionChoiceListener(this));
// OK goes to ConfigCloseListener and taps go to DirectionChoiceListener.
directionOptionsBuilder.setCancelable(false);
directionOptionsBuilder.setPositiveButton("OK", new ConfigCloseListener(this));
      
AlertDialog alert11= directionOptionsBuilder.create();
alert11.show();
}
/*****************************Player Order Methods*********************************/
public void selectPlayerOrder()
{
	// Four ways of setting the playing order, rows 0 to 3 running from FIXED_IN_ORDER_OF_JOINING
	// to MANUALLY_DETERMAINED_BY_COORDINATOR.
	String[] playerOrderOptions = new String[]{
            "Fixed in the order of joining the game",
            "Player drawing the lowest card from the deck",
            "Player drawing the Highest card from the deck",
            "Manually enter by Co-ordinator",
            };
		int initialChoice=1;
		// Trace: HIGHEST_CARD_FROM_SINGLE_DECK gives row 2 and LOWEST_CARD_FROM_SINGLE_DECK row 1.
		// An unlisted value gives row 0 and becomes FIXED_IN_ORDER_OF_JOINING.
		if(AllCardGames.configA.order ==PlayingOrder.FIXED_IN_ORDER_OF_JOINING)
			initialChoice=0;
		else if(AllCardGames.configA.order==PlayingOrder.LOWEST_CARD_FROM_SINGLE_DECK)
	       initialChoice=1;
		else if(AllCardGames.configA.order==PlayingOrder.HIGHEST_CARD_FROM_SINGLE_DECK)
			initialChoice=2;
		else if(AllCardGames.configA.order==PlayingOrder.MANUALLY_DETERMAINED_BY_COORDINATOR)
			initialChoice=3;
		else initialChoice=0;//game initial time default config
    ArrayAdapter<String> playerOrderOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, playerOrderOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.order =PlayingOrder.FIXED_IN_ORDER_OF_JOINING;
    	break;
    case 1: AllCardGames.configA.order =PlayingOrder.LOWEST_CARD_FROM_SINGLE_DECK;
		break;
    case 2: AllCardGames.configA.order =PlayingOrder.HIGHEST_CARD_FROM_SINGLE_DECK;
		break;
    case 3: AllCardGames.configA.order =PlayingOrder.MANUALLY_DETERMAINED_BY_COORDINATOR;
	}
AlertDialog.Builder playerOrderOptionBuilder= new AlertDialog.Builder(this);
playerOrderOptionBuilder.setTitle("Select the Player Order");  
playerOrderOptionBuilder.setSingleChoiceItems(playerOrderOptionAdapter,initialChoice, new PlayerOrderChoiceListener(this));
// ConfigDoneListener handles OK and PlayerOrderChoiceListener handles taps.
playerOrderOptionBuilder.setCancelable(false);
playerOrderOptionBuilder.setPositiveButton("OK", new ConfigDoneListener(this));
      
AlertDialog alert11= playerOrderOptionBuilder.create();
alert11.show();
}
/*****************************Game Start Methods**********************************/
public void selectGameStart()
{
	// Row 0 is AS_PER_PLAYING_ORDER_RULE and row 1 is MANUALLY_DETERMAINED_BY_COORDINATOR.
	String[] gameStartOptions = new String[]{
            "As Per Playing Order",
            "Manually enter by Co-ordinator",
            
            };
	int initialChoice=1;
	// Any other gameStartRule, such as null, goes through row 0 and becomes
	// AS_PER_PLAYING_ORDER_RULE.
	if(AllCardGames.configA.gameStartRule == GameStartRule.AS_PER_PLAYING_ORDER_RULE)
			
		initialChoice=0;
	
	else if(AllCardGames.configA.gameStartRule ==GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR)
       initialChoice=1;
	else initialChoice=0;
    ArrayAdapter<String> gameStartOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, gameStartOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.gameStartRule = GameStartRule.AS_PER_PLAYING_ORDER_RULE;
    	break;
    case 1: AllCardGames.configA.gameStartRule =GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
		break;
    }
AlertDialog.Builder gameStartOptionBuilder= new AlertDialog.Builder(this);
gameStartOptionBuilder.setTitle("Select the Game Start");  
gameStartOptionBuilder.setSingleChoiceItems(gameStartOptionAdapter,initialChoice, new GameStartChoiceListener(this));
// OK is handled by ConfigAcceptListener, and taps go to GameStartChoiceListener.
gameStartOptionBuilder.setCancelable(false);
gameStartOptionBuilder.setPositiveButton("OK", new ConfigAcceptListener(this));
      
AlertDialog alert11= gameStartOptionBuilder.create();
alert11.show();
}

/*****************************Game End Methods*********************************/
public void selectGameEnd()
{
	// Four end conditions in row order: a show of hand, all but one hand exhausted, every hand
	// exhausted, and coordinator.
	String[] gameEndOptions = new String[]{
            "By a show of his hand when his turn comes",
            "When all others except one person have exhausted their hands",
            "When everybodys hands are exhausted ",
            "Manually entered by Co-ordinator",
            };
		int initialChoice=1;
		// Trace: EVERYBODY_HANDS_ARE_EXHAUSTED gives row 2. Null gives row 0 and is stored as
		// BY_SHOWOFF_HIS_HAND.
		if(AllCardGames.configA.gameEndType ==GameEndType.BY_SHOWOFF_HIS_HAND)
			initialChoice=0;
		else if(AllCardGames.configA.gameEndType==GameEndType.ALL_OTHER_EXCEPT_ONE_HAVE_EXHAUSTED)
	       initialChoice=1;
		else if(AllCardGames.configA.gameEndType==GameEndType.EVERYBODY_HANDS_ARE_EXHAUSTED)
			initialChoice=2;
		else if(AllCardGames.configA.gameEndType==GameEndType.MANUALLY_DETERMAINED_BY_COORDINATOR)
			initialChoice=3;
		else initialChoice=0;
    ArrayAdapter<String> gameEndOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, gameEndOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.gameEndType =GameEndType.BY_SHOWOFF_HIS_HAND;
    	break;
    case 1: AllCardGames.configA.gameEndType =GameEndType.ALL_OTHER_EXCEPT_ONE_HAVE_EXHAUSTED;
		break;
    case 2: AllCardGames.configA.gameEndType =GameEndType.EVERYBODY_HANDS_ARE_EXHAUSTED;
		break;
    case 3: AllCardGames.configA.gameEndType =GameEndType.MANUALLY_DETERMAINED_BY_COORDINATOR;
	 }
AlertDialog.Builder gameEndOptionBuilder= new AlertDialog.Builder(this);
gameEndOptionBuilder.setTitle("Select the Game End");  
gameEndOptionBuilder.setSingleChoiceItems(gameEndOptionAdapter,initialChoice, new GameEndChoiceListener(this));
// ConfigSubmitListener handles OK and GameEndChoiceListener handles taps.
gameEndOptionBuilder.setCancelable(false);
gameEndOptionBuilder.setPositiveButton("OK", new ConfigSubmitListener(this));
      
AlertDialog alert11= gameEndOptionBuilder.create();
alert11.show();
}
/*****************************Cycle Start Methods*********************************/
public void selectCycleStart()
{
	// Five cycle start rules. Row 3 is AS_PER_TRUMP_RULE and row 4 is
	// MANUALLY_DETERMAINED_BY_COORDINATOR, after the playing-order and two highest-card rows.
	String[] cycleStartOptions = new String[]{
            "As Per Playing Order",
            "One who has discarded the highest card in the suite",
            "One who has discarded the highest card among the trump cards",
            "As Per Trump Rule",
            "Manually enter by Co-ordinator"
            };
		int initialChoice=1;
		// Trace: ONE_WHO_DISCARD_HIGHEST_CARD_AMONG_TRUMP gives row 2. An unknown value gives row
		// 0 and is stored as AS_PER_PLAYING_ORDER.
		if(AllCardGames.configA.cycleStartRule ==CycleStartRule.AS_PER_PLAYING_ORDER)
			initialChoice=0;
		else if(AllCardGames.configA.cycleStartRule==CycleStartRule.ONE_WHO_DISCARD_HIGHEST_CARD_IN_SUITE)
	       initialChoice=1;
		else if(AllCardGames.configA.cycleStartRule==CycleStartRule.ONE_WHO_DISCARD_HIGHEST_CARD_AMONG_TRUMP)
			initialChoice=2;
		else if(AllCardGames.configA.cycleStartRule==CycleStartRule.AS_PER_TRUMP_RULE)
			initialChoice=3;
		
		else if(AllCardGames.configA.cycleStartRule==CycleStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR)
			initialChoice=4;
		else initialChoice=0;//game initial time default config
    ArrayAdapter<String> cycleStartOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, cycleStartOptions);
    
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.cycleStartRule=CycleStartRule.AS_PER_PLAYING_ORDER;
    	break;
    case 1: AllCardGames.configA.cycleStartRule= CycleStartRule.ONE_WHO_DISCARD_HIGHEST_CARD_IN_SUITE;
		break;
    case 2: AllCardGames.configA.cycleStartRule =CycleStartRule.ONE_WHO_DISCARD_HIGHEST_CARD_AMONG_TRUMP;
	break;
    case 3: AllCardGames.configA.cycleStartRule=CycleStartRule.AS_PER_TRUMP_RULE;
	break;
    case 4 : AllCardGames.configA.cycleStartRule=CycleStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
	 }
AlertDialog.Builder cycleStartOptionBuilder= new AlertDialog.Builder(this);
cycleStartOptionBuilder.setTitle("Select the Cycle Start");  
cycleStartOptionBuilder.setSingleChoiceItems(cycleStartOptionAdapter,initialChoice, new CycleStartChoiceListener(this));
// OK goes to ConfigEndListener and taps go to CycleStartChoiceListener.
cycleStartOptionBuilder.setCancelable(false);
cycleStartOptionBuilder.setPositiveButton("OK", new ConfigEndListener(this));
      
AlertDialog alert11= cycleStartOptionBuilder.create();
alert11.show();
}
/*****************************Discarded Cards Methods*********************************/
public void selectDiscardedCardsHandling()
{
	// Six rules for discarded cards. Rows 0 to 5 follow DiscardCardRule in the order of the chain
	// below, so the long labels must keep that order.
	String[] discardedCardsOptions = new String[]{
            "Added to the card pool to pick from (after shuffling again), when the card pool becomes empty",
            "Do not come into the card pool",
            "One who gets cut picks these cards to add to his hand and if nobody has cut they do not come into the card pool",
            "One who gets cut picks these cards to add to his hand, but during the game if the card pool becomes empty, these will get shuffled and added to the card pool",
            "As Per Trump Rule",
            "Coordinator manually specifies the player who can pick up, but not to add to his hand"
            };
		int initialChoice=1;
		// Trace: ONE_WHO_GET_CUT_PICK_THESE_CARDS_ADD_TO_CARD_POOL gives row 3, the label about
		// shuffling back into the pool. Null gives row 0 and becomes
		// ADDED_TO_THE_CARD_POOL_WHEN_CARD_POOL_IS_EMPTY.
		if(AllCardGames.configA.discardCardRule ==DiscardCardRule.ADDED_TO_THE_CARD_POOL_WHEN_CARD_POOL_IS_EMPTY)
			initialChoice=0;
		else if(AllCardGames.configA.discardCardRule==DiscardCardRule.DONT_COME_INTO_CARDPOOL)
	       initialChoice=1;
		else if(AllCardGames.configA.discardCardRule==DiscardCardRule.ONE_WHO_GET_CUT_PICK_THESE_CARDS_NO_CARD_POOL)
			initialChoice=2;
		else if(AllCardGames.configA.discardCardRule==DiscardCardRule.ONE_WHO_GET_CUT_PICK_THESE_CARDS_ADD_TO_CARD_POOL)
			initialChoice=3;
		else if(AllCardGames.configA.discardCardRule ==DiscardCardRule.AS_PER_TRUMP_RULE)
			initialChoice=4;
		else if(AllCardGames.configA.discardCardRule==DiscardCardRule.MANUALLY_DETERMAINED_BY_COORDINATOR)
			initialChoice=5;
		else initialChoice=0;
    ArrayAdapter<String> discardedCardsOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, discardedCardsOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.discardCardRule =DiscardCardRule.ADDED_TO_THE_CARD_POOL_WHEN_CARD_POOL_IS_EMPTY;
    	break;
    case 1: AllCardGames.configA.discardCardRule =DiscardCardRule.DONT_COME_INTO_CARDPOOL;
		break;
    case 2: AllCardGames.configA.discardCardRule =DiscardCardRule.ONE_WHO_GET_CUT_PICK_THESE_CARDS_NO_CARD_POOL;
		break;
    case 3: AllCardGames.configA.discardCardRule =DiscardCardRule.ONE_WHO_GET_CUT_PICK_THESE_CARDS_ADD_TO_CARD_POOL;
		break;
	case 4: AllCardGames.configA.discardCardRule =DiscardCardRule.AS_PER_TRUMP_RULE;
		break;
    case 5: AllCardGames.configA.discardCardRule =DiscardCardRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
	 }
AlertDialog.Builder discardedCardsOptionBuilder= new AlertDialog.Builder(this);
discardedCardsOptionBuilder.setTitle("Select the Discarded Cards");  
discardedCardsOptionBuilder.setSingleChoiceItems(discardedCardsOptionAdapter,initialChoice, new CardPoolChoiceListener(this));
// ConfigPickListener handles OK and CardPoolChoiceListener handles taps.
discardedCardsOptionBuilder.setCancelable(false);
discardedCardsOptionBuilder.setPositiveButton("OK", new ConfigPickListener(this));
      
AlertDialog alert11= discardedCardsOptionBuilder.create();
alert11.show();
}
/*****************************Exit Game Methods*********************************/
public void selectExitGame()
{
	// Four exit rules. Row 0 is NOT_POSSIBLE, so an unknown value ends up stored as the rule that
	// forbids exiting.
	String[] exitGameOptions = new String[]{
             "Not Possible",
             "By putting down the hand (or) When his turn comes with a 'Quit' button",
             " When his hand is exhausted after he has played his turn",
             "Manually enter by Co-ordinator"
             };
	int initialChoice=1;
	// Trace: HAND_IS_EXHAUSTED_AFTER_HE_PLAYED_HIS_TURN gives row 2. Null gives row 0 and is
	// stored as NOT_POSSIBLE.
	if(AllCardGames.configA.exitGameRule ==ExitGameRule.NOT_POSSIBLE)
		initialChoice=0;
	else if(AllCardGames.configA.exitGameRule==ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON)
       initialChoice=1;
	else if(AllCardGames.configA.exitGameRule==ExitGameRule.HAND_IS_EXHAUSTED_AFTER_HE_PLAYED_HIS_TURN)
		initialChoice=2;
	else if(AllCardGames.configA.exitGameRule==ExitGameRule.MANUALLY_DETERMAINED_BY_COORDINATOR)
		initialChoice=3;
	else initialChoice=0;
    ArrayAdapter<String> exitGameOptionAdapter= new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice, exitGameOptions);
    switch(initialChoice)
    {
    case 0: AllCardGames.configA.exitGameRule =ExitGameRule.NOT_POSSIBLE;
    	break;
    case 1: AllCardGames.configA.exitGameRule =ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON;
		break;
    case 2: AllCardGames.configA.exitGameRule =ExitGameRule.HAND_IS_EXHAUSTED_AFTER_HE_PLAYED_HIS_TURN;
		break;
    case 3: AllCardGames.configA.exitGameRule =ExitGameRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
	 }
AlertDialog.Builder exitGameOptionBuilder= new AlertDialog.Builder(this);
exitGameOptionBuilder.setTitle("Select the Exit Game");  
exitGameOptionBuilder.setSingleChoiceItems(exitGameOptionAdapter,initialChoice, new ExitGameChoiceListener(this));
// OK is handled by ConfigSendListener, and taps go to ExitGameChoiceListener.
exitGameOptionBuilder.setCancelable(false);
exitGameOptionBuilder.setPositiveButton("OK", new ConfigSendListener(this));
      
AlertDialog alert11= exitGameOptionBuilder.create();
alert11.show();
}
}
