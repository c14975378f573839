package jp.calberia.free.tugame;

import java.util.Vector;

public class TUWindowMgr<T extends ITUWindow> {

	Vector<T> m_list;
	
	public TUWindowMgr() {
		m_list = new Vector<T>();
	}

	public int add(T tiw) {
		m_list.add(tiw);
		return m_list.size() - 1;
	}
	
	public void draw() {
		for (ITUWindow tiw : m_list) {
			// Null entries and disabled windows are skipped.
			if (tiw == null || tiw.isEnable() == false) continue;
			tiw.draw();
		}
	}
	
	public T get(int index) {
		return m_list.get(index);
	}
	
	public boolean isEnable(int index) {
		// An id that was never added, or whose window was removed, is not enabled.
		return index >= 0 && index < m_list.size() && get(index) != null && get(index).isEnable();
	}
	
	public boolean remove(T iw) {
		// The slot is emptied, not dropped, so the ids of later windows stay valid.
		int index = m_list.indexOf(iw);
		if (index < 0) return false;
		m_list.set(index, null);
		return true;
	}
	
	public boolean setEnable(int index, boolean enable) {
		// Only the upper bound is checked; a negative index throws.
		if (index < m_list.size() && get(index) != null) {
			get(index).setEnable(enable);
			return true;
		}
		return false;
	}

	public void setEnable(boolean[] enable) {
		for (int i = enable.length - 1; i >= 0; --i) {
			setEnable(i, enable[i]);
		}
	}
}
