package jp.calberia.free.tugame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * TUImage, TUImageChipを描画するにはこのTUPanelのdrawメソッドを使用してください。
 */
public class TUPanel extends JPanel {
	/** 最初にインスタンスが生成されたTUPanel */
	public static TUPanel s_o;
	/** java標準のGraphicsです */
	public Graphics2D m_g;
	/** ロード・キー入力・描画の移譲先、このクラスを使う場合は必ず用意すること！ */
	TUGameListener m_tug;
	/** 横幅のスケール */
	float m_fScaleX = 1;
	/** 縦幅のスケール */
	float m_fScaleY = 1;
	/** 拡大率が指定されている場合、横幅を指定します。 */
	float m_fOrthoW;
	/** 拡大率が指定されている場合、縦幅を指定します。 */
	float m_fOrthoH;
	/** このパネルの前景色を指定します。 */
	Color m_color;
	/** フォントです */
	Font m_font;
	/** 線の太さです */
	BasicStroke m_stroke;
	/** drawメソッドで設定された現在のx座標です */
	float m_x;
	/** drawメソッドで設定された現在のy座標です */
	float m_y;
	/** 縦横比を保持する場合はtrue */
	boolean m_bAspectRatio;

	/**
	 * 標準的なコンストラクタ
	 * 前景色が白に設定されます。
	 * @param tug キーの入力受付などを行いたい場合に使用可能です。
	 */
	public TUPanel(TUGameListener tug) {
		// Only the first panel created becomes s_o. Later panels never replace it.
		m_tug = tug;
		// -1 with alpha is 0xFFFFFFFF, which is opaque white.
		setColor(-1);
		if(s_o == null) {
			s_o = this;
		}
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		// 必要ならロードする
		m_tug.checkLoad();
		super.paintComponent(g);
		// Focus is requested on every paint so key events keep reaching processKeyEvent.
		requestFocusInWindow();
		m_g = (Graphics2D)g;

		// When an ortho size is set, it replaces the manual scale every frame. For example a width
		// of 640 with an ortho width of 320 gives a scale of 2.
		if(m_fOrthoW != 0) {
			m_fScaleX = getWidth() / m_fOrthoW;
		}
		if(m_fOrthoH != 0) {
			m_fScaleY = getHeight() / m_fOrthoH;
		}
		// Keeping the aspect ratio scales both axes by the smaller factor, so the whole virtual
		// screen shows.
		if(m_bAspectRatio && m_fOrthoW != 0 && m_fOrthoH != 0) {
			m_fScaleX = m_fScaleY = Math.min(m_fScaleX, m_fScaleY);
		}
		// Scaling happens before any drawing, so all drawing uses logical coordinates.
		m_g.scale(m_fScaleX, m_fScaleY);
		
		m_g.setColor(m_color);
		
		if(m_font == null) {
			// The default font height is one twentieth of the logical width, e.g. 16 for a width
			// of 320.
			setFont(getWidthf() / 20);
		}
		m_g.setFont(m_font);
		
		if(m_stroke != null) {
			m_g.setStroke(m_stroke);
		}
		// The draw cursor is reset each frame, so draw(o) without coordinates starts at the top
		// left.
		m_x = 0;
		m_y = 0;
		wmPaint();
	}
	
	/**
	 * キーの押下・解放をwmKeyDown, wmKeyUpに振り分けます。
	 * @param ke キーの入力情報
	 */
	@Override
	protected void processKeyEvent(KeyEvent ke) {
		if(ke.getID() == KeyEvent.KEY_PRESSED) {
			wmKeyDown(ke.getKeyCode());
		}
		if(ke.getID() == KeyEvent.KEY_RELEASED) {
			wmKeyUp(ke.getKeyCode());
		}
	}
		
	/**
	 * TUImage, TUSprite, TUCharacterを前回の描画位置の下に改行して描画します。
	 * @param o TUImage, TUSprite, TUCharacterのいずれか
	 */
	public<T> void draw(T o) {
		// Vectors are expanded element by element, and each one is placed below the previous.
		if(o instanceof Vector) {
			for(T o2: (Vector<T>)o) {
				draw(o2);
			}
		} else {
			draw(o, m_x, m_y);
		}
	}
	
