package jp.calberia.free.tugame;

/** TUGame から呼び出すリスナー
 * 
 * Applet クラスを継承した TUGame を再定義し、
 * アプレットとして動く。
*/
public interface TUGameListener
{
	/** ロードが完了しているか
	*/
	void checkLoad();

	/** キーを押した
	*/
	void wmKeyDown(
		int nKey);	///< 押したキーの種類

	/** キーを離した
	*/
	void wmKeyUp(
		int nKey);	///< 離したキーの種類

	/** 描画する
	*/
	void wmPaint();
}
