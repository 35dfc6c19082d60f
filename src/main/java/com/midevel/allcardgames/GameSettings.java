package com.midevel.allcardgames;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings of one game, shared as "[profileId][profileName][base64 bytes]"; only those two and the
 * fields written by toBytes travel that way.
 */
public class GameSettings
{
    /**
     * gameNumber, profileInfo, description and seqNo are not in toBytes, so a parsed copy keeps its
     * own values for them. seqNo orders the profile list (99 for a user game) and profileInfo is 1
     * for a user game, 0 for a built-in one; both are stored in columns of their own.
     */
    public int            gameNumber     = 0;
    public String         profileId      = "";
    public String         profileName    = "";

    public int            profileInfo    = 1;
    public byte           version        = 1;
    public String         description    = "";
    public int            seqNo          = 99;
    public GameType       gameType       = GameType.UNKNOWN_GAMETYPE;
    public PlayerCountType playerCountType = PlayerCountType.UNKNOWN_PLAYER_TYPE; /* fixed no of player constitutes the game or variable no of players* */
    public byte           fixedPlayerCount = 0;                    /* number of players for a fixed player count */
    public byte           minPlayerCount = 0;
    public byte           maxPlayerCount = 0;
    public PlayerJoinQuitRule playerJoinQuitRule = PlayerJoinQuitRule.UNKNOWN_PLAYER_JOIN_OR_QUIT;
    /* can a player quit in the middle of a session and join midway and finish */
    public CardType       cardType       = CardType.UNKNOWN_CARDTYPE;
    public byte           cardsPerPlayer = 0;                      /* cards for each player; 14 shares the deck equally */
    public CardVariation  cardVariation  = CardVariation.UNKNOWN_CARD_VARIATION; /* variation of cards due to joker/wildcard if any */
    /**
     * Array lengths are part of the byte layout: changing one shifts every later field in both
     * toBytes and loadBytes. The four arrays hold up to four sets of a player range (from, to)
     * with the cards per player and decks used for it; a set of zeros is unused.
     */
    public byte[]         rangeFromPlayers    = new byte[4];
    public byte[]         rangeToPlayers      = new byte[4];
    public byte[]         rangeCardsPerPlayer = new byte[4];
    public byte[]         rangeDeckCounts     = new byte[4];
    public byte           minimumCards   = 0;                      /* minimum number of cards required for a game */
    public byte           maximumCards   = 0;                      /* maximum number of cards that can be distributed */
    public byte           cardCountStep  = 0;                      /* cards added or taken away each game when incremental */
    public ResetOption    resetOption    = ResetOption.UNKNOWN_RESET_OPTION;
    /**
     * All 8 entries are written, whether or not they are used.
     */
    public byte[]         cardCounts     = new byte[8];
    public DeckType       deckType       = DeckType.UNKNOWN_DECK_TYPE;
    public byte           deckCount      = 0;                      /* No of decks */
    public JokerCount     jokerCount     = JokerCount.UNKNOWN_JOKER_COUNT;
    public byte           excludedRankCount = 0;                   /* number of ranks left out */
    /**
     * One flag per rank, ace to king, sent as byte 1 or 0; true leaves the rank out. rankOrder
     * holds the ranks 1 to 13 from the lowest to the highest, 0 marking an unused slot.
     */
    public boolean[]      rankExcluded   =new boolean[13];
    public byte[]         rankOrder      =new byte[13];
    public Direction      direction      = Direction.UNKNOWN_DIRECTION;
    public PlayingOrder   order          = PlayingOrder.UNKNOWN_ORDER;
    public GameStartRule  gameStartRule  = GameStartRule.UNKNOWN_GAME_START;
    public GameEndType    gameEndType    = GameEndType.UNKNOWN_GAME_END;
    public CycleStartRule cycleStartRule = CycleStartRule.UNKNOWN_CYCLE_START;
    public DiscardCardRule discardCardRule = DiscardCardRule.UNKNOWN_DISCARD_CARD;
    public ExitGameRule   exitGameRule   = ExitGameRule.UNKNOWN_EXIT_GAME;
    public QuitRule       quitRule       = QuitRule.UNKNOWN_QUIT_PLAYING;
    public SessionEndType sessionEndType = SessionEndType.UNKNOWN_SESSION_END;

