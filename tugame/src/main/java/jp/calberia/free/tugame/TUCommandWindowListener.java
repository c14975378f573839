/*
 * Callbacks for cancelling a window or choosing an index in it, typed on TUWindow.
 */
package jp.calberia.free.tugame;

public interface TUCommandWindowListener
{
	void cancel(TUWindow win);
	
	void choice(TUWindow win, int idx);
}
