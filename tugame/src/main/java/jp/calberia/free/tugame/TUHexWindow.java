/*
 * Makes the mesh window draw its image map as a hexagonal grid by changing the spacing of the map
 * that the inherited create returns.
 */
package jp.calberia.free.tugame;

/** 六角形の格子
 */
public class TUHexWindow<T extends Number> extends TUMeshWindow<T>
{
// 構築
	/** インスタンスを作成する
	*/
	public TUHexWindow(
		int iWidth,
		int iHeight,
		int iTile,
		T tDefault)
	{
		super(iWidth, iHeight, iTile, tDefault);
	}

// 設定
	/** インスタンスを作成する
	*/
	TUImageMap<T> create(
		int iWidth,
		int iHeight,
		T tDefault)
	{
		TUImageMap<T> tuim = super.create(iWidth, iHeight, tDefault);
		// Rows step by 0.75 of the chip height and odd rows shift right by half a cell, so
		// 32-pixel chips give 24-pixel rows.
		tuim.m_fCellY = 0.75f;
		tuim.m_fOddX = 0.5f;
		return tuim;
	}
}