    public byte           gamesPerSession = 0;
    public ExhaustCardHandling exhaustCardHandling = ExhaustCardHandling.UNKNOWN_HANDLING_EXHAUSTCARD;
    public TrumpType      trumpType      = TrumpType.UNKNOWN_TRUMP_TYPE;
    public TrumpDetermination trumpDetermination = TrumpDetermination.UNKNOWN_TRUMP_DETERMINATION;
    public TrumpDecidedTiming trumpDecidedTiming = TrumpDecidedTiming.UNKNOWN_TRUMP_DECIDED;
    public byte cardsBeforeTrump = 0;
    public PartnershipType partnershipType = PartnershipType.UNKNOWN_PARTNERSHIP_TYPE;
    /* may a trump be dropped while the hand holds the suit being led */
    public boolean         trumpDropAllowed = false;

    /* wildcard rules*/
    public WildcardType    wildcardType    = WildcardType.UNKNOWN_WILDCARD_TYPE;
    public WildcardDetermination wildcardDetermination = WildcardDetermination.UNKNOWN_WILDCARD_DETERMINATION;
    public PickupMethod    pickupMethod    = PickupMethod.UNKNOWN_PICKUP_METHOD;
    public RummyDeclaration rummyDeclaration = RummyDeclaration.UNKNOWN_DECLARING_RUMMY;
    public LayingOffChoice layingOffChoice = LayingOffChoice.UNKNOWN_LAYINGOFF_CHOICE;

