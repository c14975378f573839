/*
 * Tests for the jframe game class u4f5cu308du3046u30b2u30fcu30e0. Game counts each hook it
 * overrides and adds a translucent red Window when it is created. Painting goes through
 * TUPanelMain.s_o, and ticks are checked with the static frame counter. A second test presses a
 * key through TUKey and expects wmKeyPress to move a command window's cursor.
 */
package jp.calberia.free.u4f5cu308du3046u30b2u30fcu30e0.jframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jp.calberia.free.tugame.TUCommandWindow;
import jp.calberia.free.tugame.TUKey;
import jp.calberia.free.tugame.TUPanel;
import jp.calberia.free.tugame.TUPanelMain;
import jp.calberia.free.tugame.TUWindow;
import jp.calberia.free.u4f5cu308du3046u30b2u30fcu30e0.u30a6u30a3u30f3u30c9u30a6u30a4u30f3u30bfu30d5u30a7u30fcu30b9;

public class WrapperTest {
	static class Game extends u4f5cu308du3046u30b2u30fcu30e0 {
		int m_create, m_load, m_update, m_paint;
		/**
		 * The counters let the test check that creation and load run exactly once.
		 */
		public void 生成通知() {
			m_create++;
			追加(new Window());
			super.生成通知();
		}
		public void 読込通知() { m_load++; super.読込通知(); }
		public void 更新通知() { m_update++; super.更新通知(); }
		public void 描画通知() { m_paint++; super.描画通知(); }
	}

	/** A window filled with translucent red. */
	static class Window extends TUWindow implements u30a6u30a3u30f3u30c9u30a6u30a4u30f3u30bfu30d5u30a7u30fcu30b9 {
		/**
		 * 0x80FF0000 is red at alpha 0x80. Blended once over black it gives about 0x800000;
		 * blending twice would give about 0xC00000. So two paints that still read 0x800000 mean
		 * one blend.
		 */
		Window() { super(0, 0, 100, 100, 0x80FF0000); }
	}

	Game m_game;

	@Before
	public void create() throws Exception {
		// The static panel is shared between tests, so it is cleared before each game is built.
		TUPanel.s_o = null;
		SwingUtilities.invokeAndWait(() -> m_game = new Game());
	}

	@After
	public void dispose() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The timer is stopped only when a tick ran; the key test never starts one.
			if (m_game.m_iTimerCount > 0) {
				m_game.stopTimer();
			}
			m_game.dispose();
		});
		// The key array is static; clearing it keeps the pressed down key out of later tests.
		Arrays.fill(TUKey.s_sbaKey, (byte) 0);
	}

	@Test
	public void gameRunsItsHooksAndDrawsItsWindowOnce() throws Exception {
		BufferedImage bi = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> {
			TUPanelMain.s_o.paint(bi.createGraphics());
			TUPanelMain.s_o.paint(bi.createGraphics());
			m_game.更新間隔設定(100);
		});
		assertEquals(1, m_game.m_create);
		assertEquals(1, m_game.m_load);
		assertTrue(m_game.m_paint >= 2);
		assertEquals(0x800000, bi.getRGB(50, 50) & 0xFFFFFF);
		Thread.sleep(300);
		// The static frame counter is read twice, 300 ms apart, and must grow. The update hook
		// must have run at least as many times as the first reading.
		int first = u4f5cu308du3046u30b2u30fcu30e0.経過フレーム取得();
		Thread.sleep(300);
		assertTrue(first > 0);
		assertTrue(u4f5cu308du3046u30b2u30fcu30e0.経過フレーム取得() > first);
		assertTrue(m_game.m_update >= first);
	}

	@Test
	public void keyHandledByFocusedCommandWindow() {
		TUCommandWindow cw = new TUCommandWindow(1, 3, 0, 0, 100, 60, 0xFF000080);
		cw.set(new String[] { "a", "b", "c" });
		cw.setCursor(0);
		// cw is never added to the game, yet wmKeyPress is expected to reach it and move the
		// cursor from 0 to 1.
		TUKey.wmDown(KeyEvent.VK_DOWN);
		assertTrue(m_game.wmKeyPress());
		assertEquals(1, cw.m_iCursor);
	}
}
