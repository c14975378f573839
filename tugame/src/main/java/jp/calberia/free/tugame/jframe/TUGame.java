package jp.calberia.free.tugame.jframe;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.Timer;

import jp.calberia.free.tugame.ITUWindow;
import jp.calberia.free.tugame.TUColor;
import jp.calberia.free.tugame.TUGameListener;
import jp.calberia.free.tugame.TUKey;
import jp.calberia.free.tugame.TUMain;
import jp.calberia.free.tugame.TUPanelMain;
import jp.calberia.free.tugame.TUWindow;
import jp.calberia.free.tugame.TUWindowMgr;

/**
 * TUWindowMgrを含み、window関係の処理をTUWindowMgrに任せて処理します。
 *
 */
public class TUGame extends JFrame implements TUGameListener,ActionListener {
	static Random s_rand = new Random();
	
	/**
	 * Windowの管理をする配列
	 */
	@SuppressWarnings("rawtypes")
	static protected TUWindowMgr<ITUWindow> s_tuwm;
	/**
	 * 最後に作成されたゲーム
	 */
	static TUGame s_o;
	static float s_fFrameRate;
	static int s_iClientHeight = 480;
	static int s_iClientWidth = 640;
	static int s_iStartX;
	static int s_iStartY;
	static boolean s_bFullScreen;

	/**
	 * スキップフレーム。
	 * フレームレートを守るために必要ならフレームをスキップする。
	 */
	static int s_iSkipFrame = 8;
	
	/**
	 * タイマー
	 */
	Timer m_timer;
	
	/**
	 * stopTimerで止められたらtrue
	 */
	boolean m_bTimerStop;
	
	/**
	 * タイマーのスタート時間
	 */
	long m_lTimerStart;
	
	/**
	 * タイマーのカウント
	 */
	public int m_iTimerCount;
	
	boolean m_bLoad; // 読み込んだか?

	/**
	 * 毎フレーム毎呼び出される。
	 * タイマースレッド以降に使うので適切に処理をする
	 * 
	 * @see javax.swing.Timer
	 */
	public void actionPerformed(ActionEvent e) {
		// Other action sources are ignored; only the frame timer advances the game.
		if(e.getSource() == m_timer) {
			timer();
		}
	}
	
	/**
	 * Windowsを追加する。
	 * @param tuw 追加するWindow
	 * @return Windowのid
	 */
	public static int add(ITUWindow tuw) {
		return s_tuwm.add(tuw);
	}
	
	/**
	 * Imageの左上を基準に描画する。
	 * 
	 * @param object 対象がImageの場合はそのImage。Stringの場合は当該の文字列。
	 */
	public static <T> void draw(T object) {
		TUPanelMain.s_draw(object);
	}
	/**
	 * 任意の座標に描画を行う。
	 * 
	 * @param i 対象の画像
	 * @param x 描画を行うX座標
	 * @param y 描画を行うY座標
	 */
	public static <T> void draw(T i, float x, float y) {
		TUPanelMain.s_draw(i, x, y);
	}

	/**
	 * 任意の座標にImageの(sx,sy)を基準に肩サイズで
	 * 任意の座標に指定した大きさで描画を行う。
	 * オブジェクトがImageの場合除外しない。
	 * 
	 * Stringの場合は大きさは文字列の大きさになる。
	 * 
	 * @param <T> 対象のオブジェクト 
	 * @param o 対象がImageの場合はそのImageの除外された座標は扱わない。Stringの場合は当該文字列。
	 * @param x 描画を行うX座標
	 * @param y 描画を行うY座標
	 * @param ox 描画するImageの除外するx座標
	 * @param oy 描画するImageの除外するy座標
	 */
	public static <T> void draw(T o, float x, float y, float ox, float oy) {
		TUPanelMain.s_draw(o, x, y, ox, oy);
	}
	
	/**
	 * TUPanelMainを経由して指定に角丸長方形を描画する。
	 */
	public static void drawRoundRect(float x, float y, float width, float height, float arcwidth, float archeight) {
		TUPanelMain.s_o.drawRoundRect(x, y, width, height, arcwidth, archeight);
	}

	/**
	 * TUPanelMainを経由して指定に円形を描画する。
	 */
	public static void fillArc(float x, float y, float width, float height, float startAngle, float arcAngle) {
		TUPanelMain.s_o.fillArc(x, y, width, height, startAngle, arcAngle);
	}

	/**
	 * TUPanelMainを経由して指定に長方形を描画する。
	 */
	public static void fillRect(float x, float y, float width, float height) {
		TUPanelMain.s_o.fillRect(x, y, width, height);
	}
	/**
	 * TUPanelMainを経由して指定に角丸長方形を描画する。
	 */
	public static void fillRoundRect(int x, int y, int width, int height, int arcwidth, int archeight) {
		TUPanelMain.s_o.fillRoundRect(x, y, width, height, arcwidth, archeight);
	}

