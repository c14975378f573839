package jp.calberia.free.tugame.jframe;

import jp.calberia.free.tugame.TUHexWindow;

public class TUGameHex<T extends Number> extends TUGame {
	/**
	 * 未完成ナリ
	 */
	public TUHexWindow<T> Map;
	
	/**
	 * TUHexWindow〔未完成〕
	 * @param sizeX
	 * @param sizeY
	 * @param typeCount
	 * @param typeEmpty
	 * @return 追加したTUHexWindow
	 */
	public TUHexWindow<T> initMap(int sizeX, int sizeY, int typeCount, T typeEmpty) {
		// An existing Map leaves the window manager, so only the new one is drawn.
		if (Map != null) {
			remove(Map);
		}
		add(Map = new TUHexWindow<T>(sizeX, sizeY, typeCount, typeEmpty));
		return Map;
	}
}
