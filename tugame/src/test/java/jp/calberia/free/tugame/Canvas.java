package jp.calberia.free.tugame;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A TUPanelMain that draws into an image instead of a screen, as the engine's drawing calls
 * reach it through TUPanelMain.s_o.
 */
class Canvas implements TUGameListener {
	/**
	 * 200x200 matches the panel size set in the constructor.
	 */
	BufferedImage m_bi = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
	TUPanelMain m_panel;

	Canvas() {
		TUPanel.s_o = null;
		m_panel = new TUPanelMain(this);
		m_panel.setSize(200, 200);
	}

	/** Paints the panel the way Swing does, so wmPaint draws into the image. */
	Canvas paint() {
		Graphics2D g = m_bi.createGraphics();
		m_panel.paintComponent(g);
		g.dispose();
		return this;
	}

	/** Gives the panel a graphics of the image without painting. */
	Graphics2D graphics() {
		// Storing it in m_g sends the panel's drawing calls to the image.
		return m_panel.m_g = m_bi.createGraphics();
	}

	int rgb(int x, int y) {
		// Alpha is masked off so results compare with plain 0xRRGGBB values.
		return m_bi.getRGB(x, y) & 0xFFFFFF;
	}

	/** The least and greatest x in the box whose colour is not bg, or -1 for none. */
	int[] span(int x0, int y0, int x1, int y1, int bg) {
		int[] a = { -1, -1 };
		for (int x = x0; x < x1; x++) {
			for (int y = y0; y < y1; y++) {
				if (rgb(x, y) != bg) {
					// x only increases, so the first hit is the least x and the last hit is the
					// greatest.
					a[0] = a[0] < 0 ? x : a[0];
					a[1] = x;
				}
			}
		}
		return a;
	}

	int count(int rgb, int x0, int y0, int x1, int y1) {
		int n = 0;
		for (int x = x0; x < x1; x++) {
			for (int y = y0; y < y1; y++) {
				n += rgb(x, y) == rgb ? 1 : 0;
			}
		}
		return n;
	}

	/**
	 * Tests replace this to draw during wmPaint. By default nothing is drawn.
	 */
	Runnable m_paint = () -> { };
	public void checkLoad() { }
	public void wmKeyDown(int nKey) { }
	public void wmKeyUp(int nKey) { }
	public void wmPaint() { m_paint.run(); }
}
