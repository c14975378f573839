package jp.calberia.free.tugame;

import java.util.Vector;

/**
 * ゲーム中にスクロールするフィールドを実現したクラス
 */
public class TUMeshWindow<T extends Number> extends TUWindow {
	TUImageMapMgr<T> m_tuimm;
	/** 1枚目のTUImageMapから見たインデックス情報 */
	Vector<T> m_index;
	
	/**
	 * Every cell of the index grid starts as o.
	 */
	public TUMeshWindow(int iWidth, int iHeight, int iIndexSize, T o) {
		m_index = new Vector<T>(iWidth * iHeight);
		for(int i = 0; i < iWidth * iHeight; i ++) {
			m_index.add(o);
		}
		// The maps are made through create, so that a subclass can shape them.
		m_tuimm = new TUImageMapMgr<T>(iWidth, iHeight, 0, o);
		for(int i = 0; i < iIndexSize; i ++) {
			m_tuimm.m_list.add(create(iWidth, iHeight, o));
		}
		// The image maps are added to this window's own list so the window draws them.
		add(m_tuimm.m_list);
	}
	
	TUImageMap<T> create(int x, int y, T o) {
		return new TUImageMap<T>(x, y, o);
	}
	
	/**
	 * すべてのマップを初期化します。
	 * @param o 塗りつぶす番号
	 * */
	public void clear(T o) {
		for(int i = 0; i < m_index.size(); i ++) {
			set(i, o);
		}
	}
	
	/**
	 * 座標から情報を取り出します。
	 * グリッドを無視して扱います。
	 * @param x 
	 * @param y 
	 * @return 格納された番号を返します。定められたマップの範囲外のときは-1を返します。
	 * */
	public int get(int x, int y) {
		int i = getIndex(x, y);
		if(i < 0) {
			return -1;
		}
		// The value is narrowed through intValue, so a fractional or very large T loses
		// information.
		return toInt32(m_index.get(i));
	}
	
	/**
	 * m_tuimm.get(0).getDistanceXを移譲
	 * @param iOffsetX 開始位置
	 * @param iX 終了位置
	 * @return iOffsetXからiXまでの距離
	 */
	public int getDistanceX(int iOffsetX, int iX) {
		return m_tuimm.get(0).getDistanceX(iOffsetX, iX);
	}
	
	/**
	 * m_tuimm.get(0).getDistanceYを移譲
	 * @param iOffsetY 開始位置
	 * @param iY 終了位置
	 * @return iOffsetYからiYまでの距離
	 */
	public int getDistanceY(int iOffsetY, int iY) {
		return m_tuimm.get(0).getDistanceY(iOffsetY, iY);
	}
	
	/**
	 * このクラスで内部で保持しているTUImageMapを取得します。
	 * @param iIndex 何番目のTUImageMapを取得するか
	 * @return 指定されたインデックスのTUImageMap
	 */
	public TUImageMap<T> getImageMap(int iIndex) {
		return m_tuimm.get(iIndex);
	}
	
	/**
	 * m_tuimm.get(0).getIndexを移譲
	 * @param x 取得したいx座標
	 * @param y 取得したいy座標
	 * @return 指定された座標の番号
	 */
	public int getIndex(int x, int y) {
		return m_tuimm.get(0).getIndex(x, y);
	}
	
	public TUMeshWindow<T> set(TUImageChip tui) {
		m_tuimm.set(tui);
		return this;
	}

	public TUMeshWindow<T> set(int iWidth, int iHeight, TUColor[] taClut) {
		m_tuimm.set(iWidth, iHeight, taClut);
		return this;
	}
	
	/**
	 * The local index and the image map manager are updated together so the stored value and the
	 * displayed map stay in step.
	 */
	public void set(int index, T i) {
		m_index.set(index, i);
		m_tuimm.sett(index, i);
	}
	
	/**
	 * 座標に格納します。
	 * グリッドは無視されます。
	 * @param x 座標のx
	 * @param y 座標のy
	 * @param i 格納する番号
	 * @return 成功したらtrueを返します。定められた範囲外の場合はfalse
	 */
	public boolean set(int x, int y, T i) {
		int iIndex = getIndex(x, y);
		if(iIndex >= 0) {
			set(iIndex, i);
		}
		return iIndex >= 0;
	}
	
	public TUMeshWindow<T> setGrid(TUColor c, float iGrid) {
		m_tuimm.setGrid(c, iGrid);
		return this;
	}
	
	public TUMeshWindow<T> setType(T[][] oa) {
		m_tuimm.setType(oa);
		// After the type table changes, the existing indices are applied again so the display
		// reflects the new table.
		m_tuimm.renewType(m_index);
		return this;
	}
	
	public TUMeshWindow<T> setType(Vector<Vector<T>> oav) {
		m_tuimm.setType(oav);
		m_tuimm.renewType(m_index);
		return this;
	}
	
	public TUMeshWindow<T> setType(int iIndex, T[] oa) {
		m_tuimm.setType(iIndex, oa);
		m_tuimm.renewType(m_index);
		return this;
	}
	
	public TUMeshWindow<T> setType(int iIndex, Vector<T> oa) {
		m_tuimm.setType(iIndex, oa);
		m_tuimm.renewType(m_index);
		return this;
	}
	
	/**
	 * 表示位置を指定します。
	 * @param x データが格納されているx座標
	 * @param y データが格納されているy座標
	 */
	public TUMeshWindow<T> setLocation(float x, float y) {
		m_tuimm.setLocation(x, y);
		return this;
	}
	
	public TUMeshWindow<T> setLoop(boolean bMapLoopX, boolean bMapLoopY) {
		m_tuimm.setLoop(bMapLoopX, bMapLoopY);
		return this;
	}
	
	public int toInt32(T o) {
		return o.intValue();
	}
}
