package jp.calberia.free.tugame;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** 画像
 *
 * BufferImage のラッパー
 * セッターにより2D描画プリミティブを変更できる。
*/
public class TUImage implements TU2DDraw
{
// 状態
	/** ペイント */
	public TUColor m_tuc;

	/** 図形 */
	public TU2DShape m_tu2ds;

// 実装
	/** 画像 */
	BufferedImage m_bi;

// 構築
	/** インスタンスを作成する
	*/
	public TUImage()
	{
	}

	/** インスタンスを作成する
	*/
	public TUImage(
		TU2DShape tu2ds)	///< 2D 図形
	{
		m_tu2ds = tu2ds;
	}

	/** インスタンスを作成する
	*/
	public TUImage(
		String stFile)	///< ファイル名
		throws IOException
	{
		// Throws IOException if the file cannot be read. ImageIO.read returns null for formats it
		// does not recognise, which leaves m_bi null.
		m_bi = ImageIO.read(new File(stFile));
	}

	/** インスタンスを作成する
	*/
	public static TUImage[] create(
		String[] astFile)	///< ファイル名配列
		throws IOException
	{
		// 配列を作成する
		int nFile = astFile.length;
		// Loading stops at the first file that fails, and the exception goes to the caller without
		// a partial array.
		TUImage[] atui = new TUImage[nFile];

		// 画像を読み込む
		for( int i = 0; i < nFile; i++ )
			atui[i] = new TUImage(astFile[i]);

		return atui;
	}

// 描画
	/** 描画する
	*/
	public void draw(
		float fX,	///< 起点 X
		float fY)	///< 起点 Y
	{
		// 図形を描画する
		if( m_tu2ds != null )
		{
			// 色を設定する
			if( m_tuc != null )
				m_tu2ds.set(m_tuc);

			// 描画する
			m_tu2ds.draw(fX, fY);
		}

		// イメージを描画する
		TUGame.getGraphics2D().drawImage(m_bi,
			(int)fX,
			(int)fY,
			null);
	}

// 状態
	/** イメージから一部を取得する
	*/
	public TUImage getSubimage(
		int iX,		///< 起点 X
		int iY,		///< 起点 Y
		int iWidth,	///< 幅
		int iHeight)///< 高さ
	{
		// getSubimage shares pixel data with the source image.
		return new TUImage(m_bi.getSubimage(iX, iY, iWidth, iHeight));
	}

	/** イメージの高さを取得する
	 * @return	高さ
	*/
	public int getHeight()
	{
		return m_bi.getHeight();
	}

	/** イメージの幅を取得する
	 * @return	幅
	*/
	public int getWidth()
	{
		return m_bi.getWidth();
	}

// 設定
	/** 図形をセットする
	*/
	public void set(
		TU2DShape tu2ds)	///< 2Dプリミティブ
	{
		m_tu2ds = tu2ds;
	}

	/** 図形と色をセットする
	*/
	public void set(
		TU2DShape tu2ds,	///< 2Dプリミティブ
		TUColor tuc)		///< 色
	{
		m_tu2ds = tu2ds;
		m_tuc = tuc;
	}

// 操作
	/** 画像をセットする
	*/
	public TUImage(
		BufferedImage bi)	///< 画像
	{
		m_bi = bi;
	}

	/** 中心を基準に描画する
	*/
	public void drawCenter(
		Graphics2D g,	///< グラフィックス
		float fX,		///< 中心 X
		float fY)		///< 中心 Y
	{
		// The g parameter is not used; drawing always goes through TUGame's Graphics2D. The width
		// and height are halved with integer division.
		draw(fX - getWidth() / 2,
			fY - getHeight() / 2);
	}
}
