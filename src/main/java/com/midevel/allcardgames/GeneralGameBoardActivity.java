/*
 * Drives the card-game board on this device for the rummy-like, bridge-like and donkey-like game
 * types, whether the device is the coordinator or a joined player. Frames arrive through
 * onMessageReceived and are posted to the UI thread, where parseMessage decodes them, updates the
 * static hand, pile, seat and trick state, and redraws through refreshHandView and the
 * setRummyState, setTrumpState and setOtherState visibility tables. Command 1 frames mostly change
 * what this device shows. Command 2 frames mostly drive the coordinator's bookkeeping and send
 * results on through gameApp. Commands 3 to 7 deal hands, carry names, collect and deliver final
 * hands, and carry settings. Views and game lists are static so the listener, dialog and timer
 * classes built with this activity share them; onCreate must call findViews before any drawing
 * method, then wires listeners, resets the hand and either deals as coordinator or starts the join
 * server as a player.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class GeneralGameBoardActivity extends Activity implements MessageTransport {

    /**
     * Views are static so the listener, dialog and timer classes created with this activity reach
     * the same objects. findViews assigns all of them, and every new onCreate replaces them with
     * the views of the new layout.
     */
    static TextView playerNameLabel;
    static TextView helpVersionLabel;
    static TextView versionNoLabel;
    static TextView gameNameLabel;
    static TextView trumpSuiteLabel;
    static TextView playerNameZoomLabel;
    static TextView inAppTypeLabel;
    static RelativeLayout helpLayout;
    static RelativeLayout rummyButtonsLayout;
    static RelativeLayout trumpButtonsLayout;
    static RelativeLayout playerNameLayout;
    static RelativeLayout addToLayoffLayout;
    static RelativeLayout trumpSelectionLayout;
    static RelativeLayout startGameSelectionLayout;
    static RelativeLayout otherButtonsLayout;
    static View hideView;
    static LinearLayout chatLayout;
    static ListView selectionListView;
    static ImageView topCard1;
    static Button chooseTrumpButton;
    static Button trumpSelectionSaveButton;
    static Button trumpStartGameButton;
    static Button otherDropButton;
    static Button getCardFromWastePileButton;
    static Button otherStartGameButton;
    static Button otherLeaveSessionButton;
    static Button otherEndSessionButton;
    static Button otherExitGameButton;
    static Button messageButton;
    static Button chatSendButton;
    static Button chatCancelButton;
    static Button recordButton;
    static Button audioSendButton;
    static RadioGroup trumpRadioGroup;
    static RadioButton clubRadioButton;
    static RadioButton diamondRadioButton;
    static RadioButton heartRadioButton;
    static RadioButton spadeRadioButton;
    static Button helpBackButton;
    static Button helpButton;
    static Button askJokerButton;
    static Button rummyShowButton;
    static Button rummyQuitButton;
    static Button layoffButton;
    static Button rummyDropButton;
    static Button addToLayoffButton;
    static Button rummyFinishButton;
    static Button layoffBackButton;
    static Button rummyLeaveSessionButton;
    static Button rummyStartGameButton;
    static Button rummyEndSessionButton;
    static Button rollbackButton;
    static Button trumpEndSessionButton;
    static Button askTrumpButton;
    static Button trumpLeaveSessionButton;
    static Button showDummyButton;
    static Button trumpQuitButton;
    static Button showMyCardButton;
    static Button trumpDropButton;
    static Button sendPhase1CardButton;
    static Button sendPhase2CardButton;
    static ImageView topCard2;
    /**
     * Whole-display size in pixels, read once in onCreate from the default display.
     */
    static int screenWidth;
    static int screenHeight;
    /**
     * Pixel coordinates of the last card drag, filled in by the touch listeners; shiftHandCard
     * reads only the two x values to work out the distance and direction.
     */
    static int dragStartX;
    static int dragEndX;
    static int dragStartY;
    static int dragEndY;
    /**
     * onCreate starts lastTopCardValueStatic and lastDiscardValueStatic at -1. A rummy turn frame
     * overwrites lastDiscardValueStatic with the byte that follows its six top cards, and
     * pendingDiscardValueStatic becomes 99 whenever a taken card is added to the hand.
     */
    static byte lastTopCardValueStatic;
    static byte lastDiscardValueStatic;
    static byte pendingDiscardValueStatic;
    static ImageView topCard3;
    static LayOffAdapter layOffAdapter;
    static PlayerListAdapter2 startPlayerAdapter;
    static RelativeLayout.LayoutParams cardLayoutParams;
    static ImageView topCard4;
    static ImageView topCard5;
    static ImageView topCard6;
    static ImageView rightMoveButton;
    static ImageView leftMoveButton;
    static ImageView card1;
    static ImageView card2;
    static ImageView card3;
    static ImageView card4;
    static ImageView card5;
    static ImageView card6;
    static ImageView card7;
    static ImageView card8;
    static ImageView card9;
    static ImageView card10;
    static ImageView card11;
    static ImageView card12;
    static ImageView card13;
    static ImageView card14;
    static ImageView cardDeckImage;
    static ImageView jokerImage;
    static ImageView trumpSymbolImage;
    /**
     * Collects the bytes of command 1 control 35 audio chunks in arrival order until a chunk
     * shorter than 200 bytes ends the clip; it is emptied right after that clip is played.
     */
    static List mp3Chunks = new ArrayList<>();
    /**
     * stopRecording sets recordReady to true before it checks whether any recorder was running.
     */
    public static boolean recordReady = false;
    public static boolean recordingStopRequested = false;
    /**
     * While this is false under CLOSED_WILDCARD, updateJokerView shows the card back and the
     * Drop/Show rummy state offers askJokerButton.
     */
    public static boolean wildcardRevealed = false;
    /**
     * Written by command 1 control 37 and by command 2 control 20, both of which also set
     * AllCardGames.reconnecting.
     */
    public static byte voiceSenderSeat = 0;
    public static ArrayList discardedValues = new ArrayList<>();
    /**
     * Index in handCards of the card drawn in slot card1; refreshHandView clamps it so that all
     * fourteen slots stay filled whenever the hand has at least fourteen cards, and the scroll
     * arrows follow from it.
     */
    static int firstCardIndex = 0;
    /**
     * Seat that the end-of-game collection in command 5 asks next; it is recomputed from the seat
     * that has just submitted, in the configured direction.
     */
    static byte nextPlayerSeat = 1;
    /**
     * Seat passed to gameApp.isNextPlayer to tell whether a trick is complete. It becomes the
     * trick winner in bridge-like games, and in donkey-like games the chosen next leader or the
     * seat that opened the trick.
     */
    static byte trickLeaderId = 0;
    /**
     * Incremented once for each trick the coordinator scores in bridge-like games.
     */
    static byte trickCount = 0;
    /**
     * First top-card value other than -1 in the latest turn frame, scanning index 0 to 5, or -1
     * when every place is empty; scored tricks reset it to -1.
     */
    static byte currentPickValue = 0;
    static byte otherGameLeadCard = 0;
    static long localTimeStamp = 0L;
    static int trialCounter = 0;
    /**
     * Both flags are read by refreshHandView. While showRummyDropState is set, the redraw chooses
     * between Drop/Show and waiting for a selection from the selected-card count; finishPending,
     * set by command 1 control 3, then forces the finish state on every later redraw.
     */
    static boolean showRummyDropState = false;
    static boolean finishPending = false;
    static List<Byte> meldCards = new ArrayList<>();
    static List<Byte> layOffCards = new ArrayList<>();
    /**
     * Six values of the visible discard area as sent in turn frames; -1 marks an empty place.
     * showTopCards draws index 5 in topCard1 and index 0 in topCard6.
     */
    static byte[] topCardValues = new byte[6];
    /**
     * Cards each seat submits at the end of a rummy game through command 5; they are cleared when
     * a collection starts (command 2 control 2) and whenever command 2 control 3 advances a seat.
     */
    static List seat1Cards = new ArrayList<>();
    static List seat2Cards = new ArrayList<>();
    static List seat3Cards = new ArrayList<>();
    static List seat4Cards = new ArrayList<>();
    static List seat5Cards = new ArrayList<>();
    static List seat6Cards = new ArrayList<>();
    /**
     * Wildcard card value, -1 until a deal sets it; players take it from the byte after their
     * cards in command 3, the coordinator from cardCodec in onCreate.
     */
    static byte wildcardValue = -1;
    static boolean firstRunFlag = true;
    /**
     * True from the rummy turn frame that names this device until a drawn card is added to the
     * hand.
     */
    static boolean myTurnFlag = false;
    /**
     * Parallel lists: entry k of handCardSelected is 1 when card k is raised as selected and 0
     * otherwise. Every add to handCards in this class adds a 0 alongside it, and refreshHandView
     * reads both lists at the same index, so the two must keep the same length.
     */
    static final List<Byte> handCards = new ArrayList<>();
    static final List<Byte> handCardSelected = new ArrayList<>();
    /**
     * A second hand held aside. Command 1 control 19 fills savedHandCards, and backupHand and
     * restoreHand swap it with the shown hand while backupHandCards keeps the shown hand during
     * the swap.
     */
    static final List savedHandCards = new ArrayList<>();
    static final List savedHandSelected = new ArrayList<>();
    static List backupHandCards = new ArrayList<>();
    static boolean cardsVisibleFlag = true;
    /**
     * Sizes in dp: slot k of the visible fourteen sits at cardStartMargin + cardSpacing * k, and
     * shiftHandCard measures a drag in units of cardSpacing.
     */
    static int cardStartMargin = 35;
    static int cardSpacing = 30;
    static int cardMarginUnit = 50;
    /**
     * Given to bottomMargin without a dp conversion, so unlike the left margins it is a pixel
     * value.
     */
    static int selectedCardBottomMargin = 35;
    static boolean layoffPendingFlag = false;
    static int roundScore = 0;
    static boolean blinkRedNext = false;
    /**
     * onDestroy sets both flags to true; the start of the connection check clears activityPaused
     * and the start of the trial timer clears activityDestroyed again.
     */
    public static boolean activityDestroyed = false;
    public static boolean activityPaused = false;
    Timer monitorTimer;
    EditText chatEditText;
    public Vibrator vibrator;
    public String receivedText;
    /**
     * Default shared preferences; onCreate and the settings frame (command 7) both fetch them
     * again before writing the profile name and id.
     */
    SharedPreferences prefs;
    /**
     * Holds the most recently created timer for GrantTimeoutTask or SessionEndTimerTask; each time
     * a task is scheduled a new Timer is created and stored here.
     */
    Timer turnTimer;
    Runnable connectTimeoutRunnable;
    Runnable trialRunnable;
    Runnable connectionCheckRunnable;
    /**
     * Last state passed to setTrumpState, setRummyState and setOtherState; apart from storing it,
     * those methods only change button visibility.
     */
    TrumpGameState trumpState;
    RummyGameState rummyState;
    OtherGameState otherGameState;
    /**
     * Created only on the player side in onCreate and handed to gameApp.startServer.
     */
    Handler messageHandler;
    AllCardGames gameApp;
    WebView webView;
    private MediaRecorder audioRecorder = null;
    /**
     * Counts rummy turn frames received by this activity instance; the value 1 on this device's
     * own turn selects the quit-button state instead of the normal selection state.
     */
    byte turnCounter = 0;
    /**
     * The activity itself kept as a Context for the dialog builders in parseMessage and
     * onBackPressed.
     */
    final Context activityContext = this;
    /**
     * versionName from the package manager, shown in versionNoLabel; it stays empty if the package
     * lookup fails.
     */
    String appVersion = "";
    /**
     * These handlers are built when the activity is constructed, so the runnables posted to them
     * run on that thread; keeping one handler per runnable lets onDestroy remove each kind
     * separately.
     */
    Handler connectTimeoutHandler = new Handler();
    Handler trialHandler = new Handler();
    Handler connectionCheckHandler = new Handler();
    /**
     * Trial minutes left, read from the trail_duration preference in onCreate; the trial timer is
     * started only while this is above zero and the order is locked.
     */
    int trialDuration = 0;
    /**
     * Both listeners are made once with the activity and attached to every new recorder in
     * startRecording.
     */
    private MediaRecorder.OnErrorListener recorderErrorListener = new RecorderErrorListener(this);
    private MediaRecorder.OnInfoListener recorderInfoListener = new RecorderInfoListener(this);

    // Package-private so the separately compiled listener classes can call it
    void setRummyState(RummyGameState newRummyState) {
        // Stores the state first, then sets the visibility of the rummy buttons for it. A button
        // that a case does not name keeps whatever visibility it had; Rummy_Drop_Show_State, for
        // instance, leaves both scroll arrows alone. A state without a case changes only the
        // stored value.
        this.rummyState = newRummyState;
        switch (newRummyState) {
            case Rummy_Initial_State:
                askJokerButton.setVisibility(View.INVISIBLE);
                rummyShowButton.setVisibility(View.INVISIBLE);
                rummyQuitButton.setVisibility(View.INVISIBLE);
                layoffButton.setVisibility(View.INVISIBLE);
                rummyDropButton.setVisibility(View.INVISIBLE);
                addToLayoffButton.setVisibility(View.INVISIBLE);
                rummyFinishButton.setVisibility(View.INVISIBLE);
                rummyStartGameButton.setVisibility(View.INVISIBLE);
                rightMoveButton.setVisibility(View.INVISIBLE);
                leftMoveButton.setVisibility(View.INVISIBLE);
                rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                rummyEndSessionButton.setVisibility(View.INVISIBLE);
                rollbackButton.setVisibility(View.INVISIBLE);
                break;
            // Identical to Rummy_AllowCardSelect_State except that rollbackButton stays hidden;
            // parseMessage picks it when the first rummy turn frame this activity sees is this
            // device's own.
            case rummy_quitbtn_state:
                askJokerButton.setVisibility(View.INVISIBLE);
                rummyShowButton.setVisibility(View.INVISIBLE);
                // The quit button appears only under the exit rule that puts the hand down with
                // the quit button during the player's turn.
                if (AllCardGames.settings.exitGameRule == ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON) {
                    rummyQuitButton.setVisibility(View.VISIBLE);
                } else {
                    rummyQuitButton.setVisibility(View.INVISIBLE);
                }
                // A player sees Leave Session only when the join/quit rule is one of the two that
                // allow leaving and the quit rule is ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES; in
                // the other player cases rummyEndSessionButton is not touched. The coordinator
                // gets End Session and never Leave Session here.
                if (!gameApp.isCoordinator()) {
                    if (AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN
                            && AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN) {
                        rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                    } else if (AllCardGames.settings.quitRule == QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES) {
                        rummyLeaveSessionButton.setVisibility(View.VISIBLE);
                        rummyEndSessionButton.setVisibility(View.INVISIBLE);
                    } else {
                        rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                    rummyEndSessionButton.setVisibility(View.VISIBLE);
                }
                layoffButton.setVisibility(View.INVISIBLE);
                rummyDropButton.setVisibility(View.INVISIBLE);
                addToLayoffButton.setVisibility(View.INVISIBLE);
                rummyFinishButton.setVisibility(View.INVISIBLE);
                rummyStartGameButton.setVisibility(View.INVISIBLE);
                rightMoveButton.setVisibility(View.INVISIBLE);
                leftMoveButton.setVisibility(View.INVISIBLE);
                rollbackButton.setVisibility(View.INVISIBLE);
                break;
            // Only the coordinator's manual start rule leads here, from onCreate, so the start
            // button is the single visible control.
            case Rummy_WaitForGameStart:
                askJokerButton.setVisibility(View.INVISIBLE);
                rummyShowButton.setVisibility(View.INVISIBLE);
                rummyQuitButton.setVisibility(View.INVISIBLE);
                layoffButton.setVisibility(View.INVISIBLE);
                rummyDropButton.setVisibility(View.INVISIBLE);
                addToLayoffButton.setVisibility(View.INVISIBLE);
                rummyFinishButton.setVisibility(View.INVISIBLE);
                rummyStartGameButton.setVisibility(View.VISIBLE);
                rightMoveButton.setVisibility(View.INVISIBLE);
                leftMoveButton.setVisibility(View.INVISIBLE);
                rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                rummyEndSessionButton.setVisibility(View.INVISIBLE);
                rollbackButton.setVisibility(View.INVISIBLE);
                break;
            case Rummy_AllowCardSelect_State:
                askJokerButton.setVisibility(View.INVISIBLE);
                rummyShowButton.setVisibility(View.INVISIBLE);
                if (AllCardGames.settings.exitGameRule == ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON) {
                    rummyQuitButton.setVisibility(View.VISIBLE);
                } else {
                    rummyQuitButton.setVisibility(View.INVISIBLE);
                }
                if (!gameApp.isCoordinator()) {
                    if (AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN
                            && AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN) {
                        rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                    } else if (AllCardGames.settings.quitRule == QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES) {
                        rummyLeaveSessionButton.setVisibility(View.VISIBLE);
                        rummyEndSessionButton.setVisibility(View.INVISIBLE);
                    } else {
                        rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                    rummyEndSessionButton.setVisibility(View.VISIBLE);
                }
                layoffButton.setVisibility(View.INVISIBLE);
                rummyDropButton.setVisibility(View.INVISIBLE);
                addToLayoffButton.setVisibility(View.INVISIBLE);
                rummyFinishButton.setVisibility(View.INVISIBLE);
                rummyStartGameButton.setVisibility(View.INVISIBLE);
                rightMoveButton.setVisibility(View.INVISIBLE);
                leftMoveButton.setVisibility(View.INVISIBLE);
                rollbackButton.setVisibility(View.VISIBLE);
                break;
            // Hides the action buttons but leaves the scroll arrows as refreshHandView set them,
            // so the hand can still be scrolled while a card to drop is chosen.
            case Rummy_WaitForDropCardSelect_State:
                askJokerButton.setVisibility(View.INVISIBLE);
                rummyShowButton.setVisibility(View.INVISIBLE);
                rummyQuitButton.setVisibility(View.INVISIBLE);
                layoffButton.setVisibility(View.INVISIBLE);
                rummyDropButton.setVisibility(View.INVISIBLE);
                rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                addToLayoffButton.setVisibility(View.INVISIBLE);
                rummyFinishButton.setVisibility(View.INVISIBLE);
                rummyStartGameButton.setVisibility(View.INVISIBLE);
                rummyEndSessionButton.setVisibility(View.INVISIBLE);
                rollbackButton.setVisibility(View.INVISIBLE);
                break;
            case Rummy_Drop_Show_State:
                rummyShowButton.setVisibility(View.VISIBLE);
                rummyQuitButton.setVisibility(View.INVISIBLE);
                rummyDropButton.setVisibility(View.VISIBLE);
                rummyFinishButton.setVisibility(View.INVISIBLE);
                rummyStartGameButton.setVisibility(View.INVISIBLE);
                rummyEndSessionButton.setVisibility(View.INVISIBLE);
                rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                rollbackButton.setVisibility(View.INVISIBLE);
                // Layoff and Add to Layoff are offered only under the two laying-off choices that
                // allow laying off on any rummies or on the player's own ones.
                if (AllCardGames.settings.layingOffChoice != LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES
                        && AllCardGames.settings.layingOffChoice != LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES) {
                    layoffButton.setVisibility(View.INVISIBLE);
                    addToLayoffButton.setVisibility(View.INVISIBLE);
                } else {
                    layoffButton.setVisibility(View.VISIBLE);
                    addToLayoffButton.setVisibility(View.VISIBLE);
                }
                // askJokerButton is offered only for a closed wildcard that has not been revealed
                // yet.
                if (AllCardGames.settings.wildcardType == WildcardType.CLOSED_WILDCARD && !wildcardRevealed) {
                    askJokerButton.setVisibility(View.VISIBLE);
                    break;
                }
                askJokerButton.setVisibility(View.INVISIBLE);
                break;
            case Rummy_Game_Finish_State:
                // Finish is visible in both branches; the layoff buttons come with it only when
                // laying off is allowed on the winner's rummies and sequences alone.
                if (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES) {
                    askJokerButton.setVisibility(View.INVISIBLE);
                    rummyShowButton.setVisibility(View.INVISIBLE);
                    rummyQuitButton.setVisibility(View.INVISIBLE);
                    rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                    layoffButton.setVisibility(View.VISIBLE);
                    rummyDropButton.setVisibility(View.INVISIBLE);
                    rummyFinishButton.setVisibility(View.VISIBLE);
                    rummyStartGameButton.setVisibility(View.INVISIBLE);
                    addToLayoffButton.setVisibility(View.VISIBLE);
                    rummyEndSessionButton.setVisibility(View.INVISIBLE);
                    rollbackButton.setVisibility(View.INVISIBLE);
                    break;
                }
                askJokerButton.setVisibility(View.INVISIBLE);
                rummyShowButton.setVisibility(View.INVISIBLE);
                rummyQuitButton.setVisibility(View.INVISIBLE);
                rummyLeaveSessionButton.setVisibility(View.INVISIBLE);
                layoffButton.setVisibility(View.INVISIBLE);
                rummyDropButton.setVisibility(View.INVISIBLE);
                rummyFinishButton.setVisibility(View.VISIBLE);
                rummyStartGameButton.setVisibility(View.INVISIBLE);
                addToLayoffButton.setVisibility(View.INVISIBLE);
                rummyEndSessionButton.setVisibility(View.INVISIBLE);
                rollbackButton.setVisibility(View.INVISIBLE);
                break;
            // Reached from onResume when leaving is allowed only at the end of a completed game;
            // Leave Session is then the only rummy control shown.
            case Rummy_LeaveSession_State:
                askJokerButton.setVisibility(View.INVISIBLE);
                rummyShowButton.setVisibility(View.INVISIBLE);
                rummyQuitButton.setVisibility(View.INVISIBLE);
                layoffButton.setVisibility(View.INVISIBLE);
                rummyDropButton.setVisibility(View.INVISIBLE);
                rummyLeaveSessionButton.setVisibility(View.VISIBLE);
                addToLayoffButton.setVisibility(View.INVISIBLE);
                rummyFinishButton.setVisibility(View.INVISIBLE);
                rummyStartGameButton.setVisibility(View.INVISIBLE);
                rummyEndSessionButton.setVisibility(View.INVISIBLE);
                rollbackButton.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * While AllCardGames.enabled is true, which is the waiting-to-connect mode of refreshHandView,
     * the wildcard image stays hidden; otherwise it shows the face chosen by getCardDrawable for
     * card.
     */
    private void showJoker(int card) {
        if (AllCardGames.enabled) {
            jokerImage.setVisibility(View.INVISIBLE);
        } else {
            jokerImage.setVisibility(View.VISIBLE);
            jokerImage.setImageResource(getCardDrawable(card));
        }
    }

    // Package-private so the separately compiled listener classes can call it
    void playReceivedAudio(byte[] data) {
        // Writes the whole clip to the fixed receive file, replacing the previous clip, then plays
        // it from that file. An IOException at any step is printed and the clip is not played.
        try {
            Log.e("mp3 Receiver", "Length" + String.valueOf(data.length));
            File mp3File = new File(getReceivePath());
            if (mp3File.exists()) {
                mp3File.delete();
            }
            File extStorPath = new File(getReceivePath());
            try (FileOutputStream os = new FileOutputStream(extStorPath)) {
                os.write(data);
            }
            MediaPlayer mp = new MediaPlayer();
            // The stream closes when this block ends, after setDataSource has taken the
            // descriptor; MediaPlayer allows the caller to close the descriptor once that call has
            // returned.
            try (FileInputStream is = new FileInputStream(extStorPath)) {
                mp.setDataSource(is.getFD());
            }
            // the player lets go of its resources once the clip has played
            mp.setOnCompletionListener(MediaPlayer::release);
            // prepare runs synchronously on the calling thread, which is the UI thread when this
            // is reached through parseMessage.
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
        }
    }

    // Moves a dragged hand card by as many slots as the drag distance covers
    final void shiftHandCard(int movingCardIndex) {
        // movingCardIndex is a position in handCards. The card is carried past its neighbours one
        // swap at a time, so the cards it passes each shift one place towards where it came from.
        Resources displayMetrics = getResources();
        int distance;
        int direction;
        // Direction 0 means a drag to the left and 1 a drag to the right; distance is always
        // positive.
        if (dragStartX > dragEndX) {
            distance = dragStartX - dragEndX;
            direction = 0;
        } else {
            distance = dragEndX - dragStartX;
            direction = 1;
        }
        // Integer division, so a drag shorter than one card spacing moves nothing. Example at a
        // density of 2: 30 dp is 60 px, and a 130 px drag gives 130 / 60 = 2 slots.
        int slots = distance / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardSpacing, displayMetrics.getDisplayMetrics());
        if (slots > 0) {
            int target;
            byte movedCard;
            if (direction != 0) {
                // Moving right, the target is clamped to the last index. Example with 10 cards,
                // index 3 and 2 slots: target 5, swaps 3 with 4 and 4 with 5, and the two cards
                // passed move one place left.
                target = movingCardIndex + slots;
                if (movingCardIndex + slots >= handCards.size()) {
                    target = handCards.size() - 1;
                }
                movedCard = (Byte) handCards.get(movingCardIndex);
                for (; movingCardIndex < target; movingCardIndex++) {
                    Collections.swap(handCards, movingCardIndex, movingCardIndex + 1);
                }
            } else {
                // Moving left, the target is clamped to 0: index 1 dragged 3 slots left ends at
                // index 0 after a single swap.
                target = movingCardIndex - slots;
                if (movingCardIndex - slots < 0) {
                    target = 0;
                }
                movedCard = (Byte) handCards.get(movingCardIndex);
                for (; movingCardIndex > target; movingCardIndex--) {
                    Collections.swap(handCards, movingCardIndex, movingCardIndex - 1);
                }
            }
            // The swaps have already carried movedCard to target; this set leaves it there.
            handCards.set(target, movedCard);
            // Every flag is cleared because the flags were not swapped with the cards and would
            // now mark other cards as selected.
            for (int k = 0; k < handCardSelected.size(); k++) {
                handCardSelected.set(k, (byte) 0);
            }
        }
        // Redraws even when no slot was covered, so a short drag still refreshes the hand.
        refreshHandView();
    }

    final void startRecording() {
        // A new recorder is built for each recording and writes AMR-NB audio into an MPEG-4 file
        // at getRecordPath(). If prepare or start fails, the error is printed and the recorder let go.
        audioRecorder = new MediaRecorder();
        // The field is replaced by a new recorder on each call; stopRecording is the method that
        // stops and releases the recorder it holds, so the two calls alternate.
        audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        audioRecorder.setOutputFile(getRecordPath());
        audioRecorder.setAudioEncodingBitRate(56);
        audioRecorder.setOnErrorListener(recorderErrorListener);
        audioRecorder.setOnInfoListener(recorderInfoListener);
        try {
            audioRecorder.prepare();
            audioRecorder.start();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            audioRecorder.release();
            audioRecorder = null;
        }
    }

    final void stopRecording() {
        // The flag turns true before the null check, so it is set even when nothing was recording.
        // On success the recorder is stopped, reset and released, and the field cleared, so a
        // second call skips the recorder steps.
        recordReady = true;
        try {
            if (audioRecorder != null) {
                audioRecorder.stop();
                audioRecorder.reset();
                audioRecorder.release();
                audioRecorder = null;
            }
        } catch (RuntimeException e) {
            // stop throws when nothing was recorded; the recorder is still let go
            e.printStackTrace();
            audioRecorder.release();
            audioRecorder = null;
        }
    }

    private String getRecordPath() {
        // Both audio paths sit in an AudioRecorder folder at the root of external storage, created
        // when missing. Each uses one fixed file name, so every new recording replaces the
        // previous one.
        String filepath = Environment.getExternalStorageDirectory().getPath();
        File file = new File(filepath, "AudioRecorder");
        if (!file.exists()) {
            file.mkdirs();
        }
        return (file.getAbsolutePath() + "/" + "AllCardGames_Record" + ".mp4");
    }

    private String getReceivePath() {
        // Same folder as getRecordPath but with its own file name, so an incoming clip does not
        // overwrite the local recording.
        String filepath = Environment.getExternalStorageDirectory().getPath();
        File file = new File(filepath, "AudioRecorder");
        if (!file.exists()) {
            file.mkdirs();
        }
        return (file.getAbsolutePath() + "/" + "AllCardGames_Receiver" + ".mp4");
    }

    final void backupHand() {
        // Copies the shown hand into backupHandCards, then shows savedHandCards with nothing
        // selected. restoreHand is the partner call; calling it without this first would show
        // whatever backupHandCards held before.
        backupHandCards.clear();
        for (byte n = 0; n < handCards.size(); n++) {
            backupHandCards.add((Byte) handCards.get(n));
        }
        handCards.clear();
        handCardSelected.clear();
        for (byte n = 0; n < savedHandCards.size(); n++) {
            handCards.add((Byte) savedHandCards.get(n));
            handCardSelected.add(Byte.valueOf((byte) 0));
        }
    }

    final void restoreHand() {
        // Writes the shown hand back into savedHandCards first, so changes made while the
        // held-aside hand was shown are kept, then shows the hand saved by backupHand with nothing
        // selected.
        savedHandCards.clear();
        for (byte n = 0; n < handCards.size(); n++) {
            savedHandCards.add((Byte) handCards.get(n));
        }
        handCards.clear();
        handCardSelected.clear();
        for (byte n = 0; n < backupHandCards.size(); n++) {
            handCards.add((Byte) backupHandCards.get(n));
            handCardSelected.add(Byte.valueOf((byte) 0));
        }
    }

    final void refreshHandView() {
        // Common redraw after any hand change: fills the visible card slots from handCards
        // starting at firstCardIndex, then chooses the layouts for the game type and for waiting
        // or playing mode. It also re-applies rummy states from the flags, so a state set just
        // before this call can be replaced.
        Resources displayMetrics = getResources();
        int displayCount = handCards.size();
        if (displayCount > 14) {
            displayCount = 14;
        }
        if (handCards.size() > 0) {
            // Keeps the window full. With 16 cards and firstCardIndex 5, 5 + 13 = 18 is past the
            // end, so it becomes 16 - 14 = 2 and the slots show cards 2 to 15. A hand of fewer
            // than 14 cards gives a negative value that the next check turns into 0.
            if (firstCardIndex + 13 >= handCards.size()) {
                firstCardIndex = handCards.size() - 14;
            }
            if (firstCardIndex < 0) {
                firstCardIndex = 0;
            }
        }
        // Counted over the whole hand, not only the visible window, so a selected card scrolled
        // out of view still counts.
        int selectedCount = 0;
        for (int x = 0; x < handCardSelected.size(); x++) {
            if (((Byte) handCardSelected.get(x)).byteValue() == 1) {
                selectedCount++;
            }
        }
        // Slot n shows handCards[firstCardIndex + n]. Its left margin is cardStartMargin +
        // cardSpacing * n dp converted to pixels, for example 35 + 30 * 3 = 125 dp for slot 3, and
        // a selected card is raised by selectedCardBottomMargin.
        for (int n2 = 0; n2 < displayCount; n2++) {
            switch (n2) {
                case 0:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card1.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card1.setLayoutParams(cardLayoutParams);
                    card1.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex)).byteValue()));
                    break;
                case 1:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card2.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 1, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 1)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card2.setLayoutParams(cardLayoutParams);
                    card2.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 1)).byteValue()));
                    break;
                case 2:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card3.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 2, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 2)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card3.setLayoutParams(cardLayoutParams);
                    card3.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 2)).byteValue()));
                    break;
                case 3:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card4.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 3, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 3)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card4.setLayoutParams(cardLayoutParams);
                    card4.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 3)).byteValue()));
                    break;
                case 4:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card5.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 4, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 4)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card5.setLayoutParams(cardLayoutParams);
                    card5.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 4)).byteValue()));
                    break;
                case 5:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card6.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 5, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 5)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card6.setLayoutParams(cardLayoutParams);
                    card6.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 5)).byteValue()));
                    break;
                case 6:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card7.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 6, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 6)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card7.setLayoutParams(cardLayoutParams);
                    card7.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 6)).byteValue()));
                    break;
                case 7:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card8.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 7, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 7)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card8.setLayoutParams(cardLayoutParams);
                    card8.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 7)).byteValue()));
                    break;
                case 8:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card9.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 8, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 8)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card9.setLayoutParams(cardLayoutParams);
                    card9.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 8)).byteValue()));
                    break;
                case 9:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card10.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 9, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 9)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card10.setLayoutParams(cardLayoutParams);
                    card10.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 9)).byteValue()));
                    break;
                case 10:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card11.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 10, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 10)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card11.setLayoutParams(cardLayoutParams);
                    card11.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 10)).byteValue()));
                    break;
                case 11:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card12.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 11, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 11)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card12.setLayoutParams(cardLayoutParams);
                    card12.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 11)).byteValue()));
                    break;
                case 12:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card13.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 12, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 12)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card13.setLayoutParams(cardLayoutParams);
                    card13.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 12)).byteValue()));
                    break;
                case 13:
                    cardLayoutParams = (RelativeLayout.LayoutParams) card14.getLayoutParams();
                    cardLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardStartMargin + cardSpacing * 13, displayMetrics.getDisplayMetrics());
                    if (((Byte) handCardSelected.get(firstCardIndex + 13)).byteValue() == 0) {
                        cardLayoutParams.bottomMargin = 0;
                    } else {
                        cardLayoutParams.bottomMargin = selectedCardBottomMargin;
                    }
                    card14.setLayoutParams(cardLayoutParams);
                    card14.setImageResource(getCardDrawable(((Byte) handCards.get(firstCardIndex + 13)).byteValue()));
                    break;
                default:
                    break;
            }
        }
        // The selection chooses between Drop/Show and waiting for a selection only while
        // showRummyDropState is set; finishPending is checked afterwards and wins over both.
        if (showRummyDropState && selectedCount != 0) {
            setRummyState(RummyGameState.Rummy_Drop_Show_State);
        } else if (showRummyDropState && selectedCount == 0) {
            setRummyState(RummyGameState.Rummy_WaitForDropCardSelect_State);
        }
        if (finishPending) {
            setRummyState(RummyGameState.Rummy_Game_Finish_State);
        }
        // While AllCardGames.enabled is true, which command 3 and the coordinator's onCreate
        // switch off, only the waiting text is shown: every game control, top card and hand slot
        // is hidden and the rummy state reset to its initial value.
        if (AllCardGames.enabled) {
            AllCardGames.statusView.setVisibility(View.VISIBLE);
            AllCardGames.statusView.setText("Waiting to connect to Coordinator... ");
            messageButton.setVisibility(View.INVISIBLE);
            trumpSuiteLabel.setVisibility(View.INVISIBLE);
            trumpSymbolImage.setVisibility(View.INVISIBLE);
            cardDeckImage.setVisibility(View.INVISIBLE);
            jokerImage.setVisibility(View.INVISIBLE);
            rummyButtonsLayout.setVisibility(View.GONE);
            trumpButtonsLayout.setVisibility(View.GONE);
            otherButtonsLayout.setVisibility(View.GONE);
            trumpSelectionLayout.setVisibility(View.GONE);
            startGameSelectionLayout.setVisibility(View.GONE);
            addToLayoffLayout.setVisibility(View.GONE);
            rightMoveButton.setVisibility(View.INVISIBLE);
            leftMoveButton.setVisibility(View.INVISIBLE);
            topCard1.setVisibility(View.INVISIBLE);
            topCard2.setVisibility(View.INVISIBLE);
            topCard3.setVisibility(View.INVISIBLE);
            topCard4.setVisibility(View.INVISIBLE);
            topCard5.setVisibility(View.INVISIBLE);
            topCard6.setVisibility(View.INVISIBLE);
            playerNameLabel.setVisibility(View.INVISIBLE);
            setRummyState(RummyGameState.Rummy_Initial_State);
            showCardCount(0);
        } else {
            // Playing mode: the status text is hidden, the hand slots follow the hand size, and
            // only the button layout of the configured game type is shown; a game type matching no
            // branch leaves the three layouts as they were.
            startGameSelectionLayout.setVisibility(View.GONE);
            AllCardGames.statusView.setVisibility(View.INVISIBLE);
            addToLayoffLayout.setVisibility(View.GONE);
            trumpSelectionLayout.setVisibility(View.GONE);
            showCardCount(handCards.size());
            playerNameLabel.setVisibility(View.VISIBLE);
            messageButton.setVisibility(View.VISIBLE);
            if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
                rummyButtonsLayout.setVisibility(View.VISIBLE);
                rummyQuitButton.setText("Leave Game");
                trumpButtonsLayout.setVisibility(View.INVISIBLE);
                otherButtonsLayout.setVisibility(View.INVISIBLE);
                trumpSuiteLabel.setVisibility(View.INVISIBLE);
                trumpSymbolImage.setVisibility(View.INVISIBLE);
                cardDeckImage.setVisibility(View.VISIBLE);
            } else if (AllCardGames.settings.gameType == GameType.TRUMPS_LIKE_BRIDGE) {
                trumpButtonsLayout.setVisibility(View.VISIBLE);
                rummyButtonsLayout.setVisibility(View.INVISIBLE);
                otherButtonsLayout.setVisibility(View.INVISIBLE);
                cardDeckImage.setVisibility(View.INVISIBLE);
                jokerImage.setVisibility(View.INVISIBLE);
            } else if (AllCardGames.settings.gameType == GameType.OTHERS_LIKE_DONKEY) {
                trumpSuiteLabel.setVisibility(View.INVISIBLE);
                trumpSymbolImage.setVisibility(View.INVISIBLE);
                trumpButtonsLayout.setVisibility(View.INVISIBLE);
                rummyButtonsLayout.setVisibility(View.INVISIBLE);
                cardDeckImage.setVisibility(View.INVISIBLE);
                jokerImage.setVisibility(View.INVISIBLE);
                otherButtonsLayout.setVisibility(View.VISIBLE);
            }
        }
        // showOrderDialog stays true until command 3 or the coordinator's onCreate clears it;
        // meanwhile the game label shows the last played game from serverText when that text is
        // not empty.
        if (AllCardGames.showOrderDialog) {
            versionNoLabel.setVisibility(View.VISIBLE);
            playerNameLabel.setVisibility(View.INVISIBLE);
            if (!AllCardGames.serverText.isEmpty()) {
                gameNameLabel.setVisibility(View.VISIBLE);
                gameNameLabel.setText("Last Played: " + AllCardGames.serverText);
            } else {
                gameNameLabel.setVisibility(View.INVISIBLE);
            }
        } else {
            // When showOrderDialog is false this replaces the connect text set in the waiting
            // branch with the next-game wait text, and the game label takes the profile name from
            // the current settings.
            AllCardGames.statusView.setText("Waiting for Coordinator to start the next game.");
            gameNameLabel.setText(AllCardGames.settings.profileName);
            versionNoLabel.setVisibility(View.VISIBLE);
        }
        // The arrows depend only on the window: left when cards lie before firstCardIndex, right
        // when more than 14 remain from it. With 16 cards and firstCardIndex 2 the left arrow
        // shows, and 2 + 14 = 16 is not below 16, so the right arrow stays hidden.
        rightMoveButton.setVisibility(View.INVISIBLE);
        leftMoveButton.setVisibility(View.INVISIBLE);
        if (firstCardIndex > 0) {
            leftMoveButton.setVisibility(View.VISIBLE);
        }
        if (firstCardIndex + 14 < handCards.size()) {
            rightMoveButton.setVisibility(View.VISIBLE);
        }
    }

    public void updateLocalTime() {
        // Stores the current Unix time in seconds under App_local_time, but only when nothing is
        // stored yet or the stored value is older, so the saved value never moves backwards: a
        // stored 1000 with a clock reading of 900 stays 1000.
        long unixLocal = Long.valueOf(new Date().getTime()) / 1000L;
        long storedTime = prefs.getLong("App_local_time", 0L);
        if (storedTime != 0L) {
            if (storedTime < unixLocal) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putLong("App_local_time", unixLocal);
                edit.commit();
            }
        } else {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong("App_local_time", unixLocal);
            edit.commit();
        }
    }

    @Override
    public void onConnected(byte card) {
    }

    public void showCardCount(int cardCount) {
        // Hides all fourteen slots, then the fall-through below shows the first min(cardCount, 14)
        // of them; a count of 0 or below leaves every slot hidden.
        card1.setVisibility(View.INVISIBLE);
        card2.setVisibility(View.INVISIBLE);
        card3.setVisibility(View.INVISIBLE);
        card4.setVisibility(View.INVISIBLE);
        card5.setVisibility(View.INVISIBLE);
        card6.setVisibility(View.INVISIBLE);
        card7.setVisibility(View.INVISIBLE);
        card8.setVisibility(View.INVISIBLE);
        card9.setVisibility(View.INVISIBLE);
        card10.setVisibility(View.INVISIBLE);
        card11.setVisibility(View.INVISIBLE);
        card12.setVisibility(View.INVISIBLE);
        card13.setVisibility(View.INVISIBLE);
        card14.setVisibility(View.INVISIBLE);
        // Falls through on purpose: every slot up to the count becomes visible
        switch (cardCount > 14 ? 14 : cardCount) {
            case 14:
                card14.setVisibility(View.VISIBLE);
            case 13:
                card13.setVisibility(View.VISIBLE);
            case 12:
                card12.setVisibility(View.VISIBLE);
            case 11:
                card11.setVisibility(View.VISIBLE);
            case 10:
                card10.setVisibility(View.VISIBLE);
            case 9:
                card9.setVisibility(View.VISIBLE);
            case 8:
                card8.setVisibility(View.VISIBLE);
            case 7:
                card7.setVisibility(View.VISIBLE);
            case 6:
                card6.setVisibility(View.VISIBLE);
            case 5:
                card5.setVisibility(View.VISIBLE);
            case 4:
                card4.setVisibility(View.VISIBLE);
            case 3:
                card3.setVisibility(View.VISIBLE);
            case 2:
                card2.setVisibility(View.VISIBLE);
            case 1:
                card1.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageReceived(int playerCount, byte[] handData) {
        // The frame is posted to the UI thread through ParseMessageTask, so parseMessage and its
        // view changes run there whichever thread calls this; playerCount is not passed on.
        runOnUiThread(new ParseMessageTask(this, handData));
    }

    public void setOtherState(OtherGameState newOtherGameState) {
        // Same pattern as setRummyState for the donkey-like buttons: stores the state, then sets
        // visibility per state, and buttons a case does not name keep their visibility.
        this.otherGameState = newOtherGameState;
        switch (newOtherGameState) {
            case OtherGame_Initial_State:
                otherDropButton.setVisibility(View.INVISIBLE);
                otherLeaveSessionButton.setVisibility(View.INVISIBLE);
                getCardFromWastePileButton.setVisibility(View.INVISIBLE);
                otherStartGameButton.setVisibility(View.INVISIBLE);
                otherEndSessionButton.setVisibility(View.INVISIBLE);
                otherExitGameButton.setVisibility(View.INVISIBLE);
                break;
            // The leave and end-session rule is the same as for rummy; the exit button depends
            // only on the exit rule, and only the drop button differs from the draw state below.
            case OtherGame_Drop_State:
                otherDropButton.setVisibility(View.VISIBLE);
                if (!gameApp.isCoordinator()) {
                    if (AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN
                            && AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN) {
                        otherLeaveSessionButton.setVisibility(View.INVISIBLE);
                    } else if (AllCardGames.settings.quitRule == QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES) {
                        otherLeaveSessionButton.setVisibility(View.VISIBLE);
                        otherEndSessionButton.setVisibility(View.INVISIBLE);
                    } else {
                        otherLeaveSessionButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    otherLeaveSessionButton.setVisibility(View.INVISIBLE);
                    otherEndSessionButton.setVisibility(View.VISIBLE);
                }
                if (AllCardGames.settings.exitGameRule == ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON) {
                    otherExitGameButton.setVisibility(View.VISIBLE);
                } else {
                    otherExitGameButton.setVisibility(View.INVISIBLE);
                }
                getCardFromWastePileButton.setVisibility(View.INVISIBLE);
                otherStartGameButton.setVisibility(View.INVISIBLE);
                break;
            case OtherGame_GetCard_State:
                otherDropButton.setVisibility(View.INVISIBLE);
                getCardFromWastePileButton.setVisibility(View.VISIBLE);
                if (!gameApp.isCoordinator()) {
                    if (AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN
                            && AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN) {
                        otherLeaveSessionButton.setVisibility(View.INVISIBLE);
                    } else if (AllCardGames.settings.quitRule == QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES) {
                        otherLeaveSessionButton.setVisibility(View.VISIBLE);
                        otherEndSessionButton.setVisibility(View.INVISIBLE);
                    } else {
                        otherLeaveSessionButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    otherLeaveSessionButton.setVisibility(View.INVISIBLE);
                    otherEndSessionButton.setVisibility(View.VISIBLE);
                }
                if (AllCardGames.settings.exitGameRule == ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON) {
                    otherExitGameButton.setVisibility(View.VISIBLE);
                } else {
                    otherExitGameButton.setVisibility(View.INVISIBLE);
                }
                otherStartGameButton.setVisibility(View.INVISIBLE);
                break;
            // Reached from onResume when leaving is allowed only at the end of a completed game;
            // Leave Session is the only donkey control shown.
            case OtherGame_LeaveSession_State:
                otherDropButton.setVisibility(View.INVISIBLE);
                otherLeaveSessionButton.setVisibility(View.VISIBLE);
                getCardFromWastePileButton.setVisibility(View.INVISIBLE);
                otherExitGameButton.setVisibility(View.INVISIBLE);
                otherStartGameButton.setVisibility(View.INVISIBLE);
                otherEndSessionButton.setVisibility(View.INVISIBLE);
                break;
            // Set by the coordinator's onCreate after dealing, so only the start button is
            // offered.
            case OtherGame_StartGame_State:
                otherDropButton.setVisibility(View.INVISIBLE);
                getCardFromWastePileButton.setVisibility(View.INVISIBLE);
                otherLeaveSessionButton.setVisibility(View.INVISIBLE);
                otherStartGameButton.setVisibility(View.VISIBLE);
                otherExitGameButton.setVisibility(View.INVISIBLE);
                otherEndSessionButton.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    public void setTrumpState(TrumpGameState newTrumpGameState) {
        // Same pattern for the bridge-like buttons: the state is stored, then every case sets
        // visibility, and buttons a case does not name keep their visibility.
        this.trumpState = newTrumpGameState;
        switch (newTrumpGameState) {
            case Trump_Initial_State:
                showDummyButton.setVisibility(View.INVISIBLE);
                trumpQuitButton.setVisibility(View.INVISIBLE);
                trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                showMyCardButton.setVisibility(View.INVISIBLE);
                trumpDropButton.setVisibility(View.INVISIBLE);
                sendPhase1CardButton.setVisibility(View.INVISIBLE);
                sendPhase2CardButton.setVisibility(View.INVISIBLE);
                chooseTrumpButton.setVisibility(View.INVISIBLE);
                trumpStartGameButton.setVisibility(View.INVISIBLE);
                trumpEndSessionButton.setVisibility(View.INVISIBLE);
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            case Trump_PreGameProcedure_State:
                showDummyButton.setVisibility(View.INVISIBLE);
                trumpQuitButton.setVisibility(View.INVISIBLE);
                trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                showMyCardButton.setVisibility(View.INVISIBLE);
                trumpDropButton.setVisibility(View.INVISIBLE);
                trumpStartGameButton.setVisibility(View.INVISIBLE);
                trumpEndSessionButton.setVisibility(View.INVISIBLE);
                // The phase deal buttons are hidden when the trump is fixed after all cards are
                // dealt and shown otherwise; chooseTrumpButton is visible either way.
                if (AllCardGames.settings.trumpDecidedTiming == TrumpDecidedTiming.AFTER_ALL_CARDS_ARE_DEALT) {
                    sendPhase1CardButton.setVisibility(View.INVISIBLE);
                    sendPhase2CardButton.setVisibility(View.INVISIBLE);
                } else {
                    sendPhase1CardButton.setVisibility(View.VISIBLE);
                    sendPhase2CardButton.setVisibility(View.VISIBLE);
                }
                chooseTrumpButton.setVisibility(View.VISIBLE);
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            case Trump_Phase1_State:
                showDummyButton.setVisibility(View.INVISIBLE);
                trumpQuitButton.setVisibility(View.INVISIBLE);
                trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                showMyCardButton.setVisibility(View.INVISIBLE);
                trumpDropButton.setVisibility(View.INVISIBLE);
                sendPhase1CardButton.setVisibility(View.VISIBLE);
                sendPhase2CardButton.setVisibility(View.INVISIBLE);
                chooseTrumpButton.setVisibility(View.INVISIBLE);
                trumpStartGameButton.setVisibility(View.INVISIBLE);
                trumpEndSessionButton.setVisibility(View.INVISIBLE);
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            case Trump_Selection_State:
                showDummyButton.setVisibility(View.INVISIBLE);
                trumpQuitButton.setVisibility(View.INVISIBLE);
                trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                showMyCardButton.setVisibility(View.INVISIBLE);
                trumpDropButton.setVisibility(View.INVISIBLE);
                sendPhase1CardButton.setVisibility(View.INVISIBLE);
                sendPhase2CardButton.setVisibility(View.INVISIBLE);
                chooseTrumpButton.setVisibility(View.VISIBLE);
                trumpStartGameButton.setVisibility(View.INVISIBLE);
                trumpEndSessionButton.setVisibility(View.INVISIBLE);
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            case Trump_Phase2_State:
                showDummyButton.setVisibility(View.INVISIBLE);
                trumpQuitButton.setVisibility(View.INVISIBLE);
                trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                showMyCardButton.setVisibility(View.INVISIBLE);
                trumpDropButton.setVisibility(View.INVISIBLE);
                sendPhase1CardButton.setVisibility(View.INVISIBLE);
                sendPhase2CardButton.setVisibility(View.VISIBLE);
                chooseTrumpButton.setVisibility(View.INVISIBLE);
                trumpStartGameButton.setVisibility(View.INVISIBLE);
                trumpEndSessionButton.setVisibility(View.INVISIBLE);
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            case Trump_StartGame_State:
                showDummyButton.setVisibility(View.INVISIBLE);
                trumpQuitButton.setVisibility(View.INVISIBLE);
                trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                showMyCardButton.setVisibility(View.INVISIBLE);
                trumpDropButton.setVisibility(View.INVISIBLE);
                sendPhase1CardButton.setVisibility(View.INVISIBLE);
                sendPhase2CardButton.setVisibility(View.INVISIBLE);
                chooseTrumpButton.setVisibility(View.INVISIBLE);
                trumpStartGameButton.setVisibility(View.VISIBLE);
                trumpEndSessionButton.setVisibility(View.INVISIBLE);
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            case Trump_WaitForDropCardSelect_State:
                // Shown on this device's turn: the drop button always, show-dummy only with
                // partnerships, End Session for the coordinator, and askTrumpButton only while a
                // closed trump is still TRUMPCARD_UNKNOWN. Unlike the other states, a player's
                // trumpEndSessionButton is hidden here before the leave rule is checked.
                if (AllCardGames.settings.partnershipType == PartnershipType.PARTNERSHIP_TYPE_YES) {
                    showDummyButton.setVisibility(View.VISIBLE);
                } else {
                    showDummyButton.setVisibility(View.INVISIBLE);
                }
                if (!gameApp.isCoordinator()) {
                    trumpEndSessionButton.setVisibility(View.INVISIBLE);
                    if (AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN
                            && AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN) {
                        trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                    } else if (AllCardGames.settings.quitRule == QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES) {
                        trumpLeaveSessionButton.setVisibility(View.VISIBLE);
                    } else {
                        trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                    trumpEndSessionButton.setVisibility(View.VISIBLE);
                }
                if (AllCardGames.settings.exitGameRule == ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON) {
                    trumpQuitButton.setVisibility(View.VISIBLE);
                } else {
                    trumpQuitButton.setVisibility(View.INVISIBLE);
                }
                showMyCardButton.setVisibility(View.INVISIBLE);
                trumpDropButton.setVisibility(View.VISIBLE);
                sendPhase1CardButton.setVisibility(View.INVISIBLE);
                sendPhase2CardButton.setVisibility(View.INVISIBLE);
                chooseTrumpButton.setVisibility(View.INVISIBLE);
                trumpStartGameButton.setVisibility(View.INVISIBLE);
                if (AllCardGames.settings.trumpType == TrumpType.CLOSED_TRUMPS) {
                    if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_UNKNOWN) {
                        askTrumpButton.setVisibility(View.VISIBLE);
                        break;
                    }
                    askTrumpButton.setVisibility(View.INVISIBLE);
                    break;
                }
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            case Trump_Show_DummyHand_State:
                // The two show states differ only in which of showDummyButton and showMyCardButton
                // is visible; both keep the drop button and the same leave and end-session rule.
                showDummyButton.setVisibility(View.VISIBLE);
                trumpQuitButton.setVisibility(View.INVISIBLE);
                if (!gameApp.isCoordinator()) {
                    if (AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN
                            && AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN) {
                        trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                    } else if (AllCardGames.settings.quitRule == QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES) {
                        trumpLeaveSessionButton.setVisibility(View.VISIBLE);
                        trumpEndSessionButton.setVisibility(View.INVISIBLE);
                    } else {
                        trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                    trumpEndSessionButton.setVisibility(View.VISIBLE);
                }
                showMyCardButton.setVisibility(View.INVISIBLE);
                trumpDropButton.setVisibility(View.VISIBLE);
                sendPhase1CardButton.setVisibility(View.INVISIBLE);
                sendPhase2CardButton.setVisibility(View.INVISIBLE);
                chooseTrumpButton.setVisibility(View.INVISIBLE);
                trumpStartGameButton.setVisibility(View.INVISIBLE);
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            case Trump_Show_MyHand_State:
                showDummyButton.setVisibility(View.INVISIBLE);
                trumpQuitButton.setVisibility(View.INVISIBLE);
                if (!gameApp.isCoordinator()) {
                    if (AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN
                            && AllCardGames.settings.playerJoinQuitRule != PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN) {
                        trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                    } else if (AllCardGames.settings.quitRule == QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES) {
                        trumpLeaveSessionButton.setVisibility(View.VISIBLE);
                        trumpEndSessionButton.setVisibility(View.INVISIBLE);
                    } else {
                        trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                    trumpEndSessionButton.setVisibility(View.VISIBLE);
                }
                showMyCardButton.setVisibility(View.VISIBLE);
                trumpDropButton.setVisibility(View.VISIBLE);
                sendPhase1CardButton.setVisibility(View.INVISIBLE);
                sendPhase2CardButton.setVisibility(View.INVISIBLE);
                chooseTrumpButton.setVisibility(View.INVISIBLE);
                trumpStartGameButton.setVisibility(View.INVISIBLE);
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            case Trump_LeaveSession_State:
                showDummyButton.setVisibility(View.INVISIBLE);
                trumpQuitButton.setVisibility(View.INVISIBLE);
                trumpLeaveSessionButton.setVisibility(View.VISIBLE);
                showMyCardButton.setVisibility(View.INVISIBLE);
                trumpDropButton.setVisibility(View.INVISIBLE);
                sendPhase1CardButton.setVisibility(View.INVISIBLE);
                sendPhase2CardButton.setVisibility(View.INVISIBLE);
                chooseTrumpButton.setVisibility(View.INVISIBLE);
                trumpStartGameButton.setVisibility(View.INVISIBLE);
                trumpEndSessionButton.setVisibility(View.INVISIBLE);
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            case Trump_Game_Finish_State:
                showDummyButton.setVisibility(View.INVISIBLE);
                trumpQuitButton.setVisibility(View.INVISIBLE);
                trumpLeaveSessionButton.setVisibility(View.INVISIBLE);
                showMyCardButton.setVisibility(View.INVISIBLE);
                trumpDropButton.setVisibility(View.INVISIBLE);
                sendPhase1CardButton.setVisibility(View.INVISIBLE);
                sendPhase2CardButton.setVisibility(View.INVISIBLE);
                chooseTrumpButton.setVisibility(View.INVISIBLE);
                trumpStartGameButton.setVisibility(View.INVISIBLE);
                trumpEndSessionButton.setVisibility(View.INVISIBLE);
                askTrumpButton.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    // Frames start with -86 and end with 85; byte 1 is the command, byte 3 the control code
    void parseMessage(byte[] parsingData) {
        // Frames shorter than four bytes or without both marker bytes are dropped silently. The
        // method runs on the UI thread and also calls itself with frames it builds when the
        // coordinator is the target, so those are handled at once, before the outer call returns.
        if (parsingData == null || parsingData.length < 4) {
            return;
        }
        int messageLen = parsingData.length;
        if (parsingData[0] != -86) {
            return;
        }
        messageLen--;
        if (parsingData[messageLen] != 85) {
            return;
        }
        byte command = parsingData[1];
        // Payload sizes are taken from count bytes inside each frame and checked with fitsPayload,
        // not from byte 2.
        byte lengthByte = parsingData[2];
        if (lengthByte < 0) {
            int unsignedLength = lengthByte + 256;
        }
        Log.d("Parse", "CMD : " + Integer.toString(command));
        // Command 3 deals this device's hand: byte 3 is the card count and the cards follow from
        // byte 4. It ends waiting mode by clearing enabled and showOrderDialog before the redraw,
        // and the new hand replaces any earlier one with nothing selected.
        if (command == 3) {
            byte cardCount = parsingData[3];
            if (!fitsPayload(parsingData, 4, cardCount)) {
                return;
            }
            AllCardGames.enabled = false;
            AllCardGames.showOrderDialog = false;
            handCards.clear();
            handCardSelected.clear();
            int index = 4;
            for (int k = 0; k < cardCount; k++, index++) {
                handCards.add(Byte.valueOf(parsingData[index]));
                handCardSelected.add(Byte.valueOf((byte) 0));
            }
            Log.d("Parse", "Card Size : " + Integer.toString(handCards.size()));
            AllCardGames.handSize = cardCount;
            refreshHandView();
            // The player's beat and watcher are started each time a hand is dealt here; onDestroy
            // stops them.
            gameApp.startPlayerBeat();
            gameApp.startWatcher();
            // Connection checks start only once orderLocked is set; the layoff timer also needs some
            // trial time left. The coordinator runs the same pair in onCreate.
            if (AllCardGames.orderLocked) {
                activityPaused = false;
                startConnectionCheck();
            }
            if (AllCardGames.orderLocked && trialDuration > 0) {
                activityDestroyed = false;
                startLayoffTimer();
            }
            updateLocalTime();
            // For rummy the byte right after the last card is the wildcard value. The other game
            // types instead reset the trump and donkey buttons to their initial states.
            if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
                wildcardValue = parsingData[index];
                updateJokerView();
                return;
            }
            setTrumpState(TrumpGameState.Trump_Initial_State);
            setOtherState(OtherGameState.OtherGame_Initial_State);
            return;
        }
        if (command == 4) {
            // Command 4 carries the player count in byte 3, which also becomes phase, and
            // comma-separated names from byte 4 up to three bytes before the end of the frame.
            AllCardGames.playerCount = parsingData[3];
            AllCardGames.phase = AllCardGames.playerCount;
            String names = "";
            char lastChar = ',';
            String sent = new String(parsingData, 4, Math.max(0, parsingData.length - 7));
            // An empty name, between two commas or at the start, gets a single space so split
            // keeps its place: ",Ann,,Bo" becomes " ,Ann, ,Bo". Fewer than six parts after the
            // split stops the handling before any name is set.
            for (int j5 = 0; j5 < sent.length(); j5++) {
                if (lastChar == ',' && sent.charAt(j5) == ',') {
                    names += " ";
                }
                names += sent.charAt(j5);
                lastChar = sent.charAt(j5);
            }
            String[] playerNames = names.split(",");
            if (playerNames.length < 6) {
                return;
            }
            gameApp.setPlayerNames(playerNames[0], playerNames[1], playerNames[2], playerNames[3], playerNames[4], playerNames[5]);
            // The order dialog lists only names longer than one character, which leaves out the
            // single-space placeholders; the highest-card and lowest-card methods share the same
            // randomly-assigned text.
            if (AllCardGames.showOrderDialog) {
                String orderText;
                if (AllCardGames.settings.order == PlayingOrder.FIXED_IN_ORDER_OF_JOINING) {
                    orderText = "Playing order is assigned as follows:\n" + "Method : In the order of Joining the game session.\n";
                } else if (AllCardGames.settings.order == PlayingOrder.HIGHEST_CARD_FROM_SINGLE_DECK) {
                    orderText = "Playing order is assigned as follows:\n" + "Method : Randomly assigned.\n";
                } else if (AllCardGames.settings.order == PlayingOrder.LOWEST_CARD_FROM_SINGLE_DECK) {
                    orderText = "Playing order is assigned as follows:\n" + "Method : Randomly assigned.\n";
                } else {
                    orderText = "Playing order is assigned as follows:\n" + "Method : As assigned by the Coordinator.\n";
                }
                for (int j5 = 0; j5 < 6; j5++) {
                    if (playerNames[j5].length() > 1) {
                        orderText += "   " + (j5 + 1) + ") " + playerNames[j5] + "\n";
                    }
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                dialog.setTitle("AllCardGames");
                dialog.setCancelable(false);
                dialog.setMessage(orderText);
                dialog.setPositiveButton("OK", null);
                dialog.show();
            }
            return;
        }
        if (command == 1) {
            // Command 1: byte 3 selects the action, and the data for it starts at byte 4.
            byte control = parsingData[3];
            Log.d("Parse", "CTRL : " + Integer.toString(control));
            switch (control) {
                case 1:
                    // Control 1 gives this device its seat id, which later turn, trump and finish
                    // frames are compared with.
                    AllCardGames.localId = parsingData[4];
                    break;
                case 2: {
                    // Control 2 announces a turn: byte 4 is the seat to play and bytes 5 to 10 are
                    // the six top cards for every game type. The label shows the player's name,
                    // and the zoom label adds a pick or drop hint when the seat is this device.
                    AllCardGames.cardIndex = parsingData[4];
                    String currentPlayerName = "To Play: " + gameApp.getPlayerName((int) AllCardGames.cardIndex);
                    playerNameLabel.setText(currentPlayerName);
                    if (AllCardGames.cardIndex == AllCardGames.localId) {
                        if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
                            playerNameZoomLabel.setText(currentPlayerName + " Pick a card");
                        } else {
                            playerNameZoomLabel.setText(currentPlayerName + " Drop a card");
                        }
                    } else {
                        playerNameZoomLabel.setText(currentPlayerName);
                    }
                    playerNameZoomLabel.bringToFront();
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.layout.textzoom);
                    playerNameZoomLabel.setVisibility(View.VISIBLE);
                    playerNameZoomLabel.startAnimation(animation);
                    playerNameZoomLabel.setVisibility(View.INVISIBLE);
                    int index = 5;
                    // Rummy frames carry one more byte after the six top cards, which becomes
                    // lastDiscardValueStatic.
                    if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
                        for (int n2 = 0; n2 < 6; n2++) {
                            topCardValues[n2] = parsingData[index++];
                        }
                        showTopCards();
                        lastDiscardValueStatic = parsingData[index];
                        // turnCounter goes up on every rummy turn frame, other players' turns
                        // included, so the quit-button state appears only when the very first turn
                        // frame this activity sees is this device's own.
                        turnCounter++;
                        if (AllCardGames.cardIndex == AllCardGames.localId) {
                            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(200L);
                            Toast.makeText(getApplicationContext(), "Now your Turn", Toast.LENGTH_SHORT).show();
                            myTurnFlag = true;
                            if (turnCounter == 1) {
                                setRummyState(RummyGameState.rummy_quitbtn_state);
                                break;
                            }
                            setRummyState(RummyGameState.Rummy_AllowCardSelect_State);
                            break;
                        }
                        setRummyState(RummyGameState.Rummy_Initial_State);
                        myTurnFlag = false;
                        break;
                    }
                    if (AllCardGames.settings.gameType == GameType.TRUMPS_LIKE_BRIDGE) {
                        currentPickValue = -1;
                        for (int n2 = 0; n2 < 6; n2++) {
                            topCardValues[n2] = parsingData[index++];
                            if (topCardValues[n2] != -1 && currentPickValue == -1) {
                                currentPickValue = topCardValues[n2];
                            }
                        }
                        showTopCards();
                        // With partnerships, when the seat to play is seatIndex the device whose
                        // localId equals gameRound plays for it; the seatIndex device gets the
                        // turn for that seat only if gameRound also equals its id. Both ids come
                        // from control 19.
                        if (AllCardGames.settings.partnershipType == PartnershipType.PARTNERSHIP_TYPE_YES) {
                            if (AllCardGames.cardIndex == AllCardGames.localId && AllCardGames.localId != AllCardGames.seatIndex
                                    || AllCardGames.gameRound == AllCardGames.localId && AllCardGames.cardIndex == AllCardGames.seatIndex) {
                                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(200L);
                                Toast.makeText(getApplicationContext(), "Now your Turn", Toast.LENGTH_SHORT).show();
                                setTrumpState(TrumpGameState.Trump_WaitForDropCardSelect_State);
                                break;
                            }
                            setTrumpState(TrumpGameState.Trump_Initial_State);
                            break;
                        }
                        if (AllCardGames.cardIndex == AllCardGames.localId) {
                            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(200L);
                            Toast.makeText(getApplicationContext(), "Now your Turn", Toast.LENGTH_SHORT).show();
                            setTrumpState(TrumpGameState.Trump_WaitForDropCardSelect_State);
                            break;
                        }
                        setTrumpState(TrumpGameState.Trump_Initial_State);
                        break;
                    }
                    if (AllCardGames.settings.gameType == GameType.OTHERS_LIKE_DONKEY) {
                        // In donkey-like games the top cards are read the same way;
                        // otherGameLeadCard and currentPickValue start at -1 before the scan.
                        currentPickValue = -1;
                        otherGameLeadCard = -1;
                        int n5 = 5;
                        for (int n2 = 0; n2 < 6; n2++) {
                            topCardValues[n2] = parsingData[n5++];
                            if (topCardValues[n2] != -1 && currentPickValue == -1) {
                                currentPickValue = topCardValues[n2];
                            }
                        }
                        // otherGameLeadCard always takes the value at index 5, even when that
                        // value is -1.
                        otherGameLeadCard = topCardValues[5];
                        showTopCards();
                        if (AllCardGames.cardIndex == AllCardGames.localId) {
                            // A device with cards left is given the drop controls; one with an
                            // empty hand either gets the draw controls, when the exhaust rule lets
                            // it pick a random card, or reports itself out.
                            if (handCards.size() > 0) {
                                setOtherState(OtherGameState.OtherGame_Drop_State);
                                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(200L);
                                break;
                            }
                            if (AllCardGames.settings.exhaustCardHandling == ExhaustCardHandling.PICK_RANDOMCARD_FROM_DECK) {
                                setOtherState(OtherGameState.OtherGame_GetCard_State);
                                break;
                            }
                            setOtherState(OtherGameState.OtherGame_Initial_State);
                            // The report is a command 2 control 3 frame with localId in byte 4.
                            // The coordinator handles it at once through parseMessage, a player
                            // sends it with sendRaw, and that handler advances the turn past this
                            // seat unless it is already inactive.
                            byte[] statusFinalMsg = {-86, 2, 9, 3, AllCardGames.localId, -1, -1, -1, -1, -1, 85};
                            if (gameApp.isCoordinator()) {
                                parseMessage(statusFinalMsg);
                                break;
                            }
                            gameApp.sendRaw(statusFinalMsg);
                        } else {
                            setOtherState(OtherGameState.OtherGame_Initial_State);
                        }
                    }
                    break;
                }
                case 3:
                    // Control 3 asks this device for its hand at the end of a rummy game.
                    // finishPending keeps refreshHandView putting the finish state back after
                    // every later redraw.
                    Toast.makeText(getApplicationContext(), "Submit Your Card", Toast.LENGTH_LONG).show();
                    setRummyState(RummyGameState.Rummy_Game_Finish_State);
                    finishPending = true;
                    break;
                case 5: {
                    // Control 5 rebuilds all played piles: byte 4 is the group count, then each
                    // group has an owner and a pile count, and each pile a number, a card count
                    // and its cards. Example: 1, 2, 1, 1, 3, 5, 6, 7 gives one pile owned by seat
                    // 2, numbered 1, holding 5, 6 and 7. A count that does not fit ends the
                    // handling with the piles read so far.
                    AllCardGames.playedPiles.clear();
                    byte groupCount = parsingData[4];
                    int index = 5;
                    for (byte g = 0; g < groupCount; g++) {
                        if (!fitsPayload(parsingData, index, 2)) {
                            return;
                        }
                        byte owner = parsingData[index++];
                        byte pileCount = parsingData[index++];
                        for (byte p = 0; p < pileCount; p++) {
                            if (!fitsPayload(parsingData, index, 2)) {
                                return;
                            }
                            CardGroup playedGroup = new CardGroup();
                            playedGroup.first = owner;
                            playedGroup.second = parsingData[index++];
                            byte cardCount = parsingData[index++];
                            if (!fitsPayload(parsingData, index, cardCount)) {
                                return;
                            }
                            for (int c = 0; c < cardCount; c++) {
                                playedGroup.items.add(Byte.valueOf(parsingData[index++]));
                            }
                            AllCardGames.playedPiles.add(playedGroup);
                        }
                    }
                    break;
                }
                case 6: {
                    // Control 6 replaces the cards of one pile: byte 4 is its index in
                    // playedPiles, byte 6 the card count and the cards follow from byte 7. An
                    // index outside the list or a count that does not fit leaves every pile
                    // unchanged.
                    byte pileIndex = parsingData[4];
                    byte unusedValue = parsingData[5];
                    int index = 7;
                    byte cardCount = parsingData[6];
                    if (pileIndex < 0 || pileIndex >= AllCardGames.playedPiles.size() || !fitsPayload(parsingData, index, cardCount)) {
                        break;
                    }
                    ((CardGroup) AllCardGames.playedPiles.get(pileIndex)).items.clear();
                    for (byte c = 0; c < cardCount; c++) {
                        ((CardGroup) AllCardGames.playedPiles.get(pileIndex)).items.add(Byte.valueOf(parsingData[index]));
                        index++;
                    }
                    break;
                }
                case 7: {
                    byte seat = parsingData[4];
                    break;
                }
                case 8: {
                    // Control 8 leaves waiting mode and answers with a command 2 control 6 frame
                    // carrying localId; on the coordinator that frame goes straight to
                    // parseMessage, which calls sendCardPlayed and checkPlayOrder for it.
                    AllCardGames.enabled = false;
                    byte[] statusFinalMsg2 = {-86, 2, 9, 6, AllCardGames.localId, -1, -1, -1, -1, -1, 85};
                    if (gameApp.isCoordinator()) {
                        parseMessage(statusFinalMsg2);
                        break;
                    }
                    gameApp.sendRaw(statusFinalMsg2);
                    break;
                }
                case 9:
                    // Byte 4 is an ordinal of TrumpCardSuit checked against its range. An in-range
                    // value without one of the four cases below still makes the label and symbol
                    // visible with their earlier content.
                    if (parsingData[4] < 0 || parsingData[4] >= TrumpCardSuit.values().length) {
                        break;
                    }
                    AllCardGames.trumpCard = TrumpCardSuit.values()[parsingData[4]];
                    trumpSuiteLabel.setVisibility(View.VISIBLE);
                    trumpSymbolImage.setVisibility(View.VISIBLE);
                    if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_CLUB) {
                        trumpSuiteLabel.setText("TrumpCardSuit:Club");
                        trumpSymbolImage.setImageResource(R.drawable.clubs);
                        Toast.makeText(getApplicationContext(), "Trump Card Suite is:Club ", Toast.LENGTH_LONG).show();
                    } else if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_DIAMOND) {
                        trumpSuiteLabel.setText("TrumpCardSuit:Diamond");
                        trumpSymbolImage.setImageResource(R.drawable.diamond);
                        Toast.makeText(getApplicationContext(), "Trump Card Suite is:Diamond", Toast.LENGTH_LONG).show();
                    } else if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_HEART) {
                        trumpSuiteLabel.setText("TrumpCardSuit:Heart");
                        trumpSymbolImage.setImageResource(R.drawable.heart);
                        Toast.makeText(getApplicationContext(), "Trump Card Suite is:Heart", Toast.LENGTH_LONG).show();
                    } else if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_SPADE) {
                        trumpSuiteLabel.setText("TrumpCardSuit:Spade");
                        trumpSymbolImage.setImageResource(R.drawable.spade);
                        Toast.makeText(getApplicationContext(), "Trump Card Suite is:Spade", Toast.LENGTH_LONG).show();
                    }
                    // The seat whose turn it already is gets the drop controls as soon as the
                    // trump is known.
                    if (AllCardGames.cardIndex == AllCardGames.localId) {
                        setTrumpState(TrumpGameState.Trump_WaitForDropCardSelect_State);
                    }
                    break;
                case 16: {
                    // Control 16 names a seat in byte 4. In donkey-like games that seat only
                    // starts the next round; otherwise it won a trick, recorded as a new pile
                    // owned by that seat and numbered one above the current pile count, with byte
                    // 5 the card count and the cards from byte 6.
                    byte seat = parsingData[4];
                    if (AllCardGames.settings.gameType == GameType.OTHERS_LIKE_DONKEY) {
                        Toast.makeText(getApplicationContext(),
                                "Player " + gameApp.getPlayerName((int) seat) + " has to start the next round.", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Toast.makeText(getApplicationContext(),
                            "Player " + gameApp.getPlayerName((int) seat) + " has won the Trick.", Toast.LENGTH_SHORT).show();
                    CardGroup playedGroup = new CardGroup();
                    playedGroup.first = seat;
                    playedGroup.second = (byte) (AllCardGames.playedPiles.size() + 1);
                    byte cardCount = parsingData[5];
                    int index = 6;
                    if (!fitsPayload(parsingData, index, cardCount)) {
                        break;
                    }
                    for (int c = 0; c < cardCount; c++, index++) {
                        playedGroup.items.add(Byte.valueOf(parsingData[index]));
                    }
                    AllCardGames.playedPiles.add(playedGroup);
                    break;
                }
                case 17: {
                    byte seat = parsingData[4];
                    // Control 17 carries trick counts as pairs of player number and count, one
                    // pair per player, stopping early when fewer than two bytes remain before the
                    // closing byte. pendingCount is set to the player count before the dialog
                    // opens.
                    int index = 5;
                    for (int p = 0; p < AllCardGames.playerCount; p++) {
                        if (!fitsPayload(parsingData, index, 2)) {
                            break;
                        }
                        byte playerNo = parsingData[index++];
                        if (playerNo == 1) {
                            AllCardGames.statsHolder.player1Tricks = parsingData[index++];
                        } else if (playerNo == 2) {
                            AllCardGames.statsHolder.player2Tricks = parsingData[index++];
                        } else if (playerNo == 3) {
                            AllCardGames.statsHolder.player3Tricks = parsingData[index++];
                        } else if (playerNo == 4) {
                            AllCardGames.statsHolder.player4Tricks = parsingData[index++];
                        } else if (playerNo == 5) {
                            AllCardGames.statsHolder.player5Tricks = parsingData[index++];
                        } else if (playerNo == 6) {
                            AllCardGames.statsHolder.player6Tricks = parsingData[index++];
                        }
                    }
                    AllCardGames.pendingCount = AllCardGames.playerCount;
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                    dialog.setTitle("AllCardGames");
                    dialog.setCancelable(false);
                    dialog.setMessage("Game finished... Check the tricks you have won");
                    dialog.setPositiveButton("OK", new TrumpEndShowCardsListener(this));
                    dialog.show();
                    break;
                }
                case 18: {
                    // Control 18 tells the other devices that the seat in byte 4 finished; the
                    // finishing device itself shows nothing.
                    byte seat = parsingData[4];
                    if (seat != AllCardGames.localId) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                        dialog.setTitle("AllCardGames");
                        dialog.setCancelable(false);
                        dialog.setMessage("Player " + gameApp.getPlayerName((int) seat)
                                + " has finished the Game...Submit your card when your turn comes.");
                        dialog.setPositiveButton("OK", new PlayerFinishedOkListener(this));
                        dialog.show();
                    }
                    break;
                }
                case 19: {
                    // Control 19 carries another seat's hand: byte 4 goes to gameRound, byte 5 to
                    // seatIndex and the cards to savedHandCards. The device whose localId is
                    // seatIndex also shows those cards as its own hand. The partnership turn rule
                    // in control 2 and the spareList handling for played cards use these two ids.
                    savedHandCards.clear();
                    AllCardGames.gameRound = parsingData[4];
                    AllCardGames.seatIndex = parsingData[5];
                    byte cardCount = parsingData[6];
                    int index = 7;
                    if (!fitsPayload(parsingData, index, cardCount)) {
                        break;
                    }
                    for (int c = 0; c < cardCount; c++, index++) {
                        savedHandCards.add(Byte.valueOf(parsingData[index]));
                    }
                    if (AllCardGames.localId == AllCardGames.seatIndex) {
                        handCards.clear();
                        handCardSelected.clear();
                        for (int j = 0; j < savedHandCards.size(); j++) {
                            handCards.add((Byte) savedHandCards.get(j));
                            handCardSelected.add(Byte.valueOf((byte) 0));
                        }
                        refreshHandView();
                    }
                    break;
                }
                case 20: {
                    // Control 20 appends the cards from byte 5 to the hand, unselected, and tells
                    // the user the cycle was lost.
                    byte cardCount = parsingData[4];
                    int index = 5;
                    if (!fitsPayload(parsingData, index, cardCount)) {
                        break;
                    }
                    for (int c = 0; c < cardCount; c++, index++) {
                        handCards.add(Byte.valueOf(parsingData[index]));
                        handCardSelected.add(Byte.valueOf((byte) 0));
                    }
                    Toast.makeText(getApplicationContext(), "you lost this cycle", Toast.LENGTH_LONG).show();
                    refreshHandView();
                    break;
                }
                case 21:
                    // Control 21 adds one card from byte 4 and offers the drop controls right
                    // away.
                    handCards.add(Byte.valueOf(parsingData[4]));
                    handCardSelected.add(Byte.valueOf((byte) 0));
                    refreshHandView();
                    setOtherState(OtherGameState.OtherGame_Drop_State);
                    break;
                case 22:
                    // Control 22 stores the remaining player's id; the dialog appears only under
                    // the game end type where all but one player have run out.
                    AllCardGames.remainingPlayerId = parsingData[4];
                    if (AllCardGames.settings.gameEndType == GameEndType.ALL_OTHER_EXCEPT_ONE_HAVE_EXHAUSTED) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                        dialog.setTitle("AllCardGames");
                        dialog.setCancelable(false);
                        dialog.setMessage("Player " + gameApp.getPlayerName((int) AllCardGames.remainingPlayerId)
                                + " is still remaining in the game");
                        dialog.setPositiveButton("OK", new DonkeyEndShowCardsListener(this));
                        dialog.show();
                    }
                    break;
                case 23:
                    // Control 23 confirms the join: discovery stops, the status names the game and
                    // coordinator, and orderLocked is set, which blocks the back key and lets a
                    // later command 3 start the connection check.
                    gameApp.stopDiscoveryBroadcast();
                    AllCardGames.statusView.setTextColor(Color.BLACK);
                    AllCardGames.statusView.setText("Connected to play " + AllCardGames.serverText + ".\n Waiting for "
                            + gameApp.coordinatorName + " to start the game..");
                    AllCardGames.orderLocked = true;
                    messageButton.setVisibility(View.VISIBLE);
                    break;
                case 24: {
                    // Control 24 ends the session: the coordinator is told no players are left and
                    // returns to the main menu through its listener, a player is told the
                    // coordinator ended it.
                    if (gameApp.isCoordinator()) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                        dialog.setTitle("AllCardGames");
                        dialog.setCancelable(false);
                        dialog.setMessage("No more player to continue the Game");
                        dialog.setPositiveButton("OK", new ReturnToMainMenuClickListener(this));
                        dialog.show();
                        break;
                    }
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                    dialog.setTitle("AllCardGames");
                    dialog.setCancelable(false);
                    dialog.setMessage("Coordinator has ended the session.");
                    dialog.setPositiveButton("OK", new EndSessionAndFinishClickListener(this));
                    dialog.show();
                    break;
                }
                case 25:
                    // Control 25 adds the drawn card in byte 4 to the hand; myTurnFlag is cleared,
                    // pendingDiscardValueStatic becomes 99 and the rummy controls switch to
                    // Drop/Show.
                    handCards.add(Byte.valueOf(parsingData[4]));
                    handCardSelected.add(Byte.valueOf((byte) 0));
                    myTurnFlag = false;
                    pendingDiscardValueStatic = 99;
                    refreshHandView();
                    setRummyState(RummyGameState.Rummy_Drop_Show_State);
                    break;
                case 32: {
                    // Control 32 reports that the seat in byte 4 left, with a modal dialog whose
                    // OK goes to PlayerLeftGameOkListener.
                    byte seat = parsingData[4];
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                    dialog.setTitle("AllCardGames");
                    dialog.setCancelable(false);
                    dialog.setMessage("Player " + gameApp.getPlayerName((int) seat) + " has left the game.");
                    dialog.setPositiveButton("OK", new PlayerLeftGameOkListener(this));
                    dialog.show();
                    break;
                }
                case 33: {
                    // Control 33 offers a coordinator to join: orderLocked is cleared and byte 4
                    // kept as defaultId before the user answers yes or no.
                    AllCardGames.orderLocked = false;
                    AllCardGames.defaultId = parsingData[4];
                    // The name runs from byte 5 up to three bytes before the end of the frame.
                    receivedText = new String(parsingData, 5, Math.max(0, parsingData.length - 8));
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                    dialog.setTitle("AllCardGames");
                    dialog.setCancelable(false);
                    dialog.setMessage("Are you sure want to Connect with Coordinator " + receivedText + " ?");
                    dialog.setCancelable(false);
                    dialog.setPositiveButton("YES", new JoinCoordinatorYesListener(this));
                    dialog.setNegativeButton("NO", new JoinCoordinatorNoListener(this));
                    dialog.show();
                    break;
                }
                case 34: {
                    // Control 34 is a chat line: a text length, the text, a name length and the
                    // name. Example payload: 2, 'h', 'i', 3, 'A', 'n', 'n' shows "Ann: hi". Either
                    // length failing fitsPayload drops the message.
                    byte textLength = parsingData[4];
                    if (!fitsPayload(parsingData, 5, textLength)) {
                        break;
                    }
                    byte[] textBytes = new byte[textLength];
                    int index = 5;
                    for (int k = 0; k < textLength; k++, index++) {
                        textBytes[k] = parsingData[index];
                    }
                    byte nameLength = parsingData[index];
                    if (!fitsPayload(parsingData, index + 1, nameLength)) {
                        break;
                    }
                    byte[] nameBytes = new byte[nameLength];
                    int nameIndex = index + 1;
                    for (int k = 0; k < nameLength; k++, nameIndex++) {
                        nameBytes[k] = parsingData[nameIndex];
                    }
                    String messageText = new String(textBytes);
                    String playerName = new String(nameBytes);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                    dialog.setTitle("AllCardGames");
                    dialog.setCancelable(false);
                    dialog.setMessage(playerName + ": " + messageText);
                    dialog.setPositiveButton("OK", new NoOpClickListener(this));
                    dialog.show();
                    break;
                }
                case 35: {
                    // Audio arrives in chunks; a chunk shorter than 200 bytes ends the clip
                    byte highByte = parsingData[4];
                    int lowByte = parsingData[5];
                    // Bytes 4 and 5 form the chunk length, the low byte read as unsigned: high 1
                    // and low -56 give 256 + 200 = 456. A chunk of exactly 200 bytes is added but
                    // does not end the clip; 199 bytes or fewer ends it.
                    int chunkLength = highByte * 256 + (lowByte < 0 ? lowByte + 256 : lowByte);
                    int index = 6;
                    if (!fitsPayload(parsingData, index, chunkLength)) {
                        break;
                    }
                    for (int k = 0; k < chunkLength; k++, index++) {
                        mp3Chunks.add(Byte.valueOf(parsingData[index]));
                    }
                    Log.d("Recevingmp3_byt", "size: " + mp3Chunks.size());
                    if (chunkLength < 200) {
                        byte[] data = new byte[mp3Chunks.size()];
                        for (int p = 0; p < mp3Chunks.size(); p++) {
                            data[p] = (Byte) mp3Chunks.get(p);
                        }
                        playReceivedAudio(data);
                        mp3Chunks.clear();
                    }
                    break;
                }
                case 36: {
                    // Control 36 brings two comma-separated text lists, addresses and then ports,
                    // each behind its own length byte; the address list is replaced even if the
                    // port part then fails fitsPayload.
                    AllCardGames.ipAddresses.clear();
                    byte ipLength = parsingData[4];
                    if (!fitsPayload(parsingData, 5, ipLength)) {
                        break;
                    }
                    byte[] ipArr = new byte[ipLength];
                    int index = 5;
                    for (int k = 0; k < ipLength; k++, index++) {
                        ipArr[k] = parsingData[index];
                    }
                    String[] parts = new String(ipArr).split(",");
                    AllCardGames.ipAddresses.clear();
                    for (int i = 0; i < parts.length; i++) {
                        AllCardGames.ipAddresses.add(parts[i]);
                    }
                    AllCardGames.ports.clear();
                    byte portLength = parsingData[index];
                    if (!fitsPayload(parsingData, index + 1, portLength)) {
                        break;
                    }
                    byte[] portArr = new byte[portLength];
                    int portIndex = index + 1;
                    for (int k = 0; k < portLength; k++, portIndex++) {
                        portArr[k] = parsingData[portIndex];
                    }
                    String[] portParts = new String(portArr).split(",");
                    AllCardGames.ports.clear();
                    for (int i = 0; i < portParts.length; i++) {
                        AllCardGames.ports.add(portParts[i]);
                    }
                    break;
                }
                case 37:
                    // Byte 4 is kept in voiceSenderSeat, and the receiver is started again with
                    // reconnecting set.
                    voiceSenderSeat = parsingData[4];
                    AllCardGames.reconnecting = true;
                    gameApp.startReceiver();
                    break;
                default:
                    break;
            }
        } else if (command == 2) {
            // Command 2: byte 3 selects the action; these frames drive the bookkeeping that
            // gameApp then sends on.
            byte control = parsingData[3];
            Log.d("Parse", "CTRL : " + Integer.toString(control));
            switch (control) {
                case 1: {
                    // Control 1 reports a played card: byte 4 is the discard action, byte 5 the
                    // card, byte 6 the seat, and byte 7 goes into that seat's cardValueA to
                    // cardValueF.
                    byte discardAction = parsingData[4];
                    byte card = parsingData[5];
                    byte seat = parsingData[6];
                    if (seat == 1) {
                        AllCardGames.cardValueA = parsingData[7];
                    } else if (seat == 2) {
                        AllCardGames.cardValueB = parsingData[7];
                    } else if (seat == 3) {
                        AllCardGames.cardValueC = parsingData[7];
                    } else if (seat == 4) {
                        AllCardGames.cardValueD = parsingData[7];
                    } else if (seat == 5) {
                        AllCardGames.cardValueE = parsingData[7];
                    } else if (seat == 6) {
                        AllCardGames.cardValueF = parsingData[7];
                    }
                    if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
                        // For rummy, discard action 99 skips removeDiscards, the card is
                        // discarded, and action 0 also draws the held card before the turn moves
                        // on.
                        if (discardAction != 99) {
                            AllCardGames.cardCodec.removeDiscards((int) discardAction);
                        }
                        AllCardGames.cardCodec.discard(card);
                        if (discardAction == 0) {
                            AllCardGames.cardCodec.drawHeldCard();
                        }
                        gameApp.sendTurnState(true);
                        break;
                    }
                    if (AllCardGames.settings.gameType == GameType.TRUMPS_LIKE_BRIDGE) {
                        AllCardGames.cardCodec.discard(card);
                        if (AllCardGames.settings.trumpType != TrumpType.NO_TRUMPS
                                && AllCardGames.settings.trumpDecidedTiming == TrumpDecidedTiming.DURING_THE_GAME
                                && AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_UNKNOWN) {
                            // Cards 1-13, 14-26, 27-39 and 40-52 are the club, diamond, heart and
                            // spade blocks here. With the first-player rule the first card played
                            // while the trump is unknown fixes the trump, and sendTrumpSuit
                            // announces it.
                            if (AllCardGames.settings.trumpDetermination == TrumpDetermination.BASED_ON_SUITE_CARD_BY_FIRSTPLAYER) {
                                trumpSuiteLabel.setVisibility(View.VISIBLE);
                                trumpSymbolImage.setVisibility(View.VISIBLE);
                                if (card >= 1 && card <= 13) {
                                    trumpSuiteLabel.setText("Club");
                                    trumpSymbolImage.setImageResource(R.drawable.clubs);
                                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_CLUB;
                                } else if (card >= 14 && card <= 26) {
                                    trumpSuiteLabel.setText("Diamond");
                                    trumpSymbolImage.setImageResource(R.drawable.diamond);
                                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_DIAMOND;
                                } else if (card >= 27 && card <= 39) {
                                    trumpSuiteLabel.setText("Heart");
                                    trumpSymbolImage.setImageResource(R.drawable.heart);
                                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_HEART;
                                } else if (card >= 40 && card <= 52) {
                                    trumpSuiteLabel.setText("Spade");
                                    trumpSymbolImage.setImageResource(R.drawable.spade);
                                    AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_SPADE;
                                }
                                gameApp.sendTrumpSuit();
                            } else if (AllCardGames.settings.trumpDetermination == TrumpDetermination.BASED_ON_SUITE_CARD_CUT) {
                                // With the cut rule the played card sets the trump only when
                                // recentDiscards[5] holds a card of a different suit; a card of
                                // the same suit leaves the trump unknown and hides the trump
                                // display. Nothing happens while recentDiscards[5] is -1.
                                if (CardCodec.recentDiscards[5] != -1) {
                                    int high;
                                    int low;
                                    if (card >= 1 && card <= 13) {
                                        high = 13;
                                        low = 1;
                                    } else if (card >= 14 && card <= 26) {
                                        low = 14;
                                        high = 26;
                                    } else if (card >= 27 && card <= 39) {
                                        low = 27;
                                        high = 39;
                                    } else if (card >= 40 && card <= 52) {
                                        low = 40;
                                        high = 52;
                                    } else {
                                        high = 0;
                                        low = 0;
                                    }
                                    if (CardCodec.recentDiscards[5] >= low && CardCodec.recentDiscards[5] <= high) {
                                        AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_UNKNOWN;
                                        trumpSuiteLabel.setVisibility(View.INVISIBLE);
                                        trumpSymbolImage.setVisibility(View.INVISIBLE);
                                    } else {
                                        trumpSuiteLabel.setVisibility(View.VISIBLE);
                                        trumpSymbolImage.setVisibility(View.VISIBLE);
                                        if (card >= 1 && card <= 13) {
                                            trumpSuiteLabel.setText("Club");
                                            trumpSymbolImage.setImageResource(R.drawable.clubs);
                                            AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_CLUB;
                                        } else if (card >= 14 && card <= 26) {
                                            trumpSuiteLabel.setText("Diamond");
                                            trumpSymbolImage.setImageResource(R.drawable.diamond);
                                            AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_DIAMOND;
                                        } else if (card >= 27 && card <= 39) {
                                            trumpSuiteLabel.setText("Heart");
                                            trumpSymbolImage.setImageResource(R.drawable.heart);
                                            AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_HEART;
                                        } else if (card >= 40 && card <= 52) {
                                            trumpSuiteLabel.setText("Spade");
                                            trumpSymbolImage.setImageResource(R.drawable.spade);
                                            AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_SPADE;
                                        }
                                        gameApp.sendTrumpSuit();
                                    }
                                }
                            }
                        }
                        // With partnerships, a card played from the seatIndex seat is removed from
                        // spareList (only the first equal value) before the status goes out.
                        if (AllCardGames.settings.partnershipType == PartnershipType.PARTNERSHIP_TYPE_YES && AllCardGames.seatIndex == seat) {
                            for (int j5 = 0; j5 < AllCardGames.spareList.size(); j5++) {
                                if (((Byte) AllCardGames.spareList.get(j5)).byteValue() == card) {
                                    AllCardGames.spareList.remove(j5);
                                    break;
                                }
                            }
                            gameApp.sendStatus();
                        }
                        // When isNextPlayer(trickLeaderId) is false, the turn simply passes on. The
                        // trick is scored only when it is true.
                        if (!gameApp.isNextPlayer(trickLeaderId)) {
                            gameApp.sendTurnState(true);
                            break;
                        }
                        // The trick is read from the last playerCount entries of recentDiscards,
                        // index 5 down to 6 - playerCount: indices 5, 4, 3 and 2 with four
                        // players.
                        trickCount++;
                        List determinedCards = new ArrayList<>();
                        AllCardGames.cardCodec.updateRecentDiscards();
                        int high;
                        int low;
                        // Trump cards are collected only when a trump suit is known; if none was
                        // played, the lead suit decides in the branch below.
                        if (AllCardGames.settings.trumpType != TrumpType.NO_TRUMPS && AllCardGames.trumpCard != TrumpCardSuit.TRUMPCARD_UNKNOWN) {
                            if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_CLUB) {
                                high = 13;
                                low = 1;
                            } else if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_DIAMOND) {
                                low = 14;
                                high = 26;
                            } else if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_HEART) {
                                low = 27;
                                high = 39;
                            } else if (AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_SPADE) {
                                low = 40;
                                high = 52;
                            } else {
                                high = 0;
                                low = 0;
                            }
                            for (int j3 = 5; j3 > 5 - AllCardGames.playerCount; j3--) {
                                if (CardCodec.recentDiscards[j3] >= low && CardCodec.recentDiscards[j3] <= high) {
                                    determinedCards.add(Byte.valueOf(CardCodec.recentDiscards[j3]));
                                }
                            }
                        } else {
                            high = 0;
                            low = 0;
                        }
                        byte winningCard;
                        // Rank is the value modulo 13 with 0 read as 13, so 14 gives 1 and 26
                        // gives 13. Strength is the card's index in rankOrder: if rankOrder ran 2,
                        // 3, ..., 13, 1, card 14 (index 12) would beat card 22 (rank 9, index 7).
                        if (determinedCards.size() > 0) {
                            winningCard = (Byte) determinedCards.get(0);
                            int bestRank = 0;
                            for (byte k = 0; k < determinedCards.size(); k++) {
                                byte rank = (byte) (((Byte) determinedCards.get(k)).byteValue() % 13);
                                if (rank == 0) {
                                    rank = 13;
                                }
                                // Only the first 13 - excludedRankCount entries of rankOrder are
                                // searched. A higher index there means a stronger card, and >=
                                // lets a later trick card with the same index take over. A card
                                // whose rank is not found leaves winningCard unchanged, so if no
                                // rank is found at all the first collected card wins.
                                byte rankCount = (byte) (13 - AllCardGames.settings.excludedRankCount);
                                for (int r = 0; r < rankCount; r++) {
                                    if (AllCardGames.settings.rankOrder[r] != rank) {
                                        continue;
                                    }
                                    if (r >= bestRank) {
                                        winningCard = (Byte) determinedCards.get(k);
                                        bestRank = r;
                                    }
                                    break;
                                }
                            }
                        } else {
                            // No trump was played: the suit of the lead card decides
                            byte leadCard = CardCodec.recentDiscards[5 - AllCardGames.playerCount + 1];
                            // Example with four players: the lead card is at index 5 - 4 + 1 = 2,
                            // the earliest of indices 2 to 5, and only cards of its suit are
                            // ranked.
                            if (leadCard >= 1 && leadCard <= 13) {
                                high = 13;
                                low = 1;
                            } else if (leadCard >= 14 && leadCard <= 26) {
                                low = 14;
                                high = 26;
                            } else if (leadCard >= 27 && leadCard <= 39) {
                                low = 27;
                                high = 39;
                            } else if (leadCard >= 40 && leadCard <= 52) {
                                low = 40;
                                high = 52;
                            }
                            for (int j3 = 5; j3 > 5 - AllCardGames.playerCount; j3--) {
                                if (CardCodec.recentDiscards[j3] >= low && CardCodec.recentDiscards[j3] <= high) {
                                    determinedCards.add(Byte.valueOf(CardCodec.recentDiscards[j3]));
                                }
                            }
                            winningCard = determinedCards.size() > 0 ? ((Byte) determinedCards.get(0)).byteValue() : (byte) 0;
                            int bestRank = 0;
                            for (byte k = 0; k < determinedCards.size(); k++) {
                                byte rank = (byte) (((Byte) determinedCards.get(k)).byteValue() % 13);
                                if (rank == 0) {
                                    rank = 13;
                                }
                                byte rankCount = (byte) (13 - AllCardGames.settings.excludedRankCount);
                                for (int r = 0; r < rankCount; r++) {
                                    if (AllCardGames.settings.rankOrder[r] != rank) {
                                        continue;
                                    }
                                    if (r >= bestRank) {
                                        winningCard = (Byte) determinedCards.get(k);
                                        bestRank = r;
                                    }
                                    break;
                                }
                            }
                        }
                        // Walk back from the last card to find the seat that played the winning card
                        int winner = seat;
                        int scanIndex = 5;
                        // Index 5 is the card of seat, and each step back moves one seat against
                        // the direction of play. Example, clockwise with 4 players: seat 3 played
                        // last and the winning card is at index 3. Index 5 does not match, so
                        // winner becomes 2; index 4 does not match, so winner becomes 1; index 3
                        // matches, so seat 1 takes the trick. Anticlockwise the seat number goes
                        // up instead and wraps from playerCount to 1. Only indices 5 down to 1 are
                        // compared.
                        if (AllCardGames.settings.direction == Direction.ANTI_CLOCKWISE) {
                            for (; scanIndex > 0; scanIndex--) {
                                if (CardCodec.recentDiscards[scanIndex] == winningCard) {
                                    break;
                                }
                                winner++;
                                if (winner > AllCardGames.playerCount) {
                                    winner = 1;
                                }
                            }
                        } else {
                            for (; scanIndex > 0; scanIndex--) {
                                if (CardCodec.recentDiscards[scanIndex] == winningCard) {
                                    break;
                                }
                                winner--;
                                if (winner <= 0) {
                                    winner = AllCardGames.playerCount;
                                }
                            }
                        }
                        // handCards is this device's own hand; when it is empty the trick is
                        // treated as the last one and SessionEndTimerTask is scheduled instead of
                        // the next turn.
                        if (handCards.size() > 0) {
                            gameApp.addTrickWon((byte) winner);
                            CardCodec.spareCard = (byte) winner;
                            trickLeaderId = (byte) winner;
                            currentPickValue = -1;
                            gameApp.sendCardList(winner);
                            gameApp.sendTurnState(false);
                            // GrantTimeoutTask first runs after 900 ms and then every 600 ms;
                            // discardPile is emptied so the next trick starts with no cards.
                            turnTimer = new Timer();
                            GrantTimeoutTask task = new GrantTimeoutTask(this);
                            turnTimer.schedule(task, 900L, 600L);
                            CardCodec.discardPile.removeAll(CardCodec.discardPile);
                            break;
                        }
                        // Last trick: the winner is credited and sent its card list, the trump
                        // buttons reset, and SessionEndTimerTask runs after 1500 ms and then every
                        // 900 ms.
                        gameApp.addTrickWon((byte) winner);
                        gameApp.sendCardList(winner);
                        currentPickValue = -1;
                        gameApp.sendTurnState(false);
                        setTrumpState(TrumpGameState.Trump_Initial_State);
                        turnTimer = new Timer();
                        SessionEndTimerTask endTask = new SessionEndTimerTask(this);
                        turnTimer.schedule(endTask, 1500L, 900L);
                        CardCodec.discardPile.removeAll(CardCodec.discardPile);
                        break;
                    }
                    if (AllCardGames.settings.gameType == GameType.OTHERS_LIKE_DONKEY) {
                        AllCardGames.cardCodec.discard(card);
                        // deckCards keeps each card only once, because contains() is checked
                        // before adding.
                        if (!AllCardGames.deckCards.contains(card)) {
                            AllCardGames.deckCards.add(Byte.valueOf(card));
                        }
                        // Suit range of the played card, e.g. card 30 gives 27 to 39; the check
                        // below compares recentDiscards[5] against it.
                        int high;
                        int low;
                        if (card >= 1 && card <= 13) {
                            high = 13;
                            low = 1;
                        } else if (card >= 14 && card <= 26) {
                            low = 14;
                            high = 26;
                        } else if (card >= 27 && card <= 39) {
                            low = 27;
                            high = 39;
                        } else if (card >= 40 && card <= 52) {
                            low = 40;
                            high = 52;
                        } else {
                            high = 0;
                            low = 0;
                        }
                        // While recentDiscards[5] is -1, nothing is scored, the seat leads the trick
                        // and the turn passes on.
                        if (CardCodec.recentDiscards[5] != -1) {
                            if (CardCodec.recentDiscards[5] >= low && CardCodec.recentDiscards[5] <= high) {
                                // Suit was followed
                                AllCardGames.cardCodec.updateRecentDiscards();
                                if (!gameApp.isNextPlayer(trickLeaderId)) {
                                    gameApp.sendTurnState(true);
                                    break;
                                }
                                AllCardGames.busy = false;
                                // chooseNextCard walks back from seat to the seat that played the
                                // highest card of the lead suit, and previousActiveId is applied
                                // to its result; that seat leads the next trick and is sent its
                                // card list.
                                byte nextSeat = gameApp.previousActiveId(chooseNextCard(seat));
                                gameApp.sendCardList((int) nextSeat);
                                // Every other seat whose byte-7 value from its last play is 0 and
                                // that is not inactive has its turn advanced, only while more than
                                // one player is active, and is sent a skip while at least two are.
                                for (int seatNo = 1; seatNo <= AllCardGames.playerCount; seatNo++) {
                                    if (seatNo == 1 && seatNo != nextSeat && AllCardGames.cardValueA == 0) {
                                        if (!gameApp.isPlayerInactive(1)) {
                                            if (AllCardGames.activeCount > 1) {
                                                gameApp.advanceAfterTurn(1);
                                            }
                                            if (AllCardGames.activeCount >= 2) {
                                                gameApp.sendSkip((byte) 1);
                                            }
                                        }
                                    } else if (seatNo == 2 && seatNo != nextSeat && AllCardGames.cardValueB == 0) {
                                        if (!gameApp.isPlayerInactive(2)) {
                                            if (AllCardGames.activeCount > 1) {
                                                gameApp.advanceAfterTurn(2);
                                            }
                                            if (AllCardGames.activeCount >= 2) {
                                                gameApp.sendSkip((byte) 2);
                                            }
                                        }
                                    } else if (seatNo == 3 && seatNo != nextSeat && AllCardGames.cardValueC == 0) {
                                        if (!gameApp.isPlayerInactive(3)) {
                                            if (AllCardGames.activeCount > 1) {
                                                gameApp.advanceAfterTurn(3);
                                            }
                                            if (AllCardGames.activeCount >= 2) {
                                                gameApp.sendSkip((byte) 3);
                                            }
                                        }
                                    } else if (seatNo == 4 && seatNo != nextSeat && AllCardGames.cardValueD == 0) {
                                        if (!gameApp.isPlayerInactive(4)) {
                                            if (AllCardGames.activeCount > 1) {
                                                gameApp.advanceAfterTurn(4);
                                            }
                                            if (AllCardGames.activeCount >= 2) {
                                                gameApp.sendSkip((byte) 4);
                                            }
                                        }
                                    } else if (seatNo == 5 && seatNo != nextSeat && AllCardGames.cardValueE == 0) {
                                        if (!gameApp.isPlayerInactive(5)) {
                                            if (AllCardGames.activeCount > 1) {
                                                gameApp.advanceAfterTurn(5);
                                            }
                                            if (AllCardGames.activeCount >= 2) {
                                                gameApp.sendSkip((byte) 5);
                                            }
                                        }
                                    } else if (seatNo == 6 && seatNo != nextSeat && AllCardGames.cardValueF == 0
                                            && !gameApp.isPlayerInactive(6)) {
                                        if (AllCardGames.activeCount > 1) {
                                            gameApp.advanceAfterTurn(6);
                                        }
                                        if (AllCardGames.activeCount >= 2) {
                                            gameApp.sendSkip((byte) 6);
                                        }
                                    }
                                }
                                trickLeaderId = nextSeat;
                                CardCodec.spareCard = nextSeat;
                                gameApp.sendTurnState(false);
                                turnTimer = new Timer();
                                GrantTimeoutTask task = new GrantTimeoutTask(this);
                                turnTimer.schedule(task, 900L, 600L);
                                CardCodec.discardPile.removeAll(CardCodec.discardPile);
                                break;
                            }
                            // Suit was not followed: the trick goes to the chosen seat
                            AllCardGames.cardCodec.updateRecentDiscards();
                            byte nextSeat = gameApp.previousActiveId(chooseNextCard(seat));
                            CardCodec.spareCard = nextSeat;
                            // The trick's cards are handed out only while busy is false, and busy
                            // is cleared afterwards either way.
                            if (!AllCardGames.busy) {
                                // If this device takes the trick, it adds every card of the trick
                                // to its hand as unselected and drops those cards from
                                // deckCards. Otherwise sendRemovedCards tells the taking seat.
                                if (AllCardGames.localId == nextSeat) {
                                    for (int j5 = 5; j5 > 5 - AllCardGames.playerCount; j5--) {
                                        if (CardCodec.recentDiscards[j5] != -1) {
                                            handCards.add(Byte.valueOf(CardCodec.recentDiscards[j5]));
                                            handCardSelected.add(Byte.valueOf((byte) 0));
                                        }
                                    }
                                    for (int j5 = 5; j5 > 5 - AllCardGames.playerCount; j5--) {
                                        if (AllCardGames.deckCards.contains(CardCodec.recentDiscards[j5])) {
                                            AllCardGames.deckCards.remove(AllCardGames.deckCards.indexOf(Byte.valueOf(CardCodec.recentDiscards[j5])));
                                        }
                                    }
                                    refreshHandView();
                                } else {
                                    gameApp.sendRemovedCards(nextSeat);
                                }
                                // Same skip pass as when the suit was followed, except that
                                // advanceAfterTurn runs without the active-count check.
                                for (int seatNo = 1; seatNo <= AllCardGames.playerCount; seatNo++) {
                                    if (seatNo == 1 && seatNo != nextSeat && AllCardGames.cardValueA == 0) {
                                        if (!gameApp.isPlayerInactive(1)) {
                                            gameApp.advanceAfterTurn(1);
                                            if (AllCardGames.activeCount >= 2) {
                                                gameApp.sendSkip((byte) 1);
                                            }
                                        }
                                    } else if (seatNo == 2 && seatNo != nextSeat && AllCardGames.cardValueB == 0) {
                                        if (!gameApp.isPlayerInactive(2)) {
                                            gameApp.advanceAfterTurn(2);
                                            if (AllCardGames.activeCount >= 2) {
                                                gameApp.sendSkip((byte) 2);
                                            }
                                        }
                                    } else if (seatNo == 3 && seatNo != nextSeat && AllCardGames.cardValueC == 0) {
                                        if (!gameApp.isPlayerInactive(3)) {
                                            gameApp.advanceAfterTurn(3);
                                            if (AllCardGames.activeCount >= 2) {
                                                gameApp.sendSkip((byte) 3);
                                            }
                                        }
                                    } else if (seatNo == 4 && seatNo != nextSeat && AllCardGames.cardValueD == 0) {
                                        if (!gameApp.isPlayerInactive(4)) {
                                            gameApp.advanceAfterTurn(4);
                                            if (AllCardGames.activeCount >= 2) {
                                                gameApp.sendSkip((byte) 4);
                                            }
                                        }
                                    } else if (seatNo == 5 && seatNo != nextSeat && AllCardGames.cardValueE == 0) {
                                        if (!gameApp.isPlayerInactive(5)) {
                                            gameApp.advanceAfterTurn(5);
                                            if (AllCardGames.activeCount >= 2) {
                                                gameApp.sendSkip((byte) 5);
                                            }
                                        }
                                    } else if (seatNo == 6 && seatNo != nextSeat && AllCardGames.cardValueF == 0 && !gameApp.isPlayerInactive(6)) {
                                        gameApp.advanceAfterTurn(6);
                                        if (AllCardGames.activeCount >= 2) {
                                            gameApp.sendSkip((byte) 6);
                                        }
                                    }
                                }
                            }
                            AllCardGames.busy = false;
                            trickLeaderId = nextSeat;
                            CardCodec.spareCard = trickLeaderId;
                            gameApp.sendTurnState(false);
                            turnTimer = new Timer();
                            GrantTimeoutTask task = new GrantTimeoutTask(this);
                            turnTimer.schedule(task, 900L, 600L);
                            CardCodec.discardPile.removeAll(CardCodec.discardPile);
                            break;
                        }
                        trickLeaderId = seat;
                        gameApp.sendTurnState(true);
                    }
                    break;
                }
                case 2: {
                    // Control 2 starts the end-of-game hand collection: byte 4 is the first seat,
                    // earlier collection lists are cleared, and a command 1 control 3 frame asks
                    // that seat for its hand, parsed here when the coordinator is that seat.
                    AllCardGames.firstPlayer = parsingData[4];
                    byte unusedValue1 = parsingData[5];
                    byte unusedValue2 = parsingData[6];
                    gameApp.isPlayerInactive(AllCardGames.firstPlayer);
                    seat1Cards.removeAll(seat1Cards);
                    seat2Cards.removeAll(seat2Cards);
                    seat3Cards.removeAll(seat3Cards);
                    seat4Cards.removeAll(seat4Cards);
                    seat5Cards.removeAll(seat5Cards);
                    seat6Cards.removeAll(seat6Cards);
                    AllCardGames.timerHolder.firstList.clear();
                    AllCardGames.timerHolder.secondList.clear();
                    AllCardGames.timerHolder.thirdList.clear();
                    AllCardGames.timerHolder.fourthList.clear();
                    AllCardGames.timerHolder.fifthList.clear();
                    AllCardGames.timerHolder.sixthList.clear();
                    byte[] statusFinalMsg3 = {-86, 1, 9, 3, -1, -1, -1, -1, -1, -1, 85};
                    if (AllCardGames.firstPlayer == AllCardGames.coordinatorId) {
                        parseMessage(statusFinalMsg3);
                        break;
                    }
                    gameApp.sendToPlayer(statusFinalMsg3, AllCardGames.firstPlayer);
                    break;
                }
                case 3: {
                    // Control 3 clears the collected hands and moves the turn past the seat in
                    // byte 4 unless that seat is inactive.
                    seat1Cards.removeAll(seat1Cards);
                    seat2Cards.removeAll(seat2Cards);
                    seat3Cards.removeAll(seat3Cards);
                    seat4Cards.removeAll(seat4Cards);
                    seat5Cards.removeAll(seat5Cards);
                    seat6Cards.removeAll(seat6Cards);
                    byte seat = parsingData[4];
                    if (!gameApp.isPlayerInactive((int) seat)) {
                        gameApp.advanceAfterTurn((int) seat);
                    }
                    break;
                }
                case 4: {
                    // Control 4 brings a card group: byte 4 is the team id, byte 5 the length and
                    // the cards follow; the group is stored and the play order sent out again.
                    byte teamId = parsingData[4];
                    byte groupLength = parsingData[5];
                    if (!fitsPayload(parsingData, 6, groupLength)) {
                        break;
                    }
                    byte[] aryGroup = new byte[groupLength];
                    int index = 6;
                    for (int k = 0; k < groupLength; k++, index++) {
                        aryGroup[k] = parsingData[index];
                    }
                    gameApp.addCardGroup(teamId, aryGroup);
                    gameApp.sendPlayOrder();
                    break;
                }
                case 5: {
                    byte unusedValue = parsingData[4];
                    // Control 5 replaces one pile's cards: byte 5 indexes playedPiles, byte 6 is
                    // the pile number counted from 1, byte 7 the card count and the cards start at
                    // byte 8.
                    byte msgType = parsingData[5];
                    byte subType = parsingData[6];
                    int index = 8;
                    byte payloadLength = parsingData[7];
                    if (!fitsPayload(parsingData, index, payloadLength)) {
                        break;
                    }
                    byte[] payload = new byte[payloadLength];
                    for (int k = 0; k < payloadLength; k++, index++) {
                        payload[k] = parsingData[index];
                    }
                    // The pile in the coordinator's own copy (pile subType of the owner) takes the
                    // cards too, so the next play order and the final hands keep them.
                    ArrayList ownerPiles = AllCardGames.coordinatorPiles;
                    // The last player whose id matches the pile's owner supplies the piles; if
                    // none matches, the coordinator's own piles are used. Example:
                    // playedPiles[2].first is 3 and player 3 exists, so pile subType - 1 of player
                    // 3's cards is replaced.
                    for (int k = 0; k < AllCardGames.players.size(); k++) {
                        if (((NetworkPlayer) AllCardGames.players.get(k)).getId() == AllCardGames.playedPiles.get(msgType).first) {
                            ownerPiles = ((NetworkPlayer) AllCardGames.players.get(k)).cards;
                        }
                    }
                    ((CardGroup) ownerPiles.get(subType - 1)).items.clear();
                    for (int k = 0; k < payloadLength; k++) {
                        ((CardGroup) ownerPiles.get(subType - 1)).items.add(payload[k]);
                    }
                    gameApp.sendPayload(msgType, subType, payload);
                    break;
                }
                case 6:
                    // Control 6 passes the seat in byte 4 to sendCardPlayed and then re-checks the
                    // play order.
                    gameApp.sendCardPlayed(parsingData[4]);
                    gameApp.checkPlayOrder();
                    break;
                case 7: {
                    // Controls 7, 8 and 9 pass byte 4 straight to gameApp: removePlayer,
                    // dealRandomCard and dropPlayer.
                    byte seat = parsingData[4];
                    gameApp.removePlayer(seat);
                    break;
                }
                case 8:
                    gameApp.dealRandomCard(parsingData[4]);
                    break;
                case 9:
                    gameApp.dropPlayer(parsingData[4]);
                    break;
                case 16: {
                    // Control 16 gives the card on top of the discard area to the seat in byte 4:
                    // the last pile entry is removed and the turn state sent. If that seat is this
                    // device, the card joins the hand as in command 1 control 25; otherwise
                    // sendDrawnCard passes it on.
                    CardCodec.spareCard = parsingData[4];
                    byte lastCard = CardCodec.recentDiscards[5];
                    CardCodec.discardPile.remove(CardCodec.discardPile.size() - 1);
                    gameApp.sendTurnState(false);
                    if (CardCodec.spareCard == AllCardGames.localId) {
                        handCards.add(Byte.valueOf(lastCard));
                        handCardSelected.add(Byte.valueOf((byte) 0));
                        myTurnFlag = false;
                        pendingDiscardValueStatic = 99;
                        refreshHandView();
                        setRummyState(RummyGameState.Rummy_Drop_Show_State);
                        break;
                    }
                    gameApp.sendDrawnCard(lastCard);
                    break;
                }
                case 17: {
                    // Control 17: the seat in byte 4 could not follow suit. That device picks the
                    // trump itself; the others see a dialog whose OK runs
                    // ShowTrumpDialogClickListener.
                    byte seat = parsingData[4];
                    if (seat == AllCardGames.localId) {
                        showTrumpDialog();
                        break;
                    }
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
                    dialog.setTitle("AllCardGames");
                    dialog.setCancelable(false);
                    dialog.setMessage("Player " + gameApp.getPlayerName((int) seat)
                            + " not able to follow the suit.. Send trump cards to all player.");
                    dialog.setPositiveButton("OK", new ShowTrumpDialogClickListener(this));
                    dialog.show();
                    break;
                }
                case 19: {
                    // Two length-prefixed arrays follow from byte 4, then one more byte; all three
                    // go to relayMessage. Example: 1, 'x', 2, 'a', 'b', 4 gives {x}, {a, b} and 4.
                    byte firstLength = parsingData[4];
                    if (!fitsPayload(parsingData, 5, firstLength)) {
                        break;
                    }
                    byte[] firstArray = new byte[firstLength];
                    int index = 5;
                    for (int k = 0; k < firstLength; k++, index++) {
                        firstArray[k] = parsingData[index];
                    }
                    int secondIndex = index + 1;
                    byte secondLength = parsingData[index];
                    if (!fitsPayload(parsingData, secondIndex, secondLength)) {
                        break;
                    }
                    byte[] secondArray = new byte[secondLength];
                    for (int k = 0; k < secondLength; k++, secondIndex++) {
                        secondArray[k] = parsingData[secondIndex];
                    }
                    gameApp.relayMessage(firstArray, secondArray, parsingData[secondIndex]);
                    break;
                }
                case 20: {
                    // Control 20 records the seat in byte 4, sets reconnecting and passes the seat
                    // to sendSeatChange.
                    byte seat = parsingData[4];
                    voiceSenderSeat = seat;
                    AllCardGames.reconnecting = true;
                    gameApp.sendSeatChange(seat);
                    break;
                }
                case 21: {
                    // The port arrives as decimal text behind a length byte: 3, '5', '0', '0' sets
                    // port 500 for the seat in byte 4. Text that is not a number ends the handling
                    // without a change.
                    byte seat = parsingData[4];
                    byte valueLength = parsingData[5];
                    if (!fitsPayload(parsingData, 6, valueLength)) {
                        break;
                    }
                    byte[] valueBytes = new byte[valueLength];
                    int index = 6;
                    for (int k = 0; k < valueLength; k++, index++) {
                        valueBytes[k] = parsingData[index];
                    }
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(new String(valueBytes));
                    } catch (NumberFormatException e) {
                        break;
                    }
                    gameApp.setPlayerPort(seat, parseInt);
                    break;
                }
                default:
                    break;
            }
        } else {
            if (command == 7) {
                // Command 7 carries the settings text; byte 3 is its length read as unsigned, 0 to
                // 255, so -56 becomes 200.
                int settingsLength = parsingData[3];
                if (settingsLength < 0) {
                    settingsLength += 256;
                }
                if (!fitsPayload(parsingData, 4, settingsLength)) {
                    return;
                }
                byte[] settingsBytes = new byte[settingsLength];
                int index = 4;
                for (int k = 0; k < settingsLength; k++, index++) {
                    settingsBytes[k] = parsingData[index];
                }
                String settingsText = new String(settingsBytes);
                // The coordinator keeps the settings it already holds, so only players rebuild
                // them from the text; both then save the profile name and id.
                if (!gameApp.isCoordinator()) {
                    AllCardGames.settings = new GameSettings(0);
                    AllCardGames.settings.parse(settingsText);
                }
                prefs = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("GameName", AllCardGames.settings.profileName);
                edit.commit();
                edit.putString("lastplayedgameid", AllCardGames.settings.profileId);
                edit.commit();
                // serverText is read back from the preference just written, so it matches the
                // profile name and the default text applies only if the write failed.
                prefs = PreferenceManager.getDefaultSharedPreferences(this);
                AllCardGames.serverText = prefs.getString("GameName", "Indian Rummy(Paplu)");
                AllCardGames.separator = AllCardGames.settings.profileId;
                gameNameLabel.setText(AllCardGames.serverText);
                gameNameLabel.setVisibility(View.VISIBLE);
                return;
            }
            if (command == 5) {
                // Command 5 is one seat's submitted hand: byte 3 is the seat, byte 4 the count and
                // the cards follow from byte 5. They are appended to that seat's list; seats
                // outside 1 to 6 add nothing.
                byte seat = parsingData[3];
                byte cardCount = parsingData[4];
                if (!fitsPayload(parsingData, 5, cardCount)) {
                    return;
                }
                if (seat == 1) {
                    int index = 5;
                    for (int k = 0; k < cardCount; k++, index++) {
                        seat1Cards.add(Byte.valueOf(parsingData[index]));
                    }
                } else if (seat == 2) {
                    int index = 5;
                    for (int k = 0; k < cardCount; k++, index++) {
                        seat2Cards.add(Byte.valueOf(parsingData[index]));
                    }
                } else if (seat == 3) {
                    int index = 5;
                    for (int k = 0; k < cardCount; k++, index++) {
                        seat3Cards.add(Byte.valueOf(parsingData[index]));
                    }
                } else if (seat == 4) {
                    int index = 5;
                    for (int k = 0; k < cardCount; k++, index++) {
                        seat4Cards.add(Byte.valueOf(parsingData[index]));
                    }
                } else if (seat == 5) {
                    int index = 5;
                    for (int k = 0; k < cardCount; k++, index++) {
                        seat5Cards.add(Byte.valueOf(parsingData[index]));
                    }
                } else if (seat == 6) {
                    int index = 5;
                    for (int k = 0; k < cardCount; k++, index++) {
                        seat6Cards.add(Byte.valueOf(parsingData[index]));
                    }
                }
                // Next seat in play order: clockwise, seat 4 of 4 wraps to 1; anticlockwise, seat
                // 1 wraps to 4. With relayMode, seats in kickedIds are stepped over, so seat 2
                // with seat 3 kicked gives 4.
                if (AllCardGames.settings.direction == Direction.CLOCKWISE) {
                    if (AllCardGames.relayMode) {
                        nextPlayerSeat = (byte) (seat + 1);
                        if (nextPlayerSeat > AllCardGames.playerCount) {
                            nextPlayerSeat = 1;
                        }
                        // In both directions the loop keeps stepping until it reaches a seat not
                        // listed in kickedIds.
                        while (AllCardGames.kickedIds.contains(nextPlayerSeat)) {
                            nextPlayerSeat++;
                            if (nextPlayerSeat > AllCardGames.playerCount) {
                                nextPlayerSeat = 1;
                            }
                        }
                    } else {
                        nextPlayerSeat = (byte) (seat + 1);
                        if (nextPlayerSeat > AllCardGames.playerCount) {
                            nextPlayerSeat = 1;
                        }
                    }
                } else if (AllCardGames.relayMode) {
                    nextPlayerSeat = (byte) (seat - 1);
                    if (nextPlayerSeat <= 0) {
                        nextPlayerSeat = AllCardGames.playerCount;
                    }
                    while (AllCardGames.kickedIds.contains(nextPlayerSeat)) {
                        nextPlayerSeat--;
                        if (nextPlayerSeat <= 0) {
                            nextPlayerSeat = AllCardGames.playerCount;
                        }
                    }
                } else {
                    nextPlayerSeat = (byte) (seat - 1);
                    if (nextPlayerSeat <= 0) {
                        nextPlayerSeat = AllCardGames.playerCount;
                    }
                }
                byte[] statusFinalMsg = {-86, 1, 9, 3, -1, -1, -1, -1, -1, -1, 85};
                // The next seat is asked with a command 1 control 3 frame, parsed here when it is
                // the coordinator but not the first seat. Reaching the first seat again means
                // every hand has been submitted.
                if (nextPlayerSeat == AllCardGames.coordinatorId && nextPlayerSeat != AllCardGames.firstPlayer) {
                    parseMessage(statusFinalMsg);
                } else {
                    if (nextPlayerSeat == AllCardGames.firstPlayer) {
                        // Every hand has been collected: send all final hands in one list
                        List list = new ArrayList<>();
                        // The list holds phase, then the id count and the ids, then, for each seat
                        // not in kickedIds, its number, its card count, the cards it reported and
                        // its getPlayerCards cards. Command 6 reads the same order. Counts
                        // are cast to byte, so an entry of more than 127 cards would read as
                        // negative.
                        list.add(Byte.valueOf((byte) AllCardGames.phase));
                        if (AllCardGames.relayMode) {
                            gameApp.updateReadyIds();
                            byte idCount = (byte) AllCardGames.readyIds.size();
                            list.add(Byte.valueOf(idCount));
                            for (byte k = 0; k < idCount; k++) {
                                list.add((Byte) AllCardGames.readyIds.get(k));
                            }
                        } else {
                            AllCardGames.readyIds.clear();
                            for (int k = 1; k <= AllCardGames.playerCount; k++) {
                                AllCardGames.readyIds.add(Byte.valueOf((byte) k));
                            }
                            byte idCount = (byte) AllCardGames.readyIds.size();
                            list.add(Byte.valueOf(idCount));
                            for (byte k = 0; k < idCount; k++) {
                                list.add((Byte) AllCardGames.readyIds.get(k));
                            }
                        }
                        if (!AllCardGames.kickedIds.contains((byte) 1)) {
                            byte finalCount = (byte) AllCardGames.getPlayerCards(1).size();
                            list.add(Byte.valueOf((byte) 1));
                            list.add(Byte.valueOf((byte) (finalCount + seat1Cards.size())));
                            for (int k = 0; k < seat1Cards.size(); k++) {
                                list.add((Byte) seat1Cards.get(k));
                            }
                            list.addAll(AllCardGames.getPlayerCards(1));
                        }
                        if (!AllCardGames.kickedIds.contains((byte) 2)) {
                            byte finalCount = (byte) AllCardGames.getPlayerCards(2).size();
                            list.add(Byte.valueOf((byte) 2));
                            list.add(Byte.valueOf((byte) (finalCount + seat2Cards.size())));
                            for (int k = 0; k < seat2Cards.size(); k++) {
                                list.add((Byte) seat2Cards.get(k));
                            }
                            list.addAll(AllCardGames.getPlayerCards(2));
                        }
                        if (AllCardGames.playerCount >= 3 && !AllCardGames.kickedIds.contains((byte) 3)) {
                            byte finalCount = (byte) AllCardGames.getPlayerCards(3).size();
                            list.add(Byte.valueOf((byte) 3));
                            list.add(Byte.valueOf((byte) (finalCount + seat3Cards.size())));
                            for (int k = 0; k < seat3Cards.size(); k++) {
                                list.add((Byte) seat3Cards.get(k));
                            }
                            list.addAll(AllCardGames.getPlayerCards(3));
                        }
                        if (AllCardGames.playerCount >= 4 && !AllCardGames.kickedIds.contains((byte) 4)) {
                            byte finalCount = (byte) AllCardGames.getPlayerCards(4).size();
                            list.add(Byte.valueOf((byte) 4));
                            list.add(Byte.valueOf((byte) (finalCount + seat4Cards.size())));
                            for (int k = 0; k < seat4Cards.size(); k++) {
                                list.add((Byte) seat4Cards.get(k));
                            }
                            list.addAll(AllCardGames.getPlayerCards(4));
                        }
                        if (AllCardGames.playerCount >= 5 && !AllCardGames.kickedIds.contains((byte) 5)) {
                            byte finalCount = (byte) AllCardGames.getPlayerCards(5).size();
                            list.add(Byte.valueOf((byte) 5));
                            list.add(Byte.valueOf((byte) (finalCount + seat5Cards.size())));
                            for (int k = 0; k < seat5Cards.size(); k++) {
                                list.add((Byte) seat5Cards.get(k));
                            }
                            list.addAll(AllCardGames.getPlayerCards(5));
                        }
                        if (AllCardGames.playerCount >= 6 && !AllCardGames.kickedIds.contains((byte) 6)) {
                            byte finalCount = (byte) AllCardGames.getPlayerCards(6).size();
                            list.add(Byte.valueOf((byte) 6));
                            list.add(Byte.valueOf((byte) (finalCount + seat6Cards.size())));
                            for (int k = 0; k < seat6Cards.size(); k++) {
                                list.add((Byte) seat6Cards.get(k));
                            }
                            list.addAll(AllCardGames.getPlayerCards(6));
                        }
                        // After the list is built, every submitted card is passed to
                        // cardCodec.discard, seat by seat, before the lists go out.
                        for (int k = 0; k < seat1Cards.size(); k++) {
                            AllCardGames.cardCodec.discard(((Byte) seat1Cards.get(k)).byteValue());
                        }
                        for (int k = 0; k < seat2Cards.size(); k++) {
                            AllCardGames.cardCodec.discard(((Byte) seat2Cards.get(k)).byteValue());
                        }
                        for (int k = 0; k < seat3Cards.size(); k++) {
                            AllCardGames.cardCodec.discard(((Byte) seat3Cards.get(k)).byteValue());
                        }
                        for (int k = 0; k < seat4Cards.size(); k++) {
                            AllCardGames.cardCodec.discard(((Byte) seat4Cards.get(k)).byteValue());
                        }
                        for (int k = 0; k < seat5Cards.size(); k++) {
                            AllCardGames.cardCodec.discard(((Byte) seat5Cards.get(k)).byteValue());
                        }
                        for (int k = 0; k < seat6Cards.size(); k++) {
                            AllCardGames.cardCodec.discard(((Byte) seat6Cards.get(k)).byteValue());
                        }
                        gameApp.sendCardLists(list);
                        return;
                    }
                    gameApp.sendToPlayer(statusFinalMsg, nextPlayerSeat);
                }
            } else if (command == 6) {
                byte unusedValue = parsingData[3];
                // Command 6 delivers all final hands: byte 4 is the number of seat entries and
                // becomes phase, byte 5 the id count with the ids after it, then each entry is a
                // seat, a count and that many cards. The ids are sorted and their count kept in
                // pendingCount.
                AllCardGames.timerHolder.firstList.clear();
                AllCardGames.timerHolder.secondList.clear();
                AllCardGames.timerHolder.thirdList.clear();
                AllCardGames.timerHolder.fourthList.clear();
                AllCardGames.timerHolder.fifthList.clear();
                AllCardGames.timerHolder.sixthList.clear();
                AllCardGames.timerHolder.firstByte = parsingData[4];
                AllCardGames.phase = AllCardGames.timerHolder.firstByte;
                byte idCount = parsingData[5];
                if (!fitsPayload(parsingData, 6, idCount)) {
                    return;
                }
                AllCardGames.readyIds.clear();
                int index = 6;
                for (byte k = 0; k < idCount; k++, index++) {
                    AllCardGames.readyIds.add(Byte.valueOf(parsingData[index]));
                }
                Collections.sort(AllCardGames.readyIds);
                AllCardGames.pendingCount = idCount;
                for (int p = 0; p < AllCardGames.timerHolder.firstByte; p++) {
                    if (!fitsPayload(parsingData, index, 1)) {
                        return;
                    }
                    int next = index + 1;
                    byte seat = parsingData[index];
                    // Each seat 1 to 6 fills its own pair of timerHolder bytes and its own list; a
                    // count that does not fit stops the handling before the dialog.
                    if (seat == 1) {
                        AllCardGames.timerHolder.secondByte = seat;
                        AllCardGames.timerHolder.thirdByte = parsingData[next];
                        index = next + 1;
                        if (!fitsPayload(parsingData, index, AllCardGames.timerHolder.thirdByte)) {
                            return;
                        }
                        for (int k = 0; k < AllCardGames.timerHolder.thirdByte; k++, index++) {
                            AllCardGames.timerHolder.firstList.add(Byte.valueOf(parsingData[index]));
                        }
                    } else if (seat == 2) {
                        AllCardGames.timerHolder.fourthByte = seat;
                        AllCardGames.timerHolder.fifthByte = parsingData[next];
                        index = next + 1;
                        if (!fitsPayload(parsingData, index, AllCardGames.timerHolder.fifthByte)) {
                            return;
                        }
                        for (int k = 0; k < AllCardGames.timerHolder.fifthByte; k++, index++) {
                            AllCardGames.timerHolder.secondList.add(Byte.valueOf(parsingData[index]));
                        }
                    } else if (seat == 3 && !AllCardGames.kickedIds.contains(3)) {
                        AllCardGames.timerHolder.sixthByte = seat;
                        AllCardGames.timerHolder.seventhByte = parsingData[next];
                        index = next + 1;
                        if (!fitsPayload(parsingData, index, AllCardGames.timerHolder.seventhByte)) {
                            return;
                        }
                        for (int k = 0; k < AllCardGames.timerHolder.seventhByte; k++, index++) {
                            AllCardGames.timerHolder.thirdList.add(Byte.valueOf(parsingData[index]));
                        }
                    } else if (seat == 4 && !AllCardGames.kickedIds.contains(4)) {
                        AllCardGames.timerHolder.eighthByte = seat;
                        AllCardGames.timerHolder.ninthByte = parsingData[next];
                        index = next + 1;
                        if (!fitsPayload(parsingData, index, AllCardGames.timerHolder.ninthByte)) {
                            return;
                        }
                        for (int k = 0; k < AllCardGames.timerHolder.ninthByte; k++, index++) {
                            AllCardGames.timerHolder.fourthList.add(Byte.valueOf(parsingData[index]));
                        }
                    } else if (seat == 5 && !AllCardGames.kickedIds.contains(5)) {
                        AllCardGames.timerHolder.tenthByte = seat;
                        AllCardGames.timerHolder.eleventhByte = parsingData[next];
                        index = next + 1;
                        if (!fitsPayload(parsingData, index, AllCardGames.timerHolder.eleventhByte)) {
                            return;
                        }
                        for (int k = 0; k < AllCardGames.timerHolder.eleventhByte; k++, index++) {
                            AllCardGames.timerHolder.fifthList.add(Byte.valueOf(parsingData[index]));
                        }
                    } else if (seat == 6 && !AllCardGames.kickedIds.contains(6)) {
                        AllCardGames.timerHolder.twelfthByte = seat;
                        AllCardGames.timerHolder.thirteenthByte = parsingData[next];
                        next++;
                        if (!fitsPayload(parsingData, next, AllCardGames.timerHolder.thirteenthByte)) {
                            return;
                        }
                        for (int k = 0; k < AllCardGames.timerHolder.thirteenthByte; k++, next++) {
                            AllCardGames.timerHolder.sixthList.add(Byte.valueOf(parsingData[next]));
                        }
                        index = next;
                    } else {
                        // An entry matching no branch moves the read position on by one byte only.
                        index = next;
                    }
                }
                // The dialog offers the other players' hands through RummyEndShowCardsListener
                // once every entry has been read.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("AllCardGames");
                dialog.setCancelable(false);
                dialog.setMessage("Game finished.... Click here to see other players\u2019 cards.");
                dialog.setPositiveButton("OK", new RummyEndShowCardsListener(this));
                dialog.show();
            }
        }
    }

    // True when count bytes starting at from lie before the closing frame byte
    private static boolean fitsPayload(byte[] data, int from, int count) {
        // With a 10-byte frame, from 4 and count 5 cover indices 4 to 8 and pass, since 9 <= 9;
        // count 6 would reach the closing byte at index 9 and fails. A negative count, such as a
        // count byte above 127, also fails.
        return count >= 0 && from >= 0 && from + count <= data.length - 1;
    }

    public int getCardDrawable(int index) {
        // 0 maps to R.drawable.bo, 1 to 52 to the c, d, h and s drawables in blocks of 13, the
        // same blocks the trump code treats as club, diamond, heart and spade, and any other value
        // to R.drawable.back. Within a block the order is 1 to 9, then t, j, q and k, so 10 gives
        // ct and 52 gives sk.
        int cardDrawable;
        switch (index) {
            case 0:
                cardDrawable = R.drawable.bo;
                break;
            case 1:
                cardDrawable = R.drawable.c1;
                break;
            case 2:
                cardDrawable = R.drawable.c2;
                break;
            case 3:
                cardDrawable = R.drawable.c3;
                break;
            case 4:
                cardDrawable = R.drawable.c4;
                break;
            case 5:
                cardDrawable = R.drawable.c5;
                break;
            case 6:
                cardDrawable = R.drawable.c6;
                break;
            case 7:
                cardDrawable = R.drawable.c7;
                break;
            case 8:
                cardDrawable = R.drawable.c8;
                break;
            case 9:
                cardDrawable = R.drawable.c9;
                break;
            case 10:
                cardDrawable = R.drawable.ct;
                break;
            case 11:
                cardDrawable = R.drawable.cj;
                break;
            case 12:
                cardDrawable = R.drawable.cq;
                break;
            case 13:
                cardDrawable = R.drawable.ck;
                break;
            case 14:
                cardDrawable = R.drawable.d1;
                break;
            case 15:
                cardDrawable = R.drawable.d2;
                break;
            case 16:
                cardDrawable = R.drawable.d3;
                break;
            case 17:
                cardDrawable = R.drawable.d4;
                break;
            case 18:
                cardDrawable = R.drawable.d5;
                break;
            case 19:
                cardDrawable = R.drawable.d6;
                break;
            case 20:
                cardDrawable = R.drawable.d7;
                break;
            case 21:
                cardDrawable = R.drawable.d8;
                break;
            case 22:
                cardDrawable = R.drawable.d9;
                break;
            case 23:
                cardDrawable = R.drawable.dt;
                break;
            case 24:
                cardDrawable = R.drawable.dj;
                break;
            case 25:
                cardDrawable = R.drawable.dq;
                break;
            case 26:
                cardDrawable = R.drawable.dk;
                break;
            case 27:
                cardDrawable = R.drawable.h1;
                break;
            case 28:
                cardDrawable = R.drawable.h2;
                break;
            case 29:
                cardDrawable = R.drawable.h3;
                break;
            case 30:
                cardDrawable = R.drawable.h4;
                break;
            case 31:
                cardDrawable = R.drawable.h5;
                break;
            case 32:
                cardDrawable = R.drawable.h6;
                break;
            case 33:
                cardDrawable = R.drawable.h7;
                break;
            case 34:
                cardDrawable = R.drawable.h8;
                break;
            case 35:
                cardDrawable = R.drawable.h9;
                break;
            case 36:
                cardDrawable = R.drawable.ht;
                break;
            case 37:
                cardDrawable = R.drawable.hj;
                break;
            case 38:
                cardDrawable = R.drawable.hq;
                break;
            case 39:
                cardDrawable = R.drawable.hk;
                break;
            case 40:
                cardDrawable = R.drawable.s1;
                break;
            case 41:
                cardDrawable = R.drawable.s2;
                break;
            case 42:
                cardDrawable = R.drawable.s3;
                break;
            case 43:
                cardDrawable = R.drawable.s4;
                break;
            case 44:
                cardDrawable = R.drawable.s5;
                break;
            case 45:
                cardDrawable = R.drawable.s6;
                break;
            case 46:
                cardDrawable = R.drawable.s7;
                break;
            case 47:
                cardDrawable = R.drawable.s8;
                break;
            case 48:
                cardDrawable = R.drawable.s9;
                break;
            case 49:
                cardDrawable = R.drawable.st;
                break;
            case 50:
                cardDrawable = R.drawable.sj;
                break;
            case 51:
                cardDrawable = R.drawable.sq;
                break;
            case 52:
                cardDrawable = R.drawable.sk;
                break;
            default:
                cardDrawable = R.drawable.back;
                break;
        }
        return cardDrawable;
    }

    public void startConnectionCheck() {
        // Posts a new ConnectionCheckRunnable to run once after 30 s; the field keeps the latest
        // one so onDestroy can remove it on the player side.
        connectionCheckRunnable = new ConnectionCheckRunnable(this);
        connectionCheckHandler.postDelayed(connectionCheckRunnable, 30000L);
    }

    @Override
    public void onConnectFailed(byte card) {
    }

    @Override
    public void onAudioReceived(byte[] msg) {
        // The audio frame is handled on the UI thread by AudioReceivedDialogTask, in the same way
        // onMessageReceived posts frames.
        runOnUiThread(new AudioReceivedDialogTask(this, msg));
    }

    // Finds the seat that played the highest card of the lead suit, counting back from spareId
    public byte chooseNextCard(byte spareId) {
        int low = 14;
        byte scanIndex = 5;
        List spareRemovalArray = new ArrayList<>();
        // The lead suit is taken from recentDiscards[4]; low starts at 14 because the diamond
        // branch sets only high. A lead outside 1 to 52 sets both bounds to 0.
        byte leadCard = CardCodec.recentDiscards[4];
        int high;
        if (leadCard >= 1 && leadCard <= 13) {
            high = 13;
            low = 1;
        } else if (leadCard >= 14 && leadCard <= 26) {
            high = 26;
        } else if (leadCard >= 27 && leadCard <= 39) {
            low = 27;
            high = 39;
        } else if (leadCard >= 40 && leadCard <= 52) {
            low = 40;
            high = 52;
        } else {
            high = 0;
            low = 0;
        }
        // The trick cards are the last playerCount entries, index 5 down to 6 - playerCount;
        // get(0) below needs at least one of them in the lead suit.
        for (int j5 = 5; j5 > 5 - AllCardGames.playerCount; j5--) {
            if (CardCodec.recentDiscards[j5] >= low && CardCodec.recentDiscards[j5] <= high) {
                spareRemovalArray.add(Byte.valueOf(CardCodec.recentDiscards[j5]));
            }
        }
        byte matchedCard = (Byte) spareRemovalArray.get(0);
        int bestRank = 0;
        // Ranking matches trick scoring: rank is value modulo 13 with 0 read as 13, and a higher
        // index among the first 13 - excludedRankCount entries of rankOrder is stronger.
        for (byte k = 0; k < spareRemovalArray.size(); k++) {
            byte rank = (byte) (((Byte) spareRemovalArray.get(k)).byteValue() % 13);
            if (rank == 0) {
                rank = 13;
            }
            byte rankCount = (byte) (13 - AllCardGames.settings.excludedRankCount);
            for (int r = 0; r < rankCount; r++) {
                if (AllCardGames.settings.rankOrder[r] != rank) {
                    continue;
                }
                if (r >= bestRank) {
                    matchedCard = (Byte) spareRemovalArray.get(k);
                    bestRank = r;
                }
                break;
            }
        }
        // This walks back from index 5 to index 1. Each card that is not the matched one moves
        // spareId back one seat number, wrapping from 1 to playerCount, and then passes it through
        // previousActiveId. The seat reached when the match is found is returned.
        for (; scanIndex > 0; scanIndex--) {
            if (CardCodec.recentDiscards[scanIndex] == matchedCard) {
                break;
            }
            byte previousSeat = (byte) (spareId - 1);
            if (previousSeat <= 0) {
                previousSeat = AllCardGames.playerCount;
            }
            spareId = gameApp.previousActiveId(previousSeat);
        }
        return spareId;
    }

    public void startLayoffTimer() {
        // TrialTimerTask runs once after 60 s; callers start it only while trialDuration is above
        // zero and the order is locked.
        trialRunnable = new TrialTimerTask(this);
        trialHandler.postDelayed(trialRunnable, 60000L);
    }

    public void showTrumpDialog() {
        // The trump label and symbol are made visible before a suit is chosen. Club is
        // pre-checked; the choice goes to TrumpCardChooserListener and the OK press to
        // TrumpDialogOkListener, and the dialog cannot be cancelled.
        trumpSuiteLabel.setVisibility(View.VISIBLE);
        trumpSymbolImage.setVisibility(View.VISIBLE);
        CharSequence[] items = {"Club", "Diamond", "Heart", "Spade"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a Trump");
        builder.setCancelable(false);
        builder.setPositiveButton("ok", new TrumpDialogOkListener(this));
        builder.setSingleChoiceItems(items, 0, new TrumpCardChooserListener(this));
        builder.show();
    }

    // Shows the wildcard face, its back, or nothing, depending on the wildcard type
    public void updateJokerView() {
        // CLOSED_WILDCARD shows the face only after wildcardRevealed, the card back before that;
        // OPEN_WILDCARD always shows the face, and NO_WILDCARD hides the image. showJoker can
        // still hide it while waiting mode is on.
        if (AllCardGames.settings.wildcardType == WildcardType.CLOSED_WILDCARD) {
            if (wildcardRevealed) {
                jokerImage.setVisibility(View.VISIBLE);
                showJoker((int) wildcardValue);
            } else {
                jokerImage.setVisibility(View.VISIBLE);
                jokerImage.setImageResource(R.drawable.back);
            }
        } else if (AllCardGames.settings.wildcardType == WildcardType.OPEN_WILDCARD) {
            jokerImage.setVisibility(View.VISIBLE);
            showJoker((int) wildcardValue);
        } else if (AllCardGames.settings.wildcardType == WildcardType.NO_WILDCARD) {
            jokerImage.setVisibility(View.INVISIBLE);
        }
    }

    public void disableButtons() {
        // Blocks clicks on the top cards, the deck and the game buttons without hiding them; the
        // chat, record and audio send buttons and the hand slots are not touched. enableButtons
        // turns the same set back on.
        cardDeckImage.setClickable(false);
        topCard1.setClickable(false);
        topCard2.setClickable(false);
        topCard3.setClickable(false);
        topCard4.setClickable(false);
        topCard5.setClickable(false);
        topCard6.setClickable(false);
        helpBackButton.setClickable(false);
        askJokerButton.setClickable(false);
        rummyShowButton.setClickable(false);
        rummyQuitButton.setClickable(false);
        layoffButton.setClickable(false);
        rummyDropButton.setClickable(false);
        addToLayoffButton.setClickable(false);
        rummyFinishButton.setClickable(false);
        layoffBackButton.setClickable(false);
        rummyLeaveSessionButton.setClickable(false);
        rummyStartGameButton.setClickable(false);
        rummyEndSessionButton.setClickable(false);
        rollbackButton.setClickable(false);
        trumpEndSessionButton.setClickable(false);
        askTrumpButton.setClickable(false);
        trumpLeaveSessionButton.setClickable(false);
        showDummyButton.setClickable(false);
        trumpQuitButton.setClickable(false);
        showMyCardButton.setClickable(false);
        trumpDropButton.setClickable(false);
        sendPhase1CardButton.setClickable(false);
        sendPhase2CardButton.setClickable(false);
        chooseTrumpButton.setClickable(false);
        trumpSelectionSaveButton.setClickable(false);
        trumpStartGameButton.setClickable(false);
        otherDropButton.setClickable(false);
        getCardFromWastePileButton.setClickable(false);
        otherStartGameButton.setClickable(false);
        otherLeaveSessionButton.setClickable(false);
        otherEndSessionButton.setClickable(false);
        otherExitGameButton.setClickable(false);
        helpButton.setClickable(false);
        messageButton.setClickable(false);
    }

    public void enableButtons() {
        cardDeckImage.setClickable(true);
        topCard1.setClickable(true);
        topCard2.setClickable(true);
        topCard3.setClickable(true);
        topCard4.setClickable(true);
        topCard5.setClickable(true);
        topCard6.setClickable(true);
        messageButton.setClickable(true);
        helpButton.setClickable(true);
        helpBackButton.setClickable(true);
        askJokerButton.setClickable(true);
        rummyShowButton.setClickable(true);
        rummyQuitButton.setClickable(true);
        layoffButton.setClickable(true);
        rummyDropButton.setClickable(true);
        addToLayoffButton.setClickable(true);
        rummyFinishButton.setClickable(true);
        layoffBackButton.setClickable(true);
        rummyLeaveSessionButton.setClickable(true);
        rummyStartGameButton.setClickable(true);
        rummyEndSessionButton.setClickable(true);
        rollbackButton.setClickable(true);
        trumpEndSessionButton.setClickable(true);
        askTrumpButton.setClickable(true);
        trumpLeaveSessionButton.setClickable(true);
        showDummyButton.setClickable(true);
        trumpQuitButton.setClickable(true);
        showMyCardButton.setClickable(true);
        trumpDropButton.setClickable(true);
        sendPhase1CardButton.setClickable(true);
        sendPhase2CardButton.setClickable(true);
        chooseTrumpButton.setClickable(true);
        trumpSelectionSaveButton.setClickable(true);
        trumpStartGameButton.setClickable(true);
        otherDropButton.setClickable(true);
        getCardFromWastePileButton.setClickable(true);
        otherStartGameButton.setClickable(true);
        otherLeaveSessionButton.setClickable(true);
        otherEndSessionButton.setClickable(true);
        otherExitGameButton.setClickable(true);
        helpButton.setClickable(true);
    }

    @Override
    public void onPlayerListChanged() {
    }

    public void setClickListeners() {
        // Needs findViews first. Each top card gets a different pick listener: topCard1, which
        // shows topCardValues[5], gets PickOneCardListener, topCard2 PickTwoCardsDialogListener,
        // and so on up to topCard6.
        recordButton.setOnClickListener(new RecordToggleClickListener(this));
        audioSendButton.setOnClickListener(new SendAudioClickListener(this, this));
        chatSendButton.setOnClickListener(new SendMessageClickListener(this, this));
        chatCancelButton.setOnClickListener(new HidePanelsClickListener(this));
        messageButton.setOnClickListener(new ShowPanelsClickListener(this));
        helpButton.setOnClickListener(new HelpClickListener(this));
        rollbackButton.setOnClickListener(new RollbackClickListener(this));
        rummyEndSessionButton.setOnClickListener(new RummyEndSessionClickListener(this, this));
        askTrumpButton.setOnClickListener(new AskTrumpClickListener(this, this));
        trumpEndSessionButton.setOnClickListener(new TrumpEndSessionClickListener(this, this));
        otherEndSessionButton.setOnClickListener(new OtherEndSessionClickListener(this, this));
        otherExitGameButton.setOnClickListener(new OtherQuitGameClickListener(this, this));
        rummyLeaveSessionButton.setOnClickListener(new RummyLeaveSessionClickListener(this, this));
        trumpLeaveSessionButton.setOnClickListener(new TrumpLeaveSessionClickListener(this, this));
        otherLeaveSessionButton.setOnClickListener(new OtherLeaveSessionClickListener(this, this));
        askJokerButton.setOnClickListener(new GetJokerClickListener(this, this));
        rummyFinishButton.setOnClickListener(new SendHandClickListener(this));
        rummyShowButton.setOnClickListener(new FinishGameClickListener(this));
        rummyQuitButton.setOnClickListener(new RummyQuitGameClickListener(this, this));
        addToLayoffButton.setOnClickListener(new ShowLayOffClickListener(this, this));
        layoffButton.setOnClickListener(new LayoffClickListener(this, this));
        layoffBackButton.setOnClickListener(new HideLayOffClickListener(this));
        rummyDropButton.setOnClickListener(new RummyDropCardClickListener(this));
        sendPhase1CardButton.setOnClickListener(new DealFirstCardsClickListener(this, this));
        sendPhase2CardButton.setOnClickListener(new DealRemainingCardsClickListener(this));
        rummyStartGameButton.setOnClickListener(new ManualSelectionClickListener(this, this));
        otherStartGameButton.setOnClickListener(new ManualPlayerSelectionClickListener(this, this));
        trumpStartGameButton.setOnClickListener(new PlayerTurnClickListener(this, this));
        chooseTrumpButton.setOnClickListener(new StockPileTrumpClickListener(this, this));
        trumpDropButton.setOnClickListener(new TrumpDropCardClickListener(this, this));
        showDummyButton.setOnClickListener(new ShowDummyHandClickListener(this));
        showMyCardButton.setOnClickListener(new ShowMyHandClickListener(this));
        otherDropButton.setOnClickListener(new PlayCardClickListener(this, this));
        getCardFromWastePileButton.setOnClickListener(new OtherDrawCardClickListener(this));
        trumpQuitButton.setOnClickListener(new TrumpQuitGameClickListener(this, this));
        leftMoveButton.setOnClickListener(new CardScrollLeftListener(this));
        rightMoveButton.setOnClickListener(new CardScrollRightListener(this));
        topCard1.setOnClickListener(new PickOneCardListener(this));
        topCard2.setOnClickListener(new PickTwoCardsDialogListener(this, this));
        topCard3.setOnClickListener(new PickThreeCardsDialogListener(this, this));
        topCard4.setOnClickListener(new PickFourCardsDialogListener(this, this));
        topCard5.setOnClickListener(new PickFiveCardsDialogListener(this, this));
        topCard6.setOnClickListener(new PickSixCardsDialogListener(this, this));
        cardDeckImage.setOnClickListener(new DrawStockCardListener(this));
    }

    public void showTopCards() {
        // Each image shows only for a value other than -1. Example: {-1, -1, -1, -1, 12, 30} shows
        // 30 in topCard1 and 12 in topCard2 and hides the other four.
        topCard1.setVisibility(View.INVISIBLE);
        topCard2.setVisibility(View.INVISIBLE);
        topCard3.setVisibility(View.INVISIBLE);
        topCard4.setVisibility(View.INVISIBLE);
        topCard5.setVisibility(View.INVISIBLE);
        topCard6.setVisibility(View.INVISIBLE);
        if (topCardValues[5] != -1) {
            topCard1.setVisibility(View.VISIBLE);
            topCard1.setImageResource(getCardDrawable((int) topCardValues[5]));
        }
        if (topCardValues[4] != -1) {
            topCard2.setVisibility(View.VISIBLE);
            topCard2.setImageResource(getCardDrawable((int) topCardValues[4]));
        }
        if (topCardValues[3] != -1) {
            topCard3.setVisibility(View.VISIBLE);
            topCard3.setImageResource(getCardDrawable((int) topCardValues[3]));
        }
        if (topCardValues[2] != -1) {
            topCard4.setVisibility(View.VISIBLE);
            topCard4.setImageResource(getCardDrawable((int) topCardValues[2]));
        }
        if (topCardValues[1] != -1) {
            topCard5.setVisibility(View.VISIBLE);
            topCard5.setImageResource(getCardDrawable((int) topCardValues[1]));
        }
        if (topCardValues[0] != -1) {
            topCard6.setVisibility(View.VISIBLE);
            topCard6.setImageResource(getCardDrawable((int) topCardValues[0]));
        }
    }

    public void setTouchListeners() {
        // Every hand slot gets its own listener; from card3 on the class number is one below the
        // slot, so card3 gets CardSlotTouchListener2.
        card1.setOnTouchListener(new FirstCardTouchListener(this));
        card2.setOnTouchListener(new SecondCardTouchListener(this));
        card3.setOnTouchListener(new CardSlotTouchListener2(this));
        card4.setOnTouchListener(new CardSlotTouchListener3(this));
        card5.setOnTouchListener(new CardSlotTouchListener4(this));
        card6.setOnTouchListener(new CardSlotTouchListener5(this));
        card7.setOnTouchListener(new CardSlotTouchListener6(this));
        card8.setOnTouchListener(new CardSlotTouchListener7(this));
        card9.setOnTouchListener(new CardSlotTouchListener8(this));
        card10.setOnTouchListener(new CardSlotTouchListener9(this));
        card11.setOnTouchListener(new CardSlotTouchListener10(this));
        card12.setOnTouchListener(new CardSlotTouchListener11(this));
        card13.setOnTouchListener(new CardSlotTouchListener12(this));
        card14.setOnTouchListener(new CardSlotTouchListener13(this));
    }

    public void findViews() {
        // Looks up every view of the general_gameboard layout, so it must run after
        // setContentView. The status label goes into AllCardGames.statusView instead of a field of
        // this class.
        helpButton = (Button) findViewById(R.id.general_gameboard_help_button);
        webView = (WebView) findViewById(R.id.general_gameboard_help_layout_webview);
        helpLayout = (RelativeLayout) findViewById(R.id.general_gameboard_help_layout);
        helpBackButton = (Button) findViewById(R.id.general_gameboard_help_layout_back_button);
        helpVersionLabel = (TextView) findViewById(R.id.general_gameboard_help_layout_versionno);
        topCard1 = (ImageView) findViewById(R.id.general_gameboard_topcard1);
        topCard2 = (ImageView) findViewById(R.id.general_gameboard_topcard2);
        topCard3 = (ImageView) findViewById(R.id.general_gameboard_topcard3);
        topCard4 = (ImageView) findViewById(R.id.general_gameboard_topcard4);
        topCard5 = (ImageView) findViewById(R.id.general_gameboard_topcard5);
        topCard6 = (ImageView) findViewById(R.id.general_gameboard_topcard6);
        card1 = (ImageView) findViewById(R.id.general_gameboard_card1);
        card2 = (ImageView) findViewById(R.id.general_gameboard_card2);
        card3 = (ImageView) findViewById(R.id.general_gameboard_card3);
        card4 = (ImageView) findViewById(R.id.general_gameboard_card4);
        card5 = (ImageView) findViewById(R.id.general_gameboard_card5);
        card6 = (ImageView) findViewById(R.id.general_gameboard_card6);
        card7 = (ImageView) findViewById(R.id.general_gameboard_card7);
        card8 = (ImageView) findViewById(R.id.general_gameboard_card8);
        card9 = (ImageView) findViewById(R.id.general_gameboard_card9);
        card10 = (ImageView) findViewById(R.id.general_gameboard_card10);
        card11 = (ImageView) findViewById(R.id.general_gameboard_card11);
        card12 = (ImageView) findViewById(R.id.general_gameboard_card12);
        card13 = (ImageView) findViewById(R.id.general_gameboard_card13);
        card14 = (ImageView) findViewById(R.id.general_gameboard_card14);
        leftMoveButton = (ImageView) findViewById(R.id.general_gameboard_leftmove);
        rightMoveButton = (ImageView) findViewById(R.id.general_gameboard_rightmove);
        trumpSymbolImage = (ImageView) findViewById(R.id.general_gameboard_trumpsymbol);
        askJokerButton = (Button) findViewById(R.id.general_gameboard_rummy_askjoker_button);
        rummyShowButton = (Button) findViewById(R.id.general_gameboard_rummy_show_button);
        rummyQuitButton = (Button) findViewById(R.id.general_gameboard_rummy_quit_button);
        layoffButton = (Button) findViewById(R.id.general_gameboard_rummy_layoff_button);
        addToLayoffButton = (Button) findViewById(R.id.general_gameboard_rummy_Addtolayoff_button);
        rummyDropButton = (Button) findViewById(R.id.general_gameboard_rummy_drop_button);
        rummyFinishButton = (Button) findViewById(R.id.general_gameboard_rummy_finish_button);
        rummyStartGameButton = (Button) findViewById(R.id.general_gameboard_rummy_startgame_button);
        rollbackButton = (Button) findViewById(R.id.general_gameboard_rummy_rollback_button);
        showDummyButton = (Button) findViewById(R.id.general_gameboard_trump_showdummy_button);
        trumpQuitButton = (Button) findViewById(R.id.general_gameboard_trump_quit_button);
        showMyCardButton = (Button) findViewById(R.id.general_gameboard_trump_showmycard_button);
        trumpDropButton = (Button) findViewById(R.id.general_gameboard_trump_drop_button);
        sendPhase1CardButton = (Button) findViewById(R.id.general_gameboard_trump_sendphase1card_button);
        sendPhase2CardButton = (Button) findViewById(R.id.general_gameboard_trump_sendphase2card_button);
        chooseTrumpButton = (Button) findViewById(R.id.general_gameboard_trump_choosetrump_button);
        trumpStartGameButton = (Button) findViewById(R.id.general_gameboard_trump_startgame_button);
        askTrumpButton = (Button) findViewById(R.id.general_gameboard_trump_asktrump_button);
        otherDropButton = (Button) findViewById(R.id.general_gameboard_other_drop);
        getCardFromWastePileButton = (Button) findViewById(R.id.general_gameboard_other_getcardfromwastepile);
        otherStartGameButton = (Button) findViewById(R.id.general_gameboard_othergame_start_button);
        otherExitGameButton = (Button) findViewById(R.id.general_gameboard_other_exitgame);
        rummyEndSessionButton = (Button) findViewById(R.id.general_gameboard_rummy_endsession_button);
        trumpEndSessionButton = (Button) findViewById(R.id.general_gameboard_trump_endsession_button);
        otherEndSessionButton = (Button) findViewById(R.id.general_gameboard_other_endsession);
        rummyLeaveSessionButton = (Button) findViewById(R.id.general_gameboard_rummy_leavesession_button);
        trumpLeaveSessionButton = (Button) findViewById(R.id.general_gameboard_trump_leavesession_button);
        otherLeaveSessionButton = (Button) findViewById(R.id.general_gameboard_other_leavesession);
        chatSendButton = (Button) findViewById(R.id.general_gameboard_chat_send_btn);
        recordButton = (Button) findViewById(R.id.general_gameboard_record_button);
        audioSendButton = (Button) findViewById(R.id.general_gameboard_audio_send_btn);
        chatCancelButton = (Button) findViewById(R.id.general_gameboard_chat_cancel_btn);
        chatEditText = (EditText) findViewById(R.id.general_gameboard_chat_edittext);
        trumpRadioGroup = (RadioGroup) findViewById(R.id.general_gameboard_trumpselection_layout_radiogroup);
        trumpSelectionSaveButton = (Button) findViewById(R.id.general_gameboard_trumpselection_save_button);
        rummyButtonsLayout = (RelativeLayout) findViewById(R.id.general_gameboard_rummybasedbutton_layout);
        trumpButtonsLayout = (RelativeLayout) findViewById(R.id.general_gameboard_trumpbasedbutton_layout);
        playerNameLayout = (RelativeLayout) findViewById(R.id.general_gameboard_playername_layout);
        addToLayoffLayout = (RelativeLayout) findViewById(R.id.general_gameboard_addtolayoff_layout);
        trumpSelectionLayout = (RelativeLayout) findViewById(R.id.general_gameboard_trumpselection_layout);
        startGameSelectionLayout = (RelativeLayout) findViewById(R.id.general_gameboard_startgame_manualselection_layout);
        otherButtonsLayout = (RelativeLayout) findViewById(R.id.general_gameboard_otherbutton_layout);
        chatLayout = (LinearLayout) findViewById(R.id.general_gameboard_chat_layout);
        hideView = findViewById(R.id.general_gameboard_hideview);
        layoffBackButton = (Button) findViewById(R.id.general_gameboard_layoff_back_button);
        AllCardGames.statusView = (TextView) findViewById(R.id.general_gameboard_waitforgamestart);
        playerNameLabel = (TextView) findViewById(R.id.general_gameboard_playername_label);
        versionNoLabel = (TextView) findViewById(R.id.general_gameboard_versionno_label);
        gameNameLabel = (TextView) findViewById(R.id.general_gameboard_gamename_label);
        playerNameZoomLabel = (TextView) findViewById(R.id.general_gameboard_playername_zoom_label);
        cardDeckImage = (ImageView) findViewById(R.id.general_gameboard_carddeck);
        jokerImage = (ImageView) findViewById(R.id.general_gameboard_Joker);
        clubRadioButton = (RadioButton) findViewById(R.id.general_gameboard_trumpselection_layout_radiobutton_club);
        diamondRadioButton = (RadioButton) findViewById(R.id.general_gameboard_trumpselection_layout_radiobutton_diamond);
        heartRadioButton = (RadioButton) findViewById(R.id.general_gameboard_trumpselection_layout_radiobutton_heart);
        spadeRadioButton = (RadioButton) findViewById(R.id.general_gameboard_trumpselection_layout_radiobutton_spade);
        trumpSuiteLabel = (TextView) findViewById(R.id.general_gameboard_trumpsuite_label);
        inAppTypeLabel = (TextView) findViewById(R.id.general_gameboard_inapp_type_textview);
        messageButton = (Button) findViewById(R.id.general_gameboard_message_button);
    }

    @Override
    public void onDiscoveryTick() {
        // The tick is handled on the UI thread by BlinkingTextTask.
        runOnUiThread(new BlinkingTextTask(this));
    }

    @Override
    public void onBackPressed() {
        // Once orderLocked is set the back key only shows a notice. Before that the user is asked,
        // YES goes to CloseActivityClickListener, and this confirmation dialog can be dismissed.
        if (AllCardGames.orderLocked) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
            dialog.setTitle("AllCardGames");
            dialog.setCancelable(false);
            dialog.setMessage("You are not allowed to exit when you are connected.");
            dialog.setPositiveButton("OK", new ExitNotAllowedOkListener(this));
            dialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("AllCardGames");
            builder.setMessage("Do you want to go back?");
            builder.setPositiveButton("YES", new CloseActivityClickListener(this));
            builder.setNegativeButton("NO", new NoOpClickListener(this));
            builder.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is built with the full-screen
        // style.
        setTheme(R.style.AppThemeFullScreen);
        setContentView(R.layout.general_gameboard);
        // The current profile's name and id are saved as the last played game before anything else
        // reads them.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("GameName", AllCardGames.settings.profileName);
        edit.commit();
        edit.putString("lastplayedgameid", AllCardGames.settings.profileId);
        edit.commit();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        gameApp = (AllCardGames) getApplicationContext();
        // gameApp forwards frames and events to this activity as its MessageTransport; onResume
        // registers it again.
        gameApp.setTransport((MessageTransport) this);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        findViews();
        chatLayout.setVisibility(View.INVISIBLE);
        hideView.setVisibility(View.INVISIBLE);
        trialDuration = prefs.getInt("trail_duration", 0);
        // The label shows the trial minutes, the lifetime licence, or the paid-up date from
        // gameApp, in that order of precedence.
        if (trialDuration > 0) {
            inAppTypeLabel.setText("Remaining trial period: " + String.valueOf(trialDuration) + " minutes");
        } else if (prefs.getBoolean("OneTimeLicense", false)) {
            inAppTypeLabel.setText("paid for life time");
        } else {
            inAppTypeLabel.setText("Paid up to :" + gameApp.getDateText());
        }
        playerNameZoomLabel.setVisibility(View.INVISIBLE);
        trumpSuiteLabel.setVisibility(View.INVISIBLE);
        trumpSymbolImage.setVisibility(View.INVISIBLE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        AllCardGames.serverText = prefs.getString("GameName", "Indian Rummy(Paplu)");
        // separator takes the last played game id, falling back to the same default text as the
        // name.
        AllCardGames.separator = prefs.getString("lastplayedgameid", "Indian Rummy(Paplu)");
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        helpLayout.setVisibility(View.INVISIBLE);
        versionNoLabel.setText("AllCardGames  V" + appVersion);
        topCard1.setVisibility(View.INVISIBLE);
        topCard2.setVisibility(View.INVISIBLE);
        topCard3.setVisibility(View.INVISIBLE);
        topCard4.setVisibility(View.INVISIBLE);
        topCard5.setVisibility(View.INVISIBLE);
        topCard6.setVisibility(View.INVISIBLE);
        jokerImage.setVisibility(View.INVISIBLE);
        setClickListeners();
        setTouchListeners();
        // Every deal starts from an empty hand and six empty top-card places.
        handCards.clear();
        handCardSelected.clear();
        for (int i = 0; i < 6; i++) {
            topCardValues[i] = -1;
        }
        lastTopCardValueStatic = -1;
        lastDiscardValueStatic = -1;
        // The coordinator deals to itself: it marks the order locked, takes its id from
        // coordinatorId and fills its hand from cardCodec. Players instead wait for frames, with
        // JoinFailedDialogTask due after 180 s.
        if (gameApp.isCoordinator()) {
            AllCardGames.orderLocked = true;
            AllCardGames.localId = AllCardGames.coordinatorId;
            AllCardGames.enabled = false;
            // Every player is notified and sent the rules before any hand goes out; the play order
            // dialog is shown and showOrderDialog cleared.
            gameApp.notifyAllPlayers();
            for (int i = 0; i < AllCardGames.players.size(); i++) {
                gameApp.sendRules(((NetworkPlayer) AllCardGames.players.get(i)).getId());
            }
            gameApp.showPlayOrderDialog((Context) this);
            AllCardGames.showOrderDialog = false;
            AllCardGames.phase = AllCardGames.playerCount;
            gameApp.startCoordinatorBeat();
            gameApp.startPoll();
            // orderLocked was set just above, so the connection check always starts here, and the
            // trial timer whenever trial minutes remain.
            if (AllCardGames.orderLocked) {
                activityPaused = false;
                startConnectionCheck();
            }
            if (AllCardGames.orderLocked && trialDuration > 0) {
                activityDestroyed = false;
                startLayoffTimer();
            }
            updateLocalTime();
            // For rummy the drawn card is discarded and the held card drawn before the recent
            // discards are cleared for the new game.
            if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
                AllCardGames.cardCodec.discardDrawn();
                AllCardGames.cardCodec.drawHeldCard();
            }
            AllCardGames.cardCodec.clearRecentDiscards();
            if (AllCardGames.settings.gameType == GameType.TRUMPS_LIKE_BRIDGE) {
                // Every trump branch except OPEN_TRUMPS with AFTER_X_CARDS_ARE_DEALT sends the
                // hands, resets waiting and copies the coordinator's own hand from cardCodec; that
                // branch only shows the phase 1 controls. A trump type or timing matching no
                // branch deals nothing here.
                if (AllCardGames.settings.trumpType == TrumpType.NO_TRUMPS) {
                    gameApp.sendHands();
                    gameApp.resetWaiting();
                    setTrumpState(TrumpGameState.Trump_StartGame_State);
                    byte[] hand = AllCardGames.cardCodec.getHand(AllCardGames.coordinatorId);
                    for (int i = 0; i < hand.length; i++) {
                        handCards.add(Byte.valueOf(hand[i]));
                        handCardSelected.add(Byte.valueOf((byte) 0));
                    }
                    AllCardGames.handSize = (byte) hand.length;
                } else if (AllCardGames.settings.trumpType == TrumpType.CLOSED_TRUMPS) {
                    gameApp.sendHands();
                    gameApp.resetWaiting();
                    setTrumpState(TrumpGameState.Trump_StartGame_State);
                    byte[] hand = AllCardGames.cardCodec.getHand(AllCardGames.coordinatorId);
                    for (int i = 0; i < hand.length; i++) {
                        handCards.add(Byte.valueOf(hand[i]));
                        handCardSelected.add(Byte.valueOf((byte) 0));
                    }
                    AllCardGames.handSize = (byte) hand.length;
                } else if (AllCardGames.settings.trumpType == TrumpType.OPEN_TRUMPS) {
                    if (AllCardGames.settings.trumpDecidedTiming == TrumpDecidedTiming.AFTER_X_CARDS_ARE_DEALT) {
                        setTrumpState(TrumpGameState.Trump_Phase1_State);
                    } else if (AllCardGames.settings.trumpDecidedTiming == TrumpDecidedTiming.AFTER_ALL_CARDS_ARE_DEALT) {
                        gameApp.sendHands();
                        gameApp.resetWaiting();
                        setTrumpState(TrumpGameState.Trump_Selection_State);
                        byte[] hand = AllCardGames.cardCodec.getHand(AllCardGames.coordinatorId);
                        for (int i = 0; i < hand.length; i++) {
                            handCards.add(Byte.valueOf(hand[i]));
                            handCardSelected.add(Byte.valueOf((byte) 0));
                        }
                        AllCardGames.handSize = (byte) hand.length;
                    } else if (AllCardGames.settings.trumpDecidedTiming == TrumpDecidedTiming.DURING_THE_GAME) {
                        gameApp.sendHands();
                        gameApp.resetWaiting();
                        setTrumpState(TrumpGameState.Trump_StartGame_State);
                        byte[] hand = AllCardGames.cardCodec.getHand(AllCardGames.coordinatorId);
                        for (int i = 0; i < hand.length; i++) {
                            handCards.add(Byte.valueOf(hand[i]));
                            handCardSelected.add(Byte.valueOf((byte) 0));
                        }
                        AllCardGames.handSize = (byte) hand.length;
                    }
                }
            } else if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
                Log.e("coordinator", "function:on create");
                // A wildcard card is drawn from stock only when the coordinator does not choose it
                // and the game uses an open or closed wildcard; wildcardValue then comes from
                // getDistributedCard either way.
                if (AllCardGames.settings.wildcardDetermination != WildcardDetermination.DECIDED_BY_COORDINATOR
                        && (AllCardGames.settings.wildcardType == WildcardType.OPEN_WILDCARD || AllCardGames.settings.wildcardType == WildcardType.CLOSED_WILDCARD)) {
                    AllCardGames.cardCodec.drawStockCard(AllCardGames.settings.wildcardDetermination);
                }
                wildcardValue = AllCardGames.cardCodec.getDistributedCard();
                updateJokerView();
                gameApp.sendHands();
                gameApp.resetWaiting();
                byte[] hand = AllCardGames.cardCodec.getHand(AllCardGames.coordinatorId);
                for (int i = 0; i < hand.length; i++) {
                    handCards.add(Byte.valueOf(hand[i]));
                    handCardSelected.add(Byte.valueOf((byte) 0));
                }
                AllCardGames.handSize = (byte) hand.length;
                // With the manual start rule the coordinator waits for its start button; otherwise
                // seat 1 gets the turn and GrantTimeoutTask runs after 500 ms and then every 300
                // ms.
                if (AllCardGames.settings.gameStartRule == GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR) {
                    setRummyState(RummyGameState.Rummy_WaitForGameStart);
                } else {
                    CardCodec.spareCard = 1;
                    turnTimer = new Timer();
                    GrantTimeoutTask task = new GrantTimeoutTask(this);
                    turnTimer.schedule(task, 500L, 300L);
                }
            } else if (AllCardGames.settings.gameType == GameType.OTHERS_LIKE_DONKEY) {
                // Donkey-like games deal the same way and wait for the coordinator's start button.
                gameApp.sendHands();
                gameApp.resetWaiting();
                setOtherState(OtherGameState.OtherGame_StartGame_State);
                byte[] hand = AllCardGames.cardCodec.getHand(AllCardGames.coordinatorId);
                for (int i = 0; i < hand.length; i++) {
                    handCards.add(Byte.valueOf(hand[i]));
                    handCardSelected.add(Byte.valueOf((byte) 0));
                }
                AllCardGames.handSize = (byte) hand.length;
            }
        } else {
            // A player that has not joined yet starts the server with messageHandler and the
            // discovery broadcast; one that has joined skips both. JoinFailedDialogTask is posted
            // for 180 s in either case.
            messageHandler = new MessageParserHandler(this);
            if (!AllCardGames.orderLocked) {
                gameApp.startServer(messageHandler);
                gameApp.startDiscoveryBroadcast();
            }
            connectTimeoutRunnable = new JoinFailedDialogTask(this);
            connectTimeoutHandler.postDelayed(connectTimeoutRunnable, 180000L);
        }
        // Draws the first board: the dealt hand for the coordinator, the waiting view for a
        // player.
        refreshHandView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both static flags are set so code reading them sees the board as gone. Only the player
        // side removes the three posted runnables; the coordinator stops its beat and poll.
        activityDestroyed = true;
        activityPaused = true;
        if (monitorTimer != null) {
            monitorTimer.cancel();
        }
        if (gameApp.isCoordinator()) {
            gameApp.stopCoordinatorBeat();
            gameApp.stopPoll();
        } else {
            gameApp.stopPlayerBeat();
            gameApp.stopWatcher();
            gameApp.stopServer();
            gameApp.stopDiscoveryBroadcast();
            connectTimeoutHandler.removeCallbacks(connectTimeoutRunnable);
            trialHandler.removeCallbacks(trialRunnable);
            connectionCheckHandler.removeCallbacks(connectionCheckRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A waiting player, enabled still true, is redrawn with an empty hand and sees the message
        // button only once the order is locked.
        gameApp.setTransport((MessageTransport) this);
        if (!gameApp.isCoordinator() && AllCardGames.enabled) {
            handCards.clear();
            handCardSelected.clear();
            refreshHandView();
            if (AllCardGames.orderLocked) {
                messageButton.setVisibility(View.VISIBLE);
            } else {
                messageButton.setVisibility(View.INVISIBLE);
            }
            // When leaving is allowed only at the end of a completed game and the order dialog has
            // been dealt past, the leave-session state of the current game type is shown.
            if (!AllCardGames.showOrderDialog && (AllCardGames.settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN
                    || AllCardGames.settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN)
                    && AllCardGames.settings.quitRule == QuitRule.AT_END_OF_A_COMPLETED_GAME) {
                if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
                    rummyButtonsLayout.setVisibility(View.VISIBLE);
                    setRummyState(RummyGameState.Rummy_LeaveSession_State);
                } else if (AllCardGames.settings.gameType == GameType.TRUMPS_LIKE_BRIDGE) {
                    trumpButtonsLayout.setVisibility(View.VISIBLE);
                    setTrumpState(TrumpGameState.Trump_LeaveSession_State);
                } else {
                    otherButtonsLayout.setVisibility(View.VISIBLE);
                    setOtherState(OtherGameState.OtherGame_LeaveSession_State);
                }
            }
        }
    }
}
