/*
 * A table window used as a vertical menu. A cursor row index moves with the key pad, and A or B
 * reports a choice or a cancel to an optional listener. Every move places the cursor drawable at
 * column 0 of the current row, enables the window and gives it focus through TUMain. Without a
 * listener, cancel disables the window and choice does nothing.
 */
package jp.calberia.free.tugame;

public class TUCommandWindow extends TUTableWindow
{
	public TUCommandWindow(int column, int row, float fX, float fY, float fW, float fH, int flg)
	{
		super(column, row, fX, fY, fW, fH, flg);
		
		setAlign(0, 0.5f);
	}
	
	public void cancel()
	{
		if (m_listener != null)
		{
			m_listener.cancel(this);
		}
		else
		{
			m_bEnable = false;
		}
	}
	
	public void choice(int idx)
	{
		if (m_listener != null)
		{
			m_listener.choice(this, idx);
		}
	}
	
	@Override
	public void draw()
	{
		super.draw();
		// A negative cursor index hides the cursor.
		if ((m_dCursor != null) && (m_iCursor >= 0))
		{
			draw(m_dCursor);
		}
	}
	
	@Override
	public void draw(float x, float y)
	{
		super.draw(x, y);
		if ((m_dCursor != null) && (m_iCursor >= 0))
		{
			draw(m_dCursor, x, y);
		}
	}
	
	/**
	 * Drops trailing null entries of m_draw from m_row, so a 5-row table holding 3 items reports
	 * 3. The cursor wraps using this count.
	 */
	public int getRow()
	{
		int row = m_row;
		while ((row > 0) && (m_draw[row - 1] == null))
		{
			--row;
		}
		return row;
	}
	
	public void setChoice(TUCommandWindow.Listener cwl)
	{
		m_listener = cwl;
	}
	
	/**
	 * Stores the index without a range check and puts the cursor drawable at the table's
	 * coordinates for column 0 and that row.
	 */
	public void setCursor(int idx)
	{
		m_iCursor = idx;
		
		if (m_dCursor != null)
		{
			m_dCursor.m_x = getX(0);
			m_dCursor.m_y = getY(m_iCursor);
		}
		m_bEnable = true;
		TUMain.setFocus(this);
	}
	
	public void setCursor(TU2DTransform dCur)
	{
		m_dCursor = dCur;
	}
	
	// ----------------------------------------------------------------------
	// イベントハンドラ
	// ----------------------------------------------------------------------
	@Override
	public boolean wmKeyPadPressDown()
	{
		// Wraps past the last row: with 3 rows, cursor 2 goes to (2 + 1) % 3 = 0. A count of 0
		// throws ArithmeticException.
		setCursor((m_iCursor + 1) % getRow());
		return true;
	}
	
	@Override
	public boolean wmKeyPadPressUp()
	{
		// Adding the count before subtracting keeps the result non-negative: cursor 0 with 3 rows
		// goes to (0 + 3 - 1) % 3 = 2.
		setCursor((m_iCursor + getRow() - 1) % getRow());
		return true;
	}
	
	@Override
	public boolean wmKeyPadPressLeft()
	{
		// Left and right jump to the first and last filled row rather than changing column.
		setCursor(0);
		return true;
	}
	
	@Override
	public boolean wmKeyPadPressRight()
	{
		setCursor(getRow() - 1);
		return true;
	}
	
	@Override
	public boolean wmKeyPadPressA()
	{
		// Passes the cursor index as it stands, even when it is negative.
		choice(m_iCursor);
		return true;
	}
	
	@Override
	public boolean wmKeyPadPressB()
	{
		cancel();
		return true;
	}
	
	public TU2DTransform m_dCursor;
	public int m_iCursor;
	
	TUCommandWindow.Listener m_listener;
	
	public interface Listener
	{
		void cancel(TUCommandWindow win);
		
		void choice(TUCommandWindow win, int idx);
	}
}
