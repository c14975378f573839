/*
 * An ellipse fitted to the given bounding box and drawn through the TU2DShape drawing path.
 */
package jp.calberia.free.tugame;

import java.awt.geom.Ellipse2D;

public class TU2DEllipse extends TU2DShape
{
	public TU2DEllipse(float fX, float fY, float fW, float fH)
	{
		super(new Ellipse2D.Float(fX, fY, fW, fH));
	}
	
}
