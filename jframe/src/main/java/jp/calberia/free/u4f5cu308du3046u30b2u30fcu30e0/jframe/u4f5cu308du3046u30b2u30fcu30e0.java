/*
 * Subclasses TUGame so that each wm callback goes through a separately named method that then
 * calls the superclass version. Static helpers pass window registration and enable flags to the
 * inherited s_tuwm field, and screen settings to TUGame's setters.
 */
package jp.calberia.free.u4f5cu308du3046u30b2u30fcu30e0.jframe;

import jp.calberia.free.tugame.jframe.TUGame;
import jp.calberia.free.u4f5cu308du3046u30b2u30fcu30e0.u30a6u30a3u30f3u30c9u30a6u30a4u30f3u30bfu30d5u30a7u30fcu30b9;
import jp.calberia.free.u4f5cu308du3046u30b2u30fcu30e0.u30e1u30a4u30f3;

public class u4f5cu308du3046u30b2u30fcu30e0 extends TUGame{

	/**
	 * Overriding 生成通知 without calling super would skip the base wmCreate; the same holds for the
	 * other three pairs below.
	 */
	public void wmCreate() {
		生成通知();
	}

	public void 生成通知() {
		super.wmCreate();
	}

	public void wmLoad() {
		読込通知();
	}

	public void 読込通知() {
		super.wmLoad();
	}

	public void wmPaint() {
		描画通知();
	}

	public void 描画通知() {
		super.wmPaint();
	}

	public void wmTimer() {
		更新通知();
	}

	public void 更新通知() {
		super.wmTimer();
	}

	/**
	 * When u30e1u30a4u30f3.キー押下通知 returns true, the superclass key handling is skipped entirely.
	 */
	public boolean wmKeyPress() {
		// 独自のキー処理で扱われた場合は再描画して処理済みとする
		if(u30e1u30a4u30f3.キー押下通知() == true){
			repaint();
			return true;
		}
		return super.wmKeyPress();
	}

	public static u30a6u30a3u30f3u30c9u30a6u30a4u30f3u30bfu30d5u30a7u30fcu30b9 ウィンドウ取得(int インデックス) {
		// The cast throws ClassCastException if the entry at that index is not this interface
		// type.
		return (u30a6u30a3u30f3u30c9u30a6u30a4u30f3u30bfu30d5u30a7u30fcu30b9) s_tuwm.get(インデックス);
	}

	public static void ウィンドウ真偽設定(boolean[] エントリー真偽) {
		s_tuwm.setEnable(エントリー真偽);
	}

	public static boolean ウィンドウ真偽(int エントリー) {
		return s_tuwm.isEnable(エントリー);
	}

	public static void 開始位置設定(int x, int y) {
		setStartLocation(x, y);
	}

	public static void 描画領域設定(int x, int y) {
		setClientSize(x,y);
	}

	public static void 仮想画面設定(int x, int y) {
		setOrtho(x,y);
	}

	/**
	 * Unlike the static setters, this needs a game instance.
	 */
	public void 更新間隔設定(float 秒) {
		setFrameRate(秒);
	}

	public void 再描画() {
		repaint();
	}

	public static int 追加(u30a6u30a3u30f3u30c9u30a6u30a4u30f3u30bfu30d5u30a7u30fcu30b9 ウィンドウ) {
		return s_tuwm.add(ウィンドウ);
	}

	public static boolean 削除(u30a6u30a3u30f3u30c9u30a6u30a4u30f3u30bfu30d5u30a7u30fcu30b9 ウィンドウ) {
		return s_tuwm.remove(ウィンドウ);
	}

	public static int 経過フレーム取得() {
		return getElapsedFrame();
	}

	public static int 乱数(int i) {
		return random(i);
	}

}
