package com.midevel.allcardgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lobby and session jobs of issue 5, each driven as users drive them. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
	private Session session;

	@After
	public void close() {
		if (session != null) {
			session.close();
		}
	}

	@Test
	public void hostStartsGameWithTwoPlayers() throws Exception {
		session = Session.host("Spades", "Ann", "Bob", "Cy");
		assertEquals(4, AllCardGames.playerCount);
		session.far[0].expect(3, -1);
	}

	@Test
	public void playerJoins() throws Exception {
		session = Session.join("Pat");
		assertTrue(AllCardGames.orderLocked);
	}
}
