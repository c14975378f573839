package jp.calberia.free.tugame;

import java.io.IOException;

/** イメージのデザインを左から右に並べたもの
 */
public class TUImageChip extends TU2DTransform
{
	/** イメージの画像 */
	TUImage m_tui;

	/** イメージリスト */
	TUImage[] m_tuia;

	/** 構築 */
	// 構築
	public TUImageChip(
		int nWidth,		///< 1マスの幅
		int nHeight)	///< 1マスの高さ
	{
		// 既定で初期化する
		init(null, nWidth, nHeight);
	}

	/** 構築
	*/
	public TUImageChip(
		int nWidth,			///< 1マスの幅
		int nHeight,		///< 1マスの高さ
		TUColor[] atucPaint)///< 色
	{
		// 既定で初期化する
		init(null, nWidth, nHeight);

		// 状態を初期化する
		m_tuia = new TUImage[atucPaint.length];

		// 四角形を設定する
		set(atucPaint);
	}

	/** 構築
	*/
	public TUImageChip(
		int nWidth,			///< 1マスの幅
		int nHeight,		///< 1マスの高さ
		TUColor[] atucPaint,///< 色
		TU2DShape tu2ds)	///< 2D 図形
	{
		// 既定で初期化する
		init(null, nWidth, nHeight);

		// 状態を初期化する
		m_tuia = new TUImage[atucPaint.length];

		// 四角形を設定する
		set(atucPaint, tu2ds);
	}

	/** 構築
	*/
	public TUImageChip(
		String stImage,		///< イメージ
		int nWidth,			///< 1マスの幅
		int nHeight)		///< 1マスの高さ
		throws IOException
	{
		// 既定で初期化する
		init(new TUImage(stImage), nWidth, nHeight);
	}

	/** 構築
	*/
	public TUImageChip(
		TUImage tui,		///< イメージ
		int nWidth,			///< 1マスの幅
		int nHeight)		///< 1マスの高さ
	{
		// 既定で初期化する
		init(tui, nWidth, nHeight);
	}

	/** 列数を取得する
	 * @return	列数
	*/
	public int column()
	{
		// 画像がなければ 0 とする
		if( m_tui == null )
			return 0;

		// Whole cells only; a partial column at the right edge is ignored. For example, a 100-px
		// image with 32-px cells gives 3 columns.
		return m_tui.getWidth() / m_width;
	}

	/** チップを作成する
	*/
	public static TUImageChip create(
		String[] a1Data)///< チップ定義
	{
		String st;
		// Index 0 is the image file name, and indexes 1 and 2 are the cell width and height.
		int i = 1;

		try
		{
			int nWidth, nHeight;

			// 横幅を取得する
			st = a1Data[i++];
			nWidth = Integer.parseInt(st);

			// 縦幅を取得する
			st = a1Data[i++];
			nHeight = Integer.parseInt(st);

			// An unreadable file gives null instead of an exception. A bad number in the data
			// still throws NumberFormatException.
			return new TUImageChip(a1Data[0], nWidth, nHeight);
		}
		catch( IOException e )
		{
		}

		return null;
	}

	/** チップを作成する
	*/
	public static TUImageChip create(
		TUCSV csv,	///< 表
		int iRow)	///< 行
	{
		try
		{
			// The file name is trimmed, because CSV cells may carry surrounding spaces.
			return new TUImageChip(
				csv.get(iRow, 0).trim(),
				csv.parseInt(iRow, 1),
				csv.parseInt(iRow, 2));
		}
		catch( IOException e )
		{
		}

		return null;
	}

	/** チップを作成する
	*/
	public static TUImageChip[] create(
		String[][] a2Data)///< チップ定義
	{
		// 構造体を作成する
		TUImageChip[] atuic = new TUImageChip[a2Data.length];

		// Entries whose image failed to load are left null in the result array.
		for( int i = 0; i < a2Data.length; i++ )
			atuic[i] = create(a2Data[i]);

		return atuic;
	}

	/** チップを作成する
	*/
	public static TUImageChip[] create(
		TUCSV csv)///< 表
	{
		TUImageChip[] atui = new TUImageChip[csv.row()];

		for( int i = 0; i < atui.length; i++ )
			atui[i] = create(csv, i);

		return atui;
	}

