/*
 * Tests for windows: TUCommandWindow cursor moves and listener calls, TUStatusWindow right-aligned
 * bound values, TUTextWindow text colour and border, and TU2DCharArray and TUWindow string
 * colours. The drawing checks run on a Canvas image.
 */
package jp.calberia.free.tugame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WindowTest {
	@Test
	public void commandWindowCursorChoiceAndCancel() {
		// Room for 3 rows but only two items, so up from 0 wraps to 1 and down goes back to 0;
		// right and left move the same way.
		TUCommandWindow cw = new TUCommandWindow(1, 3, 0, 0, 100, 60, 0);
		cw.set(new String[] { "a", "b" });
		cw.setCursor(0);
		cw.wmKeyPadPressUp();
		assertEquals(1, cw.m_iCursor);
		cw.wmKeyPadPressDown();
		assertEquals(0, cw.m_iCursor);
		cw.wmKeyPadPressRight();
		assertEquals(1, cw.m_iCursor);
		cw.wmKeyPadPressLeft();
		assertEquals(0, cw.m_iCursor);
		int[] calls = { -1, 0 };
		cw.setChoice(new TUCommandWindow.Listener() {
			public void choice(TUCommandWindow win, int idx) { calls[0] = idx; }
			public void cancel(TUCommandWindow win) { calls[1]++; }
		});
		// Down moves to 1, A reports choice 1, and B calls cancel once while the window stays
		// enabled. With no listener, B disables the window.
		cw.wmKeyPadPressDown();
		cw.wmKeyPadPressA();
		cw.wmKeyPadPressB();
		assertArrayEquals(new int[] { 1, 1 }, calls);
		assertTrue(cw.isEnable());
		cw.setChoice(null);
		cw.wmKeyPadPressB();
		assertFalse(cw.isEnable());
	}

	@Test
	public void statusWindowShowsBoundValuesRightAligned() {
		Canvas c = new Canvas();
		// Column 1 is bound to the values array, and span measures the ink in the right half. The
		// right edge stays at 190 or more for one digit and for four, and the left edge moves more
		// than 10 left, so the text is right-aligned. The new value shows at the next paint with
		// no other call.
		TUStatusWindow sw = new TUStatusWindow(2, 1, 0, 0, 200, 40, 0xFF000000, 0, 0, 0, 0);
		Integer[] values = { 7 };
		sw.setColumnRef(1, values);
		c.m_paint = sw::draw;
		int[] one = c.paint().span(100, 0, 200, 40, 0);
		values[0] = 7777;
		int[] four = c.paint().span(100, 0, 200, 40, 0);
		assertTrue(one[1] >= 190 && four[1] >= 190);
		assertTrue(four[0] < one[0] - 10);
	}

	@Test
	public void textWindowLinesInForegroundColourAndBorder() {
		Canvas c = new Canvas();
		TUTextWindow tw = new TUTextWindow(0, 0, 200, 100, 0xFF0000FF);
		tw.set("MMMM");
		tw.setBorder(2, 4, 0xFFFF0000);
		c.m_paint = tw::draw;
		c.paint();
		// The text is expected in white and without red; red appears only in the border, and
		// setBorder(0, 0, 0) removes it.
		assertTrue(c.count(0xFFFFFF, 8, 8, 60, 28) > 10);
		assertEquals(0, c.count(0xFF0000, 8, 8, 60, 28));
		assertTrue(c.count(0xFF0000, 0, 0, 200, 100) > 0);
		tw.setBorder(0, 0, 0);
		c.paint();
		assertEquals(0, c.count(0xFF0000, 0, 0, 200, 100));
	}

	@Test
	public void charArrayAndStringDrawInTheirColours() {
		Canvas c = new Canvas();
		// The graphics is set to blue first, so red ink shows that the char array draws in its own
		// colour.
		c.graphics().setColor(java.awt.Color.BLUE);
		TU2DCharArray ca = new TU2DCharArray("MMMM".toCharArray());
		ca.set(new TUColor(0xFFFF0000));
		ca.draw(0, 0);
		assertTrue(c.count(0xFF0000, 0, 0, 60, 30) > 10);
		TUWindow w = new TUWindow(0, 0, 200, 100, 0xFF000000);
		// add draws the string at y=50 in the given green.
		w.add("MMMM", 0, 50, 0xFF00FF00);
		c.m_paint = w::draw;
		c.paint();
		assertTrue(c.count(0x00FF00, 0, 50, 60, 80) > 10);
	}
}
