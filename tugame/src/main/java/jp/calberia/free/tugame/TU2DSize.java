/*
 * Size query shared by drawables and character buffers, giving height and width.
 */
package jp.calberia.free.tugame;

public interface TU2DSize
{
	public float getHeight();
	
	public float getWidth();
}
