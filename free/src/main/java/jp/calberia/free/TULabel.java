/*
 * Label that paints its own text one character at a time, each with a dark shadow and outline, and
 * wraps lines to the label width. paintComponent stores its Graphics2D in the static s_g2d, and
 * the width and line-height helpers measure with it. So they work only during or after a paint,
 * and they use whatever font was last painted. drawText handles explicit breaks, keeps 、。」 from
 * starting a line, and indents lines inside a 「…」 quote.
 */
package jp.calberia.free;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Javaによるラベルのフレームワーク
 */
public class TULabel extends JLabel {
	static Graphics2D s_g2d;
	Font m_font;
	/**
	 * Scale applied to each measured glyph width: a 40-pixel glyph advances 36.
	 */
	float m_fCharWidth = 0.9f;
	/** 1文字の高さ */
	public float m_fCharHeight = 1.4375f;
	public TULabel(int width, int height) {
		this.setPreferredSize(new Dimension(width, height));
	}
	public TULabel(Icon i) {
		super(i);
	}
	public TULabel(String s) {
		super(s);
		this.setForeground(Color.WHITE);
	}
	public int getCharWidth(char c) {
		return TULabel.getCharWidth(c, this.m_fCharWidth);
	}
	public static int getCharWidth(char c, float fCharWidth) {
		return (int)(s_g2d.getFontMetrics().charWidth(c) * fCharWidth + 0.5f);
	}
	protected void paintComponent(Graphics g) {
		if (this.getText() == null) {
			// Default painting only when there is no text; otherwise the custom drawing replaces
			// it, so the text is not drawn twice.
			super.paintComponent(g);
			return;
		}
		Graphics2D g2d = (Graphics2D) g;
		TULabel.s_g2d = g2d;
		g2d
				.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
						RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// Starts at the baseline of the first line; the width of 、 is the reference width used for
		// wrapping.
		this.drawText(0, g2d.getFontMetrics().getAscent(), this
				.getCharWidth('、'));
	}
	static void drawChar(char c, int ix, int iy) {
		char[] ca = { c };
		// Painted back to front: a shadow 5 pixels down and right, rings of darker outline copies,
		// then the white glyph at +2,+2, so each character sits 2 pixels right of and below the
		// given point.
		s_g2d.setColor(new Color(0x99000000, true));
		TULabel.drawChars(s_g2d, ca, ix + 5, iy + 5);
		s_g2d.setColor(new Color(0xbb000000, true));
		TULabel.drawChars(s_g2d, ca, ix + 0, iy + 0);
		TULabel.drawChars(s_g2d, ca, ix + 4, iy + 0);
		TULabel.drawChars(s_g2d, ca, ix + 0, iy + 4);
		TULabel.drawChars(s_g2d, ca, ix + 4, iy + 4);
		s_g2d.setColor(new Color(0xdd000000, true));
		TULabel.drawChars(s_g2d, ca, ix + 2, iy + 0);
		TULabel.drawChars(s_g2d, ca, ix + 0, iy + 2);
		TULabel.drawChars(s_g2d, ca, ix + 4, iy + 2);
		TULabel.drawChars(s_g2d, ca, ix + 2, iy + 4);
		s_g2d.setColor(Color.BLACK);
		TULabel.drawChars(s_g2d, ca, ix + 2, iy + 1);
		TULabel.drawChars(s_g2d, ca, ix + 1, iy + 2);
		TULabel.drawChars(s_g2d, ca, ix + 3, iy + 2);
		TULabel.drawChars(s_g2d, ca, ix + 2, iy + 3);
		s_g2d.setColor(Color.WHITE);
		TULabel.drawChars(s_g2d, ca, ix + 2, iy + 2);
	}
	static void drawChar(int ix, int iy, char[] ca, int i) {
		TULabel.drawChar(ca[i], ix, iy);
	}
	static void drawChars(Graphics2D g2d, char[] ca, int ix, int iy) {
		g2d.drawChars(ca, 0, ca.length, ix, iy);
	}
	public void setFont(String strName, int iStyle, int iSize) {
		this.setFont(new Font(strName, iStyle, iSize));
	}
	public float getLineHeight() {
		// With a 40-point font this is 40 × 1.4375 = 57.5, which drawText truncates to 57 pixels.
		return s_g2d.getFont().getSize() * this.m_fCharHeight;
	}
	void drawText(int ix, int iy, int iCharWidth) {
		String s = this.getText();
		if (s == null) {
			return;
		}
		TULabel.drawText(ix, iy, iCharWidth, s.toCharArray(), this.getWidth(),
				(int) this.getLineHeight(), this.m_fCharWidth);
	}
	public static void drawText(int ix, int iy, int iCharWidth, char[] ca,
			int iLineWidth, int iLineHeight, float fCharWidth) {
		int ix0 = ix;
		boolean quoted = false;
		for (int i = 0; i < ca.length; i++) {
			// Only a 「 at the very start of a line opens a quote; continuation lines are then
			// indented by its width until 」.
			if ((ca[i] == '「') && (ix == 0)) {
				quoted = true;
			}
			if (ca[i] == '」') {
				quoted = false;
			}
			int iw = getCharWidth(ca[i], fCharWidth);
			// A character is drawn unless it is a real newline or the backslash of a two-character
			// backslash-n marker.
			if ((ca[i] != '\n')
					&& ((ca[i] != '\\') || (i + 1 >= ca.length) || (ca[i + 1] != 'n'))) {
				// Wraps when the glyph plus half the reference width would pass the line: with
				// width 600, reference 36, ix 550 and a 36-wide glyph the sum is 604, so it moves
				// down.
				if (ix + iCharWidth / 2 + iw > iLineWidth) {
					if ((ca[i] == '、') || (ca[i] == '。') || (ca[i] == '」')) {
						// 、 。 and 」 never start a line; they stay on the current one, pulled back
						// by 1/8 of the reference width.
						ix -= iCharWidth / 8;
					} else {
						ix = ix0;
						iy += iLineHeight;
						if (quoted) {
							ix += getCharWidth('「', fCharWidth);
						}
						// Retries the same character on the new line.
						i--;
						continue;
					}
				}
			} else {
				if (ca[i] == '\\') {
					// Skips the n of the marker.
					i++;
				}
				ix = ix0;
				if (quoted) {
					ix += getCharWidth('「', fCharWidth);
				}
				iy += iLineHeight;
				continue;
			}
			TULabel.drawChar(ix, iy, ca, i);
			ix += iw;
		}
	}
}
