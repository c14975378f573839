/*
 * Table window whose columns are bound to caller-held Number arrays; every draw reloads the cells
 * from those arrays, so changed values show on the next draw.
 */
package jp.calberia.free.tugame;

public class TUStatusWindow extends TUTableWindow {

	Number[][] m_columnData;
	
	public TUStatusWindow(int column, int row, float x, float y,
						  float width, float height, int fillColor, float margin,
						  float strokeWidth, float borderMargin, int borderColor) {
		super(column, row, x, y, width, height, fillColor);
		setBorder(strokeWidth, borderMargin, borderColor);
		setMargin(margin);
		// Column 0 is anchored at the cell's left edge, column 1 at its right edge, both at
		// mid-height.
		setAlignColumn(0, 0, 0.5f);
		setAlignColumn(1, 1, 0.5f);
		m_columnData = new Number[column][];
	}

	public void setColumnRef(int column, Number[] data) {
		m_columnData[column] = data;
	}
	
	@Override
	public void draw() {
		setColumn(m_columnData);
		super.draw();
	}
}
