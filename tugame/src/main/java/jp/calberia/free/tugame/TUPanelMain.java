package jp.calberia.free.tugame;

import java.awt.Graphics2D;

/**
 * メインパネルでは常にこのTUPanelのdrawメソッドを使用してください。
 */
public class TUPanelMain extends TUPanel {
	/** 最後にインスタンスが生成されたTUPanel TUPanelMainのdrawメソッドが処理されます */
	public static TUPanelMain s_o;
	
	/**
	 * @param tug コールバック受取先
	 */
	public TUPanelMain(TUGameListener tug) {
		super(tug);
		// Unlike TUPanel.s_o, this field is overwritten on every construction, so the latest
		// instance wins.
		s_o = this;
	}
		
	/**
	 * 現在セットされているs_oのdrawメソッド。
	 * @see TUPanel#draw(Object)
	 * @param o
	 */
	public static<T> void s_draw(T o) {
		// This goes to the most recently created TUPanelMain. If none has been created, it throws
		// NullPointerException.
		s_o.draw(o);
	}
		
	/** @see #s_draw(Object) */
	public static<T> void s_draw(T o, float x, float y) {
		s_o.draw(o, x, y);
	}
	
	/** 現在セットされているs_oのdrawメソッド。 */
	public static<T> void s_draw(T o, float x, float y, float fCenterX, float fCenterY) {
		s_o.draw(o, x, y, fCenterX, fCenterY);
	}

	/**
	 * 座標をつなぎます。
	 * @param x x座標配列
	 * @param y Y座標配列
	 * @param iCount 配列数
	 */
	public static void drawPolyline(int[] x, int[] y, int iCount) {
		// m_g is null until the first paint, so calling this earlier throws NullPointerException.
		s_o.m_g.drawPolyline(x, y, iCount);
	}
	
	/**
	 * JAVAの2Dグラフィックスを取得します。
	 * @return Graphic2D
	 */
	public static Graphics2D getGraphics2D() {
		return s_o.m_g;
	}
}
