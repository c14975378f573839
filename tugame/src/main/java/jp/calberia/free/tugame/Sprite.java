/*
 * A movable image placed by its center that draws itself, tests box overlap with other sprites or
 * rectangles, and moves from key input. Constructors wrap an image, optionally cropped from a file
 * or image. Collision size falls back to the image size unless set to nonzero values. Moves are
 * either 32-unit steps per key code or speed-based steps from a held-key array.
 */
package jp.calberia.free.tugame;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

/**
 * キャラクターや背景などの絵描くクラス
 */
public class Sprite
{
	TUImage	m_tui;		// Spriteとして表示する画像

	/**
	 * Center point, used by both drawing and collision tests.
	 */
	public float	m_x,m_y;	// Spriteの中心座標
	float			m_fMoveSpeed = 1;	// 移動スピード
	float	m_fCollisionW, m_fCollisionH;	// コリジョン幅 

	/**
	 * @param tui 表示する画像
	 */
	public Sprite( TUImage tui )
	{
		m_tui = tui;
	}
	/**
	 * @param fileName 表示する画像ファイル
	 */
	public Sprite( String fileName ) throws java.io.IOException
	{
		m_tui = new TUImage( fileName );
	}
	public Sprite( BufferedImage bi )
	{
		m_tui = new TUImage( bi );
	}
	public Sprite( BufferedImage bi, int x, int y, int w, int h )
	{
		// The crop rectangle must lie inside the image.
		m_tui = new TUImage( bi.getSubimage( x, y, w, h ) );
	}
	public Sprite( java.io.File file, int x, int y, int w, int h ) throws java.io.IOException
	{
		BufferedImage bi = javax.imageio.ImageIO.read( file );
		m_tui = new TUImage( bi.getSubimage( x, y, w, h ) );
	}
	public Sprite( String fileName, int x, int y, int w, int h) throws java.io.IOException
	{
		BufferedImage bi = javax.imageio.ImageIO.read(  new java.io.File( fileName ) );
		m_tui = new TUImage( bi.getSubimage( x, y, w, h ) );
	}

	/**
	 * Spriteを描く
	 */
	public void draw( Graphics2D g2d )
	{
		m_tui.drawCenter( g2d, m_x, m_y );
	}
	
	public float getCollisionHeight() {
		// Zero means unset, so a collision size of exactly 0 cannot be chosen and falls back to
		// the image size.
		if ( m_fCollisionH != 0 ) {
			return m_fCollisionH;
		}
		return getHeight();
	}
	public float getCollisionWidth() {
		if ( m_fCollisionW != 0 ) {
			return m_fCollisionW;
		}
		return getWidth();
	}
	public float getHeight() {
		return m_tui.getHeight();
	}
	public float getWidth() {
		return m_tui.getWidth();
	}
	/*
	 *  Sprite同士の衝突を判定する
	 */

	public boolean isCollision( Sprite s )
	{
		return isCollision( s.m_x, s.m_y, s.getCollisionWidth(), s.getCollisionHeight() );
	}

	public boolean isCollision( float x, float y, float w, float h )
	{
		return isCollision( m_x, m_y, getCollisionWidth(), getCollisionHeight(), x, y, w, h );
	}

	static public boolean isCollision(
		float x1, float y1, float w1, float h1,
		float x2, float y2, float w2, float h2 )
	{
		// Overlap when each axis center distance is at most half the summed sizes, so touching
		// edges count; centers 0 and 10 with widths 8 and 12 give 10 <= 10, true.
		return Math.abs( x1 - x2 ) <= (w1 + w2) / 2  &&
				Math.abs( y1 - y2 ) <= (h1 + h2) / 2;
	}
	
	// キャラクターを動かす。
	public void move(int key )
	{
		if ( key == KeyEvent.VK_RIGHT ) m_x += 32;
		if ( key == KeyEvent.VK_LEFT ) m_x -= 32;
		if ( key == KeyEvent.VK_UP ) m_y -= 32;
		if ( key == KeyEvent.VK_DOWN ) m_y += 32;
	}

	// キャラクターを動かす。
	public void move(byte[] key )
	{
		// Indexed by key code, so the array must reach the arrow codes; holding opposite keys
		// cancels out.
		if ( key[KeyEvent.VK_RIGHT] > 0 ) m_x += m_fMoveSpeed;
		if ( key[KeyEvent.VK_LEFT] > 0 ) m_x -= m_fMoveSpeed;
		if ( key[KeyEvent.VK_DOWN] > 0 ) m_y += m_fMoveSpeed;
		if ( key[KeyEvent.VK_UP] > 0 ) m_y -= m_fMoveSpeed;
	}
	// TUImage
	public void set( TUImage tui ) {
		m_tui = tui;
	}
	public void setCollision( float w, float h ) {
		m_fCollisionW = w;
		m_fCollisionH = h;
	}

	/**
	 * キャラクターの動かす速度を指定する。
	 */
	public void setMoveSpeed( float fSpeed ) {
		m_fMoveSpeed = fSpeed;
	}
}
