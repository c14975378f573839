/*
 * Callbacks a command window sends when it is cancelled or when a row is chosen by index.
 */
package jp.calberia.free.tugame;

public interface ITUCommandWindow
{
	void cancel(TUCommandWindow win);
	
	void choice(TUCommandWindow win, int row);
}
