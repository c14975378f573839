/*
 * A focus target exposes a single key press hook that returns a boolean.
 */
package jp.calberia.free.tugame;

public interface TUFocus
{
	boolean wmKeyPress();
}
