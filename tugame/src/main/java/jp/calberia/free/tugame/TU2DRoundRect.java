/*
 * A rounded rectangle at x, y, sized w by h, with corner arc width wA and height hA, in default
 * white.
 */
package jp.calberia.free.tugame;

import java.awt.geom.RoundRectangle2D;

public class TU2DRoundRect extends TU2DShape
{
	public TU2DRoundRect(float x, float y, float w, float h, float wA, float hA)
	{
		super(0, 0);
		m_shape = new TUShape(new RoundRectangle2D.Float(x, y, w, h, wA, hA));
	}
	
}
