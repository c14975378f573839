/*
 * Builds TUGame subclasses on the Swing event thread and checks the load hook, the frame timer,
 * key counts, ortho and aspect extents, window ids across mesh and map rebuilds, and image chips
 * read from a CSV. Each test creates its game through open and disposes it on the event thread.
 */
package jp.calberia.free.tugame.jframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jp.calberia.free.tugame.TUCSV;
import jp.calberia.free.tugame.TUKey;
import jp.calberia.free.tugame.TUMeshWindow;
import jp.calberia.free.tugame.TUPanel;
import jp.calberia.free.tugame.TUPanelMain;
import jp.calberia.free.tugame.TUTextWindow;

public class JFrameGameTest {
	static class Game extends TUGame {
		int m_load, m_timer, m_stopAt;
		public void wmLoad() { m_load++; }
		public void wmTimer() {
			if (++m_timer == m_stopAt) {
				stopTimer();
			}
		}
	}

	/**
	 * Clears the static panel reference, then runs the constructor on the event thread; the list
	 * carries the new instance out of the lambda.
	 */
	static <T extends TUGame> T open(Supplier<T> create) throws Exception {
		TUPanel.s_o = null;
		List<T> game = new ArrayList<T>();
		SwingUtilities.invokeAndWait(() -> game.add(create.get()));
		return game.get(0);
	}

	static void paint() throws Exception {
		SwingUtilities.invokeAndWait(() -> TUPanelMain.s_o.paintImmediately(0, 0, 640, 480));
	}

	@Test
	public void timerLoadAndAspectRatio() throws Exception {
		Game game = open(Game::new);
		paint();
		// A second paint must not run wmLoad again.
		paint();
		assertEquals(1, game.m_load);
		TUKey.wmDown(KeyEvent.VK_Z);
		SwingUtilities.invokeAndWait(() -> game.setFrameRate(100));
		Thread.sleep(300);
		SwingUtilities.invokeAndWait(game::stopTimer);
		assertTrue(game.m_timer > 1);
		// Z was held through the ticks, so its count rose while untouched X stays 0; the array is
		// then cleared for later tests.
		assertTrue(TUKey.s_sbaKey[KeyEvent.VK_Z] > 1);
		assertEquals(0, TUKey.s_sbaKey[KeyEvent.VK_X]);
		Arrays.fill(TUKey.s_sbaKey, (byte) 0);
		TUGame.setOrtho(320, 120);
		paint();
		assertEquals(120, TUGame.getHeightf(), 0.01f);
		// With aspect kept, 320 by 120 grows to 320 by 240, the same 4:3 shape as the 640 by 480
		// area painted.
		TUGame.setAspectRatio(true);
		paint();
		assertEquals(320, TUGame.getWidthf(), 0.01f);
		assertEquals(240, TUGame.getHeightf(), 0.01f);
		SwingUtilities.invokeAndWait(game::dispose);
	}

	@Test
	public void timerStopsFromItsOwnHook() throws Exception {
		Game game = open(Game::new);
		game.m_stopAt = 3;
		SwingUtilities.invokeAndWait(() -> game.setFrameRate(100));
		Thread.sleep(200);
		// At 100 frames per second, 200 ms allows about 20 ticks, so exactly 3 shows stopTimer
		// inside wmTimer ends the ticks.
		assertEquals(3, game.m_timer);
		SwingUtilities.invokeAndWait(game::dispose);
	}

	@Test
	public void windowIdsStayWhenAMeshIsReplaced() throws Exception {
		TUGameMesh<Integer> game = open(TUGameMesh<Integer>::new);
		game.initMesh(2, 2, 1, 0);
		TUTextWindow w = new TUTextWindow(0, 0, 10, 10, 0);
		int id = TUGame.add(w);
		TUMeshWindow<Integer> mesh = game.initMesh(2, 2, 1, 0);
		// The text window keeps its id while the rebuilt mesh takes the next one; 0 and id + 2 are
		// not windows.
		assertSame(w, TUGame.getWindow(id));
		assertSame(mesh, TUGame.getWindow(id + 1));
		assertFalse(TUGame.isWindow(0));
		assertFalse(TUGame.isWindow(id + 2));
		SwingUtilities.invokeAndWait(game::dispose);
		TUGameHex<Integer> hex = open(TUGameHex<Integer>::new);
		hex.initMap(2, 2, 1, 0);
		hex.initMap(2, 2, 1, 0);
		assertFalse(TUGame.isWindow(0));
		assertSame(hex.Map, TUGame.getWindow(1));
		SwingUtilities.invokeAndWait(hex::dispose);
	}

	@Test
	public void chipsFromCsv() throws Exception {
		TUGameMesh<Integer> game = open(TUGameMesh<Integer>::new);
		File png = File.createTempFile("chip", ".png");
		ImageIO.write(new BufferedImage(64, 16, BufferedImage.TYPE_INT_RGB), "png", png);
		File csv = File.createTempFile("chips", ".csv");
		Files.write(csv.toPath(), (" " + png.getPath() + ", 16, 8\n").getBytes());
		game.readTUImageChip(new TUCSV(csv.getPath()));
		// A 64 by 16 image cut into 16 by 8 chips gives 4 columns and 2 rows, despite the space
		// before the path.
		assertEquals(4, game.getTUImageChip(0).column());
		assertEquals(2, game.getTUImageChip(0).row());
		SwingUtilities.invokeAndWait(game::dispose);
	}
}
