/*
 * Opens the wg applet through AppletHost with the wg.tsv scenario, clicks into scene 3160, then
 * ticks the timer 500 times on the event thread to check the scroll offset falls from 0.9 to about
 * 0.
 */
import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import stubs.AppletHost;

/**
 * Plays the shipped scenario (the tests run in wg/data) up to the scroll.
 */
public class wgTest {
	static class Game extends wg {
		float sy() {
			return m_tui.m_sy;
		}
	}

	@Test
	public void scrollsFromScene3160() throws Exception {
		Game g = new Game();
		JFrame[] frame = new JFrame[1];
		// Arrays carry the frame and offsets out of the event-thread lambdas.
		float[] sy = new float[2];
		SwingUtilities.invokeAndWait(() -> {
			frame[0] = AppletHost.open(g, 320, 240, "scenario=wg.tsv");
			g.dispatchEvent(new MouseEvent(g, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			g.jb[0].doClick();
			sy[0] = g.sy();
		});
		assertEquals(3160, g.m_scene);
		assertEquals(0.9f, sy[0], 0);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < 500; i++) {
				g.timer();
			}
			sy[1] = g.sy();
			frame[0].dispose();
		});
		assertEquals(0, sy[1], 0.002f);
	}
}
