package jp.calberia.free.tugame;

import java.util.Vector;

/** 画像の地図
 */
public class TUImageMap<T extends Number> implements TU2DDraw
{
	/** 種類 */
	Vector<T> m_index = new Vector<T>();

	/** 種類の属性 */
	Vector<T> m_type;

	/** 描写の基準となるセル座標(メッシュ) */
	float m_fLocationX, m_fLocationY;

	/** セル数(メッシュ) */
	int m_column, m_row;

	/** X ループ */
	boolean m_bLoopX;

	/** Y ループ */
	boolean m_bLoopY;

	/** 配列のビットシフト */
	int m_bs = 10;

	/** 画像チップの配列 */
	TUImageChip[] m_tuica;

	/** セルの大きさに対するイメージのX比率 */
	public float m_fCellX = 1;

	/** セルの大きさに対するイメージのY比率 */
	public float m_fCellY = 1;

	/** 奇数行の X 座標をずらす比率 */
	public float m_fOddX = 0;

	/** 奇数列の Y 座標をずらす比率 */
	public float m_fOddY = 0;

	/** グリッドの色 */
	public TUColor m_tucGrid;

	/** 右と下に並ぶグリッドの大きさ */
	public float m_fGrid;

// 構造
	/** インスタンスを作成する
	*/
	public TUImageMap(
		int c,	///< セル数(列)
		int r,	///< セル数(行)
		T t)	///< 値
	{
		// 初期化する
		init(c, r, t);
	}

// 設定
	/** すべてのインデックスを指定した値とする
	*/
	public void clear(
		T t)///< 初期値
	{
		// インデックスを初期値にする
		for( int i = m_index.size() - 1; i >= 0; i-- )
			m_index.set(i, t);
	}

	/** 描画する
	*/
	public void draw(
		float x,	///< 起点 X 座標
		float y)	///< 起点 Y 座標
	{
		// 付属する画像を取得する
		float fWidth = getCellWidth();
		float fHeight = getCellHeight();

		// 描画するセル数を数える
		int nIndex = 0;

		// すべてのセルを描画する
		for( int iY = 0; iY < m_row; iY++ )
		{
			// 配置位置を計算する
			float fPosY = y + iY * fHeight;

			// 描画できなくなったら
			if( fPosY >= getWindowHeightf() )
				break;

			// nIndex counts the cells visited; it does not change what is drawn.
			for( int iX = 0; iX < m_column; iX++, nIndex++ )
			{
				// 配置位置を計算する
				float fPosX = x + iX * fWidth;

				// 描画できなくなったら
				if( fPosX >= getWindowWidthf() )
					break;

				// 種類を取得する
				int iType = getTypei(
					(int)m_fLocationX + iX,
					(int)m_fLocationY + iY);

				// 奇数行・奇数列をずらす
				float fBlockX = fPosX + (iY & 1) * fWidth * m_fOddX;
				// The row parity offsets X and the column parity offsets Y. With m_fOddX = 0.5,
				// odd rows shift right by half a cell.
				float fBlockY = fPosY + (iX & 1) * fHeight * m_fOddY;

				// インデックスが正なら
				if( iType >= 0 && m_tuica != null )
					// 画像を描画する
					m_tuica[iType >> m_bs].draw(
						iType & ((1 << m_bs) - 1),
						fBlockX,
						fBlockY);

				// グリッドが含まれているなら
				if( m_tucGrid != null )
				{
					// 色を設定する
					TUGame.setColor(m_tucGrid);

					// 線を描く
					TUGame.fillRect(fBlockX + fWidth - m_fGrid, fBlockY, m_fGrid, fHeight - m_fGrid);
					// The grid is drawn as filled strips m_fGrid thick along the right and bottom
					// edges of each cell.
					TUGame.fillRect(fBlockX, fBlockY + fHeight - m_fGrid, fWidth, m_fGrid);
				}
			}
		}
	}

// 状態
	/** セルの高さを取得する
	 * @return	セルの高さ
	*/
	public float getCellHeight()
	{
		// イメージがなければ 0 とする
		if( m_tuica != null )
			return m_tuica[0].getHeight() * m_fCellY;
		else
			return 0;
	}

	/** セルの幅を取得する
	 * @return	セルの幅
	*/
	public float getCellWidth()
	{
		// イメージがなければ 0 とする
		if( m_tuica != null )
			return m_tuica[0].getWidth() * m_fCellX;
		else
			return 0;
	}

	/** X座標二点の距離を取得する
	 * @return	X座標間の距離
	*/
	public int getDistanceX(
		int iA,	///< X座標
		int iB)	///< X座標
	{
		// 小さい方向を採択する
		int iDistance = iA - iB;
		int iLength;

		if( iDistance < 0 )
			iLength = -iDistance;
		else
			iLength = iDistance;

		// ループしない場合の距離より短くないか
		if( iLength < m_column - iLength )
			return iLength;
		else
			return m_column - iLength;
	}

