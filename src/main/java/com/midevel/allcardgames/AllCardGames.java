/*
 * Holds the app-wide card-game state in static fields and acts as the hub that builds the game's
 * byte frames and sends them. A frame goes either through sendRaw to the single socketWriter
 * stream, or to the remote NetworkPlayer entries in players; broadcastToAll and
 * broadcastToRemaining first hand the frame to the local transport. Seats are numbered 1 to
 * playerCount, and the methods that build seat lists put the local player at coordinatorId.
 * Removals shift higher seat numbers down so the numbering stays contiguous. Turn rotation moves
 * CardCodec.spareCard past seats that isPlayerInactive reports. startServer must create
 * socketWriter before sendRaw is used, and setTransport must run before any broadcast.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

public class AllCardGames extends Application {
	public static TextView statusView;
	public static byte cardIndex;
	public static byte firstPlayer;
	public static byte handSize = 0;
	public static ArrayList cardList;
	public static GameRole role;
	public static GameProfileDatabase profileDatabase;
	private static AllCardGames instance;
	public static String localPlayerName;
	/**
	 * Boxed flags that stay null until onCreate sets them to false. startListening/stopListening,
	 * startWatcher/stopWatcher and startPoll/stopPoll each set and clear one of them.
	 */
	public static Boolean listening;
	public static Boolean receiving;
	public static Boolean polling;
	public static boolean enabled = true;
	public static boolean busy = false;
	public static boolean orderLocked = false;
	public static boolean cancelled = false;
	public static int localPort = -1;
	/**
	 * Guards for the three background senders. Each start method launches a thread only while its
	 * flag is false; the matching stop method only clears the flag.
	 */
	public static boolean sendLoopRunning = false;
	public static boolean playerBeatRunning = false;
	public static boolean coordinatorBeatRunning = false;
	public static Boolean seatChanged = false;
	public static boolean reconnecting = false;
	public static boolean timedOut = false;
	public static boolean syncing = false;
	public static String dateText = "";
	public static int activeCount = 0;
	/**
	 * Ids passed to removePlayer. The list is cleared whenever removePlayer, or its end-of-game
	 * branch, turns relayMode back off.
	 */
	static List kickedIds = new ArrayList();
	/**
	 * While true, sendTrickCounts, sendCardLists, sendCardList, sendTurnEnd and the empty sends
	 * use broadcastToRemaining, which skips players marked pending.
	 */
	public static boolean relayMode = false;
	public static int pendingCount = 0;
	static List<GameSettings> activeIds = new ArrayList();
	/**
	 * Rebuilt from scratch on every call to updateReadyIds.
	 */
	static List<Byte> readyIds = new ArrayList<Byte>();
	public static boolean paused = false;
	public static boolean pressed = false;
	public static String separator = " ";
	public static byte modeFlag = 0;
	public static byte phase = 0;
	/**
	 * Seat number used for the local player, starting at 1. Removals lower it when a lower seat
	 * leaves, and applyPlayOrder replaces it with the rank found for that seat.
	 */
	public static byte coordinatorId = 1;
	public static byte coordinatorTricks = 0;
	public static boolean showOrderDialog = true;
	public static byte lastSentId = -1;
	/**
	 * Order cards drawn for seats 1 to 6 by drawOrderCards. -1 means no card, and sendRandomOrder
	 * ranks every one that is not -1.
	 */
	static byte firstCard = -1;
	static byte secondCard = -1;
	static byte thirdCard = -1;
	static byte fourthCard = -1;
	static byte fifthCard = -1;
	static byte sixthCard = -1;
	public static byte targetId = 0;
	public static byte defaultId = 0;
	public static byte remainingPlayerId = 0;
	public static byte gameRound = 0;
	public static byte seatIndex = 0;
	/**
	 * Filled with fourteen empty strings in onCreate.
	 */
	static List slotLabels = new ArrayList();
	public static byte selectedSeat = 0;
	static int imageResource = 0;
	static List builtInProfileIds = new ArrayList();
	/**
	 * Cards still available to dealRandomCard; sendRemovedCards also takes recent discards out of
	 * it.
	 */
	static List<Byte> deckCards = new ArrayList<>();
	/**
	 * Distinct addresses and ports, the ports kept as decimal strings. markConnected and
	 * sendAddressList fill them, and sendAddressList joins them into the code-36 frame.
	 */
	static List ipAddresses = new ArrayList();
	static List ports = new ArrayList();
	public static GameSettings configA = new GameSettings(0);
	public static GameSettings configB = new GameSettings(0);
	public static GameSettings settings = new GameSettings(0);
	public static ArrayList unusedList = new ArrayList();
	public static ArrayList coordinatorPiles = new ArrayList();
	public static ArrayList<CardGroup> playedPiles = new ArrayList<>();
	public static ArrayList connectedPlayers = new ArrayList();
	/**
	 * Filled by loadPending and sent unchanged by sendStatus; nothing in this class clears it.
	 */
	static List spareList = new ArrayList();
	public static String serverText = "";
	public static TrumpCardSuit trumpCard = TrumpCardSuit.TRUMPCARD_UNKNOWN;
	public static String defaultPlayerName = "PlayerX";
	public static String hostName = "";
	/**
	 * Number of seats including the local one; every rotation loop wraps seat numbers within
	 * 1..playerCount.
	 */
	public static byte playerCount = 1;
	/**
	 * Counter for the ids that acceptPlayer hands out. It is pre-incremented, so the first
	 * accepted player gets 81.
	 */
	public static byte nextPlayerId = 80;
	public static byte flags = 0;
	/**
	 * startServer opens this socket and keeps its port in pendingPort; openPortSocket opens
	 * portSocket and keeps its port in localPort.
	 */
	static ServerSocket listenSocket = null;
	static ServerSocket portSocket = null;
	public static int pendingPort = -1;
	public static StateFlags stateFlags = new StateFlags();
	public static DataStore dataStore = new DataStore();
	public static CardPileState timerHolder = new CardPileState();
	public static StatsHolder statsHolder = new StatsHolder();
	/**
	 * Remote NetworkPlayer entries of every status; most senders act only on the entries whose
	 * status is PlayerConnected.
	 */
	public static ArrayList players = new ArrayList();
	/**
	 * Receives every frame this class loops back to the local side; set by setTransport.
	 */
	static MessageTransport transport = null;
	/**
	 * Created in startServer; sendRaw writes through it.
	 */
	static ConnectionHelper socketWriter = null;
	/**
	 * Plays the role of the ready flag for the local seat: isPlayerInactive reports this value
	 * whenever it is asked about coordinatorId.
	 */
	public static boolean coordinatorTurn = false;
	public static byte localId = 0;
	public static CardCodec cardCodec = new CardCodec();
	public static byte cardValueA = 13;
	public static byte cardValueB = 13;
	public static byte cardValueC = 13;
	public static byte cardValueD = 13;
	public static byte cardValueE = 13;
	public static byte cardValueF = 13;
	/**
	 * Names by seat 1 to 6. showPlayOrderDialog or setPlayerNames fills them, and getPlayerName
	 * reads them.
	 */
	private static String playerName1 = "";
	private static String playerName2 = "";
	private static String playerName3 = "";
	private static String playerName4 = "";
	private static String playerName5 = "";
	private static String playerName6 = "";

	public Thread sendThread;
	public Thread receiveThread;
	public String localAddress = "";
	DatagramSocket udpSocket = null;
	DatagramSocket beaconSocket = null;
	DatagramSocket replySocket = null;
	public long lastPingTime = 0;
	/**
	 * Name of the last player that checkTimeouts found silent.
	 */
	public String timedOutName = "";
	/**
	 * Set by checkPlayOrder to show whether every connected player has an order card.
	 */
	boolean allOrdered = false;
	public byte maxPlayers = 1;
	public String coordinatorName = "";
	public List extraList = new ArrayList();
	public int extraCount = 0;

	// Broadcast address of the Wi-Fi network from the DHCP address and netmask
	final InetAddress getBroadcastAddress() throws UnknownHostException {
		// Asks the Wi-Fi service for its DHCP lease, which returns the address and the netmask
		// packed into ints.
		DhcpInfo dhcp = ((WifiManager) getSystemService("wifi")).getDhcpInfo();
		int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
		byte[] quads = new byte[4];
		for (int k = 0; k < 4; k++) {
			// Takes the lowest byte first, so quads[0] comes from the int's low eight bits, which
			// is where DhcpInfo stores the first octet.
			quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
		}
		return InetAddress.getByAddress(quads);
	}

	/**
	 * Flattens every card group of one seat into a single list. For coordinatorId it reads
	 * coordinatorPiles; otherwise it reads the groups of the first connected player with that id.
	 * It returns an empty list for a local seat with no piles, but null when no connected player
	 * has the id, so callers must check for null.
	 */
	public static List getPlayerCards(int playerId) {
		List list = new ArrayList();
		NetworkPlayer p = null;
		if (playerId == coordinatorId) {

			byte total = (byte) coordinatorPiles.size();

			for (byte s = 0; s < total; s++) {

				for (byte k = 0; k < ((CardGroup) coordinatorPiles.get(s)).items.size(); k++) {
					list.add(((CardGroup) coordinatorPiles.get(s)).items.get(k));
				}
			}

		} else {
			for (int k = 0; k < players.size(); k++) {
				p = (NetworkPlayer) players.get(k);
				if (p.status == PlayerState.PlayerConnected) {
					if (p.getId() == playerId) {
						byte total = (byte) p.cards.size();

						for (byte s = 0; s < total; s++) {

							for (byte m = 0; m < ((CardGroup) p.cards.get(s)).items.size(); m++) {
								list.add(((CardGroup) p.cards.get(s)).items.get(m));
							}
						}
						// Returns at the first match, so a second connected entry with the same id
						// is never read.
						return list;
					}
				}

			}
			// no connected player with this id
			list = null;
		}
		return list;

	}

	/**
	 * Clears sync on connected players, so getWaitingNames lists them again until markDone sets it
	 * back for each one.
	 */
	public void resetWaiting() {
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				p.sync = false;
			}
		}
	}

	public void stopPortSocket()    // used when we want to close a port
	{
		// Interrupting only raises each thread's flag. A thread blocked in accept on portSocket is
		// released by the close below, which makes accept throw a SocketException.
		if (receiveThread != null)

			receiveThread.interrupt();

		if (sendThread != null)
			sendThread.interrupt();

		try {
			if (portSocket != null) {
				portSocket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Starts a new RecordingSender thread. A previous sender is interrupted but not waited for, so
	 * the two can run side by side for a moment.
	 */
	public void startSender() {
		RecordingSender r = new RecordingSender(this);

		if (sendThread != null) {
			sendThread.interrupt();
			sendThread = null;
		}
		sendThread = new Thread(r);
		sendThread.start();
	}

	/**
	 * Follows the same pattern as startSender for the SocketReceiverTask thread; sendSeatChange
	 * calls this to restart reception.
	 */
	public void startReceiver() {
		SocketReceiverTask r = new SocketReceiverTask(this);

		if (receiveThread != null) {
			receiveThread.interrupt();
			receiveThread = null;
		}

		receiveThread = new Thread(r);
		receiveThread.start();
	}

	/**
	 * Sends an eleven-byte type-2 frame with code 7 and localId through sendRaw, not to the
	 * players list.
	 */
	public void sendReadyForNewGame() {
		// Every frame in this class begins with -86 and ends with 85. Byte 2 holds the frame's
		// total size minus two (here 9 for 11 bytes), and unused slots are filled with -1.
		byte[] msg = new byte[11];
		msg[0] = -86;
		msg[1] = 2;
		msg[2] = 9;
		msg[3] = 7;
		msg[4] = localId;
		msg[5] = -1;
		msg[6] = -1;
		msg[7] = -1;
		msg[8] = -1;
		msg[9] = -1;
		msg[10] = 85;
		sendRaw(msg);
	}


	/**
	 * Returns true only when each connected player is either synced or pending. With no connected
	 * players, nothing fails the check and the result is true.
	 */
	public boolean allPlayersReady() {
		boolean ready = false;


		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {

				if (!p.sync && !p.pending) {

					ready = false;
					return ready;
				}

			}
		}
		ready = true;
		return ready;


	}

	/**
	 * Joins the names of connected players whose sync is false with ", ". For example, entries A
	 * unsynced, B synced and C unsynced give "A, C". Returns an empty string when nobody is
	 * waiting.
	 */
	public String getWaitingNames() {
		String names = "";


		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			String wName = "";

			if (p.status == PlayerState.PlayerConnected) {
				if (!p.sync) {
					wName = p.name;
				}
			}
			// A separator is added only when both sides are non-empty, so skipped players leave no
			// stray commas. An unsynced player with an empty name is dropped the same way.
			if (names.length() > 0 && wName.length() > 0) {
				names = names + ", " + wName;
			} else {
				names = names + wName;
			}

		}

		return names;
	}

	/**
	 * Appends the hand of seatIndex to spareList. The list is not cleared first, so a second call
	 * adds the same cards again.
	 */
	public void loadPending() {

		byte[] cards = cardCodec.getHand(seatIndex);
		for (byte i = 0; i < cards.length; i++) {
			spareList.add(cards[i]);
		}
	}

	/**
	 * Frame layout: code 19, gameRound, seatIndex, card count, the cards, two -1 and the end byte.
	 * The size is the card count plus ten, so three cards make a 13-byte frame with 11 in byte 2.
	 */
	public void sendStatus() {
		List pending = spareList;
		byte[] message = new byte[pending.size() + 10];
		message[0] = -86;
		message[1] = 1;
		message[2] = (byte) (8 + pending.size());
		message[3] = 19;
		message[4] = gameRound;
		message[5] = seatIndex;
		message[6] = (byte) pending.size();
		int index = 7;
		for (int i = 0; i < pending.size(); i++) {
			message[index++] = ((Byte) pending.get(i));
		}
		message[index++] = -1;
		message[index++] = -1;
		message[index++] = 85;
		broadcastToAll(message);
	}

	/**
	 * Sends the trump suit as its enum ordinal in byte 4, so the wire value follows the
	 * declaration order of TrumpCardSuit, and reordering the enum changes what is sent.
	 */
	public void sendTrumpSuit() {
		byte[] buffer = new byte[11];
		buffer[0] = -86;
		buffer[1] = 1;
		buffer[2] = 9;
		buffer[3] = 9;
		buffer[4] = (byte) trumpCard.ordinal();
		buffer[5] = -1;
		buffer[6] = -1;
		buffer[7] = -1;
		buffer[8] = -1;
		buffer[9] = -1;
		buffer[10] = 85;
		broadcastToAll(buffer);

	}

	/**
	 * Sends id/tricks pairs, with the local seat first and then each connected player.
	 */
	public void sendTrickCounts() {
		List info = new ArrayList();
		info.add(coordinatorId);
		info.add(coordinatorTricks);

		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {

				info.add(p.getId());
				info.add(p.tricksWon);

			}
		}

		byte[] message = new byte[info.size() + 10];
		int index;
		message[0] = -86;
		message[1] = 1;
		message[2] = (byte) (8 + info.size());
		message[3] = 17;
		// Byte 4 counts bytes, not players: the local seat plus three connected players give eight
		// pair bytes, an 18-byte frame and 16 in byte 2.
		message[4] = (byte) info.size();
		index = 5;
		for (byte i = 0; i < info.size(); i++) {
			// The cast unboxes each element as a Byte, so every value added above must be a byte;
			// an Integer here would throw ClassCastException.
			message[index++] = ((Byte) info.get(i));
		}
		message[index++] = -1;
		message[index++] = -1;
		message[index++] = -1;
		message[index++] = -1;
		message[index++] = 85;
		// In relay mode, players marked pending do not receive the counts.
		if (relayMode) {
			broadcastToRemaining(message);
		} else {
			broadcastToAll(message);
		}
	}


	/**
	 * Sends code 24 straight to every connected player that is not pending; unlike broadcastToAll,
	 * nothing goes to the local transport.
	 */
	public void sendSessionEnd() {

		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (!p.pending) {
					byte[] buffer = new byte[11];
					buffer[0] = -86;
					buffer[1] = 1;
					buffer[2] = 9;
					buffer[3] = 24;
					buffer[4] = -1;
					buffer[5] = -1;
					buffer[6] = -1;
					buffer[7] = -1;
					buffer[8] = -1;
					buffer[9] = -1;
					buffer[10] = 85;
					p.send(buffer);
				}
			}
		}
	}

	/**
	 * Sends code 8 to each connected player, pending ones included.
	 */
	public void requestOrderCards() {
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				byte[] buffer = new byte[11];
				buffer[0] = -86;
				buffer[1] = 1;
				buffer[2] = 9;
				buffer[3] = 8;
				buffer[4] = -1;
				buffer[5] = -1;
				buffer[6] = -1;
				buffer[7] = -1;
				buffer[8] = -1;
				buffer[9] = -1;
				buffer[10] = 85;
				p.send(buffer);
			}
		}
	}

	/**
	 * Empties both shared pile lists and the hands of connected players; entries with any other
	 * status keep their cards.
	 */
	public void clearPiles() {
		playedPiles.clear();
		coordinatorPiles.clear();

		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				p.cards.clear();

			}
		}
	}

	/**
	 * Serialises every hand. It writes playerCount first. Then, for the local seat and for each
	 * connected player, it writes the id and the group count, and for each group the field second,
	 * the item count and the items.
	 */
	public void sendPlayOrder() {
		List info = new ArrayList();

		info.clear();

		byte pileCount = 0;
		int index;

		info.add(playerCount);

		pileCount = (byte) coordinatorPiles.size();
		info.add(coordinatorId);

		info.add(pileCount);
		// Example: a local seat 1 holding one group numbered 1 with cards x and y adds 1, 1, 1, 2,
		// x, y after the leading playerCount.
		for (byte x = 0; x < pileCount; x++) {
			info.add(((CardGroup) coordinatorPiles.get(x)).second);
			info.add((byte) ((CardGroup) coordinatorPiles.get(x)).items.size());

			for (byte s = 0; s < ((CardGroup) coordinatorPiles.get(x)).items.size(); s++) {
				info.add(((CardGroup) coordinatorPiles.get(x)).items.get(s));
			}
		}


		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {

				pileCount = (byte) p.cards.size();

				info.add(p.getId());

				info.add(pileCount);
				for (byte x = 0; x < pileCount; x++) {
					info.add(((CardGroup) p.cards.get(x)).second);
					info.add((byte) ((CardGroup) p.cards.get(x)).items.size());

					for (byte s = 0; s < ((CardGroup) p.cards.get(x)).items.size(); s++) {
						info.add(((CardGroup) p.cards.get(x)).items.get(s));
					}
				}
			}
		}


		// Seven framing bytes surround the data: a four-byte header with code 5 in byte 3 and a
		// three-byte trailer. Byte 2 is therefore the data size plus five.
		byte[] message = new byte[info.size() + 7];

		message[0] = -86;
		message[1] = 1;
		message[2] = (byte) (5 + info.size());
		message[3] = 5;
		index = 4;
		for (int i = 0; i < info.size(); i++) {
			message[index++] = ((Byte) info.get(i));
		}
		message[index++] = -1;
		message[index++] = -1;
		message[index++] = 85;
		broadcastToAll(message);

	}

	/**
	 * After this call, isPlayerInactive reports false for the local seat and for every connected
	 * seat, so the next rotation can stop on any of them.
	 */
	public void resetTurn() {
		coordinatorTurn = false;

		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				p.setReady(false);
			}
		}
	}


	/**
	 * Draws one stock card per seat. Seats above playerCount are not touched, so their fields keep
	 * what an earlier draw or the initial -1 left, and sendRandomOrder ranks every card that is
	 * not -1.
	 */
	public void drawOrderCards() {
		firstCard = cardCodec.drawRandomStock();
		secondCard = cardCodec.drawRandomStock();
		if (playerCount >= 3)
			thirdCard = cardCodec.drawRandomStock();
		if (playerCount >= 4)
			fourthCard = cardCodec.drawRandomStock();
		if (playerCount >= 5)
			fifthCard = cardCodec.drawRandomStock();
		if (playerCount >= 6)
			sixthCard = cardCodec.drawRandomStock();
	}


	/**
	 * Sets allOrdered only when there is at least one connected player and each has an orderCard
	 * other than -1. The early return leaves it false as soon as one card is missing.
	 */
	public void checkPlayOrder() {
		allOrdered = false;
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (p.orderCard == -1) {
					allOrdered = false;
					return;
				} else {
					allOrdered = true;
				}
			}
		}
		if (allOrdered) {
			Toast.makeText(getApplicationContext(), "Playing order is determined by assigning Random card to players...You can start the Game now.", Toast.LENGTH_SHORT).show();
			sendRandomOrder();

		}


	}

	/**
	 * Turns the drawn order cards into new seat numbers and passes them to applyPlayOrder.
	 */
	public void sendRandomOrder() {
		List data = new ArrayList();
		List cards = new ArrayList();


		if (firstCard != -1) {
			cards.add(firstCard);
		}
		if (secondCard != -1) {
			cards.add(secondCard);
		}
		if (thirdCard != -1) {

			cards.add(thirdCard);
		}
		if (fourthCard != -1) {

			cards.add(fourthCard);
		}
		if (fifthCard != -1) {

			cards.add(fifthCard);
		}
		if (sixthCard != -1) {

			cards.add(sixthCard);

		}


		// The ascending sort gives rank 1 to the lowest card; for LOWEST_CARD_FROM_SINGLE_DECK the
		// list is reversed, giving rank 1 to the highest. Example: first 30, second 12 and third
		// 45 sort to 12, 30, 45 and get ranks 2, 1, 3. Reversed, the ranks become 2, 3, 1.
		Collections.sort(cards);
		if (settings.order == PlayingOrder.LOWEST_CARD_FROM_SINGLE_DECK) {
			Collections.reverse(cards);
		}

		// Seats one and two are always ranked. indexOf finds the first equal Byte, so a -1 card
		// that is not in the list yields rank 0, and equal cards share a rank.
		data.add((byte) (cards.indexOf(firstCard) + 1));
		data.add((byte) (cards.indexOf(secondCard) + 1));
		if (thirdCard != -1) {
			data.add((byte) (cards.indexOf(thirdCard) + 1));
		}
		if (fourthCard != -1) {
			data.add((byte) (cards.indexOf(fourthCard) + 1));
		}
		if (fifthCard != -1) {

			data.add((byte) (cards.indexOf(fifthCard) + 1));
		}
		if (sixthCard != -1) {
			data.add((byte) (cards.indexOf(sixthCard) + 1));
		}


		// Writes the ranks one byte each, so position j carries the new number for the seat
		// currently numbered j+1.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		for (Byte i : (List<Byte>) data) {
			try {
				o.writeByte(i);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		byte[] buffer = b.toByteArray();
		applyPlayOrder(buffer);

	}

	/**
	 * Sets orderCard back to -1, so checkPlayOrder waits for a fresh card from each connected
	 * player.
	 */
	public void clearPlayerOrder() {
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				p.orderCard = -1;

			}
		}
	}


	/**
	 * Moves the active seat in CardCodec.spareCard one step in the configured direction, wrapping
	 * within 1..playerCount, then keeps stepping past seats that isPlayerInactive reports.
	 * Example: clockwise with four seats, spareCard 4 and seat 1 done, 4 wraps to 1, 1 is skipped,
	 * and the result is 2. At least one seat must be active, or the loop never ends.
	 */
	public void advanceTurn() {

		if (settings.direction == Direction.ANTI_CLOCKWISE) {
			CardCodec.spareCard--;
			if (CardCodec.spareCard <= 0)
				CardCodec.spareCard = playerCount;

			while (isPlayerInactive(CardCodec.spareCard)) {
				CardCodec.spareCard--;
				if (CardCodec.spareCard <= 0)
					CardCodec.spareCard = playerCount;
			}
		} else {
			CardCodec.spareCard++;
			if (CardCodec.spareCard > playerCount)
				CardCodec.spareCard = 1;

			while (isPlayerInactive(CardCodec.spareCard)) {
				CardCodec.spareCard++;
				if (CardCodec.spareCard > playerCount)
					CardCodec.spareCard = 1;
			}
		}
		Log.e("Gamecard", "Active Player ID : " + Integer.toString(CardCodec.spareCard));
	}


	/**
	 * Builds the same bytes as sendReadyForNewGame: a type-2 frame with code 7 and localId, sent
	 * through sendRaw.
	 */
	public void sendLeaveNotice() {
		byte[] buffer = new byte[11];
		buffer[0] = -86;
		buffer[1] = 2;
		buffer[2] = 9;
		buffer[3] = 7;
		buffer[4] = localId;
		buffer[5] = -1;
		buffer[6] = -1;
		buffer[7] = -1;
		buffer[8] = -1;
		buffer[9] = -1;
		buffer[10] = 85;
		sendRaw(buffer);
	}

	public String getDateText() {
		return dateText;
	}

	/**
	 * Rebuilds readyIds with the local id first unless coordinatorTurn is set, then adds each
	 * connected player that is not pending; the contains checks keep duplicate ids out.
	 */
	public void updateReadyIds() {
		readyIds.clear();

		if (!coordinatorTurn) {
			if (!(readyIds.contains(localId)))
				readyIds.add(localId);
		}
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);

			if (p.status == PlayerState.PlayerConnected) {
				if (!(p.pending)) {
					if (!(readyIds.contains(p.getId())))
						readyIds.add(p.getId());
				}

			}

		}


	}

	/**
	 * Drops every connected pending player. Each removal lowers playerCount and shifts higher seat
	 * numbers, coordinatorId included, down by one, so seats stay numbered 1..playerCount.
	 * Example: seats 1 (local), 2, 3 and 4 with seat 2 pending become 1, 2 and 3, and playerCount
	 * goes from 4 to 3.
	 */
	public void removeInactivePlayers() {
		NetworkPlayer p = null;
		List positions = new ArrayList();
		byte countStart = (byte) players.size();
		for (int i = 0; i < countStart; i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {

				if (p.pending) {
					--playerCount;

					byte disconnectedId = p.getId();
					p.disconnect();
					positions.add((byte) i);
					for (int k = 0; k < players.size(); k++) {
						NetworkPlayer q = (NetworkPlayer) players.get(k);
						if (q.status == PlayerState.PlayerConnected) {
							// The shift compares current ids, so when two players are pending, the
							// second is compared after the first shift has been applied.
							if(q.getId()>disconnectedId){
								q.setId((byte) (q.getId() - 1));
							}

						}

					}
					if (coordinatorId > disconnectedId) {
						--coordinatorId;
					}

					// Seat numbers start at 1; this stops coordinatorId from ending at 0 if a
					// removed id was 0 or below.
					if (coordinatorId == 0) {
						coordinatorId = 1;
					}

				}
			}
		}
		// Removes from the highest recorded index down, because removing a lower index first would
		// shift the later ones.
		for (int i = positions.size() - 1; i >= 0; i--) {
			byte index = (byte) positions.get(i);
			players.remove((int) index);
		}
		// Tells each remaining player its possibly new seat number, then lets the transport
		// refresh its player list.
		notifyAllPlayers();

		transport.onPlayerListChanged();
	}



	/**
	 * Sends code 1 to each connected player, with that player's own id in byte 4.
	 */
	public void notifyAllPlayers() {
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				byte[] buffer = new byte[11];
				buffer[0] = -86;
				buffer[1] = 1;
				buffer[2] = 9;
				buffer[3] = 1;
				buffer[4] = p.getId();
				buffer[5] = -1;
				buffer[6] = -1;
				buffer[7] = -1;
				buffer[8] = -1;
				buffer[9] = -1;
				buffer[10] = 85;
				p.send(buffer);

			}
		}
	}

	/**
	 * Seats 1 to 6 map to the stored names; any other value gives an empty string.
	 */
	public String getPlayerName(int index) {
		String name = "";
		switch (index) {
			case 1:
				name = playerName1;
				break;
			case 2:
				name = playerName2;
				break;
			case 3:
				name = playerName3;
				break;
			case 4:
				name = playerName4;
				break;
			case 5:
				name = playerName5;
				break;
			case 6:
				name = playerName6;
				break;
		}
		return name;
	}

	/**
	 * Called from onCreate, so all four setup flags start cleared.
	 */
	public void resetFlags() {
		stateFlags.deckCountSet = false;
		stateFlags.cardCountSet = false;
		stateFlags.jokerSelected = false;
		stateFlags.playerOrderSet = false;
	}


	/**
	 * For any id other than localId, this marks seatChanged and restarts the receiver thread. It
	 * then sends code 37 with the id to every connected player except the one holding that id.
	 */
	public void sendSeatChange(byte id) {
		if (!(localId == id)) {
			seatChanged = true;
			startReceiver();
		}
		for (int i = 0; i < players.size(); i++) {
			byte[] buffer = new byte[11];
			NetworkPlayer p = (NetworkPlayer) players.get(i);

			if (p.status == PlayerState.PlayerConnected) {
				if (p.getId() != id) {
					buffer[0] = -86;
					buffer[1] = 1;
					buffer[2] = 9;
					buffer[3] = 37;
					buffer[4] = id;
					buffer[5] = -1;
					buffer[6] = -1;
					buffer[7] = -1;
					buffer[8] = -1;
					buffer[9] = -1;
					buffer[10] = 85;

					p.send(buffer);
				}
			}
		}
	}

	/**
	 * Wraps a payload in a code-6 frame with com, modifier and the payload length, then broadcasts
	 * it. The frame is the payload size plus ten bytes.
	 */
	public void sendPayload(byte com, byte modifier, byte[] payload) {
		List playerData = new ArrayList();

		playerData.clear();

		// Payloads must stay under 128 bytes, because the byte loop counter and the one-byte
		// length field cannot count higher.
		for (byte i = 0; i < payload.length; i++) {
			playerData.add(payload[i]);
		}
		int index;
		byte[] message = new byte[playerData.size() + 10];
		message[0] = -86;
		message[1] = 1;
		message[2] = (byte) (8 + playerData.size());
		message[3] = 6;
		message[4] = com;
		message[5] = modifier;
		message[6] = (byte) playerData.size();
		index = 7;
		for (byte i = 0; i < playerData.size(); i++) {
			message[index++] = ((Byte) playerData.get(i));
		}
		message[index++] = -1;
		message[index++] = -1;
		message[index++] = 85;
		broadcastToAll(message);

	}


	/**
	 * Updates the port of every entry with this id, whatever its status.
	 */
	public void setPlayerPort(byte playerId, int port) {

		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.getId() == playerId) {
				p.port = port;
			}

		}


	}


	/**
	 * Appends a new card group holding the given cards, either to the local seat or to the first
	 * connected player with that id. The group's second field gets its 1-based position, and kind
	 * is set to 0. An id with no connected player adds nothing.
	 */
	public void addCardGroup(byte player, byte[] cards) {
		NetworkPlayer p = null;
		CardGroup d = new CardGroup();


		if (player == coordinatorId) {
			d.second = (byte) (coordinatorPiles.size() + 1);

			for (int j = 0; j < cards.length; j++) {
				d.items.add(cards[j]);
			}
			d.kind = 0;
			coordinatorPiles.add(d);
		} else {
			for (int i = 0; i < players.size(); i++) {
				p = (NetworkPlayer) players.get(i);
				if (p.status == PlayerState.PlayerConnected) {

					if (p.getId() == player) {
						d.second = (byte) (p.cards.size() + 1);

						for (int j = 0; j < cards.length; j++) {
							d.items.add(cards[j]);
						}
						d.kind = 0;
						p.cards.add(d);
						break;
					}
				}
			}
		}

	}


	/**
	 * Collects a name for each of the six seats and sends them to connected players in a type-4
	 * frame. If showOrderDialog is set, it also shows the order in a dialog.
	 */
	public void showPlayOrderDialog(Context displayWindow) {

		NetworkPlayer p = null;
		String infoList = "";
		String name = "";
		for (int number = 1; number <= 6; number++) {
			name = "";

			if (number != coordinatorId) {
				for (int k = 0; k < players.size(); k++) {
					p = (NetworkPlayer) players.get(k);
					if (p.status == PlayerState.PlayerConnected) {

						if (number == p.getId()) {
							name = p.name;
							break;
						}
					}
				}
			} else {
				name = localPlayerName;
			}
			// Every seat contributes its name and a comma, even when the name is empty, so two
			// named players produce "A,B,,,,,".
			infoList = infoList + name + ",";
			switch (number) {
				case 1:
					playerName1 = name;
					break;
				case 2:
					playerName2 = name;
					break;
				case 3:
					playerName3 = name;
					break;
				case 4:
					playerName4 = name;
					break;
				case 5:
					playerName5 = name;
					break;
				case 6:
					playerName6 = name;
					break;
			}

		}

		// getBytes uses the platform charset, so a name with non-ASCII letters takes more bytes
		// than characters; the sizes below use the byte count.
		byte[] b = infoList.getBytes();
		byte buffer[] = new byte[b.length + 7];
		int index = 0;
		buffer[index++] = -86;
		buffer[index++] = 4;
		buffer[index++] = (byte) (5 + b.length);
		// Unlike the type-1 frames, byte 3 here carries playerCount rather than a code.
		buffer[index++] = (byte) playerCount;
		for (int i = 0; i < b.length; i++) {
			buffer[index++] = b[i];
		}
		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = 85;
		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				p.send(buffer);
			}

		}

		if (showOrderDialog) {
			String msg = "Playing order is assigned as follows\n";

			if (settings.order == PlayingOrder.FIXED_IN_ORDER_OF_JOINING) {
				msg = msg + "Method : In the order of Joining the game session.\n";
			} else if (settings.order == PlayingOrder.HIGHEST_CARD_FROM_SINGLE_DECK) {
				msg = msg + "Method : Randomly assigned.\n";
			} else if (settings.order == PlayingOrder.LOWEST_CARD_FROM_SINGLE_DECK) {
				msg = msg + "Method : Randomly assigned.\n";
			} else {
				msg = msg + "Method : As assigned by the Coordinator.\n";
			}

			// The dialog lists only the first playerCount seats, although all six names were sent.
			if (playerCount >= 1) {
				msg = msg + "   1) " + playerName1 + "\n";
			}
			if (playerCount >= 2) {
				msg = msg + "   2) " + playerName2 + "\n";
			}
			if (playerCount >= 3) {
				msg = msg + "   3) " + playerName3 + "\n";
			}
			if (playerCount >= 4) {
				msg = msg + "   4) " + playerName4 + "\n";
			}
			if (playerCount >= 5) {
				msg = msg + "   5) " + playerName5 + "\n";
			}
			if (playerCount >= 6) {
				msg = msg + "   6) " + playerName6 + "\n";
			}
			AlertDialog.Builder dBuilder = new AlertDialog.Builder(displayWindow);
			dBuilder.setTitle("AllCardGames");
			dBuilder.setCancelable(false);

			dBuilder.setMessage(msg);
			dBuilder.setPositiveButton("OK", null);

			dBuilder.show();

		}
	}


	/**
	 * Removes every entry still in PlayerConnecting and shows a toast naming each one.
	 */
	public void removeFailedPlayers(Context displayWindow, int position) {
		NetworkPlayer p = null;
		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);

			if (p.status == PlayerState.PlayerConnecting) {

				Toast.makeText(displayWindow, "Player [" + p.getName() + "] removed from the list as connection failed", Toast.LENGTH_SHORT).show();
				players.remove(i);
				// the next player moved into this index
				i--;
			}
		}


	}

	/**
	 * Opens a listening socket on a port the system picks and records that port in pendingPort. It
	 * then creates socketWriter, which sendRaw relies on. If opening the socket fails, the
	 * exception is only printed and socketWriter is not created.
	 */
	public void startServer(Handler handler) {
		try {
			listenSocket = new ServerSocket(0);
			setPendingPort(listenSocket.getLocalPort());

			socketWriter = new ConnectionHelper(handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the transport and points every player's listener at it, whatever the player's status,
	 * so earlier entries report to the new transport.
	 */
	public void setTransport(MessageTransport transport) {
		AllCardGames.transport = transport;
		for (int i = 0; i < players.size(); i++) {
			((NetworkPlayer) players.get(i)).listener = AllCardGames.transport;
		}

	}

	/**
	 * Also replaces defaultPlayerName.
	 */
	public void setLocalName(String name) {
		localPlayerName = name;

		defaultPlayerName = name;
	}

	public void setPlayerNames(String firstPlayer, String secondPlayer, String thirdPlayer, String fourthPlayer, String fifthPlayer, String sixthPlayer) {
		playerName1 = firstPlayer;
		playerName2 = secondPlayer;
		playerName3 = thirdPlayer;
		playerName4 = fourthPlayer;
		playerName5 = fifthPlayer;
		playerName6 = sixthPlayer;
	}

	/**
	 * Stores the date as text, with a two-digit month, a two-digit day and a four-digit year
	 * separated by slashes; getDateText returns it.
	 */
	public void setDate(Date dateValue) {
		int day = dateValue.getDate();
		int month = dateValue.getMonth();
		int year = dateValue.getYear();

		dateText = new SimpleDateFormat("MM/dd/yyyy").format(dateValue);

	}

	/**
	 * Sends the prepared bytes in a type-6 frame with the count in byte 3; every element must be a
	 * boxed Byte.
	 */
	public void sendCardLists(List info) {
		byte[] message = new byte[info.size() + 7];

		int index;
		message[0] = -86;
		message[1] = 6;
		message[2] = (byte) (5 + info.size());
		message[3] = (byte) info.size();

		index = 4;
		for (int i = 0; i < info.size(); i++) {
			message[index++] = ((Byte) info.get(i));
		}
		message[index++] = -1;
		message[index++] = -1;
		message[index++] = 85;
		if (relayMode) {
			broadcastToRemaining(message);
		} else {
			broadcastToAll(message);
		}
	}

	/**
	 * Optionally rotates the turn first, then broadcasts code 2 with the active seat, the recent
	 * discards and the drawn card.
	 */
	public void sendTurnState(boolean advance) {
		if (advance) {
			advanceTurn();
		}
		// The fixed 15 bytes leave room for exactly six discards: four header bytes, the seat, six
		// discards, the drawn card and three trailer bytes.
		byte buffer[] = new byte[15];
		int index = 0;
		buffer[index++] = -86;
		buffer[index++] = 1;
		buffer[index++] = 13;
		buffer[index++] = 2;
		buffer[index++] = CardCodec.spareCard;
		// Refreshes recentDiscards just before they are copied into the frame.
		cardCodec.updateRecentDiscards();

		for (int k = 0; k < CardCodec.recentDiscards.length; k++) {
			buffer[index++] = CardCodec.recentDiscards[k];

		}
		buffer[index++] = CardCodec.drawnCard;
		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = 85;
		broadcastToAll(buffer);

	}

	/**
	 * Writes straight to socketWriter; nothing goes to players or to the local transport.
	 */
	public void sendRaw(byte[] message) {
		socketWriter.sendBytes(message);
	}

	/**
	 * Sends to every connected entry with that id, pending ones included.
	 */
	public void sendToPlayer(byte[] message, byte playerId) {
		NetworkPlayer p = null;

		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (p.getId() == playerId) {
					p.send(message);
				}
			}
		}
	}

	/**
	 * Forwards data and names, each preceded by a one-byte length, as code 34 to connected
	 * non-pending players other than exceptTo.
	 */
	public void relayMessage(byte[] data, byte[] names, byte exceptTo) {

		int index = 0;

		byte buffer[] = new byte[11 + data.length + names.length];
		buffer[index++] = -86;
		buffer[index++] = 1;
		buffer[index++] = (byte) (9 + data.length + names.length);
		buffer[index++] = 34;
		buffer[index++] = (byte) data.length;
		for (int i = 0; i < data.length; i++) {
			buffer[index++] = data[i];
		}
		buffer[index++] = (byte) names.length;

		for (int i = 0; i < names.length; i++) {
			buffer[index++] = names[i];
		}

		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = 85;
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (p.getId() != exceptTo) {
					if (!p.pending) {
						p.send(buffer);
					}
				}
			}
		}

		// The local side is treated like any other recipient: it gets the frame through the
		// transport unless it is the excluded id.
		if (exceptTo != localId) {


			transport.onMessageReceived(localId, buffer);


		}
	}


	/**
	 * Resets the local counter and the counters of connected players only.
	 */
	public void resetTrickCounts() {
		coordinatorTricks = 0;
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				p.tricksWon = 0;
			}
		}

	}

	/**
	 * Maps status to 0 for PlayerFound, 1 for PlayerConnecting and 2 for every other state. index
	 * must be a valid position in players.
	 */
	public byte getPlayerStatus(int index) {

		byte status;
		NetworkPlayer p = null;
		p = (NetworkPlayer) players.get(index);
		if (p.status == PlayerState.PlayerFound) {
			status = 0;
		} else if (p.status == PlayerState.PlayerConnecting) {
			status = 1;
		} else {
			status = 2;
		}
		return status;

	}

	public String getLocalName() {
		return localPlayerName;
	}

	/**
	 * Finds entries by id, marks them connected and gives them the current playerCount as their
	 * new id. It then records each entry's address and port once in the shared lists.
	 */
	public void markConnected(byte newId) {
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.getId() == newId) {
				p.status = PlayerState.PlayerConnected;
				p.setId(playerCount);

				if (!ipAddresses.contains(p.address)) {
					ipAddresses.add(p.address);
				}

				// Ports are stored as decimal strings, the same form that sendAddressList appends.
				if (!ports.contains(String.valueOf(p.port))) {
					ports.add(String.valueOf(p.port));
				}

			}
		}

	}

	/**
	 * Sends, through sendRaw, a type-2 frame with code 19: two length-prefixed strings (the given
	 * name, then the local name) followed by localId. Names of 3 and 4 bytes make a 19-byte frame
	 * with 17 in byte 2.
	 */
	public void sendName(String playerName) {

		byte bytes[] = playerName.getBytes();
		byte localBytes[] = localPlayerName.getBytes();
		byte buffer[] = new byte[12 + bytes.length + localBytes.length];
		int index = 0;
		buffer[index++] = -86;
		buffer[index++] = 2;
		buffer[index++] = (byte) (10 + bytes.length + localBytes.length);
		buffer[index++] = 19;
		buffer[index++] = (byte) bytes.length;
		for (int i = 0; i < bytes.length; i++) {
			buffer[index++] = bytes[i];
		}

		buffer[index++] = (byte) localBytes.length;
		for (int i = 0; i < localBytes.length; i++) {
			buffer[index++] = localBytes[i];
		}

		buffer[index++] = localId;

		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = 85;
		sendRaw(buffer);
	}


	/**
	 * Applies the ranks: buffer[j] is the new number for the seat currently numbered j+1.
	 */
	public void applyPlayOrder(byte[] buffer) {
		NetworkPlayer p = null;

		// Stays 0 if the buffer has no entry for the local seat, and coordinatorId is then set to
		// 0.
		byte foundCoordinatorId = 0;
		for (int j = 0; j < buffer.length; j++) {
			if (coordinatorId == j + 1) {
				foundCoordinatorId = buffer[j];
			} else {
				for (int k = 0; k < players.size(); k++) {
					p = (NetworkPlayer) players.get(k);
					if (p.status == PlayerState.PlayerConnected) {
						if (p.getId() == (j + 1)) {
							// New numbers are first parked in newId and applied in a second pass.
							// Renumbering in place could make a later seat lookup match a player
							// that had already been renumbered.
							p.newId = buffer[j];

							players.set(k, p);
							break;
						}
					}
				}
			}
		}

		for (int k = 0; k < players.size(); k++) {
			p = (NetworkPlayer) players.get(k);
			if (p.status == PlayerState.PlayerConnected) {
				p.setId(p.newId);
			}
		}
		coordinatorId = foundCoordinatorId;
	}

	/**
	 * Sends code 33, with the player's id and the local name, only to a player that is still
	 * connecting.
	 */
	public void sendConnectingNotice(byte playerInfo) {
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnecting) {
				if (p.getId() == playerInfo) {

					byte bytes[] = localPlayerName.getBytes();
					byte buffer[] = new byte[8 + bytes.length];
					int index = 0;
					buffer[index++] = -86;
					buffer[index++] = 1;
					buffer[index++] = (byte) (6 + bytes.length);
					buffer[index++] = 33;
					buffer[index++] = playerInfo;
					for (int j = 0; j < bytes.length; j++) {
						buffer[index++] = bytes[j];
					}
					buffer[index++] = -1;
					buffer[index++] = -1;
					buffer[index++] = 85;
					p.send(buffer);
				}
			}
		}
	}

	/**
	 * Works like broadcastToAll, but skips players marked pending; the local transport still gets
	 * the frame first.
	 */
	public void broadcastToRemaining(byte[] buffer) {
		NetworkPlayer p = null;
		transport.onMessageReceived(localId, buffer);

		Log.e("Gamecard", "SendMessageToAllPlayer()......");

		for (int k = 0; k < players.size(); k++) {
			p = (NetworkPlayer) players.get(k);
			if (p.status == PlayerState.PlayerConnected) {
				Log.e("Gamecard", "Sending to Player " + p.name);
				if (!p.pending) {

					p.send(buffer);
				}
			}
		}
	}

	/**
	 * Only an entry in PlayerFound moves on. It becomes PlayerResolved, connects with the next id
	 * from nextPlayerId, and starts synced, so getWaitingNames does not list it.
	 */
	public void acceptPlayer(int index) {
		NetworkPlayer p = null;
		if (((NetworkPlayer) players.get(index)).status == PlayerState.PlayerFound) {
			p = (NetworkPlayer) players.get(index);
			p.status = PlayerState.PlayerResolved;
			players.set(index, p);

			p.connect(++nextPlayerId, transport);
			p.sync = true;
		}
	}

	public boolean isCoordinator() {
		return (role == GameRole.Coordinator);
	}


	/**
	 * Falls back to defaultId while localId is still 0.
	 */
	public void sendHello() {
		byte buffer[] = new byte[11];
		buffer[0] = -86;
		buffer[1] = 2;
		buffer[2] = 9;
		buffer[3] = 20;
		if (localId != 0)
			buffer[4] = localId;
		else
			buffer[4] = defaultId;
		buffer[5] = -1;
		buffer[6] = -1;
		buffer[7] = -1;
		buffer[8] = -1;
		buffer[9] = -1;
		buffer[10] = 85;

		sendRaw(buffer);
	}

	/**
	 * Sends code 23 only to the connected player with that id.
	 */
	public void sendJoined(byte playerInfo) {
		NetworkPlayer p = null;
		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (p.getId() == playerInfo) {
					byte buffer[] = new byte[11];
					buffer[0] = -86;
					buffer[1] = 1;
					buffer[2] = 9;
					buffer[3] = 23;
					buffer[4] = -1;
					buffer[5] = -1;
					buffer[6] = -1;
					buffer[7] = -1;
					buffer[8] = -1;
					buffer[9] = -1;
					buffer[10] = 85;
					p.send(buffer);
				}
			}
		}
	}

	public void setPendingPort(int port) {

		pendingPort = port;
	}

	/**
	 * The local transport sees the frame before any player, and every connected player gets it,
	 * pending ones included.
	 */
	public void broadcastToAll(byte[] message) {
		NetworkPlayer p = null;

		transport.onMessageReceived(localId, message);
		Log.e("Gamecard", "SendMessageToAllPlayer()......");

		for (int k = 0; k < players.size(); k++) {
			p = (NetworkPlayer) players.get(k);
			if (p.status == PlayerState.PlayerConnected) {
				Log.e("Gamecard", "Sending to Player " + p.name);
				p.send(message);
			}
		}


	}


	/**
	 * Stores the last IPv4 address of any interface that is up and not loopback. localAddress
	 * keeps its earlier value if none is found, and a SocketException is rethrown unchecked.
	 */
	public void resolveLocalAddress() throws UnknownHostException {
		InetAddress inetAddress = InetAddress.getLocalHost();
		String localHostIp = inetAddress.getHostAddress();

		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface current = en.nextElement();
				if (current.isLoopback())
					continue;
				if (!current.isUp())
					continue;
				for (Enumeration<InetAddress> addresses = current.getInetAddresses();
				     addresses.hasMoreElements();) {
					InetAddress addr = addresses.nextElement();
					if (addr instanceof Inet4Address)
						localAddress = addr.getHostAddress();
				}
			}


		} catch (SocketException e) {
			throw new RuntimeException(e);
		}

	}


	/**
	 * Sends localPort as decimal text preceded by its length; if openPortSocket never succeeded,
	 * the text is "-1".
	 */
	public void sendPortInfo(byte playerInfo) {


		byte portInfo[] = String.valueOf(getLocalPort()).getBytes();
		byte buffer[] = new byte[10 + portInfo.length];
		int index = 0;
		buffer[index++] = -86;
		buffer[index++] = 2;
		buffer[index++] = (byte) (8 + portInfo.length);
		buffer[index++] = 21;
		buffer[index++] = playerInfo;
		buffer[index++] = (byte) (portInfo.length);
		for (int i = 0; i < portInfo.length; i++) {
			buffer[index++] = portInfo[i];
		}
		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = 85;

		sendRaw(buffer);

	}

	/**
	 * Sends code 16 with the player id and the whole discard pile, preceded by its size.
	 */
	public void sendCardList(int playerId) {
		byte buffer[] = new byte[10 + CardCodec.discardPile.size()];
		int index = 0;
		buffer[index++] = -86;
		buffer[index++] = 1;
		buffer[index++] = (byte) (8 + CardCodec.discardPile.size());
		buffer[index++] = 16;
		buffer[index++] = (byte) playerId;
		buffer[index++] = (byte) CardCodec.discardPile.size();
		for (byte k = 0; k < CardCodec.discardPile.size(); k++) {
			buffer[index++] = (Byte) CardCodec.discardPile.get(k);
		}
		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = -1;
		buffer[index++] = 85;

		if (relayMode) {
			broadcastToRemaining(buffer);
		} else {

			broadcastToAll(buffer);
		}


	}

	/**
	 * A failure to stop is printed and otherwise ignored.
	 */
	public void stopServer() {
		try {
			ConnectionHelper.protocol.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets sync on the connected entry with that id, which takes it out of getWaitingNames.
	 */
	public void markDone(byte playerInfo) {

		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (playerInfo == p.getId()) {
					p.sync = true;
				}
			}
		}
	}

	/**
	 * Marks the player at position as pending, sends it code 24, then removes it through
	 * removeDisconnected. The id is read before the status is checked, so a non-connected entry at
	 * position is removed there by its id.
	 */
	public void dropPlayer(int position) {
		NetworkPlayer p = null;
		p = (NetworkPlayer) players.get(position);
		byte dropId = p.getId();
		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (dropId == p.getId()) {
					p.pending = true;
					byte buffer[] = new byte[11];
					buffer[0] = -86;
					buffer[1] = 1;
					buffer[2] = 9;
					buffer[3] = 24;
					buffer[4] = -1;
					buffer[5] = -1;
					buffer[6] = -1;
					buffer[7] = -1;
					buffer[8] = -1;
					buffer[9] = -1;
					buffer[10] = 85;
					p.send(buffer);
				}


			}
		}
		removeDisconnected(dropId);

	}


	/**
	 * Closing the socket makes any receive blocked on it throw a SocketException instead of
	 * waiting for another packet.
	 */
	public void stopListening() {
		listening = false;
		udpSocket.close();
	}

	public void sendRemovedCards(byte playerId) {
		List list = new ArrayList();

		// Looks at the last playerCount slots of recentDiscards, from index 5 down to 6 -
		// playerCount; with four players that is 5, 4, 3 and 2. Slots holding -1 are skipped.
		for (byte i = 5; i > 5 - playerCount; i--) {
			if (cardCodec.recentDiscards[i] != -1) {
				list.add(cardCodec.recentDiscards[i]);
			}
		}

		for (byte i = 5; i > 5 - playerCount; i--) {
			// Takes those cards out of deckCards so dealRandomCard cannot hand them out. Removal
			// goes through indexOf because remove with a byte argument would be taken as an index.
			if (deckCards.contains(cardCodec.recentDiscards[i]))
				deckCards.remove(deckCards.indexOf(cardCodec.recentDiscards[i]));
		}

		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (playerId == p.getId()) {
					// Only a connected player that is not yet ready gets the code-20 frame.
					if (!p.isReady()) {
						byte buffer[] = new byte[8 + list.size()];
						int index = 0;
						buffer[index++] = -86;
						buffer[index++] = 1;
						buffer[index++] = (byte) (6 + list.size());
						buffer[index++] = 20;
						buffer[index++] = (byte) list.size();
						for (byte k = 0; k < list.size(); k++) {

							buffer[index++] = (Byte) list.get(k);
						}
						buffer[index++] = -1;
						buffer[index++] = -1;
						buffer[index++] = 85;
						p.send(buffer);
					}
				}
			}
		}

	}


	/**
	 * Sets the flag before starting the PlayerDiscoveryListener thread; stopListening clears it
	 * and closes the socket.
	 */
	public void startListening() {
		listening = true;
		PlayerDiscoveryListener s = new PlayerDiscoveryListener(this);

		new Thread(s).start();

	}

	/**
	 * Delivers a zero-length array to the local transport and to the players; relayMode decides
	 * whether pending players get it.
	 */
	public void sendEmptyRelay(byte exceptTo) {
		byte[] buffer = new byte[]{};

		if (relayMode) {


			broadcastToRemaining(buffer);


		} else {
			broadcastToAll(buffer);

		}

	}


	/**
	 * For the local seat this reports coordinatorTurn; otherwise it reports the ready flag of the
	 * first connected player with that id. A seat with no connected player counts as active, so
	 * rotation can stop on it.
	 */
	public boolean isPlayerInactive(int targetId) {
		NetworkPlayer p = null;
		boolean ready;
		ready = false;
		if (targetId != coordinatorId) {
			for (int i = 0; i < players.size(); i++) {
				p = (NetworkPlayer) players.get(i);
				if (p.status == PlayerState.PlayerConnected) {
					if (p.getId() == targetId) {
						ready = p.isReady();

						break;
					}

				}
			}
		} else {
			ready = coordinatorTurn;
		}

		return ready;

	}


	/**
	 * The flag check stops a second BroadcastSenderTask thread from starting while one is flagged
	 * as running.
	 */
	public void startPlayerBeat() {
		if (!playerBeatRunning) {
			playerBeatRunning = true;
			BroadcastSenderTask s = new BroadcastSenderTask(this);

			new Thread(s).start();

		}

	}

	/**
	 * Clears coordinatorTurn, then sends each connected player a type-3 frame with its hand from
	 * copyHand followed by the distributed card, and marks that player not ready.
	 */
	public void sendDeal(byte randomCard) {
		NetworkPlayer p;
		byte[] data;
		coordinatorTurn = false;

		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);

			if (p.status == PlayerState.PlayerConnected) {

				data = cardCodec.copyHand(p.getId(), randomCard);
				byte buffer[] = new byte[8 + data.length];
				int index = 0;
				buffer[index++] = -86;
				buffer[index++] = 3;
				buffer[index++] = (byte) (6 + data.length);
				buffer[index++] = (byte) data.length;
				for (int s = 0; s < data.length; s++) {
					buffer[index++] = (Byte) data[s];
				}
				buffer[index++] = cardCodec.getDistributedCard();
				buffer[index++] = -1;
				buffer[index++] = -1;
				buffer[index++] = 85;
				p.send(buffer);
				p.setReady(false);
			}
		}
	}


	/**
	 * Marks the seat id as done, then counts the seats still in play: the local seat unless
	 * coordinatorTurn is set, plus each connected player that is not ready.
	 */
	public void advanceAfterTurn(int id) {
		NetworkPlayer p;
		byte nextId = 0;
		if (id == coordinatorId) coordinatorTurn = true;

		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (p.getId() == id) {
					p.setReady(true);
				}
			}
		}
		activeCount = 0;
		if (!coordinatorTurn)
			activeCount++;
		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {

				if (!p.isReady()) {

					++activeCount;
				}
			}
		}
		// With two or more seats left, the turn simply rotates. For example, the local seat plus
		// three players with two finished leaves two, so sendTurnState runs.
		if (activeCount >= 2) {
			sendTurnState(true);
		} else {
			// With one seat left, that seat is the first unready connected player if the local
			// seat is done, and the local seat otherwise. If no seat is left, nextId stays 0.
			if (coordinatorTurn) {
				for (int i = 0; i < players.size(); i++) {
					p = (NetworkPlayer) players.get(i);
					if (p.status == PlayerState.PlayerConnected) {
						if (!p.isReady()) {
							nextId = p.getId();

							break;
						}
					}
				}
			} else {
				nextId = coordinatorId;
			}
			if (settings.gameType != GameType.OTHERS_LIKE_DONKEY) {
				targetId = nextId;
				sendToTarget(targetId);
			} else {
				targetId = nextId;
				try {
					// For OTHERS_LIKE_DONKEY the calling thread sleeps 1.5 seconds before code 22
					// names the last seat.
					Thread.sleep(1500);
					sendTurnEnd(targetId);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}


	public void stopPlayerBeat() {
		playerBeatRunning = false;
	}

	/**
	 * Sends the encoded settings text in a type-7 frame, only to the connected player with that
	 * id.
	 */
	public void sendRules(byte selectedPlayer) {
		NetworkPlayer p = null;
		int index;
		String msg = settings.encode();
		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (selectedPlayer == p.getId()) {
					byte[] data = msg.getBytes();
					byte[] buffer = new byte[7 + data.length];
					index = 0;
					buffer[index++] = -86;
					buffer[index++] = 7;
					buffer[index++] = (byte) (5 + data.length);
					buffer[index++] = (byte) data.length;
					for (int k = 0; k < data.length; k++) {
						buffer[index++] = data[k];
					}
					buffer[index++] = -1;
					buffer[index++] = -1;
					buffer[index++] = 85;
					p.send(buffer);
				}
			}
		}
	}

	/**
	 * Code 3 goes to the named player, or through the local transport when the id is the local
	 * seat.
	 */
	public void sendToTarget(int id) {

		byte[] message = new byte[11];
		message[0] = -86;
		message[1] = 1;
		message[2] = 9;
		message[3] = 3;
		message[4] = -1;
		message[5] = -1;
		message[6] = -1;
		message[7] = -1;
		message[8] = -1;
		message[9] = -1;
		message[10] = 85;

		if (coordinatorId == id) {
			transport.onMessageReceived(localId, message);

		} else {
			sendToPlayer(message, (byte) id);
		}

	}


	/**
	 * Sets receiving before starting a UdpListenerTask thread; stopWatcher clears it.
	 */
	public void startWatcher() {
		receiving = true;
		UdpListenerTask w = new UdpListenerTask(this);

		new Thread(w).start();
	}

	/**
	 * Broadcasts code 22 with the given id in byte 4.
	 */
	public void sendTurnEnd(byte exceptTo) {
		byte[] buffer = new byte[11];
		buffer[0] = -86;
		buffer[1] = 1;
		buffer[2] = 9;
		buffer[3] = 22;
		buffer[4] = exceptTo;
		buffer[5] = -1;
		buffer[6] = -1;
		buffer[7] = -1;
		buffer[8] = -1;
		buffer[9] = -1;
		buffer[10] = 85;
		if (relayMode) {
			broadcastToRemaining(buffer);
		} else {
			broadcastToAll(buffer);
		}

	}


	/**
	 * Disconnects the connected entries, then removes every entry from players, whatever its
	 * status.
	 */
	public void disconnectAll() {
		NetworkPlayer p = null;
		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				p.disconnect();
			}
		}
		players.removeAll(players);
	}


	/**
	 * Returns startId itself when it is active; otherwise walks down, wrapping from 0 to
	 * playerCount. With four seats, an inactive startId 1 moves to 4. Like advanceTurn, it needs
	 * at least one active seat.
	 */
	public byte previousActiveId(byte startId) {
		byte targetingId = startId;

		while (isPlayerInactive(targetingId)) {
			--targetingId;
			if (targetingId <= 0)
				targetingId = playerCount;

		}
		return targetingId;
	}

	/**
	 * Sets polling before starting a UdpReceiver thread; stopPoll clears it.
	 */
	public void startPoll() {


		polling = true;
		UdpReceiver s = new UdpReceiver(this);

		new Thread(s).start();

	}

	/**
	 * Runs the same walk as advanceTurn on a copy of CardCodec.spareCard, so it tells who would be
	 * next without moving the turn.
	 */
	public boolean isNextPlayer(byte playerId) {
		int nextId = CardCodec.spareCard;
		if (settings.direction == Direction.ANTI_CLOCKWISE) {
			nextId = (byte) (nextId - 1);
			if (nextId <= 0)
				nextId = playerCount;

			while (isPlayerInactive(nextId)) {
				nextId = (byte) (nextId - 1);
				if (nextId <= 0)
					nextId = playerCount;
			}
			return playerId == nextId;
		}
		nextId = (byte) (nextId + 1);
		if (nextId > playerCount)
			nextId = 1;

		while (isPlayerInactive(nextId)) {
			nextId = (byte) (nextId + 1);
			if (nextId > playerCount)
				nextId = 1;
		}
		return playerId == nextId;
	}

	/**
	 * Sets the boxed flags to false and records the instance. It then opens the profile database,
	 * collects the first field of each built-in game, fills slotLabels with fourteen empty strings
	 * and clears the setup flags.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		listening = false;
		receiving = false;
		polling = false;
		instance = this;
		profileDatabase = new GameProfileDatabase(this);
		for (String[] game : GameProfileDatabase.BUILT_IN_GAMES)
			builtInProfileIds.add(game[0]);
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		slotLabels.add("");
		resetFlags();
	}

	/**
	 * Sends code 25 with the card to the connected player whose id is the active seat in
	 * CardCodec.spareCard; nothing is sent when the local seat is active.
	 */
	public void sendDrawnCard(byte card) {
		NetworkPlayer p = null;
		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (CardCodec.spareCard == p.getId()) {
					byte[] buffer = new byte[11];
					buffer[0] = -86;
					buffer[1] = 1;
					buffer[2] = 9;
					buffer[3] = 25;
					buffer[4] = card;
					buffer[5] = -1;
					buffer[6] = -1;
					buffer[7] = -1;
					buffer[8] = -1;
					buffer[9] = -1;
					buffer[10] = 85;
					p.send(buffer);
				}
			}
		}
	}

	public void stopPoll() {
		polling = false;
	}

	/**
	 * The flag check stops a second CoordinatorBroadcastTask thread from starting while one is
	 * flagged as running.
	 */
	public void startCoordinatorBeat() {
		if (!coordinatorBeatRunning) {
			coordinatorBeatRunning = true;
			CoordinatorBroadcastTask s = new CoordinatorBroadcastTask(this);

			new Thread(s).start();
		}
	}

	/**
	 * Picks one random card, removing it from deckCards so it cannot be dealt twice, and sends it
	 * as code 21 to the player. An empty deck makes nextInt throw IllegalArgumentException.
	 */
	public void dealRandomCard(byte selectedPlayer) {

		Collections.shuffle(deckCards);
		Random rand = new Random();
		int randomIndex = rand.nextInt(deckCards.size());
		byte payload[] = new byte[11];
		payload[0] = -86;
		payload[1] = 1;
		payload[2] = 9;
		payload[3] = 21;
		// remove(int) returns the removed Byte, which is unboxed into byte 4.
		payload[4] = (byte) (deckCards.remove(randomIndex));
		payload[5] = -1;
		payload[6] = -1;
		payload[7] = -1;
		payload[8] = -1;
		payload[9] = -1;
		payload[10] = 85;

		sendToPlayer(payload, selectedPlayer);
	}

	public void stopCoordinatorBeat() {
		coordinatorBeatRunning = false;
	}

	/**
	 * Looks up the order card drawn for seat id (1 to 6, otherwise 0), stores it as that player's
	 * orderCard so checkPlayOrder can see it, and sends it as code 7.
	 */
	public void sendCardPlayed(byte id) {
		NetworkPlayer p;
		byte spareCard = 0;
		if (id == 1) {
			spareCard = firstCard;
		} else if (id == 2) {
			spareCard = secondCard;
		} else if (id == 3) {
			spareCard = thirdCard;
		} else if (id == 4) {
			spareCard = fourthCard;
		} else if (id == 5) {
			spareCard = fifthCard;
		} else if (id == 6) {
			spareCard = sixthCard;
		}


		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (p.getId() == id) {
					byte buffer[] = new byte[11];
					p.orderCard = spareCard;
					buffer[0] = -86;
					buffer[1] = 1;
					buffer[2] = 9;
					buffer[3] = 7;
					buffer[4] = spareCard;
					buffer[5] = -1;
					buffer[6] = -1;
					buffer[7] = -1;
					buffer[8] = -1;
					buffer[9] = -1;
					buffer[10] = 85;
					p.send(buffer);
				}
			}
		}
	}

	public void stopWatcher() {
		receiving = false;
	}

	/**
	 * Announces code 18 for the skipped id to every connected, non-pending player except that one.
	 * The local transport also receives it, unless the local seat is the one skipped.
	 */
	public void sendSkip(byte playerId) {
		NetworkPlayer p = null;
		byte[] message = new byte[11];
		message[0] = -86;
		message[1] = 1;
		message[2] = 9;
		message[3] = 18;
		message[4] = playerId;
		message[5] = -1;
		message[6] = -1;
		message[7] = -1;
		message[8] = -1;
		message[9] = -1;
		message[10] = 85;
		if (!(playerId == coordinatorId)) {
			transport.onMessageReceived(localId, message);
		}


		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (p.getId() != playerId) {
					if (!p.pending)
						p.send(message);
				}
			}
		}
	}

	/**
	 * Iterates over a copy because removePlayer can reach removeInactivePlayers, which removes
	 * entries from players.
	 */
	public void checkTimeouts() {
		for (NetworkPlayer p : new ArrayList<NetworkPlayer>(players)) {
			// An entry counts as silent once more than 60000 ms have passed since its timestamp.
			// Pending entries are passed over, so an entry already being removed is not handled
			// again.
			if (new Date().getTime() - p.timestamp > 60000) {

				if (!p.pending) {
					timedOutName = p.name;
					// With a variable player count, the silent player is removed and skipped at
					// once; otherwise only timedOut is raised and the player stays.
					if (settings.playerCountType == PlayerCountType.VARIABLE_NO_OF_PLAYERS) {
						removePlayer(p.getId());
						sendSkip(p.getId());
						timedOut = false;
					} else {
						timedOut = true;
					}
				}

			}
		}
	}

	/**
	 * Marks the player done and pending, turns relayMode on and records the id in kickedIds, then
	 * acts on how many seats are still in play.
	 */
	public void removePlayer(byte playerId) {
		byte[] message = new byte[11];
		message[0] = -86;
		message[1] = 1;
		message[2] = 9;
		message[3] = 24;
		message[4] = -1;
		message[5] = -1;
		message[6] = -1;
		message[7] = -1;
		message[8] = -1;
		message[9] = -1;
		message[10] = 85;
		relayMode = true;

		kickedIds.add(playerId);

		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (p.getId() == playerId) {
					p.setReady(true);
					p.pending = true;
				}
			}
		}
		// Counted the same way as activeCount in advanceAfterTurn: the local seat unless
		// coordinatorTurn is set, plus each connected player that is not ready.
		pendingCount = 0;
		if (!coordinatorTurn)
			pendingCount++;

		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {

				if (!p.isReady()) {

					++pendingCount;
				}
			}
		}
		// With two or more seats left, ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES keeps relayMode on
		// and moves the turn on. AT_END_OF_A_COMPLETED_GAME removes pending players at once. Any
		// other rule leaves relayMode on.
		if (pendingCount >= 2) {
			if (settings.quitRule == QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES) {
				sendTurnState(true);
			} else if (settings.quitRule == QuitRule.AT_END_OF_A_COMPLETED_GAME) {
				removeInactivePlayers();
				relayMode = false;
				kickedIds.clear();
			}
		} else {
			// With fewer than two seats left, relay mode ends and the code-24 frame goes only to
			// the local transport.
			relayMode = false;
			kickedIds.clear();
			transport.onMessageReceived(localId, message);
		}
	}

	/**
	 * The flag check stops a second DiscoveryBroadcaster thread from starting while one is flagged
	 * as running.
	 */
	public void startDiscoveryBroadcast() {
		if (!sendLoopRunning) {
			sendLoopRunning = true;
			DiscoveryBroadcaster s = new DiscoveryBroadcaster(this);

			new Thread(s).start();
		}
	}


	/**
	 * Works like removeInactivePlayers, but also removes at once a non-connected entry that
	 * carries removedId, and sends no notifications.
	 */
	public void removeDisconnected(byte removedId) {
		NetworkPlayer p = null;
		List positions = new ArrayList();
		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				if (p.pending) {

					playerCount--;

					byte disconnectedId = p.getId();
					p.disconnect();
					positions.add((byte) i);
					for (int k = 0; k < players.size(); k++) {
						NetworkPlayer q = (NetworkPlayer) players.get(k);
						if (q.status == PlayerState.PlayerConnected) {
							if(q.getId()>disconnectedId) {
								q.setId((byte) (q.getId() - 1));
							}


						}

					}
					if (coordinatorId > disconnectedId) {
						--coordinatorId;
					}

					if (coordinatorId == 0) {
						coordinatorId = 1;
					}

				}
			} else if (p.getId() == removedId) {
				p.disconnect();
				// Removing here and stepping i back keeps the scan on the entry that slid into
				// this index. Positions recorded earlier are lower and so unaffected, and
				// positions recorded later already use the shifted indices.
				players.remove(i--);
			}
		}
		for (int i = positions.size() - 1; i >= 0; i--) {
			byte index = (byte) positions.get(i);
			players.remove((int) index);
		}

	}

	public void stopDiscoveryBroadcast() {
		sendLoopRunning = false;
	}

	/**
	 * Behaves exactly like sendEmptyRelay.
	 */
	public void sendEmptyBroadcast(byte playerId) {
		byte[] buffer = new byte[]{};
		if (relayMode) {
			broadcastToRemaining(buffer);
		} else {
			broadcastToAll(buffer);
		}
	}

	public void disconnectAllPlayers() {
		disconnectAll();
	}

	/**
	 * Counts one trick for the local seat, or for each connected entry with that id.
	 */
	public void addTrickWon(byte playerId) {
		if (playerId == coordinatorId) {
			coordinatorTricks++;
		} else {
			for (int i = 0; i < players.size(); i++) {
				NetworkPlayer p = (NetworkPlayer) players.get(i);
				if (p.status == PlayerState.PlayerConnected && p.getId() == playerId) {
					p.tricksWon++;
				}
			}
		}
	}

	/**
	 * Returns a shallow copy; the NetworkPlayer objects are shared with players.
	 */
	public ArrayList getPlayers() {
		return new ArrayList(players);
	}

	// The local player first, followed by every connected remote player
	public ArrayList getConnectedPlayers() {
		ArrayList list = new ArrayList();
		// The local entry is a new NetworkPlayer holding only the name and coordinatorId; it is
		// not added to players.
		NetworkPlayer local = new NetworkPlayer();
		local.name = localPlayerName;
		local.setId(coordinatorId);
		list.add(local);
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				list.add(p);
			}
		}
		return list;
	}

	/**
	 * Port 0 lets the system choose a free port. On failure, localPort keeps its previous value,
	 * which is -1 at start.
	 */
	public void openPortSocket() {
		try {
			portSocket = new ServerSocket(0);
			localPort = portSocket.getLocalPort();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getLocalPort() {
		return localPort;
	}

	/**
	 * Makes sure the local address and port are in the shared lists, opening portSocket on first
	 * use, then sends both lists to each connected player as code 36.
	 */
	public void sendAddressList() {
		try {
			resolveLocalAddress();
			if (!ipAddresses.contains(localAddress)) {
				ipAddresses.add(localAddress);
			}
			if (getLocalPort() == -1) {
				openPortSocket();
			}
			if (!ports.contains(String.valueOf(getLocalPort()))) {
				ports.add(String.valueOf(getLocalPort()));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Each entry is followed by a comma, the last one included, so two addresses A and B give
		// "A,B,".
		String addressText = "";
		for (String address : (List<String>) ipAddresses) {
			addressText = addressText + address + ",";
		}
		String portText = "";
		for (String port : (List<String>) ports) {
			portText = portText + port + ",";
		}
		for (int i = 0; i < players.size(); i++) {
			NetworkPlayer p = (NetworkPlayer) players.get(i);
			if (p.status == PlayerState.PlayerConnected) {
				byte buffer[] = new byte[10 + addressText.length() + portText.length()];
				int index = 0;
				buffer[index++] = -86;
				buffer[index++] = 1;
				buffer[index++] = (byte) (8 + addressText.length() + portText.length());
				buffer[index++] = 36;
				// The length bytes use the String length while the copy uses getBytes; the two
				// match for the plain ASCII text of addresses and port numbers.
				buffer[index++] = (byte) addressText.length();
				byte[] addressBytes = addressText.getBytes();
				for (int k = 0; k < addressBytes.length; k++) {
					buffer[index++] = addressBytes[k];
				}
				buffer[index++] = (byte) portText.length();
				byte[] portBytes = portText.getBytes();
				for (int k = 0; k < portBytes.length; k++) {
					buffer[index++] = portBytes[k];
				}
				buffer[index++] = -1;
				buffer[index++] = -1;
				buffer[index++] = -1;
				buffer[index++] = 85;
				p.send(buffer);
			}
		}
	}

	/**
	 * Works like sendDeal, except that each hand comes from getHand without a random card.
	 */
	public void sendHands() {
		NetworkPlayer p;
		byte[] data;
		coordinatorTurn = false;

		for (int i = 0; i < players.size(); i++) {
			p = (NetworkPlayer) players.get(i);

			if (p.status == PlayerState.PlayerConnected) {

				data = cardCodec.getHand(p.getId());
				byte buffer[] = new byte[8 + data.length];
				int index = 0;
				buffer[index++] = -86;
				buffer[index++] = 3;
				buffer[index++] = (byte) (6 + data.length);
				buffer[index++] = (byte) data.length;
				for (int s = 0; s < data.length; s++) {
					buffer[index++] = data[s];
				}
				buffer[index++] = cardCodec.getDistributedCard();
				buffer[index++] = -1;
				buffer[index++] = -1;
				buffer[index++] = 85;
				p.send(buffer);
				p.setReady(false);
			}
		}
	}
}
