package jp.calberia.free.tugame;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * 画像を相対座標で使用するクラスです。
 */
public class TUSprite {
	/** 中心のxです */
	public float m_x;
	/** 中心のyです */
	public float m_y;
	
	/** 描画する画像です */
	TUImage m_tui;
	/**
	 * A value of 0 means the collision size comes from the image size.
	 */
	float m_fCollisionH;
	float m_fCollisionW;
	/** move(byte[])で1回に移動する量です */
	float m_fMoveSpeed = 1;
	
	/**
	 * 基本的にTUImageから初期化されます。
	 * 主に同一の元画像から共通で作りたい場合に使用します
	 * @param tui 表示に使いたいTUImage
	 */
	public TUSprite(TUImage tui) {
		m_tui = tui;
	}
	
	/**
	 * 画像を指定します
	 * @param sURL 指定URL
	 * @throws IOException 指定された画像が存在しなかった場合
	 */
	public TUSprite(String sURL) throws IOException  {
		m_tui = new TUImage(sURL);
	}
	
	/**
	 * 画像を指定します
	 * @param bimg 元画像
	 */
	public TUSprite(BufferedImage bimg) {
		m_tui = new TUImage(bimg);
	}
	
	/**
	 * 画像を指定します
	 * @param bimg 元画像
	 * @param x 元画像のx
	 * @param y 元画像のy
	 * @param width 元画像の幅
	 * @param height 元画像の高さ
	 */
	public TUSprite(BufferedImage bimg, int x, int y, int width, int height) {
		m_tui = new TUImage(bimg.getSubimage(x, y, width, height));
	}
	
	/**
	 * 画像とx座標、y座標を指定
	 * @param tui 画像
	 * @param x 描画する画面の中で「実際の画像の中心に合わせたい」x座標
	 * @param y 描画する画面の中で「実際の画像の中心に合わせたい」y座標
	 */
	public TUSprite(TUImage tui, float x, float y) {
		m_tui = tui;
		m_x = x;
		m_y = y;
	}
	
	/**
	 * 画像を直接読み込めるようにパスを指定できなければならない
	 * @param refer 元画像生成元
	 * @param x 元画像のx
	 * @param y 元画像のy
	 * @param width 元画像の幅
	 * @param height 元画像の高さ
	 * @throws IOException 指定された画像が存在しなかった場合
	 */
	public TUSprite(File refer, int x, int y, int width, int height) throws IOException {
		BufferedImage bimg = ImageIO.read(refer);
		m_tui = new TUImage(bimg.getSubimage(x, y, width, height));
	}

	/**
	 * 画像を直接読み込めるようにパスを指定できなければならない．
	 * 画像を伴うスプライトの作成時に便利になる．
	 * @param sURL 元画像生成元
	 * @param x 元画像のx
	 * @param y 元画像のy
	 * @param width 元画像の幅
	 * @param height 元画像の高さ
	 * @throws IOException 指定された画像が存在しなかった場合
	 */
	public TUSprite(String sURL, int x, int y, int width, int height) throws IOException {
		BufferedImage bimg = ImageIO.read(new File(sURL));
		m_tui = new TUImage(bimg.getSubimage(x, y, width, height));
	}
	
	/**
	 * 「自身」のx, yの位置に表示します。
	 * drawの処理はスプライト推奨
	 * @param g Graphics
	 */
	public void draw(Graphics2D g) {
		// m_x and m_y are the center, so the image is drawn centered on them.
		m_tui.drawCenter(g, m_x, m_y);
	}
	
	/**
	 * おおもとの画像はそのままに、移動した位置を引数とすることなどができます。
	 * drawの処理はスプライト推奨
	 * @param g Graphics
	 * @param x 「自身」のx座標から移動させるx
	 * @param y 「自身」のy座標から移動させるy
	 */
	public void draw(Graphics2D g, float x, float y) {
		m_tui.drawCenter(g, m_x + x, m_y + y);
	}
	
	/**
	 * スプライトAがスプライトBと当たったかどうかを調べるときに使います。
	 * 自身は判定の対象外です。
	 * @param ots 衝突判定の対象となるスプライト
	 * @return 最初に見つかった衝突しているスプライト。なければnull
	 */
	public<T extends TUSprite> T getCollision(Vector<T> ots) {
		// The identity check keeps a sprite that is inside its own list from hitting itself.
		for(TUSprite ot: ots) {
			if(ot != this && isCollision(ot)) {
				return (T)ot;
			}
		}
		return null;
	}
	
	/**
	 * スプライトAがスプライトBと当たったかどうかを調べるときに使います。
	 * 自身は判定の対象外です。
	 * @param otsv 衝突判定の対象となるスプライトのリストのリスト
	 * @return 最初に見つかった衝突しているスプライト。なければnull
	 */
	public<T extends TUSprite> T getCollisionv(Vector<Vector<T>> otsv) {
		for(Vector<T> vts: otsv) {
			for(TUSprite ot: vts) {
				if(ot != this && isCollision(ot)) {
					return (T)ot;
				}
			}
		}
		return null;
	}
	
	/**
	 * スプライトAがスプライトBと当たったかどうかを調べるときに使います。
	 * 自身は判定の対象外です。
	 * @param otsv 衝突判定の対象となるスプライトのリストのリスト
	 * @return 最初に見つかった衝突しているスプライト。なければnull
	 */
	public<T extends TUSprite> T getCollisionv(TUList<TUList<T>> otsv) {
		for(TUList<T> vts: otsv) {
			for(TUSprite ot: vts) {
				if(ot != this && isCollision(ot)) {
					return (T)ot;
				}
			}
		}
		return null;
	}
	
