/*
 * Stores the trump timing in the shared AllCardGames.configA as soon as a list item is tapped. The
 * dialog is not dismissed here, and the latest tap wins. DialogInterface button constants are
 * negative, so they match no case and change nothing.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class TrumpDecidedChoiceListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    TrumpDecidedChoiceListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This sets trumpDecidedTiming: 0 after all cards are dealt, 1 after
        // some cards are dealt, 2 during the game. Other positions change nothing.
        switch (which){
            case 0:
            {
                AllCardGames.configA.trumpDecidedTiming = TrumpDecidedTiming.AFTER_ALL_CARDS_ARE_DEALT;
                break;
            }
            case 1:{
                AllCardGames.configA.trumpDecidedTiming = TrumpDecidedTiming.AFTER_X_CARDS_ARE_DEALT;
                break;
            }

            case 2:{
                AllCardGames.configA.trumpDecidedTiming = TrumpDecidedTiming.DURING_THE_GAME;
                break;
            }
        }
    }
}