	/** 配列を構築する
	 * @return	作成したイメージの配列
	*/
	public static TUImageChip[] create(
		String[] astImage,	///< イメージ
		int nWidth,			///< 1マスの幅
		int nHeight)		///< 1マスの高さ
	{
		try
		{
			// If any single file fails to load, the whole array becomes null.
			return create(TUImage.create(astImage),
				nWidth, nHeight);
		}
		catch( IOException e )
		{
		}

		return null;
	}

	/** 配列を構築する
	 * @return	作成したイメージの配列
	*/
	public static TUImageChip[] create(
		TUImage[] atui,	///< イメージ
		int nWidth,		///< 1マスの幅
		int nHeight)	///< 1マスの高さ
	{
		// 配列を作成する
		int nFile = atui.length;
		TUImageChip[] atuic = new TUImageChip[nFile];

		// 画像を読み込む
		for( int i = 0; i < nFile; i++ )
			atuic[i] = new TUImageChip(
				atui[i],
				nWidth,
				nHeight);

		return atuic;
	}

	/** 描画する
	*/
	public void draw(
		float x,	///< X
		float y)	///< Y
	{
		// 画像を描画する
		draw(m_idx,
			x,
			y);
	}

	/** 画像を描画する
	*/
	public void draw(
		int iIndex,	///< イメージ配列インデックス
		float x,	///< X
		float y)	///< Y
	{
		// 画像を描画する
		getImage(iIndex).draw(
			m_x + x,
			m_y + y);
	}

// 状態

	/** 1マスの高さを取得する
	*/
	public int getHeight()
	{
		return m_height;
	}

	/** 1 マスの幅を取得する
	*/
	public int getWidth()
	{
		return m_width;
	}

	/** イメージを取得する
	 * @return イメージ
	*/
	public TUImage getImage(
		int iType)	///< 画像の種類
	{
		// 作成してないものは
		if( m_tuia[iType] == null )
		{
			// マスの位置を計算する
			int sx = iType % column();
			// Cells are numbered row by row, left to right. For example, with 4 columns, index 6
			// is column 2, row 1.
			int sy = iType / column();

			// 画像を切り出す
			m_tuia[iType] = m_tui.getSubimage(
				sx * m_width,
				sy * m_height,
				m_width,
				m_height);
		}

		// マスを返す
		return m_tuia[iType];
	}

// 実装

	/** 既定で初期化する
	*/
	void init(
		TUImage tui,///< イメージ
		int width,	///< 1マスの幅
		int height)	///< 1マスの高さ
	{
		// イメージを記録する
		m_tui = tui;

		// 画像の幅を取得する
		m_width = width;
		// Width and height must be set before column() and row() are called, because both divide
		// by them.
		m_height = height;

		// 画像データを初期化する
		m_tuia = new TUImage[column() * row()];
	}

	/** 行数を取得する
	 * @return	行数
	*/
	public int row()
	{
		// 画像がなければ 0 とする
		if( m_tui == null )
			return 0;

		return m_tui.getHeight() / m_height;
	}

// 設定

	/** 四角形の塗りつぶし色を設定する
	*/
	public void set(
		TUColor[] atucPaint)///< 色
	{
		// 共通するパラメータを定義する
		TU2DShape tu2ds = new TU2DRect(m_width, m_height);

		// 矩形を設定しておく
		tu2ds.setFill(true);

		// 色を設定する
		for( int i = 0; i < atucPaint.length; i++ )
		{
			// イメージを作成する

			if( m_tuia[i] == null )
				m_tuia[i] = new TUImage();

			// Any existing image is kept, and only its shape and colour are replaced.
			m_tuia[i].set(tu2ds, atucPaint[i]);
		}
	}

	/** 四角形の塗りつぶし色を設定する
	*/
	public void set(
		TUColor[] atucPaint,///< 色
		TU2DShape tu2ds)	///< 2D 図形
	{
		// 色を設定する
		set(atucPaint);

		// 図形を設定する
		for( int i = 0; i < atucPaint.length; i++ )
			m_tuia[i].set(tu2ds);
	}

// 操作

	/** 画像の種類を設定する
	 * @return	それまでの種類
	*/
	public int setIndex(
		int idx)	///< 画像の種類
	{
		int iOld = m_idx;
		m_idx = idx;
		return iOld;
	}

// 属性

	/** 種類
	*/
	int m_idx;

	/** 1マスの幅
	*/
	int m_width;

	/** 1マスの高さ
	*/
	int m_height;
}