	/**
	 * 描画用にtugame内に登録されているGraphics2Dを返す。
	 * @return 描画用Graphics2D
	 */
	public static Graphics2D getGraphics2D() {
		return TUPanelMain.getGraphics2D();
	}

	/**
	 * 実行中のゲームのタイマーが数えたフレーム数を返す。
	 * @return 経過フレーム数
	 */
	public static int getElapsedFrame() {
		return s_o.m_iTimerCount;
	}

	public static float getHeightf() {
		return TUPanelMain.s_o.getHeightf();
	}

	/**
	 * 
	 * Zキー・Enterキーのうち長く押されている方の値を返す。
	 * 
	 * 押された時間はループの数を返す。
	 * @return 押された時間。
	 */
	public static byte getKeyPadA() {
		// Both arrays hold how many frames each key has been held, so the larger value is the
		// longer press of either key.
		return (byte) Math.max(TUKey.s_sbaKey[KeyEvent.VK_Z], TUKey.s_sbaKey[KeyEvent.VK_ENTER]);
	}
	
	/**
	 * キーの状態を返す。
	 * @return キーの状態
	 */
	public static byte[] getKeyStatus() {
		// The live shared array is returned, not a copy; writes change key state for everyone.
		return TUKey.s_sbaKey;
	}
	
	public static float getWidthf() {
		return TUPanelMain.s_o.getWidthf();
	}

	/**
	 * 指定したIdのWindowを返す。
	 * @param id 
	 * @return 指定したWindow。NULLの場合もあり。
	 */
	@SuppressWarnings("rawtypes")
	public static ITUWindow getWindow(int id) {
		return s_tuwm.get(id);
	}
	
	/**
	 * 指定したIDのWindowが生きているか確認する
	 * @param id 存在確認を行うTUWindowのID
	 * @return idのWindowが存在するかどうか
	 */
	public static boolean isWindow(int id) {
		return s_tuwm.isEnable(id);
	}

	/**
	 * コンソールに出力する。
	 * @param <T> 出力したい対象
	 * @param t 出力したい対象
	 */
	public static <T> void println(T t) {
		System.out.println(t);
	}
	
	/**
	 * ランダムクラスを使って乱数を返す。
	 * 
	 * @return 0-1.0fの乱数
	 */
	public static float random() {
		return s_rand.nextFloat();
	}

	/**
	 * ランダムクラスを使って乱数を返す。
	 * 
	 * @return 0以上iMax未満の乱数
	 */
	public static int random(int iMax) {
		// iMax must be positive; nextInt throws for zero or negative bounds.
		return s_rand.nextInt(iMax);
	}
	
	/**
	 * ランダムクラスを使って乱数を返す。
	 * 
	 * @return 0以上iMax未満の乱数
	 */
	public static int randomInt(int iMax) {
		return s_rand.nextInt(iMax);
	}
	
	/**
	 * 指定したWindowを削除する
	 * @param tuw 削除したいWindow
	 * @return 成功したかどうか
	 */
	public static boolean remove(TUWindow tuw) {
		return s_tuwm.remove(tuw);
	}
	
	/**
	 * 背景色を設定する。
	 * @param c 背景色
	 */
	public static void setBackground(int c) {
		TUPanelMain.s_o.setBackground(c);
	}

	/**
	 * 描画に使う色をColorで設定する。
	 * @param c TUColorをColorに変換して設定する。
	 */
	public static void setColor(TUColor c) {
		TUPanelMain.s_o.setColor(c);
	}

	/**
	 * 描画に使う色を設定する。
	 * @param c 描画に使う色
	 */
	public static void setColor(int c) {
		TUPanelMain.s_o.setColor(c);
	}

	/**
	 * フォントの大きさを設定する。
	 * @param size フォントの大きさ
	 */
	public static void setFont(float size) {
		TUPanelMain.s_o.setFont(size);
	}

	/**
	 * 固定フレームレートを指定する。
	 * 
	 * @param iRate フレームレート。1秒に更新する回数で指定する。
	 */
	public void setFrameRate(float iRate) {
		// The rate is stored before the timer starts because countTimer divides by it.
		s_fFrameRate = iRate;
		startTimer();
	}

	public static void setClientSize(int iClientWidth, int iClientHeight) {
		s_iClientWidth = iClientWidth;
		s_iClientHeight = iClientHeight;
	}

	public static void setAspectRatio(boolean ar) {
		TUPanelMain.s_o.setAspectRatio(ar);
	}

