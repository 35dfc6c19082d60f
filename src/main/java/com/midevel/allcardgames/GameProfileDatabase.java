package com.midevel.allcardgames;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/// Database class
public class GameProfileDatabase extends SQLiteOpenHelper
{
    public GameProfileDatabase(Context context)
    {
        // Database version 1; raising this number makes onUpgrade run on existing installs.
        super(context, "allcardgamedatabase", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // profile_id is the primary key, so replace() in saveProfile overwrites any row that has
        // the same id.
        db.execSQL("CREATE TABLE gamelist(profile_id TEXT PRIMARY KEY, profilename TEXT, profilecountry TEXT,dataset VARCHAR,seqno INTEGER,profile_info INTEGER)");
        addBuiltInGames(db);
    }

    /** The built-in games go in with the table, in the columns saveProfile writes. */
    private static void addBuiltInGames(SQLiteDatabase db)
    {
        for (int i = 0; i < BUILT_IN_GAMES.length; i++)
        {
            GameSettings game = builtInGame(i);
            db.execSQL("INSERT INTO gamelist(profile_id,profilename,profilecountry,dataset,seqno,profile_info) VALUES(?,?,?,?,?,?)",
                    new Object[]{game.profileId, game.profileName, game.description, game.encode(), game.seqNo, game.profileInfo});
        }
    }

    /**
     * Built-in games, in list order: profile id and name. AllCardGames.builtInProfileIds holds these
     * ids, so they cannot be updated or deleted.
     */
    static final String[][] BUILT_IN_GAMES = {
        {"da841926-7a1a-4f3b-a87e-21fb6af56d4e", "Indian Rummy(Paplu)"},
        {"66135c5c-af23-46b5-8d77-36214ee4af30", "Gin Rummy"},
        {"4032772d-9ae7-4cbb-9c18-71584f3519b1", "Spades"},
        {"b5630d86-4857-4542-a58c-a0301229790f", "Contract Bridge"},
        {"f44b77bc-285c-4500-b3e4-ce4e068bffd5", "Twenty-Nine"},
        {"eb3f00d8-c691-4af4-bb03-b0b1bb290f67", "500 Rummy"},
        {"71fe6e5a-4806-4d48-967b-1382885710fa", "3-13 Rummy"},
        {"8008d333-601a-4b87-8bff-c0fea6a8732a", "Oh Hell"},
        {"f1a68f7d-b081-4a79-88ec-dd33f2a7dbfa", "Coat Pees"},
        {"1c15df0e-653f-4a0b-8076-5bd60824d47c", "Mendikot"},
        {"9890d3bd-f47f-4f0e-a399-9483c4dfd996", "Dehla Pakad"},
        {"04ed4d21-778f-4ae2-a0d7-7a4c2f888c95", "Tonk"},
        {"50b8c9c1-4398-404b-9802-12789bb3cd1f", "Pitch"},
        {"21a62745-a603-4b67-b760-2dfcf468a779", "Donkey"}
    };

    /**
     * Settings of built-in game number index. seqNo is its list position, so the built-ins sort
     * before user games (99), and profileInfo is 0, not the user game 1.
     */
    static GameSettings builtInGame(int index)
    {
        GameSettings game = new GameSettings(0);
        game.profileId = BUILT_IN_GAMES[index][0];
        game.profileName = BUILT_IN_GAMES[index][1];
        game.seqNo = index + 1;
        game.profileInfo = 0;
        // shared by every built-in game; the cases below set what differs
        game.playerCountType = PlayerCountType.FIXED_NO_OF_PLAYERS;
        game.fixedPlayerCount = 4;
        game.playerJoinQuitRule = PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CANNNOT_JOIN;
        game.quitRule = QuitRule.NOT_POSSIBLE;
        game.cardType = CardType.FIXED_NO_OF_CARDS;
        game.cardsPerPlayer = 13;
        game.deckType = DeckType.FIXED_NO_OF_DECKS;
        game.deckCount = 1;
        game.jokerCount = JokerCount.NO_JOKER;
        game.rankOrder = new byte[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1};   /* ace high */
        game.direction = Direction.CLOCKWISE;
        game.order = PlayingOrder.FIXED_IN_ORDER_OF_JOINING;
        game.gameStartRule = GameStartRule.AS_PER_PLAYING_ORDER_RULE;
        game.exitGameRule = ExitGameRule.NOT_POSSIBLE;
        game.sessionEndType = SessionEndType.MANUALLY_DETERMAINED_BY_COORDINATOR;
        game.exhaustCardHandling = ExhaustCardHandling.NOT_APPLICABLE;
        switch (index)
        {
        case 0:     // Indian rummy: 2-6 players, 13 cards from two decks with jokers, open wild joker, drop allowed
            rummyRules(game);
            playerRange(game, 2, 6);
            game.deckCount = 2;
            game.jokerCount = JokerCount.ONE_JOKER_PER_DECK;
            game.wildcardType = WildcardType.OPEN_WILDCARD;
            game.wildcardDetermination = WildcardDetermination.RANDOMLY_FROM_STOCK_PILE_AFTER_DISTRIBUTION;
            game.exitGameRule = ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON;
            break;
        case 1:     // Gin rummy: 2 players, 10 cards, the loser lays off on the knocker's melds
            rummyRules(game);
            game.fixedPlayerCount = 2;
            game.cardsPerPlayer = 10;
            game.layingOffChoice = LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES;
            break;
        case 2:     // Spades: 4 players, 13 cards, spades always trump
            trumpRules(game, TrumpDetermination.FIXED_TRUMP_SUITE, TrumpDecidedTiming.AFTER_ALL_CARDS_ARE_DEALT);
            break;
        case 3:     // Contract bridge: 4 players, 13 cards, auction winner names trump and leads, partner is dummy
            trumpRules(game, TrumpDetermination.PLAYER_WHO_WINS_BIDDNG, TrumpDecidedTiming.AFTER_ALL_CARDS_ARE_DEALT);
            game.gameStartRule = GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
            game.partnershipType = PartnershipType.PARTNERSHIP_TYPE_YES;
            break;
        case 4:     // Twenty-nine: 4 players, 32 cards (no 2-6), 8 each, hidden trump bid after 4 cards
            trumpRules(game, TrumpDetermination.PLAYER_WHO_WINS_BIDDNG, TrumpDecidedTiming.AFTER_X_CARDS_ARE_DEALT);
            game.trumpType = TrumpType.CLOSED_TRUMPS;
            game.cardsBeforeTrump = 4;
            game.cardsPerPlayer = 8;
            game.direction = Direction.ANTI_CLOCKWISE;
            for (int rank = 1; rank <= 5; rank++)
                game.rankExcluded[rank] = true;                  /* 2 to 6 left out */
            game.excludedRankCount = 5;
            game.rankOrder = new byte[]{7, 8, 12, 13, 10, 1, 9, 11, 0, 0, 0, 0, 0};   /* J, 9, A, 10, K, Q, 8, 7 from the top */
            break;
        case 5:     // 500 rummy: 2-6 players, 13 cards for two, 7 for more; take several discards, meld and lay off any time
            rummyRules(game);
            playerRange(game, 2, 6);
            game.cardType = CardType.VARIABLE_NO_OF_CARDS;
            game.cardVariation = CardVariation.BASED_ON_NUMBER_OF_PLAYERS;
            game.rangeFromPlayers = new byte[]{2, 3, 0, 0};
            game.rangeToPlayers = new byte[]{2, 6, 0, 0};
            game.rangeCardsPerPlayer = new byte[]{13, 7, 0, 0};
            game.rangeDeckCounts = new byte[]{1, 1, 0, 0};
            game.pickupMethod = PickupMethod.PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE;
            game.rummyDeclaration = RummyDeclaration.DECLARE_AND_FACEUP_AS_AND_WHEN_NEEDED;
            game.layingOffChoice = LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES;
            break;
        case 6:     // 3-13 rummy: 2-6 players, two decks, 3 cards up to 13 over eleven deals, the wild rank changes each deal
            rummyRules(game);
            playerRange(game, 2, 6);
            game.deckCount = 2;
            incrementalCards(game, 13, ResetOption.RESET_TO_MIN_NUMBER_OF_CARDS);
            game.wildcardType = WildcardType.OPEN_WILDCARD;
            game.wildcardDetermination = WildcardDetermination.DECIDED_BY_COORDINATOR;
            break;
        case 7:     // Oh hell: 3-6 players, 3 cards up to 8 and back down, the next card turned up is trump
            trumpRules(game, TrumpDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION, TrumpDecidedTiming.AFTER_ALL_CARDS_ARE_DEALT);
            playerRange(game, 3, 6);
            incrementalCards(game, 8, ResetOption.DECREMENT_CARD_COUNT_UPTO_MINIMUM);
            break;
        case 8:     // Coat pees: 4 players, 13 cards, trump chosen after the first 5 cards, the chooser leads
            trumpRules(game, TrumpDetermination.DECIDED_BY_COORDINATOR, TrumpDecidedTiming.AFTER_X_CARDS_ARE_DEALT);
            game.cardsBeforeTrump = 5;
            game.gameStartRule = GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
            game.direction = Direction.ANTI_CLOCKWISE;
            break;
        case 9:     // Mendikot and
        case 10:    // Dehla pakad: 4 players, 13 cards, the first card played off suit names trump
            trumpRules(game, TrumpDetermination.BASED_ON_SUITE_CARD_CUT, TrumpDecidedTiming.DURING_THE_GAME);
            game.direction = Direction.ANTI_CLOCKWISE;
            break;
        case 11:    // Tonk: 2-4 players, 5 cards, meld and lay off on any meld during the turn
            rummyRules(game);
            playerRange(game, 2, 4);
            game.cardsPerPlayer = 5;
            game.rummyDeclaration = RummyDeclaration.DECLARE_AND_FACEUP_AS_AND_WHEN_NEEDED;
            game.layingOffChoice = LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES;
            break;
        case 12:    // Pitch: 2-4 players, 6 cards, the high bidder leads and his first card names trump; trumping is always allowed
            trumpRules(game, TrumpDetermination.BASED_ON_SUITE_CARD_BY_FIRSTPLAYER, TrumpDecidedTiming.DURING_THE_GAME);
            playerRange(game, 2, 4);
            game.cardsPerPlayer = 6;
            game.gameStartRule = GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
            game.trumpDropAllowed = true;
            break;
        case 13:    // Donkey: 3-6 players share the deck, the ace of spades leads, a cut picks up the trick, the last holder loses
            game.gameType = GameType.OTHERS_LIKE_DONKEY;
            playerRange(game, 3, 6);
            game.cardsPerPlayer = 14;
            game.gameStartRule = GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
            game.gameEndType = GameEndType.ALL_OTHER_EXCEPT_ONE_HAVE_EXHAUSTED;
            game.cycleStartRule = CycleStartRule.ONE_WHO_DISCARD_HIGHEST_CARD_IN_SUITE;
            game.discardCardRule = DiscardCardRule.ONE_WHO_GET_CUT_PICK_THESE_CARDS_NO_CARD_POOL;
            game.exitGameRule = ExitGameRule.HAND_IS_EXHAUSTED_AFTER_HE_PLAYED_HIS_TURN;
            break;
        }
        return game;
    }

    /* rummy defaults: no wild card, take the top discard, show melds at the end, ace low */
    private static void rummyRules(GameSettings game)
    {
        game.gameType = GameType.WILDCARD_LIKE_RUMMY;
        game.rankOrder = new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
        game.gameEndType = GameEndType.BY_SHOWOFF_HIS_HAND;
        game.cycleStartRule = CycleStartRule.AS_PER_PLAYING_ORDER;
        game.discardCardRule = DiscardCardRule.ADDED_TO_THE_CARD_POOL_WHEN_CARD_POOL_IS_EMPTY;
        game.wildcardType = WildcardType.NO_WILDCARD;
        game.pickupMethod = PickupMethod.PICK_ONLY_THE_TOP_CARD;
        game.rummyDeclaration = RummyDeclaration.DECLARE_AT_SHOWINGTIME;
        game.layingOffChoice = LayingOffChoice.LAYING_OFF_IS_NOT_ALLOWED;
    }

    /* trick games: open trump, the trick goes to the winner, who leads next; follow suit, no dummy */
    private static void trumpRules(GameSettings game, TrumpDetermination determination, TrumpDecidedTiming timing)
    {
        game.gameType = GameType.TRUMPS_LIKE_BRIDGE;
        game.gameEndType = GameEndType.EVERYBODY_HANDS_ARE_EXHAUSTED;
        game.cycleStartRule = CycleStartRule.AS_PER_TRUMP_RULE;
        game.discardCardRule = DiscardCardRule.AS_PER_TRUMP_RULE;
        game.trumpType = TrumpType.OPEN_TRUMPS;
        game.trumpDetermination = determination;
        game.trumpDecidedTiming = timing;
        game.partnershipType = PartnershipType.PARTNERSHIP_TYPE_NO;
    }

    /* variable number of players, minimum (minPlayerCount) to maximum (maxPlayerCount) */
    private static void playerRange(GameSettings game, int min, int max)
    {
        game.playerCountType = PlayerCountType.VARIABLE_NO_OF_PLAYERS;
        game.minPlayerCount = (byte) min;
        game.maxPlayerCount = (byte) max;
    }

    /* 3 cards in the first deal, one more each deal up to max */
    private static void incrementalCards(GameSettings game, int max, ResetOption reset)
    {
        game.cardType = CardType.VARIABLE_NO_OF_CARDS;
        game.cardVariation = CardVariation.INCREMENTAL;
        game.minimumCards = 3;
        game.maximumCards = (byte) max;
        game.cardCountStep = 1;
        game.resetOption = reset;
        game.sessionEndType = SessionEndType.AFTER_SPECIFIED_NUMBER_OF_GAME;
        game.gamesPerSession = 11;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrading deletes every stored profile but keeps the table layout, and the built-in
        // games go back in. It works on the database being opened, which the helper closes.
        db.execSQL("delete from gamelist");
        addBuiltInGames(db);
    }

    public GameSettings loadProfile(String profileId)
    {
    // This default is returned whenever a lookup fails.
    GameSettings configDefault=new GameSettings(0);
        try
        {
            SQLiteDatabase sqd = this.getReadableDatabase();
            String[] selectionArgs = new String[]{profileId};
            Cursor cursor = sqd.query("gamelist", new String[]{"profile_id", "profilename", "profilecountry", "dataset", "seqno", "profile_info" }, "profile_id=?", selectionArgs, null, null, null, null);
            try {
            if (cursor != null)
            {
                // With no matching row, the first getString throws, and the catch below leaves the
                // defaults unchanged.
                cursor.moveToFirst();
                // The column-to-field mapping must mirror saveProfile: profile_id to profileId,
                // profilename to profileName, profilecountry to description, seqno to seqNo,
                // profile_info to profileInfo.
                configDefault.profileId = cursor.getString(0);
                configDefault.profileName = cursor.getString(1);
                configDefault.description = cursor.getString(2);
                configDefault.parse(cursor.getString(3));
                // parseInt throws on a null or non-numeric value; the catch then returns the
                // object with only some fields filled.
                configDefault.seqNo=Integer.parseInt (cursor.getString(4));
                configDefault.profileInfo=Integer.parseInt (cursor.getString(5));
            }
            } finally {
            cursor.close();
            sqd.close(); 
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return configDefault;
    }

    public ArrayList loadUserProfiles()
    {
        GameSettings newSettings;
        ArrayList extractedData = new ArrayList<GameSettings>();

        SQLiteDatabase sqd = this.getReadableDatabase();
        // Selects only the rows whose profile_info, saved from profileInfo, equals 1.
        String[] selector=new String[]{"1"};
        Cursor cursor = sqd.query("gamelist", new String[]{"profile_id", "profilename", "profilecountry", "dataset", "seqno", "profile_info"}, "profile_info=?",selector, null, null, null, null);

        if (cursor.moveToFirst())
        {

            int index = 0,
            previousIndex;
            do
            {
                previousIndex = index;
                index = ++index;         //increase the index by 1
                // Profiles are numbered 1, 2, 3 in cursor order.
                newSettings = new GameSettings(previousIndex+1);
                newSettings.profileId = cursor.getString(0);
                newSettings.profileName= cursor.getString(1);
                newSettings.description= cursor.getString(2);
                newSettings.parse(cursor.getString(3));
                // This method has no try block, so a null or non-numeric seqno or profile_info
                // throws to the caller.
                newSettings.seqNo=Integer.parseInt(cursor.getString(4));
                newSettings.profileInfo=Integer.parseInt(cursor.getString(5));

                extractedData.add(newSettings);
            }
            while (cursor.moveToNext());

        }
        cursor.close();
        sqd.close();
        return extractedData;
    }

    public void saveProfile(GameSettings save)
    {

        try
        {
            SQLiteDatabase sqd = this.getWritableDatabase();
            ContentValues values = new ContentValues(0); // key/value pairs to be added
            values.put("profile_id",save.profileId);
            values.put("profilename",save.profileName);
            values.put("profilecountry",save.description);
            values.put("seqno",save.seqNo);
            values.put("profile_info",save.profileInfo);
            // dataset holds the encoded form that loadProfile passes to parse().
            values.put("dataset",save.encode());

            // replace() inserts a new row or overwrites the one with the same profile_id.
            sqd.replace("gamelist", null, values);

            sqd.close();
        }
        catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Changes only the row whose profile_id equals profileId. If no row matches, nothing is
     * written and no row is inserted.
     */
    public void updateProfile(String profileId, GameSettings gamesettingsObject)
    {
        SQLiteDatabase sqd = this.getWritableDatabase();
        ContentValues values = new ContentValues(); // key/value pairs to be added
        values.put("profile_id",profileId);
        values.put("profilename", gamesettingsObject.profileName);
        values.put("profilecountry", gamesettingsObject.description);
        values.put("dataset",gamesettingsObject.encode());
        values.put("seqno",gamesettingsObject.seqNo);
        values.put("profile_info",gamesettingsObject.profileInfo);


        sqd.update("gamelist",values,"profile_id=?",new String[]{profileId});
        sqd.close();
    }

    public String findProfileName(String profileName)
    {
        String storedName;
        try
        {
            SQLiteDatabase sqd = this.getReadableDatabase();
            String[] selectionArgs = new String[]{profileName};
            // This matches on the profilename column, which saveProfile fills from profileName.
            Cursor cursor = sqd.query("gamelist", new String[]{"profile_id", "profilename", "profilecountry", "dataset" }, "profilename=?", selectionArgs, null, null, null, null);
            try {
            if (cursor != null)
            {
                cursor.moveToFirst(); cursor.getString(0);
                // Column 1 is the matched profilename, so a hit returns the argument itself. With
                // no match, getString throws and null is returned.
                storedName=cursor.getString(1);
                cursor.getString(2);cursor.getString(3);
            }
            else
            {storedName=null;}
            } finally {
            cursor.close();
            sqd.close();
            }
        }
        catch (Exception e)
        {   storedName=null;
            e.printStackTrace();
        }
        return storedName;
    }

    public void deleteProfile(String targetID )
    {
        SQLiteDatabase sqd = this.getReadableDatabase();
        // If no row has this profile_id, nothing is deleted.
        sqd.delete("gamelist", "profile_id=?",  new String[]{targetID}  );     // public int delete (String table, String whereClause, String[] whereArgs)
        sqd.close();

    }

    public ArrayList loadProfilesBySeqno()
    {
        GameSettings newSettings;
        ArrayList extractedData = new ArrayList<GameSettings>();

        SQLiteDatabase sqd = this.getReadableDatabase();
        // Rows come back in ascending seqno order, so the 1-based numbering follows that order.
        Cursor cursor = sqd.query("gamelist", new String[]{"profile_id", "profilename", "profilecountry", "dataset", "seqno","profile_info"},null,null, null, null, "seqno ASC", null);

        if (cursor.moveToFirst())
        {

            int index = 0,
            previousIndex;
            do {
                previousIndex = index;
                index = ++index;         //increase the index by 1
                newSettings = new GameSettings(previousIndex+1);
                newSettings.profileId = cursor.getString(0);
                newSettings.profileName= cursor.getString(1);
                newSettings.description= cursor.getString(2);
                newSettings.parse(cursor.getString(3));
                // This method has no try block, so a null or non-numeric seqno or profile_info
                // throws to the caller.
                newSettings.seqNo=Integer.parseInt(cursor.getString(4));
                newSettings.profileInfo=Integer.parseInt(cursor.getString(5));

                extractedData.add(newSettings);
            }
            while (cursor.moveToNext());

        }
        cursor.close();
        sqd.close();
        return extractedData;
    }


    public String getProfileName(String profileId)
    {
        String profileName;
        try
        {
            SQLiteDatabase sqd = this.getReadableDatabase();
            String[] selectionArgs = new String[]{profileId};
            Cursor cursor = sqd.query("gamelist", new String[]{"profile_id", "profilename", "profilecountry", "dataset" }, "profile_id=?", selectionArgs, null, null, null, null);
            try {
            if (cursor != null)
            {
                cursor.moveToFirst(); cursor.getString(0);
                // This returns the profilename column, which was saved from profileName. With no
                // match, getString throws and null is returned.
                profileName=cursor.getString(1);
                cursor.getString(2);cursor.getString(3);
            }
            else
            {profileName=null;}
            } finally {
            cursor.close();
            sqd.close();
            }
        }
        catch (Exception e)
        {   profileName=null;
            e.printStackTrace();
        }
        return profileName;
    }
}  //end
