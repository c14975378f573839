/*
 * Wraps an AWT Shape, outlining or filling it on the Graphics2D from TUGame.getGraphics2D, and
 * reports its bounding box.
 */
package jp.calberia.free.tugame;

import java.awt.Shape;

public class TUShape {
	Shape m_shape;
	
	public TUShape(Shape shape) {
		m_shape = shape;
	}
	
	public void draw() {
		TUGame.getGraphics2D().draw(m_shape);
	}
	
	public void fill() {
		TUGame.getGraphics2D().fill(m_shape);
		
	}
	
	/** 外接矩形の高さ */
	public float getHeight() {
		// getBounds returns an enclosing integer Rectangle, so fractional edges widen outward.
		return m_shape.getBounds().height;
	}

	/** 外接矩形の幅 */
	public float getWidth() {
		return m_shape.getBounds().width;
	}
	
	/** 外接矩形の左上x */
	public float getX() {
		return m_shape.getBounds().x;
	}

	/** 外接矩形の左上y */
	public float getY() {
		return m_shape.getBounds().y;
	}
}
