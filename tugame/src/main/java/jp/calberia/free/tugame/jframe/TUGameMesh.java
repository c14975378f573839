package jp.calberia.free.tugame.jframe;

import java.util.Vector;

import jp.calberia.free.tugame.TU2DDraw;
import jp.calberia.free.tugame.TUCSV;
import jp.calberia.free.tugame.TUImageChip;
import jp.calberia.free.tugame.TUMeshWindow;

public class TUGameMesh<T extends Number> extends TUGame {
	protected TUMeshWindow<T> m_tumw;

	/**
	 * メッシュを追加する
	 * @param twindow
	 */
	public int addMesh(TU2DDraw twindow) {
		return m_tumw.add(twindow);
	}
	
	/**
	 * Meshを指定した値で塗りつぶす
	 * 
	 * @param typeEmpty 塗りつぶす値
	 */
	public void clearMesh(T typeEmpty) {
		m_tumw.clear(typeEmpty);
	}
	
	/**
	 * メッシュのX方向の距離を取り出す処理
	 * 
	 * @param x
	 * @param y
	 */
	public int getMeshDistanceX(int x, int y) {
		return m_tumw.getDistanceX(x, y);
	}
	
	public int getMeshDistanceY(int x, int y) {
		return m_tumw.getDistanceY(x, y);
	}

	public int getMeshType(int x, int y) {
		return m_tumw.get(x, y);
	}

	protected TUImageChip[] m_tuic;
	
	public TUImageChip getTUImageChip(int id) {
		// Valid only after readTUImageChip has filled m_tuic; before that the array is null.
		return m_tuic[id];
	}
	
	/**
	 * TUMeshWindow
	 * @param w
	 * @param h
	 * @param dx
	 * @param typeEmpty
	 */
	public TUMeshWindow<T> initMesh(int w, int h, int dx, T typeEmpty) {
		// On repeat calls the old mesh leaves the window manager and the new one is drawn instead.
		if (m_tumw != null) {
			remove(m_tumw);
		}
		add(m_tumw = new TUMeshWindow<T>(w, h, dx, typeEmpty));
		return m_tumw;
	}
	
	public TUImageChip[] readTUImageChip(TUCSV tucsv) {
		return m_tuic = TUImageChip.create(tucsv);
	}

	/**
	 * メッシュチップ配列を設定する
	 * @param tuic
	 */
	public TUMeshWindow<T> setMesh(TUImageChip tuic) {
		// Every mesh accessor uses m_tumw, so initMesh must be called first.
		return m_tumw.set(tuic);
	}

	/**
	 * メッシュ処理
	 * 
	 * @param x
	 * @param y
	 * @param type
	 */
	public boolean setMesh(int x, int y, T type) {
		return m_tumw.set(x, y, type);
	}

	public TUMeshWindow<T> setMeshLocation(float x, float y) {
		return m_tumw.setLocation(x, y);
	}
	
	public TUMeshWindow<T> setMeshLoop(boolean bLoopX, boolean bLoopY) {
		return m_tumw.setLoop(bLoopX, bLoopY);
	}
	
	/**
	 * メッシュ処理
	 * 
	 * @param x
	 * @param y
	 * @param type
	 */
	public boolean setMeshType(int x, int y, T type) {
		// This does the same as setMesh(int, int, T).
		return m_tumw.set(x, y, type);
	}

	/**
	 * Map処理
	 * 
	 * @param type
	 */
	public TUMeshWindow<T> setMeshType(Vector<Vector<T>> type) {
		return m_tumw.setType(type);
	}
}
