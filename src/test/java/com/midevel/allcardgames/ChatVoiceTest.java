/*
 * Robolectric tests that drive the lobby, board and ShowCards screens through their buttons and
 * check the byte frames that far devices receive or send. Each test builds a Session and reads
 * frames with expect, whose two numbers are the pairs the class comment writes as 2/19 or 1/34. It
 * writes frames with send and uses Session.await to wait for background work such as recording and
 * streaming. Clips come from clip, which makes a repeatable pattern for each size, so an array
 * comparison proves a transfer arrived whole.
 */
package com.midevel.allcardgames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat and voice messages of issue 10: a text typed on one device shows on the others with its
 * sender's name (2/19 relayed as 1/34), and a recorded clip is announced (1/37) and streamed over
 * TCP to the others' port sockets. The far devices are FarSides; the clip's socket is a plain
 * loopback socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {
	/**
	 * Set by each test and closed after it. It stays null only if a test fails before building it.
	 */
	private Session s;
	/**
	 * Only the ShowCards test builds this. close takes it through pause, stop and destroy.
	 */
	private ActivityController<ShowCards> showCards;

	@Before
	public void reset() {
		// These statics would otherwise keep values from an earlier test, such as a finished
		// recording or a voice sender seat.
		GeneralGameBoardActivity.recordReady = false;
		GeneralGameBoardActivity.recordingStopRequested = false;
		GeneralGameBoardActivity.voiceSenderSeat = 0;
		PlayerListActivity.recordingStopped = false;
		PlayerListActivity.active = false;
		PlayerListActivity.receivedByte = 0;
		// The name table a started game fills (static, so it outlives a test).
		((AllCardGames) RuntimeEnvironment.getApplication()).setPlayerNames("", "", "", "", "", "");
		// Removes any clip left on disk. Tests that press send before recording expect the
		// no-audio dialog.
		recording().delete();
	}

	@After
	public void close() {
		if (showCards != null) {
			showCards.pause().stop().destroy();
		}
		if (s != null) {
			s.close();
		}
	}

	@Test
	public void chatInLobbyRelaysWithSenderName() throws Exception {
		s = Session.lobby("Donkey", "Ann", "Bob");
		PlayerListActivity lobby = s.lobby;
		assertEquals(View.VISIBLE, lobby.messageButton.getVisibility());
		// Ann's text, with the id her join told her, goes to Bob with her name and shows here.
		byte ann = s.far[0].expect(1, 1)[4];
		s.far[0].send(2, chat(19, "hi all", "Ann", ann));
		// The relay reaches Bob as 1/34 with Ann's text and name, and the same text shows on the
		// coordinator as "Ann: hi all".
		assertChat(s.far[1].expect(1, 34), "hi all", "Ann");
		Session.dialog("Ann: hi all");
		// The coordinator's own text goes to both.
		lobby.messageButton.performClick();
		lobby.chatEditText.setText("Hello");
		lobby.chatSendButton.performClick();
		// A successful send closes the chat panel.
		assertEquals(View.INVISIBLE, lobby.chatLayout.getVisibility());
		// "Hello" arrives as "hello", so the text is lower-cased before sending, while the name
		// "Host" keeps its case.
		assertChat(s.far[0].expect(1, 34), "hello", "Host");
		assertChat(s.far[1].expect(1, 34), "hello", "Host");
		// An empty text is refused and the panel stays open.
		lobby.messageButton.performClick();
		lobby.chatEditText.setText("");
		lobby.chatSendButton.performClick();
		Session.dialog("Please enter the message");
		assertEquals(View.VISIBLE, lobby.chatLayout.getVisibility());
	}

	@Test
	public void chatOnBoardSendsAndShowsWithSenderName() throws Exception {
		s = Session.join("Zoë");
		GeneralGameBoardActivity board = s.board;
		FarSide cora = s.far[0];
		// Gives this device id 2, which later appears as the sender byte of its chat frame.
		s.takeId(2);
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.messageButton.getVisibility());
		GeneralGameBoardActivity.messageButton.performClick();
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.chatLayout.getVisibility());
		board.chatEditText.setText("");
		GeneralGameBoardActivity.chatSendButton.performClick();
		Session.dialog("Please enter the message");
		// letters of two bytes in the text and the name
		board.chatEditText.setText("Grüße");
		GeneralGameBoardActivity.chatSendButton.performClick();
		assertEquals(View.INVISIBLE, GeneralGameBoardActivity.chatLayout.getVisibility());
		byte[] sent = cora.expect(2, 19);
		assertChat(sent, "grüße", "Zoë");
		// Reads the byte just after the name. In UTF-8, "grüße" takes 7 bytes and "Zoë" 4, so the
		// name length is at 5+7 = 12 and the sender id at 5+7+1+4 = 17. It must equal the id 2
		// from takeId.
		assertEquals(2, sent[5 + sent[4] + 1 + sent[5 + sent[4]]]);
		// A relayed 1/34 frame carries no sender byte, hence -1 passed to chat.
		cora.send(1, chat(34, "thanks", "Cora", -1));
		Session.dialog("Cora: thanks");
	}

	@Test
	public void chatOnShowCardsSendsAndRelays() throws Exception {
		s = Session.lobby("Donkey", "Ann", "Bob");
		showCards = Robolectric.buildActivity(ShowCards.class).setup();
		ShowCards screen = showCards.get();
		assertEquals(View.VISIBLE, screen.messageButton.getVisibility());
		screen.messageButton.performClick();
		AlertDialog input = Session.dialog("Enter the message");
		((EditText) shadowOf(input).getView()).setText("Well played");
		input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertChat(s.far[0].expect(1, 34), "well played", "Host");
		assertChat(s.far[1].expect(1, 34), "well played", "Host");
		s.far[1].send(2, chat(19, "thanks", "Bob", 3));
		// Bob's 2/19 is passed on to Ann as 1/34 with Bob's name and also shows on the
		// coordinator.
		assertChat(s.far[0].expect(1, 34), "thanks", "Bob");
		Session.dialog("Bob: thanks");
		screen.messageButton.performClick();
		// Pressing OK with the field left empty is refused with the same prompt used on the board
		// and in the lobby.
		Session.dialog("Enter the message").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Session.dialog("Please enter the message");
	}

	@Test
	public void recordOnBoardStartsAndStops() throws Exception {
		s = Session.join("Pat");
		GeneralGameBoardActivity board = s.board;
		GeneralGameBoardActivity.messageButton.performClick();
		board.chatEditText.setText("draft");
		GeneralGameBoardActivity.recordButton.performClick();
		// While recording, the chat field shows the elapsed and the maximum time. Waiting for the
		// first second proves the timer is running.
		Session.await("the recording's first second shows", () -> board.chatEditText.getText().toString().contains("[ 00 : 1] / [ 00 : 30]"));
		// Send stays disabled while recording and is enabled again only after the stop below.
		assertTrue(!GeneralGameBoardActivity.audioSendButton.isEnabled());
		// The private recorder is read by reflection because the test has no other handle on it.
		MediaRecorder recorder = (MediaRecorder) field(board, "audioRecorder");
		ShadowMediaRecorder mic = shadowOf(recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, mic.getState());
		assertEquals(MediaRecorder.AudioSource.MIC, mic.getAudioSource());
		assertEquals(recording().getPath(), mic.getOutputPath());
		GeneralGameBoardActivity.recordButton.performClick();
		Session.await("the stopped recording enables send", () -> GeneralGameBoardActivity.audioSendButton.isEnabled());
		// The draft typed before recording is restored after the timer text had replaced it.
		assertEquals("draft", board.chatEditText.getText().toString());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, mic.getState());
		// The recorder field is cleared once the recorder is released.
		assertNull(field(board, "audioRecorder"));
	}

	@Test
	public void recordInLobbyStopsItselfAtThirtySeconds() throws Exception {
		s = Session.lobby("Donkey", "Ann");
		PlayerListActivity lobby = s.lobby;
		lobby.messageButton.performClick();
		lobby.recordButton.performClick();
		// the recording thread sets the recorder up before it posts the first tick
		Session.await("the recording starts", () -> lobby.chatEditText.getText().toString().startsWith("Recording started"));
		// The lobby's field is named recorder, not audioRecorder as on the board.
		MediaRecorder recorder = (MediaRecorder) field(lobby, "recorder");
		assertNotNull(recorder);
		assertEquals(recording().getPath(), shadowOf(recorder).getOutputPath());
		// Keeps the last timer text seen, because the field may no longer start with "Recording"
		// once sending is enabled.
		String[] last = {""};
		Session.await("the recording stops itself", () -> {
			String text = lobby.chatEditText.getText().toString();
			if (text.startsWith("Recording")) {
				last[0] = text;
			}
			return lobby.audioSendButton.isEnabled();
		});
		// The last tick shows 30 of 30, so the recording ran to the limit before it stopped
		// itself.
		assertEquals("Recording started :  [ 00 : 30] / [ 00 : 30]", last[0]);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
	}

	@Test
	public void voiceFromPlayerBoardStreamsToOthers() throws Exception {
		s = Session.join("Pat");
		FarSide cora = s.far[0];
		s.takeId(2);
		// The other device has its own address (127.0.0.2 is loopback too): the sender passes over
		// its own address, which is 127.0.0.1 here.
		try (ServerSocket other = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
			// Addresses and ports are comma-terminated strings, each preceded by its length in the
			// 1/36 body built by addressList.
			cora.send(1, addressList("127.0.0.2,", other.getLocalPort() + ","));
			Session.await("the 1/36 lists the other's port", () -> AllCardGames.ports.contains(String.valueOf(other.getLocalPort())));
			// 3000 bytes is more than one 1024-byte buffer in receive, so the read loop has to run
			// more than once.
			byte[] clip = record(3000);
			GeneralGameBoardActivity.messageButton.performClick();
			GeneralGameBoardActivity.audioSendButton.performClick();
			// Byte 4 of the 2/20 announcement is the sender id 2 set by takeId.
			assertEquals(2, cora.expect(2, 20)[4]);
			assertArrayEquals(clip, receive(other));
			// Sending a clip closes the chat panel too.
			assertEquals(View.INVISIBLE, GeneralGameBoardActivity.chatLayout.getVisibility());
		}
	}

	@Test
	public void voiceToCoordinatorBoardIsAnnouncedAndAsked() throws Exception {
		s = Session.host("Donkey", "Ann", "Bob");
		int ann = 1;
		// Finds Ann's seat by name, because the test does not set the seat order the host assigns.
		while (!s.board.gameApp.getPlayerName(ann).equals("Ann")) {
			ann++;
		}
		s.far[0].send(2, 20, ann);
		// Ann's 2/20 reaches Bob as 1/37 with Ann's id in byte 4.
		assertEquals(ann, s.far[1].expect(1, 37)[4]);
		// reconnecting stays true from the announcement until the clip has arrived.
		assertTrue(AllCardGames.reconnecting);
		// a connection its sender resets is dropped, and the clip after it still arrives
		try (Socket reset = new Socket(InetAddress.getLoopbackAddress(), AllCardGames.localPort)) {
			reset.getOutputStream().write(clip(100));
			// Linger 0 makes close send a TCP reset instead of a normal end of stream.
			reset.setSoLinger(true, 0);
		}
		stream(AllCardGames.localPort, clip(2500));
		// Playing on YES is the same listener as on a player's board (voiceToPlayerBoard...).
		Session.dialog("Audio File Received from Ann. Do you want to play ?");
		// The flag is cleared once the clip is complete.
		assertTrue(!AllCardGames.reconnecting);
	}

	@Test
	public void voiceToPlayerBoardRefusesSendWhileArrivingThenPlays() throws Exception {
		s = Session.join("Pat");
		FarSide cora = s.far[0];
		s.takeId(2);
		// The id 2, then the comma-separated names, so seat 1 becomes Cora.
		cora.send(4, Session.concat(new int[] {2}, "Cora,Pat, , , , "));
		Session.await("the names name Cora", () -> s.board.gameApp.getPlayerName(1).equals("Cora"));
		List<ShadowMediaPlayer> speakers = speakers();
		GeneralGameBoardActivity.messageButton.performClick();
		GeneralGameBoardActivity.audioSendButton.performClick();
		// No clip is on disk yet, so send is refused before anything goes out.
		Session.dialog("No audio file is available to send. Please record the audio and send..");
		record(100);
		cora.send(1, 37, 1);
		// Cora's clip is announced: the send button refuses only once the 1/37 is handled
		Session.await("the 1/37 marks a clip arriving", () -> AllCardGames.reconnecting);
		GeneralGameBoardActivity.audioSendButton.performClick();
		Session.dialog("Player Cora is sending audio file you cannot send now. Please try after some time");
		byte[] clip = clip(1500);
		stream(AllCardGames.localPort, clip);
		// Pressing YES starts playback of the saved clip.
		Session.dialog("Audio File Received from Cora. Do you want to play ?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertPlayed(speakers, clip);
	}

	@Test
	public void voiceInLobbyStreamsAndIsPlayed() throws Exception {
		s = Session.lobby("Donkey", "Ann", "Bob");
		PlayerListActivity lobby = s.lobby;
		FarSide ann = s.far[0];
		// The join told Ann her id and every port socket, the coordinator's among them.
		byte annId = ann.expect(1, 1)[4];
		byte[] list = ann.expect(1, 36);
		// Byte 4 is the address string's length, so the port string's length is at 5+list[4] and
		// its text starts one byte after that.
		String ports = new String(list, 6 + list[4], list[5 + list[4]]);
		assertTrue(ports, ports.contains(AllCardGames.localPort + ","));
		List<ShadowMediaPlayer> speakers = speakers();
		lobby.messageButton.performClick();
		lobby.audioSendButton.performClick();
		Session.dialog("No audio file is available to send. Please record the audio and send..");
		byte[] clip = record(2000);
		lobby.audioSendButton.performClick();
		// The coordinator's own clip is announced to both far devices with its localId.
		assertEquals(AllCardGames.localId, ann.expect(1, 37)[4]);
		assertEquals(AllCardGames.localId, s.far[1].expect(1, 37)[4]);
		// Ann's port socket is the one she listed with 2/21 (here her frame server socket).
		assertArrayEquals(clip, receive(ann.server));
		ann.send(2, 20, annId);
		// Ann's announcement reaches Bob as 1/37 with Ann's id.
		assertEquals(annId, s.far[1].expect(1, 37)[4]);
		lobby.messageButton.performClick();
		lobby.audioSendButton.performClick();
		// The lobby's name table (getPlayerName) is filled only once a game starts, so here the
		// dialogs name nobody and the prompt is the code's generic one.
		Session.dialog("is sending audio file you cannot send now. Please try after some time");
		byte[] reply = clip(1200);
		stream(AllCardGames.localPort, reply);
		Session.dialog("Audio File Received. Do you want to play ?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertPlayed(speakers, reply);
	}

	/** The file where the microphone writes the recording. */
	private static File recording() {
		// Must be the same path the recorders write to, as the two record tests assert.
		return new File(Environment.getExternalStorageDirectory(), "AudioRecorder/AllCardGames_Record.mp4");
	}

	/** Supplies a recording of this many bytes, as the microphone would have written it. */
	private static byte[] record(int size) throws Exception {
		byte[] clip = clip(size);
		// Creates the AudioRecorder folder, which may not exist yet.
		recording().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(recording())) {
			out.write(clip);
		}
		return clip;
	}

	private static byte[] clip(int size) {
		byte[] clip = new byte[size];
		for (int i = 0; i < size; i++) {
			// The values depend on size, so clips of different lengths already differ at the first
			// byte: size 100 starts 100, 107, 114.
			clip[i] = (byte) (i * 7 + size);
		}
		return clip;
	}

	/** Streams a clip to a device's port socket, as another device's RecordingSender does. */
	private static void stream(int port, byte[] clip) throws Exception {
		// try-with-resources closes the socket after writing, which ends the stream without any
		// length prefix.
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
			socket.getOutputStream().write(clip);
		}
	}

	/** Accepts one connection on a far device's port socket and reads it to its end. */
	private static byte[] receive(ServerSocket port) throws Exception {
		// Limits accept to FarSide.PATIENCE, so a sender that never connects fails the test
		// instead of hanging it.
		port.setSoTimeout((int) FarSide.PATIENCE);
		try (Socket socket = port.accept()) {
			InputStream in = socket.getInputStream();
			ByteArrayOutputStream all = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Reads until read returns -1, which happens when the sender closes its socket.
			for (int n; (n = in.read(buffer)) >= 0; ) {
				all.write(buffer, 0, n);
			}
			return all.toByteArray();
		}
	}

	/** The speaker: every MediaPlayer made from now on, each file registered as playable. */
	private static List<ShadowMediaPlayer> speakers() {
		List<ShadowMediaPlayer> made = new ArrayList<>();
		// Every file descriptor given to a MediaPlayer maps to one name. That name is registered
		// below as a 1000 ms clip, so any received file can be prepared.
		DataSource.setFileDescriptorTransform((fd, offset) -> "received clip");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("received clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Records the shadow of each player created after this call, so assertPlayed can count
		// them.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
		return made;
	}

	private static void assertPlayed(List<ShadowMediaPlayer> speakers, byte[] clip) throws Exception {
		Session.await("OK plays the clip", () -> !speakers.isEmpty());
		// Exactly one player must exist. A second one would mean a clip was played twice.
		assertEquals(1, speakers.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, speakers.get(0).getState());
		File received = new File(Environment.getExternalStorageDirectory(), "AudioRecorder/AllCardGames_Receiver.mp4");
		// The saved received file must equal the streamed bytes exactly.
		assertArrayEquals(clip, Files.readAllBytes(received.toPath()));
	}

	/** A chat body: subtype, [length][text][length][name], then the sender id when it is not -1. */
	private static int[] chat(int sub, String text, String name, int sender) {
		// Lengths come from String.length, so they count chars. For "hi all" the body starts 19,
		// 6, then the six letters.
		int[] head = Session.concat(new int[] {sub, text.length()}, text);
		int[] withName = Session.concat(append(head, name.length()), name);
		return sender == -1 ? withName : append(withName, sender);
	}

	private static int[] addressList(String addresses, String ports) {
		return Session.concat(append(Session.concat(new int[] {36, addresses.length()}, addresses), ports.length()), ports);
	}

	private static int[] append(int[] head, int value) {
		int[] all = java.util.Arrays.copyOf(head, head.length + 1);
		all[head.length] = value;
		return all;
	}

	private static void assertChat(byte[] frame, String text, String name) {
		// The text starts at 5 with its length in byte 4. The name length is at 5+n and the name
		// starts at 6+n, so for "hello" n is 5 and the name length is at 10.
		int n = frame[4];
		assertEquals(text, new String(frame, 5, n));
		assertEquals(name, new String(frame, 6 + n, frame[5 + n]));
	}

	private static Object field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the runtime class itself, not at inherited fields.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test as an assertion rather than as a checked exception.
			throw new AssertionError(e);
		}
	}
}
