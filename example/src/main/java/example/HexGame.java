/*
 * A sample game on the imported base class. Its load hook adds a hex map, a three-item command
 * window, a two-row status window and a message window, and builds one sprite. Each update tick
 * moves the sprite, wraps it to x=0 past 640, and copies the frame count and the sprite's x into
 * the array the status window reads, then repaints. Command choices and cancels come back through
 * TUCommandWindow.Listener and replace the message text.
 */
package example;

import javax.swing.SwingUtilities;

import jp.calberia.free.tugame.TU2DRect;
import jp.calberia.free.tugame.TU2DSprite;
import jp.calberia.free.tugame.TUColor;
import jp.calberia.free.tugame.TUCommandWindow;
import jp.calberia.free.tugame.TUHexWindow;
import jp.calberia.free.tugame.TUImageChip;
import jp.calberia.free.tugame.TUStatusWindow;
import jp.calberia.free.tugame.TUTextWindow;
import jp.calberia.free.u4f5cu308du3046u30b2u30fcu30e0.u30a6u30a3u30f3u30c9u30a6u30a4u30f3u30bfu30d5u30a7u30fcu30b9;
import jp.calberia.free.u4f5cu308du3046u30b2u30fcu30e0.jframe.u4f5cu308du3046u30b2u30fcu30e0;

/**
 * 例: 六角形の地図、コマンド窓、状態窓、文章窓とスプライト1つのゲーム。
 * 矢印キーでカーソルを動かし、Zで選び、Xで取り消す。
 */
public class HexGame extends u4f5cu308du3046u30b2u30fcu30e0 implements TUCommandWindow.Listener {
	/**
	 * choice() indexes this array with the command index, so its order must match the labels given
	 * to the command window.
	 */
	static final String[] s_commands = { "Attack", "Defend", "Run" };

	/** 文章窓 */
	static class Message extends TUTextWindow implements u30a6u30a3u30f3u30c9u30a6u30a4u30f3u30bfu30d5u30a7u30fcu30b9 {
		Message(float x, float y, float width, float height, int bgColor) {
			super(x, y, width, height, bgColor);
		}
	}

	/** 状態窓に表示する値 */
	Integer[] m_status = { 0, 0 };
	/**
	 * Held so that choice and cancel can replace its text.
	 */
	Message m_message;
	/**
	 * Never passed to add; it is drawn by hand in 描画通知 and moved in 更新通知.
	 */
	TU2DSprite m_sprite;

	public static void main(String[] args) {
		// The game is created on the event thread; main keeps no reference to it.
		SwingUtilities.invokeLater(HexGame::new);
	}

	public void 生成通知() {
		// The 640 wrap limit in 更新通知 and the window positions below assume this 640x480 area.
		描画領域設定(640, 480);
	}

	public void 読込通知() {
		TUColor[] palette = { new TUColor(0xFF206020), new TUColor(0xFF2060C0), new TUColor(0xFF906020) };
		TUHexWindow<Integer> map = new TUHexWindow<Integer>(10, 8, 1, 0);
		// Sets 32-by-32 cells coloured from the palette; each later set(x, y, v) picks palette
		// entry v, so three cells get entry 1 and two get entry 2.
		map.set(32, 32, palette);
		map.set(2, 1, 1);
		map.set(3, 1, 1);
		map.set(3, 2, 1);
		map.set(6, 5, 2);
		map.set(7, 5, 2);
		add(map);

		TUCommandWindow command = new TUCommandWindow(1, 3, 400, 20, 200, 120, 0xFF000080);
		command.set(s_commands);
		// This overload gives the cursor a 200x40 rectangle; the int overload below selects item
		// 0, "Attack".
		command.setCursor(new TU2DRect(200, 40));
		command.setChoice(this);
		command.setFont(20);
		command.setCursor(0);
		add(command);

		TUStatusWindow status = new TUStatusWindow(2, 2, 400, 160, 200, 80, 0xFF000080, 12, 2, 4, 0xFFFFFFFF);
		status.setColumn(0, new String[] { "Frame", "Sprite X" });
		// Binds the array itself, so the writes to m_status in 更新通知 appear at the next paint
		// without calling the window again.
		status.setColumnRef(1, m_status);
		status.setFont(16);
		add(status);

		m_message = new Message(20, 360, 600, 100, 0xFF000080);
		m_message.setFont(16);
		m_message.set("Arrow keys move the cursor, Z chooses, X cancels.");
		追加(m_message);

		// Draws palette entry 2 as a 24x24 chip and moves 2 in x and 0 in y per wmTimer, starting
		// at (0, 300).
		m_sprite = new TU2DSprite(new TUImageChip(24, 24, palette)).setIndex(2).setSpeed(2, 0);
		m_sprite.setXY(0, 300);
		更新間隔設定(30);
	}

	public void 描画通知() {
		// super runs first, so the sprite is drawn after whatever the base paints and lies on top.
		super.描画通知();
		draw(m_sprite, m_sprite.m_x, m_sprite.m_y);
	}

	public void 更新通知() {
		// At 2 per tick, x passes 640 after 321 ticks and is then reset to 0.
		m_sprite.wmTimer();
		if (m_sprite.m_x > 640) {
			m_sprite.m_x = 0;
		}
		m_status[0] = 経過フレーム取得();
		m_status[1] = (int) m_sprite.m_x;
		再描画();
	}

	public void choice(TUCommandWindow win, int idx) {
		// idx is 0 to 2, the position in s_commands.
		m_message.set("You chose " + s_commands[idx] + ".");
	}

	public void cancel(TUCommandWindow win) {
		m_message.set("Cancelled.");
	}
}
