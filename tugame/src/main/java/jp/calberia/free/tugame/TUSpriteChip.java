/*
 * Sprite showing one image of a chip set, starting at image 0; setChipIndex swaps the shown image.
 */
package jp.calberia.free.tugame;

public class TUSpriteChip extends TUSprite {
	TUImageChip m_tuic;
	public int m_iChipIndex;

	public TUSpriteChip(TUImageChip c, float x, float y) {
		super(c.getImage(0), x, y);
		m_tuic = c;
	}
	
	public void setChipIndex(int number) {
		m_iChipIndex = number;
		set(m_tuic.getImage(m_iChipIndex));
	}
}
