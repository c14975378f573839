/*
 * A rectangle whose size and position are read straight from the wrapped Rectangle2D.Float.
 */
package jp.calberia.free.tugame;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

public class TU2DRect extends TU2DShape
{
	public TU2DRect()
	{
		super(new Rectangle2D.Float());
	}
	
	/**
	 * Calling the super constructor with 0, 0 gives the default white colour, which the Shape
	 * constructor does not set; the rectangle is wrapped afterwards.
	 */
	public TU2DRect(float w, float h)
	{
		super(0, 0);
		m_shape = new TUShape(new Rectangle2D.Float(0, 0, w, h));
	}
	
	public TU2DRect(float x, float y, float w, float h)
	{
		super(0, 0);
		m_shape = new TUShape(new Rectangle2D.Float(x, y, w, h));
	}
	
	@Override
	public float getHeight()
	{
		return ((Rectangle2D.Float) m_shape.m_shape).height;
	}
	
	@Override
	public float getWidth()
	{
		return ((Rectangle2D.Float) m_shape.m_shape).width;
	}
	
	/**
	 * Returns only the rectangle's own x, without the m_x offset that TU2DShape.getX adds.
	 */
	@Override
	public float getX()
	{
		return ((Rectangle2D.Float) m_shape.m_shape).x;
	}
	
	@Override
	public float getY()
	{
		return ((Rectangle2D.Float) m_shape.m_shape).y;
	}
	
	Color m_color;
}
