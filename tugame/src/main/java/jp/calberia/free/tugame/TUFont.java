package jp.calberia.free.tugame;

import java.awt.Font;
import java.util.Vector;

/** フォント
 */
public class TUFont
{
	/**
	 * Shared cache of AWT fonts, one per integer point size; entries are added on first request
	 * and never removed.
	 */
	static Vector<Font> s_v = new Vector<Font>(0);

	/** フォントサイズ */
	public float m_fSize;

	/** 半角サイズ
	  *  0 : m_fSize と同じ
	 */
	public float m_fWidth;

// 構築
	/** フォントを生成する
	*/
	public TUFont(
		float fSize)	///< 大きさ
	{
		m_fSize = fSize;
	}

	/** フォントを生成する
	*/
	public TUFont(
		float fSize,	///< 大きさ
		float fWidth)	///< 半角サイズ
	{
		m_fSize = fSize;
		m_fWidth = fWidth;
	}

// 状態
	/** 指定した大きさで保持しているフォントを返す
	*/
	public static Font getFont(
		float fSize)	///< 大きさ
	{
		// Sizes are matched after truncation to int, so 12.0f and 12.9f both return the same
		// 12-point font.
		Font fontRet = searchFont(fSize);

		if( fontRet == null )
			fontRet = addFont(fSize);

		return fontRet;
	}

	/** 指定した大きさでフォントを登録する
	*/
	static Font addFont(
		float fSize)	///< 大きさ
	{
		// The float size is truncated, not rounded: 11.9f gives an 11-point font.
		Font fontRet = new Font(
			"Monospaced",
			Font.PLAIN,
			(int)fSize);

		s_v.add(fontRet);

		return fontRet;
	}

	/** フォントの大きさ(ピクセル)
	 * @return	フォントの大きさ(ピクセル)
	*/
	public float getHeight()
	{
		return m_fSize;
	}

	/** フォントの横幅(ピクセル)
	 * @return	フォントの横幅(ピクセル)
	*/
	public float getWidth()
	{
		// A width of 0 means "same as the height", so square cells are the default.
		if( m_fWidth == 0 )
			return m_fSize;

		return m_fWidth;
	}

	/** 指定した大きさのフォントを保持しているか
	 * @return null 一致無し
	*/
	static Font searchFont(
		float fSize)	///< 大きさ
	{
		// フォントを検索する
		int nSize2 = (int)fSize;

		for( Font font : s_v )
			if( font.getSize() == nSize2 )
				return font;

		// 最後まで一致なし
		return null;
	}

// 操作
	/** Graphics2D にこのフォントを設定する
	*/
	public void setFont()
	{
		// Only m_fSize picks the font; m_fWidth affects getWidth() and nothing else.
		TUGame.getGraphics2D().setFont(getFont(m_fSize));
	}
}
