/*
 * Tests for sprites: TU2DSprite drawing a shared chip with its own index, TUSprite collision,
 * search and key movement, TUSpriteAnimation and TUSprite4 frame stepping, and TU2DSprite speed.
 */
package jp.calberia.free.tugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

public class SpriteTest {
	@Test
	public void spriteDrawsSharedChipWithItsOwnIndex() {
		Canvas c = new Canvas();
		// Gives the panel a graphics so draw has a target without a paint.
		c.graphics();
		TUImageChip chip = new TUImageChip(4, 4,
			new TUColor[] { new TUColor(0xFFFF0000), new TUColor(0xFF00FF00) });
		chip.setIndex(0);
		// The sprite draws with its own index 1 and leaves chip.m_idx at 0, so sprites can share
		// one chip.
		new TU2DSprite(chip).setIndex(1).draw(10, 10);
		assertEquals(0x00FF00, c.rgb(11, 11));
		assertEquals(0, chip.m_idx);
	}

	static TUSprite sprite(float x, float y) {
		return new TUSprite(new TUImage(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB)), x, y);
	}

	static TUImageChip chip() {
		return new TUImageChip(new TUImage(new BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB)), 10, 10);
	}

	@Test
	public void collisionAndSearch() {
		// The sprites are 10x10. touching, at x=10, only shares an edge, while near, at x=9,
		// overlaps by one column. a itself is in the vector but is never returned. near is 9 away,
		// inside 9.5 but not inside 9.
		TUSprite a = sprite(0, 0), touching = sprite(10, 0), near = sprite(9, 0);
		Vector<TUSprite> v = new Vector<TUSprite>();
		v.add(a);
		v.add(touching);
		assertNull(a.getCollision(v));
		v.add(near);
		assertSame(near, a.getCollision(v));
		assertSame(near, a.search(v, 9.5f));
		assertNull(a.search(v, 9));
		// TUSprite treats shared edges as no collision; Sprite treats them as a collision.
		assertFalse(TUSprite.isCollision(0, 0, 10, 10, 10, 0, 10, 10));
		assertTrue(Sprite.isCollision(0, 0, 10, 10, 10, 0, 10, 10));
	}

	@Test
	public void moveByKeys() {
		TUSprite s = sprite(0, 0);
		// A key move steps 32 by default, and up lowers y.
		s.move(KeyEvent.VK_RIGHT);
		s.move(KeyEvent.VK_UP);
		assertEquals(32, s.m_x, 0);
		assertEquals(-32, s.m_y, 0);
		byte[] keys = new byte[256];
		// left at 3 counts as held and down at -1 does not, so at speed 2 only x moves: 32 − 2 =
		// 30.
		keys[KeyEvent.VK_LEFT] = 3;
		keys[KeyEvent.VK_DOWN] = -1;
		s.setMoveSpeed(2);
		s.move(keys);
		assertEquals(30, s.m_x, 0);
		assertEquals(-32, s.m_y, 0);
	}

	@Test
	public void animationAdvancesAndWraps() {
		// Frames {0, 2} at 2 counts each: after 2 counts the frame is 2, after 4 it is back to 0,
		// and 4 more complete a full cycle back to 0.
		TUSpriteAnimation s = new TUSpriteAnimation(chip(), 0, 0, new int[] { 0, 2 }, 2);
		s.count(1);
		assertEquals(0, s.m_iChipIndex);
		s.count(1);
		assertEquals(2, s.m_iChipIndex);
		s.count(2);
		assertEquals(0, s.m_iChipIndex);
		s.count(4);
		assertEquals(0, s.m_iChipIndex);
	}

	@Test
	public void sprite4MovesInItsDirection() {
		// Frame lists per angle. Angle 1 moves toward -y and steps through {1, 2}: one count at
		// speed 2 moves y to -2 and shows frame 2. A count at speed 0 keeps the position and wraps
		// to frame 1.
		TUSprite4 s = new TUSprite4(chip(), 0, 0, new int[][] { { 0 }, { 1, 2 }, { 2 }, { 0 } }, 1);
		s.setAngle(1);
		s.setMoveSpeed(2);
		s.count(1);
		assertEquals(0, s.m_x, 0);
		assertEquals(-2, s.m_y, 0);
		assertEquals(2, s.m_iChipIndex);
		s.setMoveSpeed(0);
		s.count(1);
		assertEquals(-2, s.m_y, 0);
		assertEquals(1, s.m_iChipIndex);
	}

	@Test
	public void tu2dSpriteMovesBySpeedPerTick() {
		// Speed (1, 2) plus (1, 0) is (2, 2), so two ticks from (0, 0) reach (4, 4).
		TU2DSprite s = new TU2DSprite(new TU2DRect(4, 4)).setSpeed(1, 2).addSpeed(1, 0);
		s.wmTimer();
		s.wmTimer();
		assertEquals(4, s.m_x, 0);
		assertEquals(4, s.m_y, 0);
	}
}