	public static void setOrtho(float x, float y) {
		TUPanelMain.s_o.setOrtho(x,y);
	}
	
	/**
	 * 描画時にScaleを設定する
	 * @param x X軸にかける量
	 * @param y Y軸にかける量
	 */
	public static void setScale(float x, float y) {
		TUPanelMain.s_o.setScale(x, y);
	}
	
	/**
	 * @param bFullScreen フルスクリーンにするかどうかtrueでフルスクリーン
	 */
	public static void setFullScreen(boolean bFullScreen) {
		s_bFullScreen = bFullScreen;
	}
	
	public static void setDesktopLocation(int x, int y) {
		s_iStartX = x;
		s_iStartY = y;
	}
	
	/**
	 * スタートの座標を設定する
	 * (フルスクリーンの場合は無視される)
	 * @param sx
	 * @param sy
	 */
	public static void setStartLocation(int sx, int sy) {
		setDesktopLocation(sx, sy);
	}

	/**
	 * Strokeの値をwidthとして生成し設定する。
	 * 
	 * @param width Strokeの値
	 */
	public static void setStroke(float width) {
		TUPanelMain.s_o.setStroke(width);
	}
	
	/**
	 * 指定されたidListの内容にあわせて各IDのTUWindowのFlagを設定する。
	 * @param idList 設定するIdList
	 */
	public static void setWindowEnable(boolean[] idList) {
		s_tuwm.setEnable(idList);
	}

	/**
	 * 現在時刻をミリ秒で返す。
	 */
	public static long timeGetTime() {
		return System.currentTimeMillis();
	}
	
	/**
	 * タイマー開始
	 */
	public void startTimer() {
		// A new one-shot timer starts after 1 ms. The real frame pacing comes from timer(), which
		// resets the delay on every tick. Calling this again replaces m_timer and does not stop
		// the earlier one.
		m_timer = new Timer(1, this);
		m_timer.setRepeats(false);
		m_timer.setCoalesce(false);
		// Resetting the count makes the first ticks fall in the m_iTimerCount <= 2 branch of
		// timer(), which sets m_lTimerStart again.
		m_iTimerCount = 0;
		m_bTimerStop = false;
		m_timer.start();
	}
	
	/**
	 * タイマー停止
	 */
	public void stopTimer() {
		// A tick that is running when this is called does not re-arm the timer.
		m_bTimerStop = true;
		m_timer.stop();
	}

	/**
	 * OS、フレームワークと関係なくウィンドウが作成されたときに呼び出される。
	 * 関数が呼び出されるときにはパネルの情報が取れない。
	 * load()が行われたときにloadが呼び出されない。
	 * 
	 * 外部呼び出し等に利用する。
	 */
	public void wmCreate() {}
	
	/**
	 * キー入力があるときに呼ばれる
	 * @param key Keyの値
	 */
	public void wmKeyDown(int key) {
		TUKey.wmDown(key);
		wmKeyPress();
	}
	
	/**
	 * 転送用のキー入力があるときに呼ばれる
	 */
	public void wmKeyDown() {}

	/**
	 * キーが押されたときに呼ばれる関数
	 * 通常はwmKeyDown()が対応。
	 * アプレットの場合はこのメソッドに接続する。
	 * 
	 * @return 処理されたかどうか (アプレットでは不要)
	 */
	public boolean wmKeyPress() {
		// If TUMain handles the key, it repaints at once and wmKeyDown() is not called. Otherwise
		// the subclass hook gets the key.
		if(TUMain.wmKeyPress()) {
			repaint();
			return true;
		}
		wmKeyDown();
		return false;
	}
	
	/**
	 * キー入力が終了した時に呼ばれる
	 * @param key Keyの値
	 */
	public void wmKeyUp(int key) {
		TUKey.wmUp(key);
		wmKeyUp();
	}
	
	/**
	 * 転送用のキーが終了した時に呼ばれる
	 */
	public void wmKeyUp() {}
	
	/**
	 * Loadが行われたときに呼び出す
	 * 1発目のwmPaint()が呼び出される前にWindowに対し画像情報をつけるときに呼び出される。
	 * JFrameならpaint()のときにloadを行えばよいがJPanelでは行えないので分けて実行された。
	 * (ウィンドウが表示された時に実行される) 
	 * 画像情報の読み込みなどの時間のかかる動作を排除する場合このメソッドに任せると良い。
	 */
	public void wmLoad() {}
	
