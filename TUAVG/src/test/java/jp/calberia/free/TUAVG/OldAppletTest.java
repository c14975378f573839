/*
 * Tests for TUApplet, TUImage and TULabel. The applet is hosted in a frame by AppletHost on the
 * event thread, and images come from temporary PNG files. Image and label painting are checked by
 * drawing into an off-screen BufferedImage and reading pixels back.
 */
package jp.calberia.free.TUAVG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import stubs.AppletHost;

public class OldAppletTest {
	/**
	 * Writes a black PNG of the given size to a temp file and returns its path; the image's width
	 * later shows which file was loaded.
	 */
	static String png(int width, int height) throws Exception {
		File f = File.createTempFile("image", ".png");
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", f);
		return f.getPath();
	}

	@Test
	public void setImageSwapsTheAddedImage() throws Exception {
		TUApplet applet = new TUApplet();
		String a = png(30, 20), b = png(40, 20);
		// The frame is opened, used and disposed inside one event-thread task, and the fields are
		// read afterwards. The test expects m_tui to hold the 40-wide image b, while the component
		// keeps the applet's width of 100.
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = AppletHost.open(applet, 100, 100);
			applet.addImage(a);
			applet.setImage(b);
			frame.dispose();
		});
		assertEquals(40, applet.m_tui.m_image.getWidth(null));
		assertEquals(100, applet.m_tui.getWidth());
	}

	@Test
	public void imageCoversItsSize() {
		// Each column has one blue level, 0x40 * x: 0x00, 0x40, 0x80, 0xC0. Both rows match, so
		// only x matters.
		BufferedImage stripes = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 4; x++) {
			stripes.setRGB(x, 0, 0x40 * x);
			stripes.setRGB(x, 1, 0x40 * x);
		}
		TUImage tui = new TUImage(stripes);
		tui.setSize(40, 40);
		BufferedImage bi = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi.createGraphics();
		tui.paintComponent(g);
		// The expected pixels match a cover scale of 20, the larger of 40/4 and 40/2. That makes
		// an 80-wide image drawn from x=0, so only columns 0 and 1 show: x=5 reads 0x00, while
		// x=25 and x=39 read 0x40.
		assertEquals(0x00, bi.getRGB(5, 35) & 0xFF);
		assertEquals(0x40, bi.getRGB(25, 5) & 0xFF);
		assertEquals(0x40, bi.getRGB(39, 39) & 0xFF);
	}

	@Test
	public void labelBreaksLinesOnNewline() {
		assertEquals(false, inkBelow(30, "AB"));
		assertTrue(inkBelow(30, "A\nB"));
	}

	/**
	 * Paints a label into a transparent 100x100 image and reports whether any pixel at or below
	 * row top is non-zero, which means ink.
	 */
	static boolean inkBelow(int top, String s) {
		TULabel label = new TULabel(s);
		label.m_fCharHeight = 4;
		label.setFont("Monospaced", Font.PLAIN, 10);
		BufferedImage bi = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bi.createGraphics();
		g.setFont(label.getFont());
		label.paintComponent(g);
		for (int y = top; y < 100; y++) {
			for (int x = 0; x < 100; x++) {
				if (bi.getRGB(x, y) != 0) {
					return true;
				}
			}
		}
		return false;
	}
}
