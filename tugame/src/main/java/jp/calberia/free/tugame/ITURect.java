package jp.calberia.free.tugame;

/**
 * ITURect.javaは、座標と、大きさを表すメソッドを
 保有するためのインターフェースです。
 *
 */
public interface ITURect {
	/**
	 * 左上X座標を返します。
	 * @return
	 * 左上X座標
	 */
	float getX();
	/**
	 * 左上Y座標を返します。
	 * @return
	 * 左上Y座標
	 */
	float getY();
	/**
	 * 幅を返します。
	 * @return
	 * 幅
	 */
	float getWidth();
	/**
	 * 高さを返します。
	 * @return
	 * 高さ
	 */
	float getHeight();
}
