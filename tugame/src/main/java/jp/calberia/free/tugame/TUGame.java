package jp.calberia.free.tugame;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Random;

import javax.swing.JApplet;
import javax.swing.Timer;

/** ゲームのエントリーポイント
 */
public class TUGame extends JApplet
	implements TUGameListener, ActionListener
{
// 状態
	/** 乱数 */
	static Random s_rand = new Random();

	/** 窓を管理する */
	protected static TUWindowMgr<ITUWindow> s_tuwm;

	/** 1 秒に呼ばれるフレーム数 */
	static float s_fFrameRate;

	/** タイマー */
	Timer m_timer;

	/** stopTimer で止められたら true */
	boolean m_bTimerStop;

	/** タイマー開始時間 */
	long m_lTimerStart;

	/** タイマー開始からの呼び出し数 */
	public int m_iTimerCount;

// 委譲
	/** タイマーイベント
	*/
	public void actionPerformed(
		ActionEvent event)	///< タイマーイベント
	{
		// タイマーなら
		if( event.getSource() == m_timer )
			timer();
	}

// 状態
	/** 窓を追加する
	 * @return	窓の参照（移動と削除で使う）
	*/
	public static int add(
		ITUWindow tuwnd)	///< 窓
	{
		// The returned id is the handle later passed to getWindow and isWindow.
		return s_tuwm.add(tuwnd);
	}

	/** 構造体を描画する
	*/
	public static <T> void draw(
		T t)	///< 構造体
	{
		TUPanelMain.s_draw(t);
	}

	/** 構造体を描画する
	*/
	public static <T> void draw(
		T t,		///< 構造体
		float x,	///< X 座標
		float y)	///< Y 座標
	{
		TUPanelMain.s_draw(t, x, y);
	}

	/** 構造体を描画する
	*/
	public static <T> void draw(
		T t,		///< 構造体
		float x,	///< X 座標
		float y,	///< Y 座標
		float dx,	///< X 角度
		float dy)	///< Y 角度
	{
		TUPanelMain.s_draw(t, x, y, dx, dy);
	}

	/** 四角を描画する
	*/
	public static void drawRoundRect(
		float x,	///< 起点 X 座標
		float y,	///< 起点 Y 座標
		float dx,	///< 終点 X 座標
		float dy,	///< 終点 Y 座標
		float arcX,	///< X 曲線半径
		float arcY)	///< Y 曲線半径
	{
		TUPanelMain.s_o.drawRoundRect(x, y, dx, dy, arcX, arcY);
	}

	/** 弧を描画する
	*/
	public static void fillArc(
		float x,	///< 中心 X 座標
		float y,	///< 中心 Y 座標
		float dx,	///< X 角度
		float dy,	///< Y 角度
		float fAngle1,	///< 開始角度
		float fAngle2)	///< 角度
	{
		TUPanelMain.s_o.fillArc(x, y, dx, dy, fAngle1, fAngle2);
	}

	/** 四角を描画する
	*/
	public static void fillRect(
		float x,	///< X 座標
		float y,	///< Y 座標
		float dx,	///< X 角度
		float dy)	///< Y 角度
	{
		TUPanelMain.s_o.fillRect(x, y, dx, dy);
	}

	/** 四角を描画する
	*/
	public static void fillRoundRect(
		int x,		///< 起点 X 座標
		int y,		///< 起点 Y 座標
		int dx,		///< 終点 X 座標
		int dy,		///< 終点 Y 座標
		int arcX,	///< X 曲線半径
		int arcY)	///< Y 曲線半径
	{
		TUPanelMain.s_o.fillRoundRect(x, y, dx, dy, arcX, arcY);
	}

	/** GraphicsInterface を取得する
	 * @return	描画インターフェース
	*/
	public static Graphics2D getGraphics2D()
	{
		return TUPanelMain.s_o.getGraphics2D();
	}

	/** Java の実装による Float 高さを取得する
	 * @return	スクリーンの縦幅
	*/
	public static float getHeightf()
	{
		return TUPanelMain.s_o.getHeightf();
	}

	/** キーパッドの A を返す
	*/
	public static byte getKeyPadA()
	{
		// Z and Enter both act as button A; the longer-held of the two wins, because each value
		// counts frames held.
		return (byte)Math.max(TUKey.s_sbaKey[KeyEvent.VK_Z], TUKey.s_sbaKey[KeyEvent.VK_ENTER]);
	}

	/** キー入力状態を取得する
	 * @return	キーを押した時間
	*/
	public static byte[] getKeyStatus()
	{
		return TUKey.s_sbaKey;
	}

	/** Java の実装による Float 幅を取得する
	 * @return	スクリーンの横幅
	*/
	public static float getWidthf()
	{
		return TUPanelMain.s_o.getWidthf();
	}

	/** 窓を取得する
	 * @return	窓
	*/
	public static ITUWindow getWindow(
		int iWindow)	///< 窓の参照
	{
		return s_tuwm.get(iWindow);
	}

	/** 窓が有効か
	 * @return	true	有効
	*/
	public static boolean isWindow(
		int iWindow)	///< 窓のハンドル
	{
		return s_tuwm.isEnable(iWindow);
	}

	/** シリアライズした文字列を出力する
	*/
	public static <T> void println(
		T t)	///< 構造体
	{
		System.out.println(t);
	}

	/** 乱数を取得する
	 * @return	乱数（0 の x 以上 1 の x 未満）
	*/
	public static float random()
	{
		return s_rand.nextFloat();
	}

	/** 乱数を取得する
	 * @return	乱数（0 の x 以上）
	*/
	public static int random(
		int max)///< 最大値（整数）
	{
		return s_rand.nextInt(max);
	}

	/** 乱数を取得する
	 * @return	乱数（0 の x 以上）
	*/
	public static int randomInt(
		int max)///< 最大値（整数）
	{
		return s_rand.nextInt(max);
	}

	/** 窓を削除する
	*/
	public static boolean remove(
		TUWindow tuwnd)	///< 窓
	{
		return s_tuwm.remove(tuwnd);
	}

	/** 背景色を変更する
	*/
	public static void setBackground(
		int nColor)
	{
		TUPanelMain.s_o.setBackground(nColor);
	}

	/** 色を設定する
	*/
	public static void setColor(
		TUColor tuc)
	{
		TUPanelMain.s_o.setColor(tuc);
	}

	/** 色を設定する
	*/
	public static void setColor(
		int nValue)
	{
		TUPanelMain.s_o.setColor(nValue);
	}

	/** フォントを設定する
	*/
	public static void setFont(
		float fSize)	///< フォントの大きさ
	{
		TUPanelMain.s_o.setFont(fSize);
	}

	/** フレームレートを設定する
	*/
	public void setFrameRate(
		float fFrameRate)	///< 1 秒に呼ばれるフレーム数
	{
		// 適用する
		s_fFrameRate = fFrameRate;
		startTimer();
	}

	/** 比率を初期化する
	*/
	public static void setOrtho(
		float fWidth,	///< 横幅
		float fHeight)	///< 縦幅
	{
		TUPanelMain.s_o.setOrtho(fWidth, fHeight);
	}

	/** 比率を設定する
	*/
	public static void setScale(
		float x,	///< X 比率
		float y)	///< Y 比率
	{
		TUPanelMain.s_o.setScale(x, y);
	}

	/** 線を設定する
	*/
	public static void setStroke(
		float fLineWidth)	///< 横幅
	{
		TUPanelMain.s_o.setStroke(fLineWidth);
	}

	/** 窓の有効状態をセットする
	*/
	public static void setWindowEnable(
		boolean[] ab)	///< true ならアクティブ化（重複あり）
	{
		s_tuwm.setEnable(ab);
	}

	/** タイマーを始める
	*/
	public void startTimer()
	{
		// A 1 ms, one-shot timer; timer() re-arms it with a computed delay each time, so the frame
		// schedule is driven from here and not by a fixed period.
		m_timer = new Timer(1, this);
		m_timer.setRepeats(false);		// 繰り返し無効
		m_timer.setCoalesce(false);
		// Resetting the count makes countTimer measure deadlines from frame zero again.
		// m_lTimerStart is not reset here, so timer() resynchronises it when the first frame is
		// already late.
		m_iTimerCount = 0;
		m_bTimerStop = false;
		m_timer.start();
	}

	/** タイマーを停止する
	*/
	public void stopTimer()
	{
		// A tick that is running when this is called does not re-arm the timer.
		m_bTimerStop = true;
		m_timer.stop();
	}

	/** 経過時間を取得する
	 * @return	経過時間(ミリ秒)
	*/
	public static long timeGetTime()
	{
		// タイマーを得る
		return System.currentTimeMillis();
	}

// 操作
	/** オブジェクト作成
	*/
	public void wmCreate()
	{
	}

	/** キーを押した
	*/
	public void wmKeyDown(
		int nKey)	///< 押したキー
	{
		// キーを登録する
		TUKey.wmDown(nKey);

		// キーを押した
		wmKeyPress();
	}

	/** キーを押した
	*/
	public void wmKeyDown()
	{
	}

	/** キーを押した
	*/
	public boolean wmKeyPress()
	{
		// キーを押した
		if( TUMain.wmKeyPress() )
		{
			// 再描画を要請する
			repaint();

			return true;
		}

		// 処理しなかった
		wmKeyDown();
		return false;
	}

	/** キーを離した
	*/
	public void wmKeyUp(
		int nKey)	///< 離したキー
	{
		// キーを登録する
		TUKey.wmUp(nKey);

		// キーを離す
		wmKeyUp();
	}

	/** キーを離す
	*/
	public void wmKeyUp()
	{
	}

	/** ロードする
	*/
	public void wmLoad()
	{
	}

	/** 描画する
	*/
	public void wmPaint()
	{
		// 各窓を描画する
		s_tuwm.draw();
	}

	/** タイマー
	*/
	public void wmTimer()
	{
	}

	/** タイマーを呼び出す
	 * @return	次回の呼び出しまでの時間（ミリ秒）
	*/
	int countTimer()
	{
		// 呼び出す
		wmTimer();
		// The count must rise before the deadline is computed; the next deadline is count * 1000 /
		// frameRate ms after m_lTimerStart.
		m_iTimerCount++;

		// 溜めたキー入力の時間を追加する
		for( int i = TUKey.s_sbaKey.length - 1; i >= 0; i-- )
			if( TUKey.s_sbaKey[i] > 0 && TUKey.s_sbaKey[i] < 126 )
				TUKey.s_sbaKey[i]++;

		// 次回の呼び出しまでの時間を返す
		return (int)(m_iTimerCount *
			1000.0 / s_fFrameRate -
			(timeGetTime() - m_lTimerStart));
	}

	/** ゲームの初期化
	*/
	public void init()
	{
		// 窓を作る
		s_tuwm = new TUWindowMgr<ITUWindow>();

		// パネルを追加する
		TUPanelMain tupm = new TUPanelMain(this);
		// The panel must exist before setBackground, because drawing calls go through
		// TUPanelMain.s_o.
		getContentPane().add(tupm);

		// 黒に設定する
		setBackground(0);

		// オブジェクトを作成する
		wmCreate();
	}

	/** 開始した
	*/
	public void start()
	{
		// ロードする
		wmLoad();
	}

	/** 破棄された
	*/
	public void destroy()
	{
		// タイマーを止める
		if( m_timer != null )
			stopTimer();
	}

// アプリケーションのみ

	/** クライアントサイズを設定する
	*/
	public static void setClientSize(
		int nWidth,	///< 窓の横幅
		int nHeight)///< 窓の縦幅
	{
	}

	/** 起動位置を設定する
	*/
	public static void setStartLocation(
		int nX,	///< 起動位置 X
		int nY)	///< 起動位置 Y
	{
	}

	/** タイマーの開始
	*/
	void timer()
	{
		// 次回の呼び出しまでの時間をリセットする
		int iNext = countTimer();

		// 追いついてないなら
		while( iNext < 1 && !m_bTimerStop )
		{
			// すべてを呼ばずに 1 ミリ秒とする
			if( m_iTimerCount <= 1 )
			{
				// リセットする
				m_lTimerStart = timeGetTime() -
					(long)(m_iTimerCount * 1000 / s_fFrameRate);

				// 適当な時間を入れる
				iNext = 1;

				break;
			}

			// 次回の呼び出しまでの時間を更新する
			iNext = countTimer();
		}

		// 止められたなら次を始めない
		if( m_bTimerStop )
			return;

		// 次を始める
		m_timer.setInitialDelay(iNext);
		// Because repeats are off, each run schedules exactly one more run, with a delay of at
		// least 1 ms.
		m_timer.start();
	}

	/** ロードの完了を確認する
	*/
	public void checkLoad()
	{
	}
}
