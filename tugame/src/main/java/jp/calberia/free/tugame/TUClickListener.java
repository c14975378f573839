package jp.calberia.free.tugame;

/**
 * TUClickListener.javaは、クリックを受け取るインターフェースです。
 * ITURectを継承しています。
 * 
 *
 */
public interface TUClickListener extends ITURect {
	/**
	 * クリックされた時に呼び出されるメソッドです。
	 * @param x
	 * クリックに対するX座標です。
	 * @param y
	 * クリックに対するY座標です。
	 * @return
	 * クリックの処理結果です。
	 */
	boolean wmClick(float x, float y);
}