	/**
	 * 画面描画が呼ばれたときに呼び出される。
	 * 
	 * このメソッドのオーバーライドは、独自の描画シーケンスを構成するのに使用できます。
	 * paintイベントを受け取ったときになんらかの描画がされていないと、AWTスレッドはペイントイベントを再送出します。
	 * そのためclearRect()などの代表的なグラフィックス描画メソッドを使い、このメソッドが返る前に何かを描画しておくべきです。
	 * 描画せずに復帰するとpaintイベントが無限ループする可能性があります。
	 * 
	 * Window中にWindowがあった場合描画も階層構造になっているので階層順に描画されます。
	 */
	public void wmPaint() {
		s_tuwm.draw();
	}

	/**
	 * 画面でタイマーが行われたときに呼び出される。
	 */
	public void wmTimer() {}
	
	/**
	 * タイマーの回数をカウントする関数
	 * @return 次のフレームまでの待ち時間(ミリ秒)
	 */
	int countTimer() {
		wmTimer();
		m_iTimerCount++;
		// 押されているキーの記録を1増加、126に達したらそこで止める、記録が0ならキーは進めない
		for(int i = TUKey.s_sbaKey.length - 1; i >= 0; i--) {
			// Only keys already held (value above zero) advance, so released keys stay at 0. The
			// count stops at Byte.MAX_VALUE - 1 (126), so the byte never wraps to a negative
			// value.
			if(TUKey.s_sbaKey[i] > 0 && TUKey.s_sbaKey[i] < Byte.MAX_VALUE - 1)
				TUKey.s_sbaKey[i]++;
		}
		
		// The result is the milliseconds until the next frame is due: frame count times the frame
		// period, minus time elapsed since the start. At 60 fps with count 30 and 480 ms elapsed,
		// it is 500 - 480 = 20. A zero or negative value means the loop is behind. s_fFrameRate
		// must be set before this runs, or the division yields infinity.
		return (int)(m_iTimerCount * 1000.0 / s_fFrameRate - (timeGetTime() - m_lTimerStart));
	}
	
	/**
	 * tugameのコンストラクタ
	 * 継承するときに使う
	 */
	public TUGame() {
		// The window manager is static and replaced on each construction, so only the newest
		// TUGame's windows are managed.
		s_tuwm = new TUWindowMgr<ITUWindow>();
		s_o = this;
		init();
	}

	public void init() {
		// Runs before the panel exists, so panel sizes are not yet available here.
		wmCreate();

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Full screen and client size are read here, so setFullScreen and setClientSize must be
		// called before the constructor runs.
		if(s_bFullScreen)
			setUndecorated(true);
		else {
			// The size goes on the content pane, not the frame, so the drawable area is exactly
			// the client size and pack() adds the decorations around it.
			getContentPane().setPreferredSize(new Dimension(s_iClientWidth, s_iClientHeight));
	        pack();
		}
        
        getContentPane().add(new TUPanelMain(this));
		// The panel must already be added, since this draws through TUPanelMain.s_o.
		setBackground(0);
		if(s_bFullScreen) {
			GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
			env.getDefaultScreenDevice().setFullScreenWindow(this);
		} else {
			setLocation(s_iStartX, s_iStartY);
		}
		setVisible(true);
	}

	public static int getHeightp() {
		return TUPanelMain.s_o.getHeightp();
	}

	public static int getWidthp() {
		return TUPanelMain.s_o.getWidthp();
	}

	/**
	 * タイマー
	 */
	void timer() {
		int iWaitTime = countTimer();
		
		//フレームレートを守る為必要なら処理を抜かす
		int iCountSkip = s_iSkipFrame;
		// While behind schedule, run extra logic frames without repainting, at most s_iSkipFrame
		// of them per timer tick. This keeps one slow tick from stalling the game in a catch-up
		// loop.
		while(iWaitTime < 1 && iCountSkip > 0 && !m_bTimerStop) {
			// The first frames come before the start time is fixed. Here the clock is reset one
			// frame period ahead instead of skipping, so load delays are not counted as lag.
			if(m_iTimerCount <= 2) {
				// ゲーム開始
				m_lTimerStart = timeGetTime() + (int)(1000 / s_fFrameRate);
				iWaitTime = 1;
				break;
			}
			iWaitTime = countTimer();
			iCountSkip--;
		}
		// Swing Timer needs a positive delay; if frames are still behind after skipping, the next
		// tick runs as soon as possible.
		if(iWaitTime < 1)
			iWaitTime = 1;
		if(m_bTimerStop)
			return;
		
		// The timer is one-shot (setRepeats(false)), so each tick schedules the next one with a
		// freshly computed delay instead of a fixed period.
		m_timer.setInitialDelay(iWaitTime);
		m_timer.start();
	}

	public void checkLoad() {
		// wmLoad runs only once, however many times checkLoad is called.
		if(m_bLoad == false) {
			m_bLoad = true;
			wmLoad();
		}
	}
}
