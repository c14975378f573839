/*
 * Plays a novel-game scenario read from a tab-separated table, one row per scene step: column 0
 * holds the scene number, 1 the row type, 2 the next scene or choice targets, 3 the text and 4 an
 * optional image. init builds a translucent text window and three hidden choice buttons above the
 * background layer, then reads the table, and start shows scene 0. Clicks on the applet or a
 * button reach actionPerformed, which passes the source to action. action finds the row for
 * m_scene, shows it and advances m_scene, so m_scene and the scene arrays carry the state between
 * clicks.
 */
package jp.calberia.free;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * Javaによる<br>
 * ノベルゲーム(AVG)支援フレームワーク
 */
public class TUAVG extends TUApplet implements ActionListener {
	public TULabel jl0;
	public TUButton[] jb = new TUButton[3];
	public int m_scene = 0;
	public int m_iIndex;
	int[] m_iaScene;
	String[] m_saType;
	String[] m_saNext;
	String[] m_saText;
	String[] m_saImage;
	/**
	 * Window geometry follows the applet size at call time: a 640×600 applet puts the window at x
	 * 20, y 400, 600 wide and 180 high, with a 1/32 margin on each side.
	 */
	public int getWindowHeight() {
		return this.getHeight() * 3 / 10;
	}
	public int getWindowWidth() {
		return this.getWidth() * 15 / 16;
	}
	public int getWindowX() {
		return this.getWidth() / 32;
	}
	public int getWindowY() {
		return this.getHeight() * 2 / 3;
	}
	public void setCursor() {
	}
	public void action(Object obj) {
		int iScene;
		// Without a scenario read in full (the image column is read last) there is nothing to play.
		if (this.m_saImage == null) {
			return;
		}
		// Scans from the last row back, so when two rows share a scene number the later one wins;
		// a scene number with no row leaves the display unchanged.
		for (iScene = this.m_iaScene.length - 1; iScene >= 0; iScene--) {
			if (this.m_iaScene[iScene] == this.m_scene) {
				if (this.m_saType[iScene].equals("T")) {
					this.m_scene = Integer.parseInt(this.m_saNext[iScene]);
					this.setText(this.jl0, this.m_saText[iScene]);
					if (this.m_saImage[iScene] != null
							&& this.m_saImage[iScene].length() > 0) {
						this.setImage(this.m_saImage[iScene]);
					}
					this.repaint();
					break;
				}
				// Button row: column 3 holds the captions, joined by the two characters backslash
				// and n, one for each button.
				if (this.m_saType[iScene].equals("B")) {
					this.m_scene = Integer.parseInt(this.m_saNext[iScene]);
					this.m_iIndex = 0;
					this.jb[0].setVisible(true);
					this.jb[1].setVisible(true);
					this.jb[2].setVisible(true);
					this.setCursor();
					this.setText(this.jb, TUStd.split(this.m_saText[iScene],
							"\\n"));
					if (this.m_saImage[iScene] != null
							&& this.m_saImage[iScene].length() > 0) {
						this.setImage(this.m_saImage[iScene]);
					}
					this.repaint();
					break;
				}
				// Choice row: column 2 holds comma-separated targets, turned into tabs so splitInt
				// can pick the one for the clicked button; a click from any other source matches
				// no button and leaves the scene waiting.
				if (this.m_saType[iScene].equals("C")) {
					String s = this.m_saNext[iScene].replace(',', '\t');
					if (obj == this.jb[0]) {
						this.m_scene = TUStd.splitInt(s, '\t', 0);
						this.jb[0].setVisible(false);
						this.jb[1].setVisible(false);
						this.jb[2].setVisible(false);
						// Recurses at once to show the chosen scene.
						this.action(null);
					}
					if (obj == this.jb[1]) {
						this.m_scene = TUStd.splitInt(s, '\t', 1);
						this.jb[0].setVisible(false);
						this.jb[1].setVisible(false);
						this.jb[2].setVisible(false);
						this.action(null);
					}
					if (obj == this.jb[2]) {
						this.m_scene = TUStd.splitInt(s, '\t', 2);
						this.jb[0].setVisible(false);
						this.jb[1].setVisible(false);
						this.jb[2].setVisible(false);
						this.action(null);
					}
					break;
				}
			}
		}
	}
	public TUAVG() {
	}
	public void init() {
		// Must run first, because the superclass installs the JLayeredPane that getLayeredPane
		// casts the content pane to.
		super.init();
		FlowLayout fl = new FlowLayout();
		fl.setAlignment(FlowLayout.LEFT);
		JPanel jp0 = new JPanel(fl);
		jp0.setBounds(this.getWindowX(), this.getWindowY(), this
				.getWindowWidth(), this.getWindowHeight());
		jp0.setBackground(new Color(0x66000000, true));
		jp0.setBorder(new LineBorder(new Color(0x44ffffff, true), 2, true));
		// MODAL_LAYER keeps the window above the background image, which addImage puts on
		// DEFAULT_LAYER.
		this.getLayeredPane().add(jp0, JLayeredPane.MODAL_LAYER);
		this.jl0 = new TULabel(this.getWindowWidth(), this.getWindowHeight());
		Font ftCaption = new Font("Serif", Font.BOLD, this.getFontSize());
		this.jl0.setFont(ftCaption);
		this.jl0.setForeground(Color.WHITE);
		jp0.add(this.jl0);
		Font ftButton = new Font("Monospaced", Font.BOLD, this.getFontSize());
		for (int i = 0; i < this.jb.length; i++) {
			// Buttons sit at 1/6, 2/6 and 3/6 of the height: in a 600-high applet at y 100, 200
			// and 300, each 60 high.
			this.jb[i] = new TUButton(this.getWidth() / 32, this.getHeight()
					* (i + 1) / 6, this.getWidth() * 15 / 16, this.getHeight()
					/ 10);
			this.jb[i].setFont(ftButton);
			this.jb[i].setVisible(false);
			this.jb[i].addActionListener(this);
			this.getLayeredPane().add(this.jb[i], JLayeredPane.MODAL_LAYER);
		}
		// Clicks anywhere on the applet then send an event whose source is the applet, which text
		// rows treat as an advance.
		this.addActionListener(this);
		// Without a "scenario" parameter the scene arrays stay null, and action does nothing.
		if (this.getParameter("scenario") == null) {
			return;
		}
		try {
			TUTSV tuTSV = new TUTSV(new URL(this.getCodeBase(), this
					.getParameter("scenario")));
			this.m_iaScene = tuTSV.selectInt(0);
			this.m_saType = tuTSV.selectString(1);
			this.m_saNext = tuTSV.selectString(2);
			this.m_saText = tuTSV.selectString(3);
			this.m_saImage = tuTSV.selectString(4);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void start() {
		this.actionPerformed(null);
	}
	public void actionPerformed(ActionEvent e) {
		if (e == null) {
			this.action(null);
			return;
		}
		// Timer ticks stay out of action so frames don't advance the story, but they still reach
		// the superclass, which re-arms the timer.
		if (e.getSource() != this.m_timer) {
			this.action(e.getSource());
		}
		super.actionPerformed(e);
	}
	public int getFontSize() {
		return this.getHeight() / 15;
	}
}
