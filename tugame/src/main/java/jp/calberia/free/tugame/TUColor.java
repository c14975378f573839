/*
 * Holds an ARGB int and lazily builds the matching java.awt.Color, alpha included, caching it for
 * reuse.
 */
package jp.calberia.free.tugame;

import java.awt.Color;
import java.awt.Graphics2D;

public class TUColor
{
	public TUColor(int argb)
	{
		m_argb = argb;
	}
	
	public int getARGB()
	{
		return m_argb;
	}
	
	public Color getNColor()
	{
		if (m_n == null)
		{
			m_n = new Color(m_argb, true);
		}
		return m_n;
	}
	
	public void set(Graphics2D g)
	{
		g.setColor(getNColor());
	}
	
	int m_argb;
	Color m_n;
}
