/*
 * Exposes TUMain.wmKeyPress under this name and returns its result unchanged.
 */
package jp.calberia.free.u4f5cu308du3046u30b2u30fcu30e0;

import jp.calberia.free.tugame.TUMain;

/**
 * TUMainをこの名前で扱うクラス
 */
public class u30e1u30a4u30f3 {

	/**
	 * キー入力をフォーカスを持つ窓へ順に渡す。
	 * @return フォーカスを持つ窓がキーを処理したらtrue
	 */
	public static boolean キー押下通知() {
		return TUMain.wmKeyPress();
	}

}
