package jp.calberia.free.tugame;

import java.util.Vector;

/** マップの配列
 * マップを使う窓で扱う
 */
public class TUImageMapMgr<T extends Number>
{
	/** マップのリスト
	*/
	public Vector<TUImageMap<T>> m_list;

	/** インスタンスを作成する
	*/
	public TUImageMapMgr(
		int c,	///< セル数(Column)
		int r,	///< セル数(Row)
		int s,	///< マップの種類
		T t)	///< 値
	{
		// リストを作成する
		m_list = new Vector<TUImageMap<T>>(s);

		// マップを作成する
		for( int i = 0; i < s; i++ )
			m_list.add(new TUImageMap<T>(c, r, t));
	}

	/** マップを取得する
	 * @return	マップ
	*/
	public TUImageMap<T> get(
		int i) ///< インデックス
	{
		// Throws if i is outside 0 to size() - 1.
		return m_list.get(i);
	}

	/** 属性の現在値を変更する
	*/
	public void renewType(
		Vector<T> v) ///< 種類
	{
		// 配列の数だけ変更する
		for( int i = 0; i < v.size(); i++ )
			sett(i, v.get(i));
	}

	/** すべてのマップに画像を設定する
	*/
	public void set(
		TUImageChip tuic)///< テクスチャ
	{
		// Every map gets the same chip object, so changes to the chip show up in all of them.
		for( TUImageMap<T> tuim : m_list )
			tuim.set(tuic);
	}

	/** すべてのマップに画像を設定する
	*/
	public void set(
		int width,	///< 1 マスの幅
		int height,	///< 1 マスの高さ
		TUColor[] aColor)///< 色の配列
	{
		for( TUImageMap<T> tuim : m_list )
			tuim.set(width, height, aColor);
	}

	/** グリッドを設定する
	*/
	public void setGrid(
		TUColor tuc,	///< 色
		float f)		///< サイズ（ピクセル）
	{
		for( TUImageMap<T> tuim : m_list )
			tuim.setGrid(tuc, f);
	}

	/** すべてのマップの座標を設定する
	*/
	public void setLocation(
		float fMapX,///< X座標
		float fMapY)///< Y座標
	{
		for( TUImageMap<T> tuim : m_list )
			tuim.setLocation(fMapX, fMapY);
	}

	/** ループを設定する
	 *false : ループしない
	*/
	public void setLoop(
		boolean bX,	///< true : X
		boolean bY)	///< true : Y
	{
		// 各マップをループさせるかを登録する
		for( TUImageMap<T> tuim : m_list )
			tuim.setLoop(bX, bY);
	}

	/** すべてのマップの座標の値を設定する
	*/
	public void sett(
		int i,	///< Index
		T v)	///< 代入値
	{
		// すべてのマップに値を設定する
		for( int j = 0; j < size(); j++ )
			get(j).sett(i, v);
	}

	/** すべてのマップに対して属性を設定する
	*/
	public void setType(
		T [][]a)	///< 属性
	{
		// すべて設定する
		for( int i = 0; i < size(); i++ )
			setType(i, a[i]);
	}

	/** すべてのマップに対して属性を設定する
	*/
	public void setType(
		Vector<Vector<T>> a)	///< 属性
	{
		// すべて設定する
		for( int i = 0; i < size(); i++ )
			setType(i, a.get(i));
	}

	/** マップに対して属性を設定する
	*/
	public void setType(
		int i,	///< マップ番号
		T[] a)	///< マップの属性
	{
		get(i).setType(a);
	}

	/** マップに対して属性を設定する
	*/
	public void setType(
		int i,	///< マップ番号
		Vector<T> v)///< マップの属性
	{
		get(i).setType(v);
	}

	/** マップの個数を返す
	 * @return	マップの個数
	*/
	public int size()
	{
		return m_list.size();
	}
}
