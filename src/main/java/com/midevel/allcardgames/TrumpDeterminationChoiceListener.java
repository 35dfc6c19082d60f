/*
 * Stores the chosen way of determining trump in the shared AllCardGames.configA. The which
 * argument is the position of the tapped item, matched against eight cases. Nothing is dismissed
 * or checked here, so the latest tap wins, and any reader of configA sees the new value at once.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

// Sets how the trump suite is determined.
class TrumpDeterminationChoiceListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    TrumpDeterminationChoiceListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Case numbers are positions in the dialog's item list, so reordering those items needs
        // the same reordering here. 0 is the bidding winner, 1 to 3 take the trump from the stock
        // pile (top, bottom, random), 4 and 5 go by a suite card, 6 fixes it, 7 leaves it to the
        // coordinator.
        switch (which){
            case 0:
            {
                AllCardGames.configA.trumpDetermination = TrumpDetermination.PLAYER_WHO_WINS_BIDDNG;
                break;
            }
            case 1:{
                AllCardGames.configA.trumpDetermination = TrumpDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
                break;
            }
            case 2:{
                AllCardGames.configA.trumpDetermination = TrumpDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
                break;
            }
            case 3:{
                AllCardGames.configA.trumpDetermination = TrumpDetermination.RANDOMLY_FROM_STOCK_PILE;
                break;
            }
            case 4:{
                AllCardGames.configA.trumpDetermination = TrumpDetermination.BASED_ON_SUITE_CARD_CUT;
                break;
            }
            case 5:{
                AllCardGames.configA.trumpDetermination = TrumpDetermination.BASED_ON_SUITE_CARD_BY_FIRSTPLAYER;
                break;
            }
            // Item 6 only records that the suite is fixed; the suite itself is not chosen in this
            // handler.
            case 6:{
                AllCardGames.configA.trumpDetermination = TrumpDetermination.FIXED_TRUMP_SUITE;
                break;
            }
            // Item 7 is the last one handled. A larger position, or a negative DialogInterface
            // button constant, leaves trumpDetermination unchanged.
            case 7:{
                AllCardGames.configA.trumpDetermination = TrumpDetermination.DECIDED_BY_COORDINATOR;
                break;
            }
        }
    }
}
