package com.midevel.allcardgames;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrumpGameTest {
	Session s;

	@After
	public void tearDown() {
		if (s != null) {
			s.close();
		}
	}

	@Test
	public void smoke() throws Exception {
		s = Session.host("Spades", "Bo", "Cy", "Di");
		for (int i = 0; i < 30; i++) {
			FarSide.idle();
		}
		for (int k = 0; k < 3; k++) {
			byte[] f;
			while ((f = s.far[k].frames.poll()) != null) {
				System.out.println("FRAME" + k + " " + Arrays.toString(f));
			}
		}
		System.out.println("hand " + GeneralGameBoardActivity.handCards + " state " + s.board.trumpState + " players " + AllCardGames.playerCount);
	}
}
