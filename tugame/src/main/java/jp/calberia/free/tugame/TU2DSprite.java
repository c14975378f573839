package jp.calberia.free.tugame;

/**
 * x,y座標にスピードが設定されたスプライト。
 * TU2DDrawを描画対象として保持し、任意の座標に描画する。
 *
 */
public class TU2DSprite extends TU2DTransform {
	TU2DDraw	m_draw;
	protected	float	m_fSpeedX;
	protected	float	m_fSpeedY;
	int	m_idx;
	/**
	 * 表示させるインスタンスを描画対象とします。
	 *
	 * @param t
	 * 描画対象です。
	 */
	public TU2DSprite(TU2DDraw t) {
		m_draw = t;
		// -1 is stored until setIndex is called and is passed to the chip as it stands.
		m_idx = -1;
	}
	/**
	 * 移動速度を追加します。
	 *
	 * @param dx
	 * X軸の移動速度に加える値です。
	 * @param dy
	 * Y軸の移動速度に加える値です。
	 * @return
	 * このスプライトです。
	 */
	public TU2DSprite addSpeed(float dx, float dy) {
		m_fSpeedX += dx; m_fSpeedY += dy;
		return this;
	}
	/**
	 * 指定座標を中心として描画対象を描画します。
	 *
	 * @param x
	 * X座標を指定します。
	 * @param y
	 * Y座標を指定します。
	 */
	public void draw(float x, float y) {
		// The given point is the sprite centre; a 32x16 chip drawn at (100, 50) starts at (84,
		// 42).
		x -= getWidth() / 2; y -= getHeight() / 2;
		if (m_draw instanceof TUImageChip) {
			TUImageChip c = (TUImageChip)m_draw;
			// The chip's own index is swapped for the sprite's and put back after drawing, so
			// several sprites can share one chip with different patterns.
			int idx = c.setIndex(m_idx);
			c.draw(x, y);
			c.setIndex(idx);
		} else {
			m_draw.draw(x, y);
		}
	}
	/**
	 * 高さを取得します。
	 *
	 * @return
	 * 高さです。 
	 */
	public float getHeight() {
		// A draw target that does not report a size counts as 0 by 0, so it is drawn with its
		// corner at the given point.
		if (m_draw instanceof TU2DSize) {
			return ((TU2DSize)m_draw).getHeight();
		}
		return 0;
	}
	/**
	 * 幅を取得します。
	 *
	 * @return
	 * 幅です。 
	 */
	public float getWidth() {
		if (m_draw instanceof TU2DSize) {
			return ((TU2DSize)m_draw).getWidth();
		}
		return 0;
	}
	/**
	 * 表示する画像のパターンを設定します。
	 *
	 * @param idx
	 * 画像のパターンの指標です。
	 * @return
	 * このスプライトです。
	 */
	public TU2DSprite setIndex(int idx) { m_idx = idx; return this; }
	/**
	 * X軸、Y軸の移動速度を設定します。
	 *
	 * @param dx
	 * X軸の移動速度です。
	 * @param dy
	 * Y軸の移動速度です。
	 * @return
	 * このスプライトです。
	 */
	public TU2DSprite setSpeed(float dx, float dy) {
		m_fSpeedX = dx; m_fSpeedY = dy;
		return this;
	}
	/**
	 * X軸の移動速度を指定します。
	 * 
	 * @param f
	 * X軸の移動速度です。
	 * @return
	 * このスプライトです。
	 */
	public TU2DSprite setSpeedX(float f) { m_fSpeedX = f; return this; }
	/**
	 * Y軸の移動速度を指定します。
	 * 
	 * @param f
	 * Y軸の移動速度です。
	 * @return
	 * このスプライトです。
	 */
	public TU2DSprite setSpeedY(float f) { m_fSpeedY = f; return this; }
	/**
	 * タイマー処理を実行します。
	 * 移動速度分だけ座標を移動させます。
	 *
	 * @return
	 * 常にfalseです。
	 */
	public boolean wmTimer() {
		// Moves by the speed once per timer tick, so speeds are in units per frame, not per
		// second.
		m_x += m_fSpeedX;
		m_y += m_fSpeedY;
		return false;
	}
}
