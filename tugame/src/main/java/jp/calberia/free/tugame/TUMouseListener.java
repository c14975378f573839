package jp.calberia.free.tugame;

public interface TUMouseListener extends ITURect
{
	/** マウスメッセージ - 移動 */
	int MOVE = 0;

	/** マウスメッセージ - 左クリック */
	int CLICK_L = 1;

	/** マウスメッセージ - 右クリック */
	int CLICK_R = 2;

	/** マウスメッセージ - 左ダブルクリック */
	int DCLICK_L = 3;

	/** マウスメッセージ - 右ダブルクリック */
	int DCLICK_R = 4;
	/**
	 * The press and release messages follow the click codes, 5 through 8.
	 */
	int DOWN_L = 5;
	int DOWN_R = 6;
	int UP_L = 7;
	int UP_R = 8;

	public boolean wmMouse(int message, float x, float y);
}
