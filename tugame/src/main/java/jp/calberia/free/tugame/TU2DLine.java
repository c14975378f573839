/*
 * A Line2D that draws with its own optional stroke. The x and y passed to draw are ignored, so the
 * line's own end points decide where it appears.
 */
package jp.calberia.free.tugame;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class TU2DLine extends Line2D.Float implements TU2DDraw
{
	public TU2DLine(BasicStroke bs)
	{
		set(bs);
	}
	
	public void setStroke(float wid)
	{
		m_bs = new BasicStroke(wid);
	}
	
	public void draw(float fX, float fY)
	{
		Graphics2D g = TUGame.getGraphics2D();
		
		// With no stroke set, the context keeps its current stroke.
		if (m_bs != null)
		{
			g.setStroke(m_bs);
		}
		
		g.draw(this);
	}
	
	public void set(BasicStroke bs)
	{
		m_bs = bs;
	}
	
	BasicStroke m_bs;
	
}