	/**
	 * TUImage, TUSprite, TUCharacterを描画します。
	 * 座標は基本的に画像の左上になります。
	 * TUImageMapなどは座標指定できないのでTUImageMap#draw()を使用してください。
	 * @param o TUImage, TUSprite, TUCharacterのいずれか
	 * @param x 描画する座標x(拡大率を1とした場合)
	 * @param y 描画する座標y(拡大率を1とした場合)
	 * @return 成功するとtrue
	 */
	public<T> boolean draw(T o, float x, float y) {
		if(o == null) {
			return false;
		}
		// ベクタがあれば次の処理を行う
		if(o instanceof Vector) {
			for(T o2: (Vector<T>)o) {
				draw(o2, x, y);
			}
		} else {
			// Drawタイプと、画像タイプの両方に対応
			// 2Dはfontも対応する
			if(o instanceof String) {
				// drawString takes the baseline as y, so it is shifted down to make y the top of
				// the text.
				m_g.drawString((String)o, x, y + getAscent());
			} else if(o instanceof TUSprite) {
				((TUSprite)o).draw(m_g, x, y);
			} else {
				((TU2DDraw)o).draw(x, y);
			}
		}
		m_x = x;
		// The cursor moves down by the object's height. For a Vector, getHeight returns 0, so the
		// cursor stays at y.
		m_y = y + getHeight(o);
		return true;
	}
	
	/**
	 * TUImage, TUSprite, TUCharacterを描画します。
	 * 座標は基本的に画像の左上になります。
	 * TUImageMapなどは座標指定できないのでTUImageMap#draw()を使用してください。
	 * @param o TUImage, TUSprite, TUCharacterのいずれか
	 * @param x 描画する座標x(拡大率を1とした場合)
	 * @param y 描画する座標y(拡大率を1とした場合)
	 * @param fCenterX 描画する中心のx比重
	 * @param fCenterY 描画する中心のy比重
	 * @return 成功するとtrue
	 */
	public<T> boolean draw(T o, float x, float y, float fCenterX, float fCenterY) {
		// fCenterX and fCenterY act as fractions. For example 0.5 with a width of 40 moves x left
		// by 20 to center the object.
		if(o instanceof TU2DSize) {
			// 中心を計算します
			x -= ((TU2DSize)o).getWidth() * fCenterX;
			y -= ((TU2DSize)o).getHeight() * fCenterY;
		}
		return draw(o, x, y);
	}
		
	/**
	 * 指定されたx－y間に、arcWidth, arcHeightに従って適度に丸められた矩形を描画します。
	 * @param x 書く始まりのx座標
	 * @param y 書く始まりのy座標
	 * @param width 描画する矩形の幅
	 * @param height 描画する矩形の高さ
	 * @param arcWidth 角の丸み加減 0のとき直角
	 * @param arcHeight 角の丸み加減 0のとき直角
	 */
	public void drawRoundRect(float x, float y, float width, float height,
		float arcWidth, float arcHeight) {
		m_g.drawRoundRect((int)x, (int)y, (int)width, (int)height, (int)arcWidth, (int)arcHeight);
	}
	
	/**
	 * 現在の前景色で指定された円弧で囲まれる領域を塗りつぶします。
	 * @param x 描画する円弧の境界矩形である長方形の x 座標
	 * @param y 描画する円弧の境界矩形である長方形の y 座標
	 * @param width 描画する円弧の境界矩形である長方形の幅
	 * @param height 描画する円弧の境界矩形である長方形の高さ
	 * @param start 開始角度
	 * @param arcAngle 開始角度に対する相対角度
	 */
	public void fillArc(float x, float y, float width, float height, float start, float arcAngle) {
		m_g.fillArc((int)x, (int)y, (int)width, (int)height, (int)start, (int)arcAngle);
	}
	
	/**
	 * 指定されたx－y間に、塗りつぶされた矩形を描画します。
	 * @param x 書く始まりのx座標
	 * @param y 書く始まりのy座標
	 * @param width 描画する矩形の幅
	 * @param height 描画する矩形の高さ
	 */
	public void fillRect(float x, float y, float width, float height) {
		m_g.fillRect((int)x, (int)y, (int)width, (int)height);
	}

