/*
 * Shows an int by formatting it into a lazily created 15-char buffer on every draw, at the offset
 * held in m_x and m_y.
 */
package jp.calberia.free.tugame;

public class TU2DInteger extends TU2DShape
{
	int m_val;
	
	TU2DCharArray m_ca;
	
	public TU2DInteger(int val)
	{
		m_val = val;
	}
	
	@Override
	public void draw()
	{
		System.out.println("TU2DInteger#draw m_val=" + m_val + " m_x=" + m_x + " m_y=" + m_y);
		getTU2DCharArray().draw(m_x, m_y);
	}
	
	public TU2DCharArray getTU2DCharArray()
	{
		if (m_ca == null)
		{
			m_ca = new TU2DCharArray(15);
		}
		// The value is reformatted on each call, so a changed m_val shows on the next draw.
		m_ca.set(m_val, false);
		return m_ca;
	}
}
