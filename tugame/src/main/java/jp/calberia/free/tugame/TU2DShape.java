/*
 * Base drawable that wraps a TUShape together with an offset, colour, fill flag and optional
 * stroke. draw(x, y) sets colour and stroke, translates the shared Graphics2D by (x, y), and then
 * calls draw(). draw() translates again by the object's own m_x, m_y and fills or outlines the
 * shape. Each translation is undone afterwards, so the next drawable starts from the same origin.
 * Text subclasses override draw() and the size getters instead of using the wrapped shape.
 */
package jp.calberia.free.tugame;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

public class TU2DShape extends TU2DTransform implements TU2DDraw, TU2DSize
{
	public TU2DShape()
	{
		m_color = new TUColor(0xFFFFFFFF);
	}
	
	public TU2DShape(float x, float y)
	{
		m_x = x;
		m_y = y;
		m_color = new TUColor(0xFFFFFFFF);
	}
	
	/**
	 * The Shape, TUShape and String constructors leave m_color null, so draw(x, y) keeps the
	 * context's current colour.
	 */
	public TU2DShape(Shape shape)
	{
		m_shape = new TUShape(shape);
	}
	
	public TU2DShape(TUShape shape)
	{
		m_shape = shape;
	}
	
	/**
	 * Coordinates arrive as text and are trimmed and parsed; non-numeric text throws
	 * NumberFormatException.
	 */
	public TU2DShape(String x, String y)
	{
		m_x = Float.parseFloat(x.trim());
		m_y = Float.parseFloat(y.trim());
	}
	
	public void draw()
	{
		if (!m_bEnable || (m_shape == null))
		{
			return;
		}
		Graphics2D g = TUGame.getGraphics2D();
		AffineTransform af = null;
		// The transform is changed only when there is an offset.
		if ((m_x != 0) || (m_y != 0))
		{
			// getTransform returns a copy, so the translated copy has to be set back before
			// drawing.
			af = g.getTransform();
			af.translate(m_x, m_y);
			g.setTransform(af);
		}
		
		if (m_bFill)
		{
			m_shape.fill();
		}
		else
		{
			m_shape.draw();
		}
		
		if (af != null)
		{
			// Reverses the translation on the same copy, restoring the origin for later drawables.
			af.translate(-m_x, -m_y);
			g.setTransform(af);
		}
	}
	
	@Override
	public float getHeight()
	{
		if (m_shape == null)
		{
			return 0;
		}
		return m_shape.getHeight();
	}
	
	@Override
	public float getWidth()
	{
		if (m_shape == null)
		{
			return 0;
		}
		return m_shape.getWidth();
	}
	
	public float getX()
	{
		return m_shape.getX() + m_x;
	}
	
	public float getY()
	{
		return m_shape.getY() + m_y;
	}
	
	public TU2DShape set(TUColor color)
	{
		return setColor(color.getARGB());
	}
	
	/**
	 * Each call builds a fresh TUColor, so set(TUColor) copies the ARGB value rather than sharing
	 * the object.
	 */
	public TU2DShape setColor(int argb)
	{
		m_color = new TUColor(argb);
		return this;
	}
	
	public TU2DShape setFill(boolean b)
	{
		m_bFill = b;
		
		return this;
	}
	
	public TU2DShape setStroke(float wid)
	{
		m_stroke = new BasicStroke(wid);
		return this;
	}
	
	/**
	 * Colour and stroke set here stay on the context after return; only the translation is undone.
	 */
	public void draw(float x, float y)
	{
		Graphics2D g = TUGame.getGraphics2D();
		if (m_color != null)
		{
			g.setColor(m_color.getNColor());
		}
		if (m_stroke != null)
		{
			g.setStroke(m_stroke);
		}
		AffineTransform af = g.getTransform();
		af.translate(x, y);
		g.setTransform(af);
		draw();
		af.translate(-x, -y);
		g.setTransform(af);
	}
	
	/**
	 * Only the base draw() checks this flag. Subclasses that override draw(), such as TU2DString
	 * and TU2DNumber, do not check it.
	 */
	public boolean m_bEnable = true;
	
	protected TUColor m_color;
	protected boolean m_bFill;
	protected TUShape m_shape;
	Stroke m_stroke;
}
