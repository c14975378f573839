package jp.calberia.free;

public class TUCMain extends TUApplet
{
	public TUCMain()
	{
	}

	/**
	 * Optional fields after the file name set the start offset and the scroll speed, e.g.
	 * "a.png,0.5,0,-0.01".
	 */
	public void setImage(String as[])
	{
		// The image is loaded first because a new image resets the offsets.
		setImage(as[0]);
		if(as.length > 1)
			m_tui.m_sx = TUStd.parseFloat(as[1]);
		if(as.length > 2)
			m_tui.m_sy = TUStd.parseFloat(as[2]);
		if(as.length > 3)
			m_tui.m_vx = TUStd.parseFloat(as[3]);
		if(as.length > 4)
			m_tui.m_vy = TUStd.parseFloat(as[4]);
	}

	/**
	 * Moves the image by its speed on each frame of the timer.
	 */
	public void timer()
	{
		if(m_tui != null && (m_tui.m_vx != 0 || m_tui.m_vy != 0))
		{
			m_tui.m_sx += m_tui.m_vx;
			m_tui.m_sy += m_tui.m_vy;
			repaint();
		}
	}
}
