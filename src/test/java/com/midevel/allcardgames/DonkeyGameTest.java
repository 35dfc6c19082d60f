package com.midevel.allcardgames;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DonkeyGameTest {
	Session s;

	@After
	public void tearDown() {
		if (s != null) {
			long t0=System.currentTimeMillis(); s.close(); System.out.println("CLOSEMS "+(System.currentTimeMillis()-t0));
		}
	}

	@Test
	public void smoke() throws Exception {
		long t0=System.currentTimeMillis(); s = Session.host("Donkey", "Ann", "Bob"); System.out.println("HOSTMS "+(System.currentTimeMillis()-t0));
		for (int i = 0; i < 30; i++) {
			FarSide.idle();
		}
		for (FarSide f : s.far) {
			byte[] fr;
			while ((fr = f.frames.poll()) != null) {
				System.out.println("FRAME " + Arrays.toString(fr));
			}
		}
		System.out.println("hand " + GeneralGameBoardActivity.handCards + " state " + s.board.otherGameState + " players " + AllCardGames.playerCount + " total " + AllCardGames.dataStore.total);
	}
}