	/** Y座標二点の距離を取得する
	 * @return	Y座標間の距離
	*/
	public int getDistanceY(
		int iA,	///< Y座標
		int iB)	///< Y座標
	{
		// 小さい方向を採択する
		int iDistance = iA - iB;
		int iLength;

		if( iDistance < 0 )
			iLength = -iDistance;
		else
			iLength = iDistance;

		// ループしない場合の距離より短くないか
		if( iLength < m_row - iLength )
			return iLength;
		else
			return m_row - iLength;
	}

	/** 種類を属性に変換する
	 * @return	変換後の値
	*/
	public T geti(
		T tType)///< 種類
	{
		// 変換しない場合なら
		if( m_type == null )
			return tType;

		// The type is used as an index into the attribute table and must be within the table's
		// size.
		return m_type.get(toInt32(tType));
	}

	/** 現在の座標の要素位置を取得する
	 * @return	要素位置
	*/
	public int getIndex(
		int iX,	///< セルのX座標
		int iY)	///< セルのY座標
	{
		// 配列の外ならば処分する
		iX = getLoopIndexX(iX);
		// Wrapping happens before the bounds check, so looped axes never return -1 for being out
		// of range.
		iY = getLoopIndexY(iY);

		// 座標が無効なら
		if( !isIndex(iX, iY) )
			return -1;

		return iY * m_column + iX;
	}

	/** X 座標をループ中の位置に変更する
	 * @return	変換後の X 座標
	*/
	public int getLoopIndexX(
		int iX)	///< セルの X 座標
	{
		// ループしないなら
		if( !m_bLoopX )
			return iX;

		// This wraps correctly only for inputs from -m_column upward; -11 with 10 columns stays
		// negative and is then rejected.
		return (iX + m_column) % m_column;
	}

	/** Y 座標をループ中の位置に変更する
	 * @return	変換後の Y 座標
	*/
	public int getLoopIndexY(
		int iY)	///< セルの Y 座標
	{
		// ループしないなら
		if( !m_bLoopY )
			return iY;

		return (iY + m_row) % m_row;
	}

	/** 指定したスプライトの位置の種類を取得する
	 * @return	種類
	*/
	public int getType(
		TUSprite tus)///< スプライト
	{
		return getTypef(tus.m_x, tus.m_y);
	}

	/** 座標の種類を取得する
	 * @return	指定した位置の値(種類)
	*/
	public int getTypef(
		float x,	///< X座標
		float y)	///< Y座標
	{
		return getTypei(getXf(x), getYf(y));
	}

	/** マップの座標の値(種類)を取得する
	 * @return	指定した位置の値(種類)
	*/
	public int getTypei(
		int iX,	///< X座標
		int iY)	///< Y座標
	{
		// 座標が無効なら
		int i = getIndex(iX, iY);

		if( i < 0 )
			return -1;

		return toInt32(m_index.get(i));
	}

	/** Java の実装による Float Window 高さを取得する
	 * @return	スクリーンの縦幅
	*/
	public float getWindowHeightf()
	{
		return TUGame.getHeightf();
	}

	/** Java の実装による Float Window 幅を取得する
	 * @return	スクリーンの横幅
	*/
	public float getWindowWidthf()
	{
		return TUGame.getWidthf();
	}

	/** スプライトの X座標を取得する
	 * @return	X座標
	*/
	public int getX(
		TUSprite tus)///< スプライト
	{
		return getXf(tus.m_x);
	}

	/** X座標を取得する
	 * @return	X座標
	*/
	public int getXf(
		float x)///< X 座標
	{
		// Pixel positions become cell positions using the unscaled chip width, not the width after
		// m_fCellX.
		return (int)(x / m_tuica[0].getWidth());
	}

	/** スプライトの Y座標を取得する
	 * @return	Y座標
	*/
	public int getY(
		TUSprite tus)	///< スプライト
	{
		return getYf(tus.m_y);
	}

	/** Y座標を取得する
	 * @return	Y座標
	*/
	public int getYf(
		float y)///< Y 座標
	{
		return (int)(y / m_tuica[0].getHeight());
	}

	/** 座標がマップ内の座標か
	 * @return	true	座標がマップ内
	*/
	public boolean isIndex(
		int iX,	///< X座標
		int iY)	///< Y座標
	{
		return iX >= 0 && iX < m_column &&
			iY >= 0 && iY < m_row;
	}

	/** 座標の指定した値(種類)か
	 * @return	true	座標値と指定値が一致する
	*/
	public boolean isType(
		int x,	///< X 座標
		int y,	///< Y 座標
		T[] a)	///< 種類
	{
		// 指定した座標の値と一致するか
		for( T t : a )
			if( getTypei(x, y) == toInt32(t) )
				return true;

		// 一致なし
		return false;
	}

// 実装
	/** インスタンスを作成する
	*/
	void init(
		int c,	///< セル数(列)
		int r,	///< セル数(行)
		T t)	///< 値
	{
		// セル数
		m_column = c;
		m_row = r;

		// セルを作成する
		m_index = new Vector<T>(c * r);

		// Every cell holds the same default object reference.
		for( int i = 0; i < c * r; i++ )
			m_index.add(t);
	}

