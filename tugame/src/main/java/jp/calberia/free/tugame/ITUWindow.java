/*
 * Contract for a window that collects drawables through several add overloads, draws them, and can
 * be switched on or off.
 */
package jp.calberia.free.tugame;

import java.util.Vector;

public interface ITUWindow
{
	<T extends TU2DDraw> int add(Vector<T> v);
	
	int add(TU2DDraw obj);
	
	int add(TU2DDraw[] arr);
	
	int add(TU2DDraw[] arr, int col, int offset);
	
	void draw();
	
	boolean isEnable();
	
	void setEnable(boolean enable);
}
