/*
 * Text drawable that renders a string through a lazily built TU2DCharArray at its m_x, m_y offset,
 * with a colour and an optional font. Instances are built singly, from string arrays, or from
 * TUCSV rows whose columns give the text, x, y, colour and optionally a font size. Width comes
 * from the character buffer; height comes from the font or from the main panel's font size.
 */
package jp.calberia.free.tugame;

public class TU2DString extends TU2DShape
{
	public TU2DString(String s)
	{
		m_s = s;
	}
	
	public TU2DString(String s, float x, float y)
	{
		super(x, y);
		m_s = s;
	}
	
	public TU2DString(String s, float x, float y, int argb)
	{
		super(x, y);
		m_s = s;
		setColor(argb);
	}
	
	public TU2DString(String s, float x, float y, int argb, TUFont tuf)
	{
		super(x, y);
		m_s = s;
		setColor(argb);
		set(tuf);
	}
	
	public TU2DString(String s, float x, float y, int argb, int fontSize)
	{
		super(x, y);
		m_s = s;
		setColor(argb);
		set(new TUFont(fontSize));
	}
	
	public TU2DString(String s, TUFont tuf)
	{
		m_s = s;
		m_tuf = tuf;
	}
	
	@Override
	public void draw()
	{
		// The colour is pushed to the buffer on every draw, so setColor still takes effect after
		// the first draw.
		getTU2DCharArray().set(m_color);
		getTU2DCharArray().draw(m_x, m_y);
	}
	
	/**
	 * The buffer is built once from m_s and m_tuf. A font changed through set or setFont after the
	 * first draw or width query never reaches it.
	 */
	public TU2DCharArray getTU2DCharArray()
	{
		if (m_ca == null)
		{
			m_ca = new TU2DCharArray(m_s.toCharArray(), m_tuf);
		}
		return m_ca;
	}
	
	/**
	 * Expects rows such as Hi,10,20,0xFFFF0000,24, which gives Hi at (10, 20) in opaque red with a
	 * size-24 font. The colour may be decimal or 0x hex. The text itself is not trimmed, and it
	 * cannot contain a comma because every comma splits a cell.
	 */
	public TU2DString(TUCSV data, int row)
	{
		super(data.get(row, 1), data.get(row, 2));
		
		m_s = data.get(row, 0);
		setColor(data.parseInt(row, 3));
		if (data.column(row) >= 5)
		{
			setFont(data.parseInt(row, 4));
		}
	}
	
	public static TU2DString[] create(TUCSV data)
	{
		// Builds one drawable per CSV row, in row order.
		TU2DString[] a = new TU2DString[data.row()];
		for (int i = 0; i < data.row(); ++i)
		{
			a[i] = new TU2DString(data, i);
		}
		return a;
	}
	
	public static TU2DString[] create(String[] data)
	{
		TU2DString[] a = new TU2DString[data.length];
		for (int i = 0; i < data.length; ++i)
		{
			a[i] = new TU2DString(data[i]);
		}
		return a;
	}
	
	public static TU2DString[] create(String[] data, TUFont tuf)
	{
		TU2DString[] a = new TU2DString[data.length];
		for (int i = 0; i < data.length; ++i)
		{
			a[i] = new TU2DString(data[i], tuf);
		}
		return a;
	}
	
	@Override
	public float getHeight()
	{
		if (m_tuf != null)
		{
			return m_tuf.getHeight();
		}
		return TUPanelMain.s_o.getFontSize();
	}
	
	@Override
	public float getWidth()
	{
		return getTU2DCharArray().getWidth();
	}
	
	/**
	 * Ascent of the main panel's font, used to move text from its top edge down to the baseline.
	 */
	public static int getAscent()
	{
		return TUPanelMain.s_o.getAscent();
	}
	
	@Override
	public String toString()
	{
		return m_s;
	}
	
	public TU2DString set(TUFont tuf)
	{
		m_tuf = tuf;
		
		return this;
	}
	
	public TU2DString setFont(float fontSize)
	{
		m_tuf = new TUFont(fontSize);
		
		return this;
	}
	
	String m_s;
	TU2DCharArray m_ca;
	TUFont m_tuf;
}