	/** 接近したアイテムを検索する
	 * @return 最も近い一致したセルの要素位置（なければ -1）
	*/
	public int search(
		float x,///< X
		float y,///< Y
		T[] a,	///< 集合
		float radius)	///< 検索する半径
	{
		// 見つからなければ -1
		int facingSearch = -1;

		// 最短距離
		float xySearch = radius * radius;

		// 変数を定義する
		float xx, yy, xy;
		int iX, iY;
		int nX0, nX1, nY0, nY1;

		// 検索範囲を計算する
		nX0 = (int)(x - radius);
		// The +1 widens the scan so cells at the truncated upper edge are included.
		nX1 = (int)(x + radius + 1);

		nY0 = (int)(y - radius);
		nY1 = (int)(y + radius + 1);

		// 範囲内のセルを探す
		for( iY = nY1; iY >= nY0; iY-- )
		{
			// y 座標を計算する
			yy = iY - y;
			xy = yy * yy;

			for( iX = nX1; iX >= nX0; iX-- )
			{
				// 指定型のない座標なら
				if( !isType(iX, iY, a) )
					continue;

				// x 座標を計算する
				xx = iX - x;
				yy = xx * xx + xy;

				// 近ければ
				if( xySearch > yy )
				{
					// 記録する
					xySearch = yy;
					// The result is the flat element index of the cell, not its coordinates.
					facingSearch = getIndex(iX, iY);
				}
			}
		}

		// 見つけた位置を返す
		return facingSearch;
	}

// 設定
	/** 画像を定義する
	 * 画像はTUImageChipで1枚のマスを定義する。
	*/
	public void set(
		TUImageChip tuic)	///< 1枚のマスを1枚のイメージに寄せたもの配列
	{
		// 画像を設定する
		m_tuica = new TUImageChip[1];
		m_tuica[0] = tuic;
	}

	/** 番号別の画像を定義する
	*/
	public void set(
		TUImageChip[] atuic)	///< 1枚のマスを1枚のイメージに寄せたもの配列
	{
		m_tuica = atuic;
	}

	/** 画像を TUImageChip に切り替える
	*/
	public void set(
		int width,	///< 1 マスの幅
		int height,	///< 1 マスの高さ
		TUColor[] aColor)///< 色の配列
	{
		// 画像を設定する
		m_tuica = new TUImageChip[1];
		m_tuica[0] = new TUImageChip(width, height, aColor);
	}

	/** 値群を登録する
	*/
	public void set(
		T[] a)	///< 配列
	{
		// 値を設定する
		for( int i = 0; i < a.length && i < m_index.size(); i++ )
			m_index.set(i, a[i]);
	}

	/** グリッドを設定する
	*/
	public void setGrid(
		TUColor tuc,	///< 色
		float f)		///< サイズ（ピクセル）
	{
		m_tucGrid = tuc;
		m_fGrid = f;
	}

	/** 画面の位置を設定する
	*/
	public void setLocation(
		float x,///< X座標
		float y)///< Y座標
	{
		m_fLocationX = x;
		m_fLocationY = y;
	}

	/** ループを設定する
	 *false : ループしない
	*/
	public void setLoop(
		boolean bX,	///< true : X
		boolean bY)	///< true : Y
	{
		m_bLoopX = bX;
		m_bLoopY = bY;
	}

	/** マップのスプライト番号を直接設定する
	*/
	public void seti(
		int i,	///< 座標の Index
		T t)	///< 値
	{
		// 値をセットする
		m_index.set(i, t);
	}

	/** マップのスプライト番号を直接設定する
	 * @return		true : 範囲内の座標
	*/
	public boolean seti(
		int iX,	///< X座標
		int iY,	///< Y座標
		T t)	///< 値
	{
		// セットする
		int i = getIndex(iX, iY);
		if( i >= 0 )
			seti(i, t);

		// Returns false and changes nothing when the coordinates fall off a map that does not
		// loop.
		return i >= 0;
	}

	/** マップのスプライト番号を種類として設定する
	*/
	public void sett(
		int i,	///< 座標の Index
		T t)	///< 値
	{
		// セットする
		seti(i, geti(t));
	}

	/** 種類と属性の関係を設定する
	*/
	public void setType(
		Vector<T> v)	///< 属性
	{
		m_type = v;
	}

	/** 種類と属性の関係を設定する
	*/
	public void setType(
		T[] a)	///< 属性
	{
		// 属性を作成する
		m_type = new Vector<T>(a.length);

		// 属性を設定する
		for( int i = 0; i < a.length; i++ )
			m_type.add(a[i]);
	}

	/** T から int に変換する
	 * @return	整数値
	*/
	public int toInt32(
		T t)///< 変換値
	{
		// Fractional types are truncated toward zero.
		return t.intValue();
	}
}
