/*
 * Lets the player reorder the ranked cards by dragging and tapping a row of up to 13 card images,
 * with the order held in cardRanks as rank values 1 to 13. onCreate loads the order from the
 * shared configA.rankOrder, or builds a default one from configA.rankExcluded, shows one image per
 * ranked card and attaches the button and per-slot touch listeners. onCardGesture reads
 * selectedIndex, dragStart and dragEnd, so they must be set first; it either shifts a rank to a
 * new slot or raises and lowers a card through applyMove, then calls refreshCards. The image views
 * stay in fixed slots, and a move shows because every slot's picture is rebound to the rank now
 * stored at its index.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class Settings_CardRanking extends Activity {

	private AllCardGames app = null;
	
	// Use android.content.Context in your Activity class
	final Context context = this; 
	
	// card ranks shown on screen, in order
	byte[] cardRanks = new byte[13];
	/**
	 * Number of leading entries of cardRanks that hold a rank; onCreate leaves the entries from
	 * cardCount to 12 at 0, and their images stay hidden.
	 */
	int cardCount = 0;
	
	/**
	 * Scratch field shared by applyMove and refreshCards; each case fetches the view's current
	 * params, edits them and sets them back, so nothing relies on its value between calls.
	 */
	RelativeLayout.LayoutParams layoutParams;
	
	Button nextButton;
	Button orderButton;
	
	/**
	 * Slot views in row order: cardImage1 is slot 0 and cardImage13 is slot 12, and each shows the
	 * picture for the rank stored at its slot in cardRanks.
	 */
	ImageView cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8, cardImage9, cardImage10, cardImage11, cardImage12, cardImage13;
	
	// margin and size values
	int startMarginDp = 40;
	/**
	 * Horizontal step between slots in dp; onCardGesture also uses it, converted to pixels, as the
	 * drag length that counts as one slot, so changing it changes both the layout and how far a
	 * drag must go.
	 */
	int cardSpacingDp = 25;
	int cardWidthDp = 60;
	/**
	 * Written straight into bottomMargin, which is in pixels, so unlike the dp values above it is
	 * not scaled by screen density.
	 */
	int raisedMargin = 35;

	// card gesture parameters
	int selectedIndex = 0;
	/**
	 * Slot of the card currently marked, or -1 when none is; onCardGesture lowers the old marked
	 * card before raising another, so at most one is raised.
	 */
	int markedIndex = -1;
	/**
	 * Read as pixels, since their difference is divided by the slot spacing converted to pixels;
	 * an end below the start moves the card to a lower slot.
	 */
	int dragStart;
	int dragEnd;
	int pendingIndex;
	
	// screen-size related parameters
	int screenWidth;
	int screenHeight;
	ScrollView cardScroll;
	int cardSizeDp;

	/*
	* custom membder functions
	*/	
	final void onCardGesture() {
		// A drag at least one slot spacing long moves the rank at selectedIndex to a new slot and
		// clears any mark, while a shorter drag counts as a tap that raises the card or, if it is
		// already the marked one, toggles it. Every path ends in refreshCards.
		int spDistance, delta, i;
		Resources r = getResources();
		byte tmp;
		int list;
		
		// list records the direction: 0 when the drag ended before it started, so the card moves
		// to a lower slot, and 1 otherwise, including a zero-length drag.
		if (dragStart > dragEnd) {
			list = 0;
			spDistance = dragStart - dragEnd;
		}
		else {
			list = 1;
			spDistance = dragEnd - dragStart;			
		}
		
		// convert the card spacing from dp to pixels
		delta = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardSpacingDp, r.getDisplayMetrics());

		// convert the drag distance to a number of card positions
		delta = spDistance / delta;
		
		// Integer division truncates: at a density of 2 one slot is 50 px, so a 120 px drag gives
		// delta 2 and a 40 px drag gives 0, which falls to the tap branch below.
		if (delta > 0) {
			if (list == 0) {
				// Clamp at slot 0: selectedIndex 1 with delta 3 targets -2 and is pulled back to
				// 0.
				int newIndex = selectedIndex - delta;
				if ((selectedIndex - delta) < 0) {
					newIndex = 0;
				}
				// Rotate the run right by one: for selectedIndex 5 and newIndex 3 the ranks at 4
				// and 3 shift to 5 and 4, and the moved rank lands in 3, so no rank is lost or
				// duplicated.
				tmp = cardRanks[selectedIndex];
				for (i = selectedIndex; i > newIndex; i--) {
					cardRanks[i] = cardRanks[i-1];
				}
				cardRanks[newIndex] = tmp;
				// A completed move lowers whichever slot was marked and clears the mark, so the
				// next tap starts with no card raised.
				if (markedIndex != -1) {
					applyMove(markedIndex, RankingMove.MoveDown);
				}
				markedIndex = -1;
			}
			else {
				int newIndex = selectedIndex + delta;
				// Clamp to the last ranked slot rather than 12, so a card can't be moved into an
				// empty, hidden slot.
				if ((selectedIndex + delta) >= cardCount) {
					newIndex = cardCount - 1;
				}
				tmp = cardRanks[selectedIndex];
				// Mirror of the move to a lower slot: the ranks between the two slots shift down
				// by one and the moved rank fills newIndex.
				for (i = selectedIndex; i < newIndex; i++) {
					cardRanks[i] = cardRanks[i+1];
				}
				cardRanks[newIndex] = tmp;
				if (markedIndex != -1) {
					applyMove(markedIndex, RankingMove.MoveDown);
				}
				markedIndex = -1;
			}
		}
		else {
			// if the marked card is the current selection, then toggle
			if (markedIndex == selectedIndex) {
				applyMove(selectedIndex, RankingMove.Toggle);
			}
			else {
				// Another card is raised, so lower it first and then raise the tapped one.
				if (markedIndex != -1) {
					applyMove(markedIndex, RankingMove.MoveDown);
				}
				applyMove(selectedIndex, RankingMove.MoveUp);
			}
			// The tapped slot stays marked even after a toggle lowers it, so a further tap on it
			// toggles again rather than raising it.
			markedIndex = selectedIndex;
		}

		// Redraw after every gesture, move or tap, so the images follow the new cardRanks.
		refreshCards();
	}

	/**
	 * Changes only the bottom margin of the image in slot s: MoveDown sets 0, MoveUp sets
	 * raisedMargin and Toggle switches on the current value. Each case repeats the same steps for
	 * its own view; an s outside 0 to 12 matches no case and changes nothing.
	 */
	private void applyMove(int s, RankingMove m) {
		switch(s) {
		case 0:
			layoutParams = (RelativeLayout.LayoutParams)cardImage1.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				// A margin of 0 counts as lowered; any other value, not only raisedMargin, counts
				// as raised and goes back to 0.
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			// Setting the params back makes the view request a new layout, so the margin change
			// shows.
			cardImage1.setLayoutParams(layoutParams);
			break;

		case 1:
			layoutParams = (RelativeLayout.LayoutParams)cardImage2.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage2.setLayoutParams(layoutParams);
			break;
		case 2:
			layoutParams = (RelativeLayout.LayoutParams)cardImage3.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage3.setLayoutParams(layoutParams);
			break;
		case 3:
			layoutParams = (RelativeLayout.LayoutParams)cardImage4.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage4.setLayoutParams(layoutParams);
			break;
		case 4:
			layoutParams = (RelativeLayout.LayoutParams)cardImage5.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage5.setLayoutParams(layoutParams);
			break;
		case 5:
			layoutParams = (RelativeLayout.LayoutParams)cardImage6.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage6.setLayoutParams(layoutParams);
			break;
		case 6:
			layoutParams = (RelativeLayout.LayoutParams)cardImage7.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage7.setLayoutParams(layoutParams);
			break;
		case 7:
			layoutParams = (RelativeLayout.LayoutParams)cardImage8.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage8.setLayoutParams(layoutParams);
			break;
		case 8:
			layoutParams = (RelativeLayout.LayoutParams)cardImage9.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage9.setLayoutParams(layoutParams);
			break;
		case 9:
			layoutParams = (RelativeLayout.LayoutParams)cardImage10.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage10.setLayoutParams(layoutParams);
			break;
		case 10:
			layoutParams = (RelativeLayout.LayoutParams)cardImage11.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage11.setLayoutParams(layoutParams);
			break;
		case 11:
			layoutParams = (RelativeLayout.LayoutParams)cardImage12.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage12.setLayoutParams(layoutParams);
			break;
		case 12:
			layoutParams = (RelativeLayout.LayoutParams) cardImage13.getLayoutParams();
			if (m == RankingMove.MoveDown) {
				layoutParams.bottomMargin = 0;
			}
			else if (m == RankingMove.MoveUp) {
				layoutParams.bottomMargin = raisedMargin;
			}
			else if (m == RankingMove.Toggle) {
				if (layoutParams.bottomMargin == 0) {
					layoutParams.bottomMargin = raisedMargin;
				}
				else {
					layoutParams.bottomMargin = 0;
				}
			}
			cardImage13.setLayoutParams(layoutParams);
			break;
		}
	}
	
	final void refreshCards() {
		// Positions only the image at selectedIndex, setting its left margin to startMarginDp plus
		// one cardSpacingDp per slot, converted from dp to pixels, then rebinds all 13 images from
		// cardRanks, which is what makes a moved rank appear in its new slot.
		Resources r = getResources();
		int leftMargin = startMarginDp;

		switch(selectedIndex) {
		case 0:
			layoutParams = (RelativeLayout.LayoutParams)cardImage1.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			// With no marked card the selected card is put back down; while a card is marked, the
			// margin set by applyMove is kept.
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage1.setLayoutParams(layoutParams);
			break;
		case 1:
			// Each case uses the same formula with its own slot number; slot 3, for example, gets
			// 40 + 25 × 3 = 115 dp, or 230 px at a density of 2.
			leftMargin = startMarginDp + (cardSpacingDp * 1);
			layoutParams = (RelativeLayout.LayoutParams)cardImage2.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage2.setLayoutParams(layoutParams);
			break;
		case 2:
			leftMargin = startMarginDp + (cardSpacingDp * 2);
			layoutParams = (RelativeLayout.LayoutParams)cardImage3.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage3.setLayoutParams(layoutParams);
			break;
		case 3:
			leftMargin = startMarginDp + (cardSpacingDp * 3);
			layoutParams = (RelativeLayout.LayoutParams)cardImage4.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage4.setLayoutParams(layoutParams);
			break;
		case 4:
			leftMargin = startMarginDp + (cardSpacingDp * 4);
			layoutParams = (RelativeLayout.LayoutParams)cardImage5.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage5.setLayoutParams(layoutParams);
			break;
		case 5:
			leftMargin = startMarginDp + (cardSpacingDp * 5);
			layoutParams = (RelativeLayout.LayoutParams)cardImage6.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage6.setLayoutParams(layoutParams);
			break;
		case 6:
			leftMargin = startMarginDp + (cardSpacingDp * 6);
			layoutParams = (RelativeLayout.LayoutParams)cardImage7.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage7.setLayoutParams(layoutParams);
			break;
		case 7:
			leftMargin = startMarginDp + (cardSpacingDp * 7);
			layoutParams = (RelativeLayout.LayoutParams)cardImage8.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage8.setLayoutParams(layoutParams);
			break;
		case 8:
			leftMargin = startMarginDp + (cardSpacingDp * 8);
			layoutParams = (RelativeLayout.LayoutParams)cardImage9.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage9.setLayoutParams(layoutParams);
			break;
		case 9:
			leftMargin = startMarginDp + (cardSpacingDp * 9);
			layoutParams = (RelativeLayout.LayoutParams)cardImage10.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage10.setLayoutParams(layoutParams);
			break;
		case 10:
			leftMargin = startMarginDp + (cardSpacingDp * 10);
			layoutParams = (RelativeLayout.LayoutParams)cardImage11.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage11.setLayoutParams(layoutParams);
			break;
		case 11:
			leftMargin = startMarginDp + (cardSpacingDp * 11);
			layoutParams = (RelativeLayout.LayoutParams)cardImage12.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage12.setLayoutParams(layoutParams);
			break;
		case 12:
			leftMargin = startMarginDp + (cardSpacingDp * 12);
			layoutParams = (RelativeLayout.LayoutParams)cardImage13.getLayoutParams();
			layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, r.getDisplayMetrics());
			if (markedIndex == -1) {
				layoutParams.bottomMargin = 0;
			}
			cardImage13.setLayoutParams(layoutParams);
			break;
		}

		// Every slot is rebound, including hidden ones past cardCount, whose rank 0 maps to the
		// back image.
		cardImage1.setImageResource(getCardDrawable(cardRanks[0]));
		cardImage2.setImageResource(getCardDrawable(cardRanks[1]));
		cardImage3.setImageResource(getCardDrawable(cardRanks[2]));
		cardImage4.setImageResource(getCardDrawable(cardRanks[3]));
		cardImage5.setImageResource(getCardDrawable(cardRanks[4]));
		cardImage6.setImageResource(getCardDrawable(cardRanks[5]));
		cardImage7.setImageResource(getCardDrawable(cardRanks[6]));
		cardImage8.setImageResource(getCardDrawable(cardRanks[7]));
		cardImage9.setImageResource(getCardDrawable(cardRanks[8]));
		cardImage10.setImageResource(getCardDrawable(cardRanks[9]));
		cardImage11.setImageResource(getCardDrawable(cardRanks[10]));
		cardImage12.setImageResource(getCardDrawable(cardRanks[11]));
		cardImage13.setImageResource(getCardDrawable(cardRanks[12]));
	}
	
	/**
	 * Maps a rank value to its card image: 1 to 13 each select their own drawable, and anything
	 * else, including the 0 of an empty slot, gives the back drawable.
	 */
	public int getCardDrawable(int rank) {
		int	result;
			
		switch(rank) {
			case 1:
				result = R.drawable.c1;
				break;
			case 2:
				result = R.drawable.c2;
				break;
			case 3:
				result = R.drawable.c3;
				break;
			case 4:
				result = R.drawable.c4;
				break;
			case 5:
				result = R.drawable.c5;
				break;
			case 6:
				result = R.drawable.c6;
				break;
			case 7:
				result = R.drawable.c7;
				break;
			case 8:
				result = R.drawable.c8;
				break;
			case 9:
				result = R.drawable.c9;
				break;
			case 10:
				result = R.drawable.ct;
				break;
			case 11:
				result = R.drawable.cj;
				break;
			case 12:
				result = R.drawable.cq;
				break;
			case 13:
				result = R.drawable.ck;
				break;
			default:
				result = R.drawable.back;
				break;					
		}
		
		return result;
	}
	
	/*
	 * find and assign views from XML
	 */
	public void findViews() {
		// Must run after setContentView, since before it every lookup returns null; the images are
		// taken in slot order so cardImage1 is slot 0.
		cardImage1 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card1);
		cardImage2 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card2);
		cardImage3 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card3);
		cardImage4 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card4);
		cardImage5 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card5);
		cardImage6 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card6);
		cardImage7 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card7);
		cardImage8 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card8);
		cardImage9 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card9);
		cardImage10 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card10);
		cardImage11 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card11);
		cardImage12 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card12);
		cardImage13 = (ImageView) findViewById(R.id.settings_cardranking_cardrank_card13);

		nextButton = (Button) findViewById(R.id.settings_cardranking_next);
		orderButton = (Button) findViewById(R.id.settings_cardranking_order);
	}
	
	/*
	 *  button and view listener setup
	 *  
	 *  function to setup and assign any event listeners 
	 *  or anything that needs to be hooked to views
	 *  unlike findViews() MUST be called after views 
	 *  exist or app will crash, throwing up a 
	 *  null view pointer lookup
	 */
	public void setListeners() {
		// Each button gets its own listener and each image gets a listener class tied to its slot
		// number, all built with this activity.
		nextButton.setOnClickListener(new SaveRankingListener(this));
		orderButton.setOnClickListener(new RankingSortClickListener(this));

		cardImage1.setOnTouchListener(new RankingSlot0DragListener(this));
		cardImage2.setOnTouchListener(new RankingSlot1DragListener(this));
		cardImage3.setOnTouchListener(new RankingSlot2DragListener(this));
		cardImage4.setOnTouchListener(new RankingSlot3DragListener(this));
		cardImage5.setOnTouchListener(new RankingSlot4DragListener(this));
		cardImage6.setOnTouchListener(new RankingSlot5DragListener(this));
		cardImage7.setOnTouchListener(new RankingSlot6DragListener(this));

		cardImage8.setOnTouchListener(new RankingSlot7DragListener(this));
		cardImage9.setOnTouchListener(new RankingSlot8DragListener(this));
		cardImage10.setOnTouchListener(new RankingSlot9DragListener(this));
		cardImage11.setOnTouchListener(new RankingSlot10DragListener(this));
		cardImage12.setOnTouchListener(new RankingSlot11DragListener(this));
		cardImage13.setOnTouchListener(new RankingSlot12DragListener(this));
	}
	
	/*
	 * overridden member functions
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here: the layout is set before views are looked up, images start hidden so
		// only ranked ones show, and listeners are attached last, after refreshCards has drawn the
		// row.
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.settings_cardranking);
		
		cardScroll = (ScrollView) findViewById(R.id.scrollview_cardrank);
				
		app = (AllCardGames) getApplicationContext();
		
		// Screen size in pixels from the default display, kept in fields for later use.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();

		findViews();
		
		// Hide every slot first; the switch below shows again only those that hold a rank.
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

		// load the stored ranking
		for (int i = 0; i < 13; i++) {
			// Zero marks an unused entry, so nonzero ranks are packed to the front of cardRanks in
			// stored order; stored entries 3, 0, 7 become cardRanks 3, 7 with cardCount 2.
			if  (AllCardGames.configA.rankOrder[i] != 0) {
				cardRanks[cardCount++] = AllCardGames.configA.rankOrder[i];
			}
		}

		// no stored ranking yet: rank the cards that are not excluded, in order
		if (cardCount == 0) {
			// Each included index i becomes rank i+1 and is written to both the stored order and
			// cardRanks; with only index 1 excluded the order is 1, 3, 4 up to 13 and cardCount is
			// 12.
			for (int i = 0; i < 13; i++) {
				if  (!AllCardGames.configA.rankExcluded[i]) {
					AllCardGames.configA.rankOrder[cardCount] = (byte) (i+1);
					cardRanks[cardCount] = (byte) (i+1);
					cardCount++;
				}
			}
		}
		
		// show only as many cards as are ranked
		switch(cardCount) {
			// Cases have no break, so the case matching cardCount makes that image and every lower
			// one visible; cardCount 5 shows cardImage5 down to cardImage1.
			case 13:
				cardImage13.setVisibility(View.VISIBLE);
			case 12:
				cardImage12.setVisibility(View.VISIBLE);
			case 11:
				cardImage11.setVisibility(View.VISIBLE);
			case 10:
				cardImage10.setVisibility(View.VISIBLE);
			case 9:
				cardImage9.setVisibility(View.VISIBLE);
			case 8:
				cardImage8.setVisibility(View.VISIBLE);
			case 7:
				cardImage7.setVisibility(View.VISIBLE);
			case 6:
				cardImage6.setVisibility(View.VISIBLE);
			case 5:
				cardImage5.setVisibility(View.VISIBLE);
			case 4:
				cardImage4.setVisibility(View.VISIBLE);
			case 3:
				cardImage3.setVisibility(View.VISIBLE);
			case 2:
				cardImage2.setVisibility(View.VISIBLE);
			case 1:
				cardImage1.setVisibility(View.VISIBLE);
			// Reached when nothing is stored and every rank is excluded, leaving all images
			// hidden.
			case 0:
				// do nothing - no cards were found in sorting configuration
		}			

		// selectedIndex is still 0 here, so only the first image gets its left margin set, while
		// all 13 get their pictures.
		refreshCards();
		
		// set up our listeners
		setListeners();
	}
	
}
