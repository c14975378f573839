/*
 * Background image component that fills its bounds by cropping the source to the component's
 * aspect ratio and scaling the crop. m_sx and m_sy give the crop's top-left corner as fractions of
 * the image size, and setImage resets them to zero. An image named by a string is read as a file;
 * when the security manager refuses that, it comes from the class loader or from the enclosing
 * applet's code base.
 */
package jp.calberia.free;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessControlException;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JComponent;

/**
 * Javaによる画像のフレームワーク
 */
public class TUImage extends JComponent {
	Image m_image;
	// 画像位置
	public float m_sx, m_sy;
	// 1フレームの移動量
	public float m_vx, m_vy;
	public void setImage(Image img) {
		this.m_image = img;
		this.m_sx = this.m_sy = this.m_vx = this.m_vy = 0;
	}
	public TUImage(ImageIcon icon) {
		this.setIcon(icon);
	}
	public TUImage(Image img) {
		this.setImage(img);
	}
	public TUImage(String s) {
		this.setIcon(s);
	}
	public void setIcon(ImageIcon icon) {
		this.setImage(icon.getImage());
	}
	/**
	 * ImageIcon(String) reads a file path; an applet without file access gets
	 * AccessControlException and falls back below.
	 */
	public void setIcon(String s) {
		try {
			this.setIcon(new ImageIcon(s));
		} catch (AccessControlException e) {
			ClassLoader cl = this.getClass().getClassLoader();
			if (cl != null) {
				this.setIcon(new ImageIcon(cl.getResource(s)));
				return;
			}
			try {
				this.setIcon(new ImageIcon(new URL(((JApplet) this.getParent())
						.getCodeBase(), s)));
			} catch (MalformedURLException e1) {
			}
		}
	}
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (this.m_image == null) {
			return;
		}
		// 画面の大きさ
		int scrW = this.getWidth(), scrH = this.getHeight();
		// 画像本来の大きさ
		int imgW = this.m_image.getWidth(null), imgH = this.m_image.getHeight(null);
		// ドット単位の切り出し位置
		int sx = (int) (imgW * this.m_sx), sy = (int) (imgH * this.m_sy);
		// 画面と同じ縦横比になるように切り出し範囲を合わせる
		if ((float) imgW / imgH < (float) scrW / scrH) {
			imgH = imgW * scrH / scrW;
		} else {
			imgW = imgH * scrW / scrH;
		}
		// Transparent parts of the image are painted over black.
		g.drawImage(this.m_image, 0, 0, scrW, scrH, sx, sy, sx + imgW,
				sy + imgH, Color.BLACK, null);
	}
}
