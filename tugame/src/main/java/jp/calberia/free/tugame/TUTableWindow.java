/*
 * Lays out a grid of drawable cells inside the window's margin-inset area, with equal-width
 * columns and equal-height rows. Cells live in one row-major array, indexed as row × column count
 * + column, next to per-cell horizontal and vertical alignment fractions. The set and setColumn
 * methods fill cells from strings, numbers or drawables. draw paints the window frame, then places
 * each cell at its cell origin shifted by alignment fraction × cell size.
 */
package jp.calberia.free.tugame;

/* 
 * 
 * 使い方
 * 
 * １，行列を指定してオブジェクトを作成。
 * 　TUTableWindow tuw = new TUTableWindow(2, 5);
 * 
 * ２，データをセットする。
 *     マスの番号は 行 × 列数 + 列 で、
 *     左→右、上→下の順番に並ぶ。
 * 　    例 3 列 × 2 行 の 6 マスの場合
 * 　　      row 0 : 0,1,2
 * 　　　   row 1 : 3,4,5
 * 　tuw.set(0, 0, "aaaaa"); (マス(0)に文字列をセット)
 * 　tuw.set(1, 0, "bbb"); (マス(1)に文字列をセット)
 * 　tuw.set(2, 0, 1234); (マス(2)に数値をセット)
 * 
 * ３，必要なだけセットしたら draw()
 * 　tuw.draw();
 */

public class TUTableWindow extends TUWindow {

	int m_column;
	protected int m_row;
	
	/**
	 * Cells that were never set stay null.
	 */
	protected TU2DDraw[] m_draw;

	float[] m_faAlignX;
	float[] m_faAlignY;
	
	boolean m_bZenkaku;
	
	public TUTableWindow(int column, int row) {
		super();
		init(column, row);
	}
	
	public TUTableWindow(int column, int row,
						 float x, float y, float width, float height,
						 int fillColor) {
		super(x, y, width, height, fillColor);
		init(column, row);
	}
	
	@Override
	public void draw() {
		draw(0, 0);
	}
	
	@Override
	public void draw(float x, float y) {
		super.draw(x, y);
		// The x, y offset is passed on unchanged; the per-cell draw adds the window's inset
		// origin.
		for (int r = 0; r < m_row; ++r) {
			for (int c = 0; c < m_column; ++c) {
				draw(m_draw[getIndex(c, r)],
					 x + getAX(c, r), y + getAY(c, r),
					 getAlignX(c, r), getAlignY(c, r));
			}
		}
	}
	
	public int getIndex(int column, int row) {
		// Example: with 3 columns × 2 rows, column 2 of row 1 gives 1 × 3 + 2 = 5. There is no
		// range check, so a column at or past the column count spills into the next row.
		return row * m_column + column;
	}

	public float getAlignX(int column, int row) {
		return m_faAlignX[getIndex(column, row)];
	}
	
	public float getAlignY(int column, int row) {
		return m_faAlignY[getIndex(column, row)];
	}
	
	public float getAX(int column, int row) {
		// Example: inner width 300, 3 columns, column 1 with alignment 0.5 gives 100 + 100 × 0.5 =
		// 150, the cell's centre, relative to the inset origin.
		float aX = getX(column);
		float ex = getAlignX(column, row);
		if (ex != 0.0f) {
			aX += getWidth(column) * ex;
		}
		return aX;
	}
	
	public float getAY(int column, int row) {
		float aY = getY(row);
		float ey = getAlignY(column, row);
		if (ey != 0.0f) {
			aY += getHeight(row) * ey;
		}
		return aY;
	}
	
	public float getWidth(int column) {
		return getWidth() / m_column;
	}
	
	public float getHeight(int row) {
		return getHeight() / m_row;
	}
	
	public float getX(int column) {
		return getWidth() * column / m_column;
	}
	
	public float getY(int row) {
		return getHeight() * row / m_row;
	}
	
	public void set(String[] saText) {
		for (int i = 0; i < saText.length; ++i) {
			// Strings beyond the cell count are dropped.
			if (i >= m_draw.length) break; 
			set(i, new TU2DString(saText[i]));
		}
	}
	
	public void set(int index, TU2DDraw tu2dd) {
		// An index outside the grid is ignored rather than throwing.
		if (index >= 0 && index < m_draw.length) {
			m_draw[index] = tu2dd;
		}
	}

	public void set(int column, int row, TU2DDraw tu2dd) {
		set(getIndex(column, row), tu2dd);
	}

	public void set(int column, int row, String text) {
		set(getIndex(column, row), new TU2DString(text));
	}
	
	public void set(int column, int row, Number number) {
		set(getIndex(column, row), new TU2DNumber(number, m_bZenkaku, m_tuf));
	}
	
	public void setAlign(float x, float y) {
		// Applies the same alignment to every cell, column by column.
		for (int c = 0; c < m_column; ++c) {
			setAlignColumn(c, x, y);
		}
	}
	
	public void setAlign(int index, float x, float y) {
		m_faAlignX[index] = x;
		m_faAlignY[index] = y;
	}
	
	public void setAlign(int column, int row, float x, float y) {
		setAlign(getIndex(column, row), x, y);
	}
	
	public void setAlignColumn(int column, float x, float y) {
		for (int r = 0; r < m_row; ++r) {
			setAlign(column, r, x, y);
		}
	}

	public void setColumn(Number[][] numbers) {
		for (int i = 0; i < numbers.length; ++i) {
			setColumn(i, numbers[i]);
		}
	}
	
	public void setColumn(int column, TU2DDraw[] tu2dd) {
		// Entries beyond the row count map past the array end and are ignored by set.
		for (int i = 0; i < tu2dd.length; ++i) {
			set(column, i, tu2dd[i]);
		}
	}
	
	public void setColumn(int column, String[] s) {
		for (int i = 0; i < s.length; ++i) {
			set(column, i, s[i]);
		}
	}
	
	public void setColumn(int column, Number[] n) {
		// A null column is skipped, leaving its cells as they were.
		if (n == null) return;
		for (int i = 0; i < n.length; ++i) {
			set(column, i, n[i]);
		}
	}
	
	public void setZenkaku(boolean zenkaku) {
		m_bZenkaku = zenkaku;
	}
	
	void init(int column, int row) {
		m_column = column;
		m_row = row;
		// Alignment arrays start at 0, so every cell is anchored at its top-left corner until an
		// alignment is set.
		int length = column * row;
		m_draw = new TU2DDraw[length];
		m_faAlignX = new float[length];
		m_faAlignY = new float[length];
	}
}
