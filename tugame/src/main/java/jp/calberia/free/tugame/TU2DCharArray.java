/*
 * Draws a character buffer one glyph at a time, applying an optional font and colour to the shared
 * Graphics2D first. Width comes from the font's width when one is set, otherwise from the panel
 * font size used by TUCharArray. Full-width characters take a whole width and all others take
 * half.
 */
package jp.calberia.free.tugame;

import java.awt.Graphics2D;

public class TU2DCharArray extends TUCharArray implements TU2DDraw
{
	TUColor m_color;
	TUFont m_tuf;
	
	public float m_fNumSize;
	public float m_fNumWidth;
	
	public TU2DCharArray(int length)
	{
		super(length);
	}
	
	public TU2DCharArray(int length, TUFont tuf)
	{
		super(length);
		set(tuf);
	}
	
	public TU2DCharArray(int length, float fontSize, float fNumSize, float fNumWidth)
	{
		super(length);
		
		m_fNumSize = fNumSize;
		m_fNumWidth = fNumWidth;
	}
	
	public TU2DCharArray(char[] ca)
	{
		super(ca);
	}
	
	public TU2DCharArray(char[] ca, float fontSize)
	{
		super(ca);
	}
	
	/**
	 * Only this constructor sets a default opaque white colour. The others leave the colour null,
	 * so draw keeps whatever colour the graphics context already holds.
	 */
	public TU2DCharArray(char[] ca, TUFont tuf)
	{
		super(ca);
		
		set(tuf);
		
		m_color = new TUColor(0xFFFFFFFF);
	}
	
	/**
	 * Each char is drawn separately and x advances by that char's own width, so full-width chars
	 * get twice the room of half-width ones.
	 */
	public void draw(float x, float y)
	{
		if (m_tuf != null)
		{
			m_tuf.setFont();
		}
		// The ascent shifts y down, so (x, y) is the top-left corner of the text rather than its
		// baseline.
		int fa = TU2DString.getAscent();
		Graphics2D graph2d = TUGame.getGraphics2D();
		if (m_color != null)
		{
			m_color.set(graph2d);
		}
		// Stops at the first zero char, which set(long, boolean) writes after the digits it
		// formats.
		for (int i = 0; (i < length()) && (m_ca[i] != 0); ++i)
		{
			graph2d.drawChars(m_ca, i, 1, (int) x, (int) (y + fa));
			x += getWidth(i);
		}
	}
	
	@Override
	public float getWidth()
	{
		if (m_tuf == null)
		{
			return super.getWidth();
		}
		
		// getLength counts full-width chars twice, so half the font width per unit gives the
		// total: 3 units at font width 20 gives 30.
		return getLength() * m_tuf.getWidth() / 2;
	}
	
	@Override
	public float getWidth(int i)
	{
		if (m_tuf == null)
		{
			return super.getWidth(i);
		}
		return super.getWidth(i, m_tuf.getWidth());
	}
	
	public void set(TUColor color)
	{
		m_color = color;
	}
	
	public void set(TUFont tuf)
	{
		m_tuf = tuf;
	}
}
