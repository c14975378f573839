package jp.calberia.free.tugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import stubs.AppletHost;

public class AppletTest {
	static class Game extends TUGame {
		int m_create, m_load, m_timer;
		public void wmCreate() { m_create++; }
		public void wmLoad() { m_load++; }
		public void wmTimer() { m_timer++; }
	}

	@Test
	public void appletRunsItsHooksAndKeys() throws Exception {
		Game game = new Game();
		JFrame[] frame = new JFrame[1];
		TUPanel.s_o = null;
		SwingUtilities.invokeAndWait(() -> {
			frame[0] = AppletHost.open(game, 200, 200);
			game.setFrameRate(100);
		});
		assertEquals(1, game.m_create);
		assertEquals(1, game.m_load);
		Thread.sleep(300);
		TUCommandWindow cw = new TUCommandWindow(1, 3, 0, 0, 100, 60, 0);
		cw.set(new String[] { "a", "b", "c" });
		cw.setCursor(0);
		SwingUtilities.invokeAndWait(() -> {
			game.stopTimer();
			TUPanelMain.s_o.processKeyEvent(new KeyEvent(TUPanelMain.s_o, KeyEvent.KEY_PRESSED, 0, 0,
				KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
			frame[0].dispose();
		});
		Arrays.fill(TUKey.s_sbaKey, (byte) 0);
		assertTrue(game.m_timer > 0);
		assertEquals(2, cw.m_iCursor);
	}
}
