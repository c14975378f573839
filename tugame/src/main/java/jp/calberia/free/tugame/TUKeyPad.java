package jp.calberia.free.tugame;

import java.awt.event.KeyEvent;

/**
 * キーパッドのキーを扱う便利クラス
 */
public class TUKeyPad extends TUKey {
	/**
	 * 入力された方向を数値化します。
	 * 左回りです。入力がないときや反対方向が同時に押されたときは-1を返します
	 * 0.右 1.右上 2.上 3.左上 4.左 5.左下 6.下 7.右下 －１．なし
	 * @return 方向
	 */
	public static int getAngle8() {
		// The index is a 4-bit mask: right=1, up=2, left=4, down=8. For example up+left = 6 maps
		// to 3. Opposite pairs map to -1, and three keys resolve to the one left over, e.g. 7
		// (right, up, left) maps to 2.
		int a[] = {-1, 0, 2, 1, 4, -1, 3, 2, 6, 7, -1, 0, 5, 6, 4, -1};
		int i = 0;
		if (isRight()) {
			i |= 1;
		}
		if (isUp()) {
			i |= (1 << 1);
		}
		if (isLeft()) {
			i |= (1 << 2);
		}
		if (isDown()) {
			i |= (1 << 3);
		}
		return a[i];
	}
	
	/**
	 * EnterキーまたはZキーが押されたときにtrueを返します
	 * @return EnterキーまたはZキーが押されたらtrue
	 */
	public static boolean isA() {
		// A key counts as pressed only while its count is positive, so a released key (negative) is
		// false.
		return s_sbaKey[KeyEvent.VK_ENTER] > 0 || s_sbaKey[KeyEvent.VK_Z] > 0;
	}
	
	/**
   * EscキーまたはXキーが押されたときにtrueを返します
   * @return EscキーまたはXキーが押されたらtrue
   */
	public static boolean isB() {
		return s_sbaKey[KeyEvent.VK_ESCAPE] > 0 || s_sbaKey[KeyEvent.VK_X] > 0;
	}
	
	/**
   * 「→」が押されたときにtrueを返します
   * @return「→」が押されたらtrue
   */
	public static boolean isRight() {
		return s_sbaKey[KeyEvent.VK_RIGHT] > 0;
	}
	
	/**
   * 「←」が押されたときにtrueを返します
   * @return「←」が押されたらtrue
   */
	public static boolean isLeft() {
		return s_sbaKey[KeyEvent.VK_LEFT] > 0;
	}
	
	/**
   * 「↓」が押されたときにtrueを返します
   * @return「↓」が押されたらtrue
   */
	public static boolean isDown() {
		return s_sbaKey[KeyEvent.VK_DOWN] > 0;
	}
	
	/**
   * 「↑」が押されたときにtrueを返します
   * @return「↑」が押されたらtrue
   */
	public static boolean isUp() {
		return s_sbaKey[KeyEvent.VK_UP] > 0;
	}
}
