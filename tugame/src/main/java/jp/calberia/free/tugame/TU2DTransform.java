/*
 * Holds a public x, y offset for drawables; setXY returns this so calls can be chained.
 */
package jp.calberia.free.tugame;

public abstract class TU2DTransform implements TU2DDraw
{
	public TU2DTransform()
	{
	}
	
	public TU2DTransform(float x, float y)
	{
		m_x = x;
		m_y = y;
	}
	
	public TU2DTransform setXY(float x, float y)
	{
		m_x = x;
		m_y = y;
		
		return this;
	}
	
	public float m_x;
	public float m_y;
}
