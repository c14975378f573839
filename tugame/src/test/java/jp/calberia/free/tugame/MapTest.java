/*
 * Tests for map classes: TUMeshWindow cell access, per-map types, looping and wrapped distance;
 * TUImageMap.search; and TUHexWindow and TUMeshWindow drawing, checked on a Canvas image.
 */
package jp.calberia.free.tugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class MapTest {
	@Test
	public void meshSetGetTypesAndLoop() {
		TUMeshWindow<Integer> mw = new TUMeshWindow<Integer>(4, 3, 2, 0);
		mw.set(1, 2, 3);
		assertEquals(3, mw.get(1, 2));
		// Reads outside the map give -1, and a write to a negative x returns false.
		assertEquals(-1, mw.get(4, 0));
		assertFalse(mw.set(-1, 0, 1));
		// One type array per image map, indexed by cell value. Cell (1,2) holds 3, so it reads 13
		// and 23, and cell (0,0) set to 1 reads 21 in map 1.
		mw.setType(new Integer[][] { { 10, 11, 12, 13 }, { 20, 21, 22, 23 } });
		assertEquals(13, mw.getImageMap(0).getTypei(1, 2));
		assertEquals(23, mw.getImageMap(1).getTypei(1, 2));
		mw.set(0, 0, 1);
		assertEquals(21, mw.getImageMap(1).getTypei(0, 0));
		assertEquals(3, mw.get(1, 2));
		// Looping in x only: x=5 in a width of 4 wraps to 1, while y=3 is still out of range.
		mw.setLoop(true, false);
		assertEquals(3, mw.get(5, 2));
		assertEquals(-1, mw.get(1, 3));
	}

	@Test
	public void distanceAcrossTheLoop() {
		TUMeshWindow<Integer> mw = new TUMeshWindow<Integer>(10, 6, 1, 0);
		// Distances take the shorter way round even without setLoop. From 1 to 9 in width 10 is 2,
		// not 8; from 5 to 2 is 3; and from 0 to 5 in height 6 is 1.
		assertEquals(2, mw.getDistanceX(1, 9));
		assertEquals(3, mw.getDistanceX(5, 2));
		assertEquals(1, mw.getDistanceY(0, 5));
	}

	@Test
	public void searchFindsNearestMatchingCell() {
		TUImageMap<Integer> map = new TUImageMap<Integer>(10, 10, 0);
		map.seti(2, 2, 1);
		map.seti(6, 6, 1);
		map.seti(5, 4, 2);
		Integer[] ones = { 1 };
		// (6,6) is nearer to (5,5) than (2,2), and (5,4) holds 2. A range of 1 misses (6,6) even
		// though it is a diagonal neighbour.
		assertEquals(map.getIndex(6, 6), map.search(5, 5, ones, 3));
		assertEquals(-1, map.search(5, 5, ones, 1));
	}

	@Test
	public void hexRowsOverlapAndOddRowsShift() {
		Canvas c = new Canvas();
		// 2x2 hex cells, 10x10, red by default with cell (0,1) green. Row 1 is expected to start
		// above y=10 (green at y=9) and to be shifted right (background at x=2, green at x=7).
		TUHexWindow<Integer> hw = new TUHexWindow<Integer>(2, 2, 1, 0);
		hw.set(10, 10, new TUColor[] { new TUColor(0xFFFF0000), new TUColor(0xFF00FF00) });
		hw.set(0, 1, 1);
		c.m_paint = hw::draw;
		c.paint();
		assertEquals(c.rgb(199, 199), c.rgb(2, 12));
		assertEquals(0x00FF00, c.rgb(7, 12));
		assertEquals(0x00FF00, c.rgb(7, 9));
	}

	@Test
	public void gridLinesStayInsideTheMap() {
		Canvas c = new Canvas();
		TUMeshWindow<Integer> mw = new TUMeshWindow<Integer>(2, 2, 1, 0);
		// 20-pixel blue cells with a white grid 2 wide. White is expected at x=19 and y=19 inside
		// the cells, and nothing is drawn past the 40-pixel map at 45.
		mw.set(20, 20, new TUColor[] { new TUColor(0xFF0000FF) });
		mw.setGrid(new TUColor(0xFFFFFFFF), 2);
		c.m_paint = mw::draw;
		c.paint();
		assertEquals(0x0000FF, c.rgb(10, 10));
		assertEquals(0xFFFFFF, c.rgb(19, 10));
		assertEquals(0xFFFFFF, c.rgb(10, 19));
		assertEquals(c.rgb(199, 199), c.rgb(45, 10));
		assertEquals(c.rgb(199, 199), c.rgb(10, 45));
	}
}
