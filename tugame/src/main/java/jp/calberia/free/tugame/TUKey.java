package jp.calberia.free.tugame;

/**
 * 全てのKeyを検知します。
 */
public class TUKey {
	/** 押されているキーのカウントを保持します。0:押されてない 正:押されてる間1増加 負:離されてる間1減少 */
	public static byte[] s_sbaKey = new byte[403];
	/** 最後に押されたキー */
	public static int s_iDown;
	/** 最後に離されたキー */
	public static int s_iUp;
	
	/**
	 * キーが押されたら送ってきてください。
	 * キーのDOWNに対応します。
	 * @param iKey 押されたキー
	 */
	public static void wmDown(int iKey) {
		s_iDown = iKey;
		// Key codes index the array directly; a code of 403 or more is not counted.
		if(iKey < s_sbaKey.length) {
			s_sbaKey[iKey] = 1;
		}
	}
	
	/**
	 * キーが離されたら送ってきてください。
	 * キーのUPに対応します。
	 * @param iKey 離されたキー
	 */
	public static void wmUp(int iKey) {
		s_iUp = iKey;
		// After release the count starts at -1 and runs down toward -128, so a negative value
		// means recently released.
		if(iKey < s_sbaKey.length) {
			s_sbaKey[iKey] = -1;
		}
	}
	
	/**
	 * タイマーで呼び出してください。
	 * 呼び出すたびに押されているキーは127まで、離されたキーは-128まで1カウントされ、
	 * -128に達したキーは0に戻ります。
	 */
	public static void wmTimer() {
		int i;
		final byte b0 = 0;
		final byte b1 = Byte.MAX_VALUE;
		byte b;
		// One tick adds 1 to a held key, stopping at 127, so 127 means held for at least 126
		// ticks.
		for(i = s_sbaKey.length -1; i >= 0; i --) {
			b = s_sbaKey[i];
			if(b > b0) {
				if(b != b1) {
					s_sbaKey[i] ++;
				}
			}
			if(b < b0) {
				// A released key reaches -128 after 127 ticks and returns to 0 on the tick after
				// that.
				if(b == Byte.MIN_VALUE) {
					s_sbaKey[i] = b0;
				} else {
					s_sbaKey[i] --;
				}
			}
		}
	}
}
