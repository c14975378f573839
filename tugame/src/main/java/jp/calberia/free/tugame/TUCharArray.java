/*
 * Fixed-length char buffer that measures text in half-width units and formats integers into
 * itself. Any char at or above U+0100 counts as full-width, taking two units and a full font
 * width; every other char takes one unit and half a width. A zero char ends the text.
 */
package jp.calberia.free.tugame;

public class TUCharArray implements TU2DSize
{
	public TUCharArray(int length)
	{
		m_ca = new char[length];
	}
	
	public TUCharArray(char[] ca)
	{
		m_ca = ca;
	}
	
	public float getHeight()
	{
		return TUPanel.s_o.getFontSize();
	}
	
	public float getWidth()
	{
		return ((getLength() * TUPanel.s_o.getFontSize()) / 2);
	}
	
	public float getWidth(int i)
	{
		return getWidth(i, getHeight());
	}
	
	/**
	 * With fontWidth 20, 'A' gives 10 and a kanji gives 20.
	 */
	public float getWidth(int i, float fontWidth)
	{
		if (isZenkaku(m_ca[i]))
		{
			return fontWidth;
		}
		return fontWidth / 2;
	}
	
	/**
	 * Counts units up to the first zero: ab followed by one full-width char gives 4.
	 */
	public int getLength()
	{
		int l = 0;
		for (int i = 0; (i < m_ca.length) && (m_ca[i] != 0); ++i, ++l)
		{
			if (isZenkaku(m_ca[i]))
			{
				++l;
			}
		}
		return l;
	}
	
	public static boolean isZenkaku(char c)
	{
		return c >= 0x0100;
	}
	
	public int length()
	{
		return m_ca.length;
	}
	
	public void set(Number n, boolean bZenkaku)
	{
		if (n != null)
		{
			set(n.longValue(), bZenkaku);
		}
	}
	
	/**
	 * Writes the digits backwards from the end of the buffer and adds the sign. It then shifts
	 * them to the front, puts a zero after them and returns the char count. For -42 in a 32-char
	 * buffer, 2 and 4 land at 31 and 30 and the minus at 29. Those three chars then move to 0..2,
	 * and index 3 becomes zero. The buffer must be at least one char longer than the text.
	 */
	public int set(long i, boolean bZenkaku)
	{
		boolean bMinus = false;
		if (i < 0)
		{
			i = -i;
			bMinus = true;
		}
		
		int p = 0;
		
		if (bZenkaku)
		{
			// Full-width digit zero, so adding 0..9 gives the full-width digits.
			p = '\uff10';
		}
		else
		{
			p = '\u0030';
		}
		
		int index = m_ca.length;
		// 後ろから
		do
		{
			m_ca[--index] = (char) (p + i % 10);
			i /= 10;
		}
		while (i > 0);
		
		if (bMinus)
		{
			if (bZenkaku)
			{
				m_ca[--index] = '\uff0d';
			}
			else
			{
				m_ca[--index] = '-';
			}
		}
		
		// 前詰めする。
		int l = m_ca.length - index;
		// Reuses i, which is zero after the digit loop, as the copy index.
		for (i = 0; i < l; ++i)
		{
			m_ca[(int) i] = m_ca[index + (int) i];
		}
		m_ca[l] = 0;
		
		return l;
	}
	
	public static char[] toZenkaku(String s)
	{
		return toZenkaku(s.toCharArray());
	}
	
	/**
	 * Converts in place and returns the same array.
	 */
	public static char[] toZenkaku(char[] ca)
	{
		for (int i = 0; i < ca.length; ++i)
		{
			ca[i] = toZenkaku(ca[i]);
		}
		return ca;
	}
	
	/**
	 * Shifts a char below U+0100 by 0xFF00 - 0x20, so '5' (0x35) becomes 0xFF15; chars already at
	 * U+0100 or above are left unchanged.
	 */
	public static char toZenkaku(char chr)
	{
		if (!isZenkaku(chr))
		{
			chr += 0xFF00 - 0x0020;
		}
		
		return chr;
	}
	
	protected char[] m_ca;
}
