/*
 * Tests for TUGame hosted as an applet by AppletHost and for the jframe TUGame. They cover the
 * create and load hooks, timer ticks, key events sent through TUPanelMain.s_o, and whether the
 * timer keeps running after one stalled tick. The statics TUPanel.s_o, TUKey.s_sbaKey and s_ticks
 * are reset around each game.
 */
package jp.calberia.free.tugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import stubs.AppletHost;

public class AppletTest {
	static class Game extends TUGame {
		int m_create, m_load, m_timer;
		public void wmCreate() { m_create++; }
		public void wmLoad() { m_load++; }
		public void wmTimer() {
			// The timer stops itself on the third tick, so m_timer is exactly 3 however long the
			// test sleeps.
			if (++m_timer == 3) {
				stopTimer();
			}
		}
	}

	@Test
	public void appletRunsItsHooksAndKeys() throws Exception {
		Game game = new Game();
		JFrame[] frame = new JFrame[1];
		// Cleared before hosting, since the static may still hold a panel from an earlier test.
		TUPanel.s_o = null;
		SwingUtilities.invokeAndWait(() -> {
			frame[0] = AppletHost.open(game, 200, 200);
			game.setFrameRate(100);
		});
		assertEquals(1, game.m_create);
		assertEquals(1, game.m_load);
		Thread.sleep(300);
		// cw is never added to the game; the key events below are expected to reach it anyway.
		TUCommandWindow cw = new TUCommandWindow(1, 3, 0, 0, 100, 60, 0);
		cw.set(new String[] { "a", "b", "c" });
		cw.setCursor(0);
		SwingUtilities.invokeAndWait(() -> {
			game.stopTimer();
			// VK_WINDOWS is pressed, then VK_UP. One up press from item 0 of three is expected to
			// wrap to item 2, and the VK_WINDOWS press must not block it.
			for (int key : new int[] { KeyEvent.VK_WINDOWS, KeyEvent.VK_UP }) {
				TUPanelMain.s_o.processKeyEvent(new KeyEvent(TUPanelMain.s_o, KeyEvent.KEY_PRESSED, 0, 0,
					key, KeyEvent.CHAR_UNDEFINED));
			}
			TUPanelMain.s_o.processKeyEvent(new KeyEvent(TUPanelMain.s_o, KeyEvent.KEY_RELEASED, 0, 0,
				KeyEvent.VK_WINDOWS, KeyEvent.CHAR_UNDEFINED));
			frame[0].dispose();
		});
		// VK_UP is never released, so the shared key array is cleared here.
		Arrays.fill(TUKey.s_sbaKey, (byte) 0);
		assertEquals(3, game.m_timer);
		assertEquals(2, cw.m_iCursor);
	}

	/**
	 * The tick count that late() uses for both games; it is reset to 0 before each.
	 */
	static int s_ticks;

	/** Stalls the event thread on the third tick, after that tick has re-armed its timer. */
	static void late() {
		// Holds the event thread for 20 ms (20,000,000 ns) on the third call.
		if (++s_ticks == 3) {
			LockSupport.parkNanos(20000000);
		}
	}

	@Test
	public void loopsRunOnAfterALateTick() throws Exception {
		TUGame applet = new TUGame() {
			public void actionPerformed(ActionEvent e) {
				super.actionPerformed(e);
				late();
			}
		};
		JFrame[] frame = new JFrame[1];
		TUPanel.s_o = null;
		s_ticks = 0;
		SwingUtilities.invokeAndWait(() -> {
			frame[0] = AppletHost.open(applet, 200, 200);
			applet.setFrameRate(100);
		});
		Thread.sleep(300);
		SwingUtilities.invokeAndWait(() -> {
			applet.destroy();
			frame[0].dispose();
		});
		// Read after destroy. The final assert compares it again after the second game has run 300
		// ms, so the destroyed applet must not tick again.
		int count = applet.m_iTimerCount;
		assertTrue(count > 6);
		// A list lets the event-thread lambda hand back the game it builds.
		List<jp.calberia.free.tugame.jframe.TUGame> game = new ArrayList<>();
		TUPanel.s_o = null;
		s_ticks = 0;
		SwingUtilities.invokeAndWait(() -> {
			game.add(new jp.calberia.free.tugame.jframe.TUGame() {
				public void actionPerformed(ActionEvent e) {
					super.actionPerformed(e);
					late();
				}
			});
			game.get(0).setFrameRate(100);
		});
		Thread.sleep(300);
		SwingUtilities.invokeAndWait(() -> {
			game.get(0).stopTimer();
			game.get(0).dispose();
		});
		assertTrue(game.get(0).m_iTimerCount > 6);
		assertEquals(count, applet.m_iTimerCount);
	}
}
