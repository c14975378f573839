/*
 * Shows any Number, optionally as full-width digits and with an optional font. Each draw or width
 * query formats the number into a cached 32-char TU2DCharArray. Height comes from the font when
 * one is set, otherwise from the panel font size.
 */
package jp.calberia.free.tugame;

import java.util.Vector;

public class TU2DNumber extends TU2DShape
{
	public TU2DNumber(Number num)
	{
		m_n = num;
	}
	
	public TU2DNumber(Number num, boolean bZenkaku, TUFont tuf)
	{
		m_n = num;
		m_bZenkaku = bZenkaku;
		m_tuf = tuf;
	}
	
	@Override
	public void draw()
	{
		getTU2DCharArray().draw(m_x, m_y);
	}
	
	@Override
	public float getHeight()
	{
		if (m_tuf != null)
		{
			return m_tuf.getHeight();
		}
		return TUPanel.s_o.getFontSize();
	}
	
	@Override
	public float getWidth()
	{
		return getTU2DCharArray().getWidth();
	}
	
	public static Vector<TU2DNumber> createList(int l)
	{
		Vector<TU2DNumber> v = new Vector<TU2DNumber>();
		// The pre-decrement makes exactly l zero-valued entries; an l of zero or less gives an
		// empty list.
		while (--l >= 0)
		{
			v.add(new TU2DNumber(Integer.valueOf(0)));
		}
		return v;
	}
	
	/**
	 * The buffer is filled through longValue, so a Double of 3.7 is drawn as 3, while getString
	 * keeps 3.7. A null number leaves the buffer's earlier text in place.
	 */
	public TU2DCharArray getTU2DCharArray()
	{
		if (m_tuca == null)
		{
			m_tuca = new TU2DCharArray(32, m_tuf);
		}
		m_tuca.set(m_n, m_bZenkaku);
		
		return m_tuca;
	}
	
	public String getString()
	{
		if (m_bZenkaku)
		{
			// Converts the decimal string char by char, so 12 becomes the full-width digits for
			// one and two.
			return new String(TUCharArray.toZenkaku(m_n.toString()));
		}
		return m_n.toString();
	}
	
	public void setZenkaku(boolean bZenkaku)
	{
		m_bZenkaku = bZenkaku;
	}
	
	Number m_n;
	public boolean m_bZenkaku;
	TU2DCharArray m_tuca;
	TUFont m_tuf;
	
}
