/*
 * Draws label text one character at a time as white glyphs with a dark outline and drop shadow. A
 * newline starts a new line. Characters sit slightly closer than the font's own widths. With null
 * text the plain JLabel painting runs instead, so icon-only labels keep working.
 */
package jp.calberia.free.TUAVG;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

public class TULabel extends JLabel {
    Font m_font;
    float m_fCharWidth = 15.0f / 16;
    float m_fCharHeight = 23.0f / 16;

    public TULabel(int w, int h) {
        setPreferredSize(new Dimension(w, h));
    }

    public TULabel(Icon image) {
        super(image);
    }

    public TULabel(String text) {
        super(text);
        setForeground(Color.WHITE);
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Only the null-text path calls super, so custom text painting draws no icon or
        // background.
        if (getText() == null) {
            super.paintComponent(g);
            return;
        }

        final Graphics2D g2d = (Graphics2D) g;

        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        int x = 0;
        // The first baseline sits one ascent below the top, so the glyphs are not clipped.
        int y = g2d.getFontMetrics().getAscent();
        final char[] ch = getText().toCharArray();
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] == '\n') {
                x = 0;
                // The line step is 23/16 of the font size; a 16-point font moves down 23 px.
                y += (int) (g2d.getFont().getSize() * m_fCharHeight);
                continue;
            }
            x += drawChar(g2d, ch[i], x, y);
        }
    }

    /**
     * Each glyph is drawn ten times, from back to front. First comes a translucent shadow offset
     * by (4,4), then a half-dark ring two pixels out, then a black ring one pixel out, and last
     * the white glyph at (2,2). Returns the pen advance.
     */
    int drawChar(Graphics2D g2d, char ch, int x, int y) {
        final char[] chs = new char[1];
        chs[0] = ch;

        g2d.setColor(new Color(0x99000000, true));
        drawChars(g2d, chs, x + 4, y + 4);

        g2d.setColor(new Color(0xcc000000, true));
        drawChars(g2d, chs, x + 2, y + 0);
        drawChars(g2d, chs, x + 0, y + 2);
        drawChars(g2d, chs, x + 4, y + 2);
        drawChars(g2d, chs, x + 2, y + 4);

        g2d.setColor(Color.BLACK);
        drawChars(g2d, chs, x + 2, y + 1);
        drawChars(g2d, chs, x + 1, y + 2);
        drawChars(g2d, chs, x + 3, y + 2);
        drawChars(g2d, chs, x + 2, y + 3);

        g2d.setColor(Color.WHITE);
        drawChars(g2d, chs, x + 2, y + 2);

        // The advance is 15/16 of the glyph width, rounded half up; a 16 px glyph advances 15 px.
        return (int) (g2d.getFontMetrics().charWidth(ch) * m_fCharWidth + 0.5f);
    }

    void drawChars(Graphics2D g2d, char[] chs, int x, int y) {
        g2d.drawChars(chs, 0, chs.length, x, y);
    }

    public void setFont(String name, int style, int size) {
        setFont(new Font(name, style, size));
    }
}
