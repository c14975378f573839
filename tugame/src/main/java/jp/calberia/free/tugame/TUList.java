/*
 * A Vector subclass with no added behavior; constructors pass capacity through.
 */
package jp.calberia.free.tugame;

import java.util.Vector;

public class TUList<E> extends Vector<E> {
	public TUList() {
	}
	
	public TUList(int iCapacity) {
		super(iCapacity);
	}
}
