/*
 * Applet base that swaps in a layered content pane, forwards mouse clicks to one registered
 * listener and drives a frame timer. The timer fires once per start, and actionPerformed re-arms
 * it on each tick after calling the timer hook. Each delay is measured against the start time, so
 * lateness does not build up from tick to tick. Subclasses draw through the layered pane, a
 * full-size TUImage and the setText helpers.
 */
package jp.calberia.free;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JLayeredPane;
import javax.swing.Timer;

/**
 * Javaによるアプレットのフレームワーク
 */
public class TUApplet extends JApplet implements ActionListener {
	protected TUImage m_tui;
	protected ActionListener m_al;
	protected ActionEvent m_ae;
	protected Timer m_timer;
	protected long m_lTimerStart;
	protected int m_iTimerCount;
	/** フレームレート */
	public float m_fFR;
	public TUApplet() {
	}
	public void init() {
		this.setContentPane(new JLayeredPane());
		this.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				TUApplet.this.repaint();
			}
			public void mouseExited(MouseEvent e) {
				TUApplet.this.repaint();
			}
			public void mouseClicked(MouseEvent e) {
				if (TUApplet.this.m_al != null) {
					// The event carries this applet as its source.
					TUApplet.this.m_al.actionPerformed(TUApplet.this.m_ae);
				}
			}
		});
		this.m_fFR = 60;
		// Fires once, after 1 ms at first; each tick then sets its own next delay.
		this.m_timer = new Timer(1, this);
		this.m_timer.setRepeats(false);
		this.m_timer.setCoalesce(false);
		this.m_lTimerStart = System.currentTimeMillis();
		this.m_iTimerCount = 0;
		this.m_timer.start();
	}
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == this.m_timer) {
			this.timer();
			long dwTime = this.m_lTimerStart - System.currentTimeMillis();
			this.m_iTimerCount++;
			// Aims tick n at start + n × 1000 / m_fFR ms: at 60 frames, tick 3 is due at 50 ms, so
			// with 45 ms elapsed the next delay is 5 ms; a late tick gives a negative value, which
			// is raised to 1.
			int iNext = (int) (this.m_iTimerCount * 1000.0 / this.m_fFR + dwTime);
			if (iNext < 1) {
				iNext = 1;
			}
			this.m_timer.setInitialDelay(iNext);
			this.m_timer.start();
		}
	}
	public void timer() {
	}
	public void destroy() {
		// A tick already under way re-arms the timer, but with no listener it then ends.
		this.m_timer.stop();
		this.m_timer.removeActionListener(this);
	}
	public void addActionListener(ActionListener al) {
		// Replaces any earlier listener rather than adding another; the event is built only once,
		// so a command set earlier through setActionCommand is kept.
		this.m_al = al;
		if (this.m_ae == null) {
			this.m_ae = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
		}
	}
	public void addImage(String s) {
		this.addImage(s, JLayeredPane.DEFAULT_LAYER);
	}
	public void addImage(String s, Object c) {
		this.m_tui = new TUImage(s);
		this.m_tui.setBounds(0, 0, this.getWidth(), this.getHeight());
		this.getLayeredPane().add(this.m_tui, c);
	}
	public JLayeredPane getLayeredPane() {
		return (JLayeredPane) this.getContentPane();
	}
	public void setActionCommand(String s) {
		this.m_ae = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, s);
	}
	public void setFrameRate(float fr) {
		this.m_fFR = fr;
	}
	public void setImage(String s) {
		// The first call creates the image component; later calls only swap its picture, so there
		// is one background component.
		if (this.m_tui == null) {
			this.addImage(s);
		} else {
			this.m_tui.setIcon(s);
		}
	}
	public void setText(AbstractButton[] ab, String s) {
		// Splits on real newline characters, unlike the two-character marker TUAVG passes to
		// TUStd.split.
		this.setText(ab, s.split("\n"));
	}
	public void setText(AbstractButton[] ab, String[] s) {
		for (int i = 0; i < s.length; i++) {
			ab[i].setText(s[i]);
		}
	}
	public void setText(TULabel tu, String s) {
		tu.setText(s);
	}
}
