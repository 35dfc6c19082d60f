/*
 * Turns a tap in the game settings list into the matching action on ConfigParameterActivity. The
 * list position becomes a row index, GameSettingsRows.findEntry looks up that row, and the entry's
 * position code selects a case. Most cases call a select method on the activity, while four open a
 * separate settings screen. A new SettingKey code needs a case here, or taps on its row do
 * nothing.
 */
package com.midevel.allcardgames;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the picker or sub-screen of the tapped settings row, chosen by the row's position code.
 * Group headers and unknown codes ignore the tap.
 */
class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    final ConfigParameterActivity activity;

    SettingsItemClickListener(ConfigParameterActivity activity) {
        this.activity = activity;
    }

    /**
     * Example: a tap on the fifth item has position 4, so findEntry(5) is called. If that entry's
     * position is 301, the switch calls selectPlayerCount.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions start at 0 and row indices at 1.
        switch (GameSettingsRows.findEntry(position + 1).position) {
        // The switch has no default, so taps on CODE_100 headers, and on any code not listed, pass
        // through with no action.
        case SettingKey.CODE_200:
            activity.selectGameType();
            break;
        // Codes 300 to 303 cover the player count: the mode first, then the exact count, then the
        // minimum and the maximum.
        case SettingKey.CODE_300:
            activity.selectNumberOfPlayersMode();
            break;
        case SettingKey.CODE_301:
            activity.selectPlayerCount();
            break;
        case SettingKey.CODE_302:
            activity.selectMinimumPlayerCount();
            break;
        case SettingKey.CODE_303:
            activity.selectMaximumPlayerCount();
            break;
        // Code 400 is a single row with no sub-codes.
        case SettingKey.CODE_400:
            activity.selectPlayerJoinLeave();
            break;
        // The 500 group covers cards per player. Codes 503 and 504 open their own activities
        // instead of calling a select method.
        case SettingKey.CODE_500:
            activity.selectNumberOfCardsMode();
            break;
        case SettingKey.CODE_501:
            activity.selectCardsPerPlayer();
            break;
        case SettingKey.CODE_502:
            activity.selectCardVariation();
            break;
        case SettingKey.CODE_503:
            // The new screen starts on top of ConfigParameterActivity, which is not finished, so
            // going back returns to the settings list.
            activity.startActivity(new Intent(activity, Settings_Variation_NoofPlayer.class));
            break;
        case SettingKey.CODE_504:
            activity.startActivity(new Intent(activity, Settings_Variation_Arbitary.class));
            break;
        case SettingKey.CODE_505:
            activity.selectMinimumIncrement();
            break;
        case SettingKey.CODE_506:
            activity.selectMaximumIncrement();
            break;
        case SettingKey.CODE_507:
            activity.selectIncrementDecrementCount();
            break;
        case SettingKey.CODE_508:
            activity.selectResetOption();
            break;
        // The 600 group covers decks and jokers. Codes 603 and 604 open the include-card and
        // ranking screens.
        case SettingKey.CODE_600:
            activity.selectNumberOfDecksMode();
            break;
        case SettingKey.CODE_601:
            activity.selectDeckCount();
            break;
        case SettingKey.CODE_602:
            activity.selectJokerCount();
            break;
        case SettingKey.CODE_603:
            activity.startActivity(new Intent(activity, Settings_IncludeCard.class));
            break;
        case SettingKey.CODE_604:
            activity.startActivity(new Intent(activity, Settings_CardRanking.class));
            break;
        // Codes 701 and 702 set the direction and the order of play.
        case SettingKey.CODE_701:
            activity.selectPlayerDirection();
            break;
        case SettingKey.CODE_702:
            activity.selectPlayerOrder();
            break;
        // The 800 group covers the start and end of games, cycles and sessions, and what happens
        // to discarded and exhausted cards.
        case SettingKey.CODE_801:
            activity.selectGameStart();
            break;
        case SettingKey.CODE_802:
            activity.selectGameEnd();
            break;
        case SettingKey.CODE_803:
            activity.selectCycleStart();
            break;
        case SettingKey.CODE_804:
            activity.selectDiscardedCardsHandling();
            break;
        case SettingKey.CODE_805:
            activity.selectExitGame();
            break;
        case SettingKey.CODE_806:
            activity.selectQuitPlayingOption();
            break;
        case SettingKey.CODE_807:
            activity.selectSessionEnd();
            break;
        case SettingKey.CODE_808:
            activity.selectGamesPerSession();
            break;
        case SettingKey.CODE_809:
            activity.selectExhaustCardHandling();
            break;
        // The 900 group and code 939 cover trump and wild-card rows.
        case SettingKey.CODE_900:
            activity.selectTrumpsType();
            break;
        case SettingKey.CODE_901:
            activity.selectTrumpDetermination();
            break;
        case SettingKey.CODE_902:
            activity.selectTrumpDecided();
            break;
        case SettingKey.CODE_903:
            activity.selectCardsBeforeTrump();
            break;
        case SettingKey.CODE_904:
            activity.selectTrumpPartnership();
            break;
        case SettingKey.CODE_905:
            activity.selectTrumpCardDrop();
            break;
        case SettingKey.CODE_939:
            activity.selectWildCardType();
            break;
        // Codes 1000 to 1004 cover the discard pick, wild-card determination, meld declaration and
        // laying off.
        case SettingKey.CODE_1000:
            activity.selectDiscardPickMode();
            break;
        case SettingKey.CODE_1001:
            activity.selectWildCardDetermination();
            break;
        case SettingKey.CODE_1002:
            activity.selectMeldDeclaration();
            break;
        case SettingKey.CODE_1004:
            activity.selectLayingOff();
            break;
        }
    }
}
