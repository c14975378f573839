package jp.calberia.free.u4f5cu308du3046u30b2u30fcu30e0.jframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jp.calberia.free.tugame.TUCommandWindow;
import jp.calberia.free.tugame.TUKey;

public class WrapperTest {
	u4f5cu308du3046u30b2u30fcu30e0 m_game;

	@Before
	public void create() throws Exception {
		SwingUtilities.invokeAndWait(() -> m_game = new u4f5cu308du3046u30b2u30fcu30e0());
	}

	@After
	public void dispose() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			if (m_game.m_iTimerCount > 0) {
				m_game.stopTimer();
			}
			m_game.dispose();
		});
		Arrays.fill(TUKey.s_sbaKey, (byte) 0);
	}

	@Test
	public void elapsedFramesRiseWhileTheTimerRuns() throws Exception {
		SwingUtilities.invokeAndWait(() -> m_game.更新間隔設定(100));
		Thread.sleep(300);
		int first = u4f5cu308du3046u30b2u30fcu30e0.経過フレーム取得();
		Thread.sleep(300);
		assertTrue(first > 0);
		assertTrue(u4f5cu308du3046u30b2u30fcu30e0.経過フレーム取得() > first);
	}

	@Test
	public void keyHandledByFocusedCommandWindow() {
		TUCommandWindow cw = new TUCommandWindow(1, 3, 0, 0, 100, 60, 0xFF000080);
		cw.set(new String[] { "a", "b", "c" });
		cw.setCursor(0);
		TUKey.wmDown(KeyEvent.VK_DOWN);
		assertTrue(m_game.wmKeyPress());
		assertEquals(1, cw.m_iCursor);
	}
}
