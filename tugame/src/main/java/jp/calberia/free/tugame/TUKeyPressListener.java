package jp.calberia.free.tugame;

/**
 * 処理したいフレーム毎のキー情報はここから取得してください。
 * @see TUKey
 * @see TUKeyPad
 */
public interface TUKeyPressListener {
	/** キー入力を処理するタイミングで呼び出されます */
	public void TUKeyPress();
}
