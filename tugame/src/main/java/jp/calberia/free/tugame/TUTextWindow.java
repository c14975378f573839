package jp.calberia.free.tugame;

import java.util.Vector;

public class TUTextWindow extends TUWindow {
	Vector<String> m_vs;
	
	public TUTextWindow(float x, float y, float width, float height, int bgColor) {
		super(x, y, width, height, bgColor);
		m_vs = new Vector<String>();
	}
	
	@Override
	public void draw() {
		super.draw();
		// Lines start 8 units in and step down 20 units each, whatever font size is set.
		int x = 8;
		int y = 8;
		for (int i = 0; i < m_vs.size(); ++i) {
			draw(m_vs.get(i), x, y);
			y += 20;
		}
	}
	
	public TUTextWindow add(String...strings) {
		for (int i = 0; i < strings.length; ++i) {
			// Null strings are skipped so draw never gets a null line.
			if (strings[i] == null) continue;
			m_vs.add(strings[i]);
		}
		return this;
	}
	
	public TUTextWindow clear() {
		m_vs.clear();
		return this;
	}

	public TUTextWindow set(String...strings) {
		clear();
		return add(strings);
	}
}
