/*
 * Translucent push button that brightens on hover: setBackground keeps the given colour and
 * derives a more opaque hover colour from it, and a mouse listener switches between the two.
 */
package jp.calberia.free;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.border.BevelBorder;

/**
 * Javaによるボタンのフレームワーク
 */
public class TUButton extends JButton {
	protected Color m_colorBG;
	protected Color m_colorBGF;
	public TUButton() {
		this.setForeground(Color.BLACK);
		this.setBackground(new Color(0x88eeeeff, true));
		this.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				// Calls the superclass setter so the hover colour is painted without being stored
				// as the new base colour.
				TUButton.super.setBackground(TUButton.this.m_colorBGF);
			}
			public void mouseExited(MouseEvent e) {
				TUButton.super.setBackground(TUButton.this.m_colorBG);
			}
		});
	}
	public TUButton(int x, int y, int width, int height) {
		this();
		this.setBounds(x, y, width, height);
	}
	public void setBackground(Color c) {
		super.setBackground(c);
		this.m_colorBG = c;
		// Alpha moves halfway to opaque: the default alpha 0x88 (136) becomes (255 + 136) / 2 =
		// 195.
		this.m_colorBGF = new Color(c.getRed(), c.getGreen(), c.getBlue(),
				(255 + c.getAlpha()) / 2);
	}
}