	/**
	 * 指定されたx－y間に、arcWidth, arcHeightに従って適度に丸められた矩形を描画して、塗りつぶします。
	 * @param x 書く始まりのx座標
	 * @param y 書く始まりのy座標
	 * @param width 描画する矩形の幅
	 * @param height 描画する矩形の高さ
	 * @param arcWidth 角の丸み加減 0のとき直角
	 * @param arcHeight 角の丸み加減 0のとき直角
	 */
	public void fillRoundRect(int x, int y, int width, int height,
		int arcWidth, int arcHeight) {
		m_g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	/**
	 * draw(Object)メソッドでフォントを利用する場合、通常行間がスペースが開きすぎるので補正します。
	 * @return 次のフォント行を開ければ前のが始まる場所からy座標で、フォントの大きさだけ引いた座標
	 */
	public int getAscent() {
		// This equals (3 × size − line height) / 2, e.g. (48 − 19) / 2 = 14 for size 16. It is
		// used to turn a top coordinate into a baseline.
		return (m_g.getFont().getSize() * 3 - getFontHeight()) / 2;
	}
	
	/**
	 * @return フォントの高さを返します
	 */
	public int getFontHeight() {
		return m_g.getFontMetrics().getHeight();
	}
	
	/**
	 * @return フォントのサイズを返します
	 */
	public int getFontSize() {
		return m_g.getFontMetrics().getFont().getSize();
	}
	
	/**
	 * @param o 取得したい型を当てはめてください。
	 * @return 縦幅拡大率を1としたときの縦幅
	 */
	public<T> float getHeight(T o) {
		if(o instanceof String) {
			return getFontHeight();
		}
		if(o instanceof TUImage) {
			return ((TUImage)o).getHeight();
		}
		if(o instanceof TUImageChip) {
			return ((TUImageChip)o).getHeight();
		}
		// Sprites fall through to 0, so drawing a sprite does not move the cursor.
		return 0;
	}
	
	/** @return 必要な縦幅として計算される表サイズを返します。拡大率を1として取得します。 */
	public float getHeightf() {
		// This is the size in logical units. With a scale of 2, a 640-pixel panel returns 320.
		return getHeight() / m_fScaleY;
	}

	/** @return 実際に取得される表サイズを返します。拡大率を無視します。 */
	public int getHeightp() {
		return getHeight();
	}
	
	/** @return 必要な横幅として計算される表サイズを返します。拡大率を1として取得します。 */
	public float getWidthf() {
		return getWidth() / m_fScaleX;
	}

	/** @return 実際に取得される表サイズを返します。拡大率を無視します。 */
	public int getWidthp() {
		return getWidth();
	}
	
	/** @param bAspectRatio 縦横比を保持する場合はtrue */
	public void setAspectRatio(boolean bAspectRatio) {
		m_bAspectRatio = bAspectRatio;
	}
	
	public void setBackground(int c) {
		setBackground(new Color(c));
	}
	
	/**
	 * TUColorで色を設定します。
	 * @param c 設定する色
	 */
	public void setColor(TUColor c) {
		// m_g is null until the first paint, and this method does not guard for that.
		c.set(m_g);
	}
	
	/**
	 * このパネルの前景色をアルファ値付きで設定します。
	 * @param c 色(ARGB)
	 */
	public void setColor(int c) {
		setColor(c, true);
	}
	
	/**
	 * このパネルの前景色を設定します。
	 * @param c 色
	 * @param bAlpha cのアルファ値を使う場合はtrue
	 */
	public void setColor(int c, boolean bAlpha) {
		// m_color is stored so that it is applied again at the start of every paint.
		m_color = new Color(c, bAlpha);
		if(m_g != null) {
			m_g.setColor(m_color);
		}
	}
	
	/**
	 * フォントを設定します。0の場合は何もしません。
	 * @param fHeight フォントの高さ
	 */
	public void setFont(float fHeight) {
		if(fHeight == 0) {
			return;
		}
		// Before the first paint only m_font is stored. paintComponent applies it later.
		m_font = TUFont.getFont(fHeight);
		if(m_g != null) {
			m_g.setFont(m_font);
		}
	}
	
	/**
	 * 描画座標系の横幅と縦幅を設定します。
	 * 描画時にパネルの大きさに合わせて拡大率が計算され、scaleが上書きされます。
	 * 0を指定した方向は拡大率を計算しません。
	 * @param fWidth 横幅
	 * @param fHeight 縦幅
	 */
	public void setOrtho(float fWidth, float fHeight) {
		m_fOrthoW = fWidth;
		m_fOrthoH = fHeight;
	}

	/**
	 * 描画の拡大率を指定します。
	 * @param fScaleX x拡大率
	 * @param fScaleY y拡大率
	 */
	public void setScale(float fScaleX, float fScaleY) {
		m_fScaleX = fScaleX;
		m_fScaleY = fScaleY;
	}
	
	/**
	 * 線の太さを指定します。
	 * @param fLineWidth 線の太さ
	 */
	public void setStroke(float fLineWidth) {
		m_stroke = new BasicStroke(fLineWidth);
		if(m_g != null) {
			m_g.setStroke(m_stroke);
		}
	}
	
	/**
	 * キーが下げられたときに呼び出されます。
	 * @param iKey 押されたキーのコード
	 */
	public void wmKeyDown(int iKey) {
		m_tug.wmKeyDown(iKey);
	}
	
	/**
	 * キーが上げられたときに呼び出されます。
	 * @param iKey 離されたキーのコード
	 */
	public void wmKeyUp(int iKey) {
		m_tug.wmKeyUp(iKey);
	}
	
	/**
	 * paintComponentが呼び出されるときに呼び出されます。
	 */
	public void wmPaint() {
		m_tug.wmPaint();
	}
}
