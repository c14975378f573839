/*
 * Anything that can draw itself at a given position through one draw(x, y) call.
 */
package jp.calberia.free.tugame;

public interface TU2DDraw
{
	void draw(float fX, float fY);
}
