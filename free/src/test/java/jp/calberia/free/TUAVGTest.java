/*
 * Tests for TUAVG scenario playback, TUCMain image motion and TUApplet's timer, each with the
 * applet hosted in a 320x240 frame through AppletHost. open records the applet and frame, and
 * close stops m_timer and disposes the frame after each test. A scenario is a TSV file passed as a
 * file URI in the scenario parameter, and click sends a mouse click at (5,5).
 */
package jp.calberia.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.locks.LockSupport;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import stubs.AppletHost;

public class TUAVGTest {
	TUApplet m_applet;
	JFrame m_frame;

	static String png(int width, int height) throws Exception {
		File f = File.createTempFile("image", ".png");
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", f);
		return f.getPath();
	}

	/**
	 * The frame is assigned inside invokeAndWait, so it is set when open returns. params are
	 * name=value applet parameters.
	 */
	void open(TUApplet applet, String... params) throws Exception {
		m_applet = applet;
		SwingUtilities.invokeAndWait(() -> m_frame = AppletHost.open(applet, 320, 240, params));
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			m_applet.m_timer.stop();
			m_frame.dispose();
		});
	}

	void click() throws Exception {
		// dispatchEvent runs synchronously on the event thread, so the scene change is finished
		// when click returns.
		SwingUtilities.invokeAndWait(() -> m_applet.dispatchEvent(
			new MouseEvent(m_applet, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
	}

	@Test
	public void playsScenario() throws Exception {
		String a = png(30, 20);
		File tsv = File.createTempFile("scenario", ".tsv");
		// As the asserts read it: row 0 shows "first" with a 30-wide image, and row 1 shows
		// "second" and keeps that image. Row 2 (B) offers buttons x, y and z, split on the escaped
		// newline, with a 40-wide image. Row 3 (C) lists next scenes 10, 20 and 30, and row 20
		// shows "chosen" and leads to 0.
		Files.write(tsv.toPath(), ("0\tT\t1\tfirst\t" + a + "\n"
			+ "1\tT\t2\tsecond\n"
			+ "2\tB\t3\tx\\ny\\nz\t" + png(40, 20) + "\n"
			+ "3\tC\t10,20,30\n"
			+ "20\tT\t0\tchosen\n").getBytes());
		TUAVG avg = new TUAVG();
		open(avg, "scenario=" + tsv.toURI());
		// open runs init and start, which already show row 0.
		assertEquals("first", avg.jl0.getText());
		assertEquals(30, avg.m_tui.m_image.getWidth(null));
		click();
		assertEquals("second", avg.jl0.getText());
		assertEquals(30, avg.m_tui.m_image.getWidth(null));
		click();
		assertEquals(40, avg.m_tui.m_image.getWidth(null));
		String labels = "";
		for (TUButton b : avg.jb) {
			assertTrue(b.isVisible());
			labels += b.getText();
		}
		assertEquals("xyz", labels);
		// A click while the buttons are up is expected to set m_scene to 3 but keep the text and
		// the buttons.
		click();
		assertEquals(3, avg.m_scene);
		assertEquals("second", avg.jl0.getText());
		assertTrue(avg.jb[0].isVisible());
		// The second button picks 20, the second value of row 3. Row 20's text then shows, m_scene
		// takes its next value 0, and every button hides.
		SwingUtilities.invokeAndWait(() -> avg.jb[1].doClick());
		assertEquals("chosen", avg.jl0.getText());
		assertEquals(0, avg.m_scene);
		assertFalse(avg.jb[0].isVisible() || avg.jb[1].isVisible() || avg.jb[2].isVisible());
	}

	@Test
	public void tucMainMovesImageBySpeed() throws Exception {
		TUCMain m = new TUCMain();
		open(m);
		String a = png(10, 10);
		float[] f = new float[6];
		SwingUtilities.invokeAndWait(() -> {
			// The timer is stopped so that only the explicit timer() calls move the image.
			m.m_timer.stop();
			// After the path come four numbers. The first two become m_sx and m_sy at once; the
			// last two are added each tick: 0.5 + 2 × 0.125 = 0.75 and 0.25 − 2 × 0.0625 = 0.125.
			m.setImage(new String[] { a, "0.5", "0.25", "0.125", "-0.0625" });
			f[0] = m.m_tui.m_sx;
			f[1] = m.m_tui.m_sy;
			m.timer();
			m.timer();
			f[2] = m.m_tui.m_sx;
			f[3] = m.m_tui.m_sy;
			// With only a path given, both values are expected to be 0, even after a tick.
			m.setImage(new String[] { a });
			m.timer();
			f[4] = m.m_tui.m_sx;
			f[5] = m.m_tui.m_sy;
		});
		assertEquals(0.5f, f[0], 0);
		assertEquals(0.25f, f[1], 0);
		assertEquals(0.75f, f[2], 0);
		assertEquals(0.125f, f[3], 0);
		assertEquals(0, f[4], 0);
		assertEquals(0, f[5], 0);
	}

	@Test
	public void timerRunsOnAfterALateTick() throws Exception {
		// On the third tick the event thread is held for 20 ms (20,000,000 ns). The timer must
		// still reach more than six ticks in 300 ms, and after destroy the count must not move for
		// 100 ms.
		TUApplet applet = new TUApplet() {
			public void actionPerformed(ActionEvent e) {
				super.actionPerformed(e);
				if (m_iTimerCount == 3) {
					LockSupport.parkNanos(20000000);
				}
			}
		};
		open(applet);
		Thread.sleep(300);
		assertTrue(applet.m_iTimerCount > 6);
		SwingUtilities.invokeAndWait(applet::destroy);
		int count = applet.m_iTimerCount;
		Thread.sleep(100);
		assertEquals(count, applet.m_iTimerCount);
	}

	@Test
	public void unreadableScenarioPlaysNothing() throws Exception {
		TUAVG avg = new TUAVG();
		// The file does not exist; the test expects no error and a click that leaves m_scene at 0.
		open(avg, "scenario=" + new File("none.tsv").toURI());
		click();
		assertEquals(0, avg.m_scene);
	}
}
