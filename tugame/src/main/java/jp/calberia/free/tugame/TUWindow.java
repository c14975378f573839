/*
 * Base window made of a filled rectangle, an optional rounded border and a list of extra
 * drawables, all drawn relative to the rectangle's position. The margin insets content on every
 * side, so getX, getY, getWidth and getHeight describe the inner area that subclasses use for
 * layout. Each constructor passes the new window to TUMain.setFocus. wmKeyPress routes the current
 * key pad direction or button to a per-key hook, which subclasses override; the hook returns
 * whether the key was handled.
 */
package jp.calberia.free.tugame;

import java.util.Vector;

public class TUWindow implements ITUWindow, TU2DDraw, TUFocus {

	public boolean m_bEnable;

	public float m_fMargin, m_fFont;

	protected Vector<TU2DDraw> m_vDraw;
	public TUFont m_tuf;
	
	TU2DRect m_rect;
	TU2DRoundRect m_round;
	
	public TUWindow() {
		m_rect = new TU2DRect();
		m_rect.setFill(true);
		m_bEnable = true;
		m_vDraw = new Vector<TU2DDraw>();
		TUMain.setFocus(this);
	}
	
	public TUWindow(float x, float y, float width, float height, int fillColor) {
		m_rect = new TU2DRect(x, y, width, height);
		m_rect.setFill(true);
		m_rect.setColor(fillColor);
		m_bEnable = true;
		m_vDraw = new Vector<TU2DDraw>();
		TUMain.setFocus(this);
	}
	
	public boolean wmKeyPress() {
		// A disabled window ignores keys and reports them as unhandled.
		if (m_bEnable == false) return false;
		// Only the first match is dispatched, checked in this order: down, up, left, right, A, B.
		if (TUKeyPad.isDown()) {
			return wmKeyPadPressDown();
		} else if (TUKeyPad.isUp()) {
			return wmKeyPadPressUp();
		} else if (TUKeyPad.isLeft()) {
			return wmKeyPadPressLeft();
		} else if (TUKeyPad.isRight()) {
			return wmKeyPadPressRight();
		} else if (TUKeyPad.isA()) {
			return wmKeyPadPressA();
		} else if (TUKeyPad.isB()) {
			return wmKeyPadPressB();
		}
		return false;
	}
	
	public int add(TU2DDraw tu2dd) {
		m_vDraw.add(tu2dd);
		return m_vDraw.size() - 1;
	}
	
	public <T extends TU2DDraw>int add(Vector<T> vtu2dd) {
		// Returns the index of the last element; for an empty vector this is the previous last
		// index, or -1 if the list is still empty.
		for (TU2DDraw tu2dd : vtu2dd) {
			m_vDraw.add(tu2dd);
		}
		return m_vDraw.size() - 1;
	}
	
	public int add(TU2DDraw[] tu2dd) {
		return add(tu2dd, 0, tu2dd.length);
	}
	
	public int add(TU2DDraw[] tu2dd, int start, int length) {
		// Unlike the single-item adds, this returns the index of the first added element. Example:
		// with 2 items already held, adding 3 returns 2.
		int size = m_vDraw.size();
		while (length-- > 0) {
			add(tu2dd[start++]);
		}
		return size;
	}
	
	public int add(String s, float x, float y) {
		m_vDraw.add(new TU2DString(s, x, y));
		return m_vDraw.size() - 1;
	}
	
	public int add(String s, float x, float y, int c) {
		m_vDraw.add(new TU2DString(s, x, y, c));
		return m_vDraw.size() - 1;
	}
	
	public void clearDraw() {
		m_vDraw.clear();
	}
	
	public void close() {
		m_bEnable = false;
	}
	
	public int countDraw() {
		return m_vDraw.size();
	}
	
	public void draw() {
		draw(0, 0);
	}
	
	public void draw(TU2DDraw tu2dd) {
		draw(tu2dd, 0, 0);
	}
	
	public void draw(float x, float y) {
		TUGame.draw(m_rect, x, y);
		// The border's coordinates are relative to the rectangle, so the rectangle's position is
		// added here.
		TUGame.draw(m_round, x + m_rect.getX(), y + m_rect.getY());
		for (TU2DDraw tud : m_vDraw) {
			// Added drawables go through draw(T, x, y), which shifts them by the margin-inset
			// origin, unlike the rectangle and border.
			draw(tud, x, y);
		}
	}
	
	public void draw(String s, float x, float y) {
		TUGame.setFont(m_fFont);
		// Text colour comes from the shared TUPanelMain instance, not from setColor.
		TUGame.getGraphics2D().setColor(TUPanelMain.s_o.m_color);
		TUGame.draw(s, x + getX(), y + getY());
	}
	
	public <T extends TU2DDraw>void draw(T d, float x, float y) {
		TUGame.draw(d, x + getX(), y + getY());
	}
	
	public <T>void draw(T draw, float x, float y, float aX, float aY) {
		TUGame.setFont(m_fFont);
		TUGame.draw(draw, x + getX(), y + getY(), aX, aY);
	}
	
	public TU2DDraw get(int index) {
		// Returns null only for an index at or past the end; the index must not be negative.
		if (countDraw() <= index) return null;
		return  m_vDraw.get(index);
	}

	public float getHeight() {
		// Example: rectangle height 100 with margin 8 gives 84.
		return m_rect.getHeight() - m_fMargin * 2;
	}
	
	public float getWidth() {
		return m_rect.getWidth() - m_fMargin * 2;
	}
	
	public float getX() {
		return m_rect.getX() + m_fMargin;
	}
	
	public float getY() {
		return m_rect.getY() + m_fMargin;
	}
	
	public boolean isEnable() {
		return m_bEnable;
	}
	
	public boolean remove(TU2DDraw tu2dd) {
		return m_vDraw.remove(tu2dd);
	}
	
	public void removeDraw(int index) {
		m_vDraw.remove(index);
	}
	
	public void set(TUFont tuf) {
		m_tuf = tuf;
	}
	
	public void setBorder(float strokeWidth, float borderMargin, int color) {
		// A stroke width of zero or less removes the border.
		if (strokeWidth <= 0) {
			m_round = null;
			return;
		}
		// Doubling makes the border sit borderMargin in from each edge. With width 200 and margin
		// 4, x is 4 and width is 192; the doubled value is also the corner arc size. The
		// rectangle's size at this call is used.
		borderMargin *= 2;
		m_round = new TU2DRoundRect(borderMargin / 2, borderMargin / 2,
									m_rect.getWidth() - borderMargin,
									m_rect.getHeight() - borderMargin,
									borderMargin,
									borderMargin);
		m_round.setColor(color);
		m_round.setFill(false);
		m_round.setStroke(strokeWidth);
	}
	
	public void setColor(int color) {
		TUGame.setColor(color);
	}
	
	public void setEnable(boolean b) {
		m_bEnable = b;
	}
	
	public void setFont(float size) {
		m_fFont = size;
		// The stored size is reapplied before each text draw; this call also sets it on TUGame at
		// once.
		TUGame.setFont(size);
	}
	
	public void setMargin(float margin) {
		m_fMargin = margin;
	}
	
	public boolean wmKeyPadPressA() {
		return false;
	}
	public boolean wmKeyPadPressB() {
		return false;
	}
	public boolean wmKeyPadPressDown() {
		return false;
	}
	public boolean wmKeyPadPressUp() {
		return false;
	}
	public boolean wmKeyPadPressLeft() {
		return false;
	}
	public boolean wmKeyPadPressRight() {
		return false;
	}
}
