package com.midevel.allcardgames;

import static com.midevel.allcardgames.GeneralGameBoardActivity.*;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

/*
 * A hand card slot: touching it selects or deselects the card, dragging moves it, releasing shifts it
 */
class CardSlotTouchListener6 implements OnTouchListener {
	
	// a reference to the GameBoard
	final GeneralGameBoardActivity activity;
	
	// a constructor 
	CardSlotTouchListener6(GeneralGameBoardActivity a) {
		super();
		this.activity = a;
	}// CardSlotTouchListener6
	
	
	/**
	 * Always returns true, so this view keeps receiving the move and up events of the same
	 * gesture.
	 */
	public boolean onTouch(View v, MotionEvent event) 
	{
		
		// cardLayoutParams is a static field shared by every slot listener, so it is reloaded from
		// card7 before each event uses it.
		cardLayoutParams = (RelativeLayout.LayoutParams) card7.getLayoutParams();
		
		switch (event.getAction()) 
		{
			// Finger just touched the screen
			case MotionEvent.ACTION_DOWN:
				// get the initial position of the finger
				dragStartX = (int)event.getRawX();
				dragStartY = (int)event.getRawY();
				// The hand index is the scroll offset plus this slot's position, so an offset of 4
				// gives index 10. Entries must be non-null Byte values.
				if (((Byte) handCardSelected.get(firstCardIndex+6)) == 1)
				{
					// if the card is raised above others, lower it
					handCardSelected.set(firstCardIndex+6, (byte) 0);
				} else
				if 
				(( AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY ) &&
				  ( (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES) ||
				    (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES) ||
				    (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES)
				   ) 
				)
				{
					// if we are in a Rummy game and we are allowed to lay off
					// allow multiple cards to be selected for the purposes of laying off
					handCardSelected.set(firstCardIndex+6, (byte) 1);
				} else
				{
					// if this card is not already raised above others, raise this card and lower all others
					for(byte i=0;i<handCardSelected.size();i++)
					{
						// All entries are cleared first, which leaves exactly this card selected.
						handCardSelected.set(i, (byte) 0);
					}//for
					handCardSelected.set(firstCardIndex+6, (byte) 1);
				}
				break;
				
			case MotionEvent.ACTION_UP:
				dragEndX = (int)event.getRawX();
				// Both coordinates are set before the shift call, so they hold this release point
				// while it runs.
				dragEndY = (int)event.getRawY();
				activity.shiftHandCard(firstCardIndex+6);
				break;
			
			case MotionEvent.ACTION_MOVE:
				
				int ii = (int)event.getRawX();
				// make sure the card cannot be dragged off the right-hand-side of the screen
				ii=( (ii>screenWidth)? screenWidth:ii );
				// The value is capped at screenWidth: with a width of 800, a finger at 950 gives
				// 800.
				cardLayoutParams.leftMargin = ii;
				cardLayoutParams.bottomMargin = cardMarginUnit;
				card7.setLayoutParams(cardLayoutParams);
				break;// case MotionEvent.ACTION_MOVE:
			
				
			// Cancel and other actions leave the card where the last move put it.
			default:
				break;
		}//switch
	
		// consume the event
		return true;
	}//onTouch

	
}//CardSlotTouchListener6
