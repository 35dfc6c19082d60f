/*
 * Shows one player's cards or per-player trick counts on a full-screen activity, depending on the
 * game type in the shared AllCardGames.settings. onCreate binds the views, labels the player
 * buttons from static game state (pendingCount, readyIds, statsHolder, timerHolder), then attaches
 * the click listeners. The labeling and the listeners both need the bound views, so that order
 * must be kept. The activity registers itself as the application's message transport and hands
 * incoming byte frames to a runnable on the UI thread. handleServerMessage decodes such frames
 * into a chat dialog, a player done mark, or a relayed message, while cardOffset selects which
 * fourteen cards of the current list fill the image slots.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ShowCards extends Activity implements MessageTransport{
	AllCardGames game;
	SharedPreferences prefs;
	/**
	 * Kept as a field so handleServerMessage can build its AlertDialog with this activity as the
	 * context.
	 */
	final Context context = this;
	Button player1CardButton;  
	Button player2CardButton;
	Button player3CardButton;
	Button player4CardButton;
	Button player5CardButton;
	Button player6CardButton;
	Button exitButton;
	Button allPlayerTrumpButton;
	Button checkTricksBackButton;
	Button messageButton;
	ImageView cardImage1;
	ImageView cardImage2;
	ImageView cardImage3;
	ImageView cardImage4;
	ImageView cardImage5;
	ImageView cardImage6;
	ImageView cardImage7;
	ImageView cardImage8;
	ImageView cardImage9;
	ImageView cardImage10;
	ImageView cardImage11;
	ImageView cardImage12;
	ImageView cardImage13;
	ImageView cardImage14;
	ImageView rightMoveArrow;
	ImageView leftMoveArrow;
	RelativeLayout checkTricksLayout;
	TextView versionText;
	TextView gameNameText;
	TextView inAppTypeText;
	TextView playerNameText;
	TextView selectCardLabel;
	static LayoffCardAdapter tricksAdapter;
	static ListView tricksListView;
	/**
	 * Index in displayedCards of the card drawn in slot 1, so slot k shows element k-1+cardOffset;
	 * onPlayerSelected resets it to 0.
	 */
	int cardOffset= 0;
	List handCards = new ArrayList();
	List trumpCards = new ArrayList();
	List wildcardCards = new ArrayList();
	List trickCards = new ArrayList();
	List playedCards = new ArrayList();
	List discardCards = new ArrayList();
	/**
	 * Set by onPlayerSelected from the timerHolder byte that pairs with the chosen player's list.
	 */
	byte selectedCardCount =0;
	/**
	 * Card values boxed as Byte, read by showVisibleCards; after onPlayerSelected it is the
	 * timerHolder list itself, not a copy made here.
	 */
	List displayedCards = new ArrayList();
	@Override
	public void onBackPressed() {
		// suppressing the back functionality        
	}

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		// setContentView must come before bindViews, or every findViewById there returns null.
		super.onCreate(savedInstanceState);
		setTheme(R.style.AppThemeFullScreen); 
		setContentView(R.layout.showcards);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		game = (AllCardGames) getApplicationContext();
		// Registers this activity as the MessageTransport, which is how onMessageReceived and the
		// other callbacks below reach it.
		game.setTransport(this);
		// Must run before refreshPlayerLabels, which writes to the buttons and playerNameText that
		// bindViews looks up.
		bindViews();
		refreshPlayerLabels();
		messageButton.setVisibility(View.VISIBLE);
		checkTricksLayout.setVisibility(View.INVISIBLE);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key reads as 0, which falls through to the license branches below.
		int remainingTrialTimeDuration = prefs.getInt("trail_duration",0);
		if (remainingTrialTimeDuration > 0){
			inAppTypeText.setText("Remaining trial period: "+String.valueOf(remainingTrialTimeDuration)+" minutes");
		}
		else{
			boolean oneTime = prefs.getBoolean("OneTimeLicense", false);
	        if( oneTime ) {
	        	inAppTypeText.setText("paid for life time");
	        }
	        else {
	        	inAppTypeText.setText("Paid up to :"+ game.getDateText());
	        }
		}
		// Rummy-like games open straight onto the hand of the first ready player, so readyIds must
		// hold at least one entry here; the other types start with every card slot hidden.
		if(AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY){
			onPlayerSelected(((Byte)AllCardGames.readyIds.get(0)).byteValue());
		}else if(AllCardGames.settings.gameType == GameType.TRUMPS_LIKE_BRIDGE){
			// Only bridge-like games show this button, which opens the tricks view.
			allPlayerTrumpButton.setVisibility(View.VISIBLE);
			hideAllCards();
		}
		else{
			allPlayerTrumpButton.setVisibility(View.INVISIBLE);
			hideAllCards();
		}
		if(AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY){
			selectCardLabel.setVisibility(View.VISIBLE);
		}
		else{
			selectCardLabel.setVisibility(View.INVISIBLE);
		}
		bindClickListeners();
		try {
			// Reads this package's own versionName for the label; the catch only logs, leaving
			// versionText as the layout set it.
			PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionText.setText("AllCardGames  V"+packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		gameNameText.setText(AllCardGames.serverText);
	}	

	/**
	 * Every card slot and player button is looked up once here; the six player buttons start
	 * hidden and refreshPlayerLabels makes visible only as many as there are players.
	 */
	public void bindViews(){
		checkTricksLayout = (RelativeLayout)findViewById(R.id.showcards_checktricks_layout);
		player1CardButton = (Button)findViewById(R.id.showcards_player1_card);
		player2CardButton = (Button)findViewById(R.id.showcards_player2_card);
		player3CardButton = (Button)findViewById(R.id.showcards_player3_card);
		player4CardButton = (Button)findViewById(R.id.showcards_player4_card);
		player5CardButton = (Button)findViewById(R.id.showcards_player5_card);
		player6CardButton = (Button)findViewById(R.id.showcards_player6_card);
		allPlayerTrumpButton =(Button)findViewById(R.id.showcards_Allplayertrump_card);
		checkTricksBackButton = (Button)findViewById(R.id.showcards_checktricks_back_button);
		rightMoveArrow = (ImageView)findViewById(R.id.showcards_rightmove);
		leftMoveArrow = (ImageView)findViewById(R.id.showcards_leftmove);
		cardImage1 = (ImageView)findViewById(R.id.showcards_card1);
		cardImage2 = (ImageView)findViewById(R.id.showcards_card2);
		cardImage3 = (ImageView)findViewById(R.id.showcards_card3);
		cardImage4 = (ImageView)findViewById(R.id.showcards_card4);
		cardImage5 = (ImageView)findViewById(R.id.showcards_card5);
		cardImage6 = (ImageView)findViewById(R.id.showcards_card6);
		cardImage7 = (ImageView)findViewById(R.id.showcards_card7);
		cardImage8 = (ImageView)findViewById(R.id.showcards_card8);
		cardImage9 = (ImageView)findViewById(R.id.showcards_card9);
		cardImage10 = (ImageView)findViewById(R.id.showcards_card10);
		cardImage11 = (ImageView)findViewById(R.id.showcards_card11);
		cardImage12 = (ImageView)findViewById(R.id.showcards_card12);
		cardImage13 = (ImageView)findViewById(R.id.showcards_card13);
		cardImage14 = (ImageView)findViewById(R.id.showcards_card14);
		player1CardButton.setVisibility(View.INVISIBLE);
		player2CardButton.setVisibility(View.INVISIBLE);
		player3CardButton.setVisibility(View.INVISIBLE);
		player4CardButton.setVisibility(View.INVISIBLE);
		player5CardButton.setVisibility(View.INVISIBLE);
		player6CardButton.setVisibility(View.INVISIBLE);
		versionText = (TextView)findViewById(R.id.showcards_versionno);
		gameNameText = (TextView)findViewById(R.id.showcards_currentgamename);
		inAppTypeText = (TextView)findViewById(R.id.showcards_inapptype_textview);
		playerNameText = (TextView)findViewById(R.id.showcards_playername);
		selectCardLabel = (TextView)findViewById(R.id.showcards_selectcardlabel);
		exitButton = (Button)findViewById(R.id.showcards_Exit);
		messageButton = (Button)findViewById(R.id.showcards_message_button);
	}
	/**
	 * Each listener gets this activity, so the handlers can call back into methods such as
	 * onPlayerSelected or showVisibleCards.
	 */
	public void bindClickListeners(){
		messageButton.setOnClickListener(new SendMessageButtonClickListener(this));
		player1CardButton.setOnClickListener(new PlayerOneClickListener(this));
		player2CardButton.setOnClickListener(new PlayerTwoClickListener(this));
		player3CardButton.setOnClickListener(new PlayerThreeClickListener(this));
		player4CardButton.setOnClickListener(new PlayerFourClickListener(this));
		player5CardButton.setOnClickListener(new PlayerFiveClickListener(this));
		player6CardButton.setOnClickListener(new PlayerSixClickListener(this));
		exitButton.setOnClickListener(new NewGameClickListener(this));
		rightMoveArrow.setOnClickListener(new ScrollCardsRightClickListener(this));
		leftMoveArrow.setOnClickListener(new ScrollCardsLeftClickListener(this));
		allPlayerTrumpButton.setOnClickListener(new ShowTricksClickListener(this));
		checkTricksBackButton.setOnClickListener(new HideTricksClickListener(this));

	}

	/**
	 * Sets the heading text for the game type, then shows and labels one button per player for
	 * non-donkey games. A pendingCount outside 2 to 6 leaves every player button hidden.
	 */
	public void refreshPlayerLabels() {
		if(AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY){
			// The heading uses the first entry of readyIds, which is the same player onCreate
			// selects for rummy-like games.
			playerNameText.setText("Cards of Player:"+game.getPlayerName(((Byte)AllCardGames.readyIds.get(0)).byteValue()));
		}else if(AllCardGames.settings.gameType == GameType.TRUMPS_LIKE_BRIDGE){
			playerNameText.setText("Player "+game.getPlayerName(1)+" has won "+AllCardGames.statsHolder.player1Tricks+" tricks");
		}
		else if(AllCardGames.settings.gameType == GameType.OTHERS_LIKE_DONKEY){
			// For donkey-like games the heading names the remaining player and no cards are shown.
			playerNameText.setText("Player "+game.getPlayerName(AllCardGames.remainingPlayerId)+ " is still remaining in the Game");
			hideAllCards();
		}
		if(AllCardGames.settings.gameType != GameType.OTHERS_LIKE_DONKEY){
			// Each case makes the first pendingCount buttons visible; for pendingCount 4, buttons
			// 1 to 4 appear and 5 and 6 keep the hidden state bindViews gave them.
			switch(AllCardGames.pendingCount){
			case 2:
				player1CardButton.setVisibility(View.VISIBLE);
				player2CardButton.setVisibility(View.VISIBLE);
				// Rummy-like labels follow readyIds order, so readyIds needs at least pendingCount
				// entries. The other types label fixed seats 1 to n with the trick count in
				// parentheses, for example a name followed by "(3)".
				if(AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY){
					player1CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(0)).byteValue()));
					player2CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(1)).byteValue()));
				}
				else{
					player1CardButton.setText(game.getPlayerName(1)+"("+AllCardGames.statsHolder.player1Tricks+")");
					player2CardButton.setText(game.getPlayerName(2)+"("+AllCardGames.statsHolder.player2Tricks+")");
				}
				break;
			case 3:
				player1CardButton.setVisibility(View.VISIBLE);
				player2CardButton.setVisibility(View.VISIBLE);
				player3CardButton.setVisibility(View.VISIBLE);
				if(AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY){
					player1CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(0)).byteValue()));
					player2CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(1)).byteValue()));
					player3CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(2)).byteValue()));
				}
				else{
					player1CardButton.setText(game.getPlayerName(1)+"("+AllCardGames.statsHolder.player1Tricks+")");
					player2CardButton.setText(game.getPlayerName(2)+"("+AllCardGames.statsHolder.player2Tricks+")");
					player3CardButton.setText(game.getPlayerName(3)+"("+AllCardGames.statsHolder.player3Tricks+")");
				}
				break;
			case 4:
				player1CardButton.setVisibility(View.VISIBLE);
				player2CardButton.setVisibility(View.VISIBLE);
				player3CardButton.setVisibility(View.VISIBLE);
				player4CardButton.setVisibility(View.VISIBLE);
				if(AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY){
					player1CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(0)).byteValue()));
					player2CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(1)).byteValue()));
					player3CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(2)).byteValue()));
					player4CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(3)).byteValue()));
				}
				else{
					player1CardButton.setText(game.getPlayerName(1)+"("+AllCardGames.statsHolder.player1Tricks+")");
					player2CardButton.setText(game.getPlayerName(2)+"("+AllCardGames.statsHolder.player2Tricks+")");
					player3CardButton.setText(game.getPlayerName(3)+"("+AllCardGames.statsHolder.player3Tricks+")");
					player4CardButton.setText(game.getPlayerName(4)+"("+AllCardGames.statsHolder.player4Tricks+")");
				}
				break;
			case 5:
				player1CardButton.setVisibility(View.VISIBLE);
				player2CardButton.setVisibility(View.VISIBLE);
				player3CardButton.setVisibility(View.VISIBLE);
				player4CardButton.setVisibility(View.VISIBLE);
				player5CardButton.setVisibility(View.VISIBLE);
				if(AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY){
					player1CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(0)).byteValue()));
					player2CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(1)).byteValue()));
					player3CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(2)).byteValue()));
					player4CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(3)).byteValue()));
					player5CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(4)).byteValue()));
				}
				else{
					player1CardButton.setText(game.getPlayerName(1)+"("+AllCardGames.statsHolder.player1Tricks+")");
					player2CardButton.setText(game.getPlayerName(2)+"("+AllCardGames.statsHolder.player2Tricks+")");
					player3CardButton.setText(game.getPlayerName(3)+"("+AllCardGames.statsHolder.player3Tricks+")");
					player4CardButton.setText(game.getPlayerName(4)+"("+AllCardGames.statsHolder.player4Tricks+")");
					player5CardButton.setText(game.getPlayerName(5)+"("+AllCardGames.statsHolder.player5Tricks+")");
				}
				break;
			case 6:
				player1CardButton.setVisibility(View.VISIBLE);
				player2CardButton.setVisibility(View.VISIBLE);
				player3CardButton.setVisibility(View.VISIBLE);
				player4CardButton.setVisibility(View.VISIBLE);
				player5CardButton.setVisibility(View.VISIBLE);
				player6CardButton.setVisibility(View.VISIBLE);
				if(AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY){
					player1CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(0)).byteValue()));
					player2CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(1)).byteValue()));
					player3CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(2)).byteValue()));
					player4CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(3)).byteValue()));
					player5CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(4)).byteValue()));
					player6CardButton.setText(game.getPlayerName(((Byte)AllCardGames.readyIds.get(5)).byteValue()));
				}
				else{
					player1CardButton.setText(game.getPlayerName(1)+"("+AllCardGames.statsHolder.player1Tricks+")");
					player2CardButton.setText(game.getPlayerName(2)+"("+AllCardGames.statsHolder.player2Tricks+")");
					player3CardButton.setText(game.getPlayerName(3)+"("+AllCardGames.statsHolder.player3Tricks+")");
					player4CardButton.setText(game.getPlayerName(4)+"("+AllCardGames.statsHolder.player4Tricks+")");
					player5CardButton.setText(game.getPlayerName(5)+"("+AllCardGames.statsHolder.player5Tricks+")");
					player6CardButton.setText(game.getPlayerName(6)+"("+AllCardGames.statsHolder.player6Tricks+")");
				}
				break;
			}
		}
	}
	/**
	 * mySeatId is not passed on; only the bytes go to the runnable, so any view work it does runs
	 * on the UI thread.
	 */
	@Override
	public void onMessageReceived(int mySeatId, byte[] cards) {
		runOnUiThread(new ShowCardsBytesRunnable(this, cards));
	}
	/**
	 * Maps a card value to its drawable. Value 0 maps to R.drawable.bo and 1 to 52 run in blocks
	 * of thirteen per suit, ace through king, in the order of the suit comments. Any other value,
	 * including negatives, keeps the default R.drawable.back; for example 14 gives d1 and 53 gives
	 * back.
	 */
	private int cardResourceFor(int card){
		int cardFront = R.drawable.back;
		switch(card){	
		case 0: cardFront = R.drawable.bo;
		break;
		case 1: cardFront = R.drawable.c1;	// clubs
		break;
		case 2:	cardFront = R.drawable.c2;
		break;
		case 3:	cardFront = R.drawable.c3;
		break;
		case 4:	cardFront = R.drawable.c4;
		break;
		case 5:	cardFront = R.drawable.c5;
		break;
		case 6:	cardFront = R.drawable.c6;
		break; 
		case 7:	cardFront = R.drawable.c7;
		break;
		case 8:	cardFront = R.drawable.c8;
		break;
		case 9:	cardFront = R.drawable.c9;
		break;
		case 10: cardFront = R.drawable.ct;
		break;
		case 11: cardFront = R.drawable.cj;
		break;
		case 12: cardFront = R.drawable.cq;
		break;
		case 13: cardFront = R.drawable.ck;
		break;
		case 14: cardFront = R.drawable.d1;	//diamonds
		break;
		case 15: cardFront = R.drawable.d2;
		break;
		case 16: cardFront = R.drawable.d3;
		break;
		case 17: cardFront = R.drawable.d4;
		break;
		case 18: cardFront = R.drawable.d5;
		break;
		case 19: cardFront = R.drawable.d6;
		break;
		case 20: cardFront = R.drawable.d7;
		break;
		case 21: cardFront = R.drawable.d8;
		break;
		case 22: cardFront = R.drawable.d9;
		break;
		case 23: cardFront = R.drawable.dt;
		break;
		case 24: cardFront = R.drawable.dj;
		break;
		case 25: cardFront = R.drawable.dq;
		break;
		case 26: cardFront = R.drawable.dk;
		break;
		case 27: cardFront = R.drawable.h1;// hearts
		break;
		case 28: cardFront = R.drawable.h2;
		break;
		case 29: cardFront = R.drawable.h3;
		break;
		case 30: cardFront = R.drawable.h4;
		break;
		case 31: cardFront = R.drawable.h5;
		break;
		case 32: cardFront = R.drawable.h6;
		break;
		case 33: cardFront = R.drawable.h7;
		break;
		case 34: cardFront = R.drawable.h8;
		break;
		case 35: cardFront = R.drawable.h9;
		break;
		case 36: cardFront = R.drawable.ht;
		break;
		case 37: cardFront = R.drawable.hj;
		break;
		case 38: cardFront = R.drawable.hq;
		break;
		case 39: cardFront = R.drawable.hk;
		break;
		case 40: cardFront = R.drawable.s1;	// spades
		break;
		case 41: cardFront = R.drawable.s2;
		break;
		case 42: cardFront = R.drawable.s3;
		break;
		case 43: cardFront = R.drawable.s4;
		break;
		case 44: cardFront = R.drawable.s5;
		break;
		case 45: cardFront = R.drawable.s6;
		break;
		case 46: cardFront = R.drawable.s7;
		break;
		case 47: cardFront = R.drawable.s8;
		break;
		case 48: cardFront = R.drawable.s9;
		break;
		case 49: cardFront = R.drawable.st;
		break;
		case 50: cardFront = R.drawable.sj;
		break;
		case 51: cardFront = R.drawable.sq;
		break;
		case 52: cardFront = R.drawable.sk;
		break;
		}
		return cardFront;
	}

	/**
	 * The remaining transport callbacks do nothing on this screen; only onMessageReceived is acted
	 * on.
	 */
	@Override
	public void onConnectFailed(byte card) {}
	@Override
	public void onConnected(byte card) {}
	@Override
	public void onAudioReceived(byte[] cards) {}
	@Override
	public void onPlayerListChanged() {}
	@Override
	public void onDiscoveryTick() {}

	/**
	 * Loads the chosen player's card list and selected-card count from timerHolder, with ids 1 to
	 * 6 pairing the first to sixth lists. Any other id only resets the offset and the heading and
	 * leaves the cards already shown.
	 */
	public void onPlayerSelected(byte playerId) {
		cardOffset = 0;
		playerNameText.setText("Cards of Player:"+game.getPlayerName(playerId));
		if(playerId == 1){
			selectedCardCount = AllCardGames.timerHolder.thirdByte;
			displayedCards = AllCardGames.timerHolder.firstList;
			// The tricks button is hidden whenever a player's hand is shown.
			allPlayerTrumpButton.setVisibility(View.INVISIBLE);
			showVisibleCards();
		}
		else if(playerId == 2){
			selectedCardCount = AllCardGames.timerHolder.fifthByte;
			displayedCards = AllCardGames.timerHolder.secondList;
			allPlayerTrumpButton.setVisibility(View.INVISIBLE);
			showVisibleCards();
		}
		else if(playerId == 3){
			selectedCardCount = AllCardGames.timerHolder.seventhByte;
			displayedCards = AllCardGames.timerHolder.thirdList;
			allPlayerTrumpButton.setVisibility(View.INVISIBLE);
			showVisibleCards();
		}
		else if(playerId == 4){
			selectedCardCount = AllCardGames.timerHolder.ninthByte;
			displayedCards = AllCardGames.timerHolder.fourthList;
			allPlayerTrumpButton.setVisibility(View.INVISIBLE);
			showVisibleCards();
		}
		else if(playerId == 5){
			selectedCardCount = AllCardGames.timerHolder.eleventhByte;
			displayedCards = AllCardGames.timerHolder.fifthList;
			allPlayerTrumpButton.setVisibility(View.INVISIBLE);
			showVisibleCards();
		}
		else if(playerId == 6){
			selectedCardCount = AllCardGames.timerHolder.thirteenthByte;
			displayedCards = AllCardGames.timerHolder.sixthList;
			allPlayerTrumpButton.setVisibility(View.INVISIBLE);
			showVisibleCards();
		}

	}

	/**
	 * Hides all fourteen slots and both arrows, then redraws from displayedCards starting at
	 * cardOffset, so it can be called again after any offset change.
	 */
	public void showVisibleCards() {
		// Capped at 14 because there are only fourteen image slots; a hand of 20 still fills just
		// fourteen at a time.
		int visibleCount = displayedCards.size();
		if(visibleCount > 14){
			visibleCount = 14;
		}
		cardImage1.setVisibility(View.INVISIBLE);
		cardImage2.setVisibility(View.INVISIBLE);
		cardImage3.setVisibility(View.INVISIBLE);
		cardImage4.setVisibility(View.INVISIBLE);
		cardImage5.setVisibility(View.INVISIBLE);
		cardImage6.setVisibility(View.INVISIBLE);
		cardImage7.setVisibility(View.INVISIBLE);
		cardImage8.setVisibility(View.INVISIBLE);
		cardImage9.setVisibility(View.INVISIBLE);
		cardImage10.setVisibility(View.INVISIBLE);
		cardImage11.setVisibility(View.INVISIBLE);
		cardImage12.setVisibility(View.INVISIBLE);
		cardImage13.setVisibility(View.INVISIBLE);
		cardImage14.setVisibility(View.INVISIBLE);
		rightMoveArrow.setVisibility(View.INVISIBLE);
		leftMoveArrow.setVisibility(View.INVISIBLE);
		// The left arrow appears once the window has moved past the first card.
		if(cardOffset > 0){
			leftMoveArrow.setVisibility(View.VISIBLE);
		}
		// The right arrow appears while cards remain beyond the window. With 20 cards and offset
		// 0, 0+14 < 20 so it shows; with offset 6 the slots hold cards 6 to 19 and 20 < 20 hides
		// it.
		if(cardOffset+14 < displayedCards.size()){
			rightMoveArrow.setVisibility(View.VISIBLE);
		}
		// intentional fall-through: each case also shows all lower card slots
		switch(visibleCount){
		// Entry at the case equal to visibleCount fills that slot and every lower one, down to
		// slot 1 at case 1. An empty list matches no case and leaves all slots hidden.
		case 14: 
			cardImage14.setVisibility(View.VISIBLE);
			cardImage14.setImageResource(cardResourceFor(((Byte)displayedCards.get(13+cardOffset)).intValue()));
		case 13: 
			cardImage13.setVisibility(View.VISIBLE);
			cardImage13.setImageResource(cardResourceFor(((Byte)displayedCards.get(12+cardOffset)).intValue()));
		case 12: 
			cardImage12.setVisibility(View.VISIBLE);
			cardImage12.setImageResource(cardResourceFor(((Byte)displayedCards.get(11+cardOffset)).intValue()));
		case 11: 
			cardImage11.setVisibility(View.VISIBLE);
			cardImage11.setImageResource(cardResourceFor(((Byte)displayedCards.get(10+cardOffset)).intValue()));
		case 10:
			cardImage10.setVisibility(View.VISIBLE);
			cardImage10.setImageResource(cardResourceFor(((Byte)displayedCards.get(9 +cardOffset)).intValue()));
		case 9:
			cardImage9.setVisibility(View.VISIBLE);
			cardImage9.setImageResource(cardResourceFor(((Byte)displayedCards.get(8 +cardOffset)).intValue()));
		case 8:
			cardImage8.setVisibility(View.VISIBLE);
			cardImage8.setImageResource(cardResourceFor(((Byte)displayedCards.get(7 +cardOffset)).intValue()));
		case 7:
			cardImage7.setVisibility(View.VISIBLE);
			cardImage7.setImageResource(cardResourceFor(((Byte)displayedCards.get(6 +cardOffset)).intValue()));
		case 6:
			cardImage6.setVisibility(View.VISIBLE);
			cardImage6.setImageResource(cardResourceFor(((Byte)displayedCards.get(5 +cardOffset)).intValue()));
		case 5:
			cardImage5.setVisibility(View.VISIBLE);
			cardImage5.setImageResource(cardResourceFor(((Byte)displayedCards.get(4 +cardOffset)).intValue()));
		case 4:
			cardImage4.setVisibility(View.VISIBLE);
			cardImage4.setImageResource(cardResourceFor(((Byte)displayedCards.get(3 +cardOffset)).intValue()));
		case 3:
			cardImage3.setVisibility(View.VISIBLE);
			cardImage3.setImageResource(cardResourceFor(((Byte)displayedCards.get(2 +cardOffset)).intValue()));
		case 2:
			cardImage2.setVisibility(View.VISIBLE);
			cardImage2.setImageResource(cardResourceFor(((Byte)displayedCards.get(1 +cardOffset)).intValue()));
		case 1:
			cardImage1.setVisibility(View.VISIBLE);
			cardImage1.setImageResource(cardResourceFor(((Byte)displayedCards.get(0 +cardOffset)).intValue()));
			break;
		}
		
	}

	/**
	 * Same hiding as the start of showVisibleCards, without redrawing; used where a game type
	 * shows no hand.
	 */
	public void hideAllCards(){
		cardImage1.setVisibility(View.INVISIBLE);
		cardImage2.setVisibility(View.INVISIBLE);
		cardImage3.setVisibility(View.INVISIBLE);
		cardImage4.setVisibility(View.INVISIBLE);
		cardImage5.setVisibility(View.INVISIBLE);
		cardImage6.setVisibility(View.INVISIBLE);
		cardImage7.setVisibility(View.INVISIBLE);
		cardImage8.setVisibility(View.INVISIBLE);
		cardImage9.setVisibility(View.INVISIBLE);
		cardImage10.setVisibility(View.INVISIBLE);
		cardImage11.setVisibility(View.INVISIBLE);
		cardImage12.setVisibility(View.INVISIBLE);
		cardImage13.setVisibility(View.INVISIBLE);
		cardImage14.setVisibility(View.INVISIBLE);
		rightMoveArrow.setVisibility(View.INVISIBLE);
		leftMoveArrow.setVisibility(View.INVISIBLE);
	}
	/**
	 * True when count is not negative and index nPtr+count still lies inside data. A negative
	 * length byte from the frame therefore fails the check, and with length 10, nPtr 3 and count
	 * 1, 4 < 10 passes.
	 */
	private static boolean hasBytes(byte[] data, int nPtr, int count){
		return count >= 0 && nPtr + count < data.length;
	}

	/**
	 * Decodes one frame laid out as a start marker, dataType, dataVal, subDataType, a payload and
	 * an end marker. nPtr always holds the index of the last byte read and is advanced with
	 * pre-increment, so the header leaves it at 3. Frames of any other dataType or subtype are
	 * ignored without effect.
	 */
	void handleServerMessage(byte[] data){

		// Four bytes is the smallest size that holds the start marker and the three header bytes
		// read below.
		if(data == null || data.length < 4){
			return;
		}
		int len = data.length;
		// a frame starts with 0xAA and ends with 0x55
		if(data[0] != -86 || data[len-1] != 85 ){
			return;
		}
		int nPtr = 0;
		byte dataType = data[++nPtr];byte dataVal =data[++nPtr];byte subDataType = data[++nPtr];
		if(dataType == 1){
			switch(subDataType){
			// Payload is a length byte, the message text, a second length byte and the sender
			// name. It is shown as "sender: message" in a dialog that can only be closed with OK.
			case 34:
				if(!hasBytes(data, nPtr, 1)){
					return;
				}
				byte len1 = data[++nPtr];
				// The +1 reserves the second length byte read after the text.
				if(!hasBytes(data, nPtr + 1, len1)){
					return;
				}
				byte[] txt1 = new byte[len1];			
				for(byte i=0; i<len1;i++){
					txt1[i]=data[++nPtr];
				}
				byte len2 = data[++nPtr];
				if(!hasBytes(data, nPtr, len2)){
					return;
				}
				byte[] txt2 = new byte[len2];
				for(byte i=0; i<len2;i++){
					txt2[i]=data[++nPtr];
				}
				// new String(byte[]) decodes with the platform default charset.
				String message = new String(txt1); 
				String senderName = new String(txt2);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("AllCardGames");
				builder.setCancelable(false);
				builder.setMessage(senderName+": "+message);
				builder.setPositiveButton("OK", new NoOpDialogClickListener(this));	
				builder.show();
				break;
			}

		}else if(dataType == 2){
			switch(subDataType){
			case 7:
				if(!hasBytes(data, nPtr, 1)){
					return;
				}
				// One payload byte, the player id, which is passed to game.markDone.
				byte playerId = data[++nPtr];
				game.markDone(playerId);
				break;
			// Payload is a length-prefixed message, a length-prefixed name and one sender byte,
			// all passed unchanged to game.relayMessage.
			case 19:
				if(!hasBytes(data, nPtr, 1)){
					return;
				}
				byte messageLen = data[++nPtr];
				// The +1 reserves the name length byte that follows the message.
				if(!hasBytes(data, nPtr + 1, messageLen)){
					return;
				}
				byte[] messageBytes = new byte[messageLen];
				for(byte n =0; n<messageLen;n++){
					messageBytes[n] = data[++nPtr];
				}
				byte nameLen = data[++nPtr];
				// The +1 reserves the sender byte read after the name.
				if(!hasBytes(data, nPtr + 1, nameLen)){
					return;
				}
				byte[] nameBytes = new byte[nameLen];
				for(byte n =0; n<nameLen;n++){
					nameBytes[n] = data[++nPtr];
				}
				byte sender = data[++nPtr];
				game.relayMessage(messageBytes,nameBytes,sender);
				break;
			}

		}

	}
}