    /**
     * All other fields keep the defaults above until parse succeeds.
     */
    public GameSettings(int gameNumber)
    {
        this.gameNumber = gameNumber;
    }
    /* returns values[0] (the unknown default) when the ordinal is out of range */
    private static <E extends Enum<E>> E enumAt(E[] values, byte ordinal)
    {
        // byte is signed, so an ordinal of 128 or more arrives negative and also falls back to
        // values[0].
        return (ordinal >= 0 && ordinal < values.length) ? values[ordinal] : values[0];
    }
    /* reads the fields in the same order toBytes writes them */
    private void loadBytes(byte[] valueBytes)
    {
        int i=0;
        int k=0;
        int pos=0;
        // The check uses this object's own toBytes size, 90 bytes with the default arrays; shorter
        // input leaves every field untouched, and trailing bytes beyond that are ignored.
        if (valueBytes == null || valueBytes.length < toBytes().length)
            return;
        version              = valueBytes[pos++];
        gameType             = enumAt(GameType.values(), valueBytes[pos++]);
        this.playerCountType= enumAt(PlayerCountType.values(), valueBytes[pos++]);
        fixedPlayerCount     = valueBytes[pos++];
        minPlayerCount       = valueBytes[pos++];
        maxPlayerCount       = valueBytes[pos++];
        playerJoinQuitRule   = enumAt(PlayerJoinQuitRule.values(), valueBytes[pos++]);
        cardType             = enumAt(CardType.values(), valueBytes[pos++]);
        cardsPerPlayer       = valueBytes[pos++];
        cardVariation        = enumAt(CardVariation.values(), valueBytes[pos++]);
        for (int b=0; b<rangeFromPlayers.length; b++)
        {
            rangeFromPlayers[b]=valueBytes[pos++];
        }
        for (int b=0; b<rangeToPlayers.length; b++)
        {
            rangeToPlayers[b]=valueBytes[pos++];
        }
        for (int b=0; b<rangeCardsPerPlayer.length; b++)
        {
            rangeCardsPerPlayer[b]=valueBytes[pos++];
        }
        for (int b=0; b<rangeDeckCounts.length; b++)
        {
            rangeDeckCounts[b]=valueBytes[pos++];
        }
        minimumCards         = valueBytes[pos++];
        maximumCards         = valueBytes[pos++];
        cardCountStep        = valueBytes[pos++];
        resetOption          = enumAt(ResetOption.values(), valueBytes[pos++]);
        for (int b=0; b<cardCounts.length; b++)
        {
            cardCounts[b]=valueBytes[pos++];
        }
        deckType             = enumAt(DeckType.values(), valueBytes[pos++]);
        deckCount            = valueBytes[pos++];
        jokerCount           = enumAt(JokerCount.values(), valueBytes[pos++]);
        excludedRankCount    = valueBytes[pos++];
        for (i=0; i<rankExcluded.length; i++)
        {
            k=pos++;
            // Only a byte of exactly 1 reads as true; any other value reads as false.
            if(valueBytes[k] == 1)
                rankExcluded[i]=true;
            else
                rankExcluded[i]=false;
        }
        for (i=0; i<rankOrder.length; i++)
            rankOrder[i]=valueBytes[pos++];
        direction= enumAt(Direction.values(), valueBytes[pos++]);
        order =  enumAt(PlayingOrder.values(), valueBytes[pos++]);
        gameStartRule  =  enumAt(GameStartRule.values(), valueBytes[pos++]);
        gameEndType  =  enumAt(GameEndType.values(), valueBytes[pos++]);
        cycleStartRule  =  enumAt(CycleStartRule.values(), valueBytes[pos++]);
        discardCardRule = enumAt(DiscardCardRule.values(), valueBytes[pos++]);
        exitGameRule =    enumAt(ExitGameRule.values(), valueBytes[pos++]);
        quitRule     =    enumAt(QuitRule.values(), valueBytes[pos++]);
        sessionEndType  = enumAt(SessionEndType.values(), valueBytes[pos++]);
        gamesPerSession =    valueBytes[pos++];
        exhaustCardHandling=      enumAt(ExhaustCardHandling.values(), valueBytes[pos++]);
        trumpType =        enumAt(TrumpType.values(), valueBytes[pos++]);
        trumpDetermination= enumAt(TrumpDetermination.values(), valueBytes[pos++]);
        trumpDecidedTiming= enumAt(TrumpDecidedTiming.values(), valueBytes[pos++]);
        cardsBeforeTrump=    valueBytes[pos++];
        partnershipType= enumAt(PartnershipType.values(), valueBytes[pos++]);
        i=pos++;
        // Same rule as rankExcluded: only 1 allows dropping a trump.
        if(valueBytes[i]==1)
            trumpDropAllowed=true;
        else
            trumpDropAllowed=false;
        wildcardType = enumAt(WildcardType.values(), valueBytes[pos++]);
        wildcardDetermination = enumAt(WildcardDetermination.values(), valueBytes[pos++]);
        pickupMethod= enumAt(PickupMethod.values(), valueBytes[pos++]);
        rummyDeclaration = enumAt(RummyDeclaration.values(), valueBytes[pos++]);
        layingOffChoice = enumAt(LayingOffChoice.values(), valueBytes[pos++]);
    }
    /* parses "[profileId][profileName][base64 settings]" */
    public void parse(String encodedString)
    {
        int i=0;
        byte[] valueBytes=encodedString.getBytes();
        String decodedString="";
        try
        {
            decodedString=new String(valueBytes,"UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        String remainString="";
        String valueString="";
        int j=decodedString.indexOf('[');
        int k=decodedString.indexOf(']');
        // Needs a ']' after the first '['; without a '[', j is -1 and the id is everything
        // before the first ']'.
        if (k < j + 1)
            return;
        // The id is replaced here even if a later part is malformed and parse returns early.
        profileId=decodedString.substring(j + 1, k);
        remainString=decodedString.substring(k + 1);
        j=remainString.indexOf('[');
        i=remainString.indexOf(']');
        if (i < j + 1)
            return;
        // The name is also set before the value part is checked, so a bad value part still
        // changes id and name.
        profileName=remainString.substring(j + 1, i);
        valueString=remainString.substring(i + 1);
        j=valueString.indexOf('[');
        i=valueString.indexOf(']');
        if (i < j + 1)
            return;
        // Only the text up to the next ']' is decoded; Base64 text never contains ']'.
        valueString=valueString.substring(j + 1, i);
        try
        {
            // DEFAULT decoding skips the line breaks that DEFAULT encoding inserts: 90 bytes
            // become 120 characters, wrapped after 76.
            valueBytes=Base64.decode(valueString.getBytes(), Base64.DEFAULT);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
            // With invalid Base64, every field that is stored in bytes keeps its value.
            return;
        }
        loadBytes(valueBytes);
    }
    /**
     * The layout is fixed, and loadBytes reads it in the same order; a new field must go at the
     * same position in both, and older, shorter records then fail its length check.
     */
    public byte[] toBytes()
    {
        List<Byte> buffer=new ArrayList<Byte>();
        int i=0;
        buffer.add(version);
        // Each enum is stored as its ordinal in one byte, so reordering or inserting constants
        // changes what stored values mean.
        buffer.add((byte) gameType.ordinal());
        buffer.add((byte) playerCountType.ordinal());
        buffer.add(fixedPlayerCount);
        buffer.add(minPlayerCount);
        buffer.add(maxPlayerCount);
        buffer.add((byte) playerJoinQuitRule.ordinal());
        buffer.add((byte) cardType.ordinal());
        buffer.add(cardsPerPlayer);
        buffer.add((byte) cardVariation.ordinal());
        for (i=0; i<rangeFromPlayers.length; i++)
            buffer.add(rangeFromPlayers[i]);
        for (i=0; i<rangeToPlayers.length; i++)
            buffer.add(rangeToPlayers[i]);
        for (i=0; i<rangeCardsPerPlayer.length; i++)
            buffer.add(rangeCardsPerPlayer[i]);
        for (i=0; i<rangeDeckCounts.length; i++)
            buffer.add(rangeDeckCounts[i]);
        buffer.add(minimumCards);
        buffer.add(maximumCards);
        buffer.add(cardCountStep);
        buffer.add((byte) resetOption.ordinal());
        for (i=0; i<cardCounts.length; i++)
            buffer.add(cardCounts[i]);
        buffer.add((byte) deckType.ordinal());
        buffer.add(deckCount);
        buffer.add((byte) jokerCount.ordinal());
        buffer.add(excludedRankCount);
        for(i=0; i< rankExcluded.length; i++)
        {
            if(rankExcluded[i])
                buffer.add((byte)1);
            else
                buffer.add((byte)0);
        }
        for (i=0; i<rankOrder.length; i++)
            buffer.add(rankOrder[i]);
        buffer.add((byte) direction.ordinal());
        buffer.add((byte) order.ordinal());
        buffer.add((byte) gameStartRule.ordinal());
        buffer.add((byte) gameEndType.ordinal());
        buffer.add((byte) cycleStartRule.ordinal());
        buffer.add((byte) discardCardRule.ordinal());
        buffer.add((byte) exitGameRule.ordinal());
        buffer.add((byte) quitRule.ordinal());
        buffer.add((byte) sessionEndType.ordinal());
        buffer.add(gamesPerSession);                 
        buffer.add((byte) exhaustCardHandling.ordinal());
        buffer.add((byte) trumpType.ordinal());
        buffer.add((byte) trumpDetermination.ordinal());
        buffer.add((byte) trumpDecidedTiming.ordinal());
        buffer.add(cardsBeforeTrump);                      
        buffer.add((byte) partnershipType.ordinal());
        if(trumpDropAllowed)
            buffer.add((byte)1);
        else
            buffer.add((byte)0);
        buffer.add((byte) wildcardType.ordinal());
        buffer.add((byte) wildcardDetermination.ordinal());
        buffer.add((byte) pickupMethod.ordinal());
        buffer.add((byte) rummyDeclaration.ordinal());
        buffer.add((byte)layingOffChoice.ordinal());

        // Unboxes the list into a plain array of exactly the written length.
        byte [] bytes=new byte[buffer.size()];
        for (i=0; i<buffer.size(); i++)
            bytes[i]=buffer.get(i);
        return bytes;
    }

    /**
     * A ']' in profileId or profileName would end that part early when parse reads it back.
     */
    public String encode()
    {
        String remainString="";
        String valueString="";
        byte[] valueBytes=toBytes();
        valueString=Base64.encodeToString(valueBytes, Base64.DEFAULT);
        // DEFAULT Base64 output ends with a newline, which sits inside the last brackets; parse
        // decodes it without trouble.
        remainString="["+profileId+"]"+"["+profileName+"]"+"["+valueString+"]";
        return remainString;
    }
}