	/**
	 * 当たり判定の高さを取得します。
	 * @return 設定されていれば当たり判定高さ、0なら画像の高さ
	 */
	public float getCollisionHeight() {
		if(m_fCollisionH != 0) {
			return m_fCollisionH;
		}
		return getHeight();
	}
	
	/**
	 * 当たり判定の横幅を取得します。
	 * @return 設定されていれば当たり判定横幅、0なら画像の横幅
	 */
	public float getCollisionWidth() {
		if(m_fCollisionW != 0) {
			return m_fCollisionW;
		}
		return getWidth();
	}
	
	/**
	 * 距離Sを取得します。
	 * 直接距離を取得すると平方根計算が入り重い場合が多いのでこれで計算。
	 * @param s2 比較対象
	 * @return 距離S
	 */
	public float getDistanceS(TUSprite s2) {
		float dx = m_x - s2.m_x;
		float dy = m_y - s2.m_y;
		// This is the squared distance and is compared to squared thresholds. For dx=3, dy=4 it
		// gives 25.
		return dx * dx + dy * dy;
	}
	
	public float getHeight() {
		return m_tui.getHeight();
	}
	
	public float getWidth() {
		return m_tui.getWidth();
	}
	
	public boolean isCollision(TUSprite ot) {
		return isCollision(ot.m_x, ot.m_y, ot.getCollisionWidth(), ot.getCollisionHeight());
	}
	
	public boolean isCollision(float x, float y, float w, float h) {
		return isCollision(m_x, m_y, getCollisionWidth(), getCollisionHeight(), x, y, w, h);
	}
	
	public static boolean isCollision(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// This is an AABB test on centers. Boxes that only touch do not collide because the
		// comparison is strict. For example widths of 10 and 10 with centers 10 apart do not
		// collide.
		return Math.abs(x1 - x2) < (w1 + w2) / 2 && Math.abs(y1 - y2) < (h1 + h2) / 2;
	}

	/**
	 * キーコードに従って32ずつ移動します。
	 * スクリーン外にでて操作できなくなる場合もあります
	 * @param iKey 37:左, 38:上, 39:右, 40:下
	 */
	public void move(int iKey) {
		// Moves one fixed 32-pixel step per call.
		if(KeyEvent.VK_RIGHT == iKey) {
			m_x += 32;
		}
		if(KeyEvent.VK_LEFT == iKey) {
			m_x -= 32;
		}
		if(KeyEvent.VK_UP == iKey) {
			m_y -= 32;
		}
		if(KeyEvent.VK_DOWN == iKey) {
			m_y += 32;
		}
	}
	
	/**
	 * キー情報に従って上下・左右の4方向にm_fMoveSpeedずつ移動します。
	 * スクリーン外にでて操作できなくなる場合もあります
	 * @param iKey キーコードごとの押下状態(TUKey.s_sbaKeyと同じ形式)
	 */
	public void move(byte[] iKey) {
		// Only positive counts move the sprite, so released keys (negative) are ignored. Opposite
		// keys cancel each other.
		if(iKey[KeyEvent.VK_RIGHT] > 0) {
			m_x += m_fMoveSpeed;
		}
		if(iKey[KeyEvent.VK_LEFT] > 0) {
			m_x -= m_fMoveSpeed;
		}
		if(iKey[KeyEvent.VK_DOWN] > 0) {
			m_y += m_fMoveSpeed;
		}
		if(iKey[KeyEvent.VK_UP] > 0) {
			m_y -= m_fMoveSpeed;
		}
	}
	
	public<T extends TUSprite> T search(Vector<T> ss, float fDist) {
		TUSprite cmin = null;
		// Only sprites strictly closer than fDist count. The result is null if none qualify or the
		// list is empty.
		float fCenterMin = fDist * fDist;
		for(TUSprite s2: ss) {
			if(s2 == this) {
				continue;
			}
			float f = getDistanceS(s2);
			if(fCenterMin > f) {
				fCenterMin = f;
				cmin = s2;
			}
		}
		return (T)cmin;
	}
	
	public<T extends TUSprite> T searchv(Vector<Vector<T>> otsv, float fDist) {
		TUSprite cmin = null;
		float fCenterMin = fDist * fDist;
		for(Vector<T> vts: otsv) {
			for(TUSprite s2: vts) {
				if(s2 == this) {
					continue;
				}
				float f = getDistanceS(s2);
				if(fCenterMin > f) {
					fCenterMin = f;
					cmin = s2;
				}
			}
		}
		return (T)cmin;
	}
	
	public<T extends TUSprite> T searchv(TUList<TUList<T>> otsv, float fDist) {
		TUSprite cmin = null;
		float fCenterMin = fDist * fDist;
		for(TUList<T> vts: otsv) {
			for(TUSprite s2: vts) {
				if(s2 == this) {
					continue;
				}
				float f = getDistanceS(s2);
				if(fCenterMin > f) {
					fCenterMin = f;
					cmin = s2;
				}
			}
		}
		return (T)cmin;
	}

	/**
	 * 表示する画像を変更します。
	 * @param tui 変更先画像
	 */
	public void set(TUImage tui) {
		m_tui = tui;
	}
	
	public void setCollision(float fCW, float fCH) {
		m_fCollisionW = fCW;
		m_fCollisionH = fCH;
	}
	
	/**
	 * このスプライトの移動スピードを設定します。
	 * @param fMoveSpeed 移動スピード
	 */
	public void setMoveSpeed(float fMoveSpeed) {
		m_fMoveSpeed = fMoveSpeed;
	}
}
