package jp.calberia.free.tugame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpriteTest {
	@Test
	public void spriteDrawsSharedChipWithItsOwnIndex() {
		Canvas c = new Canvas();
		c.graphics();
		TUImageChip chip = new TUImageChip(4, 4,
			new TUColor[] { new TUColor(0xFFFF0000), new TUColor(0xFF00FF00) });
		chip.setIndex(0);
		new TU2DSprite(chip).setIndex(1).draw(10, 10);
		assertEquals(0x00FF00, c.rgb(11, 11));
		assertEquals(0, chip.setIndex(0));
	}
}
