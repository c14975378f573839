/*
 * Tests for data helpers: TUCSV value parsing, TUImageChip cutting a sheet into cells, TUCharArray
 * number text, TUFont caching by whole size, and TUKeyPad's direction taken from the shared key
 * array.
 */
package jp.calberia.free.tugame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class DataTest {
	@Test
	public void csvValues() throws Exception {
		File f = File.createTempFile("data", ".csv");
		// Row 0 parses as 16 and 7: hex is accepted, and so is a leading space. 0xFFFFFFFF parses
		// as -1. Rows have 3, 3 and 1 fields. toJagBool gives true for 16 and 7 and false for 0.
		// An empty field is false, "x" is true, and "-3" fits in a signed byte.
		Files.write(f.toPath(), "0x10, 7,0\n0xFFFFFFFF,,x\n-3\n".getBytes());
		TUCSV csv = new TUCSV(f.getPath());
		assertEquals(16, csv.parseInt(0, 0));
		assertEquals(7, csv.parseInt(0, 1));
		assertEquals(-1, csv.parseInt(1, 0));
		assertEquals(3, csv.column(0));
		assertEquals(1, csv.column(2));
		assertArrayEquals(new boolean[] { true, true, false }, csv.toJagBool()[0]);
		assertFalse(csv.parseBool(1, 1));
		assertTrue(csv.parseBool(1, 2));
		assertEquals(-3, (int) csv.getSByte(2, 0));
	}

	@Test
	public void chipCellsFromSheet() {
		BufferedImage sheet = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 8; i++) {
			// Colour i+1 goes to the centre of cell i, counted left to right then down: column i %
			// 4, row i / 4. Cell 6 is column 2, row 1, and holds colour 7.
			sheet.setRGB(i % 4 * 10 + 5, i / 4 * 10 + 5, i + 1);
		}
		TUImageChip chip = new TUImageChip(new TUImage(sheet), 10, 10);
		// A 40x20 sheet in 10x10 cells gives 4 columns and 2 rows.
		assertEquals(4, chip.column());
		assertEquals(2, chip.row());
		assertEquals(7, chip.getImage(6).m_bi.getRGB(5, 5) & 0xFFFFFF);
	}

	@Test
	public void charArrayNumbers() {
		TUCharArray ca = new TUCharArray(8);
		// set returns the number of characters written, 4 for "-120", and a 0 follows them.
		assertEquals(4, ca.set(-120, false));
		assertEquals("-120", new String(ca.m_ca, 0, 4));
		assertEquals(0, ca.m_ca[4]);
		// With true, the digits and sign are full-width. getLength of 6 for these three characters
		// matches a count of 2 for each.
		ca.set(-45, true);
		assertEquals("\uff0d\uff14\uff15", new String(ca.m_ca, 0, 3));
		assertEquals(6, ca.getLength());
		assertEquals('\uff11', TUCharArray.toZenkaku('1'));
	}

	@Test
	public void fontCacheByWholeSize() {
		// Sizes are cut to whole numbers, so 12, 12.5 and 12.9 all share one cached 12-point Font.
		assertSame(TUFont.getFont(12f), TUFont.getFont(12.9f));
		assertEquals(12, TUFont.getFont(12.5f).getSize());
		assertNotSame(TUFont.getFont(12f), TUFont.getFont(13f));
	}

	@Test
	public void keyPadAngle() {
		byte[] k = TUKey.s_sbaKey;
		Arrays.fill(k, (byte) 0);
		assertEquals(-1, TUKeyPad.getAngle8());
		// 39, 38 and 37 are VK_RIGHT, VK_UP and VK_LEFT. Right alone gives 0 and right plus up
		// gives 1. With left and right both held and up at -1, the result is -1: the opposite keys
		// cancel and -1 does not count as held.
		k[39] = 1;
		assertEquals(0, TUKeyPad.getAngle8());
		k[38] = 1;
		assertEquals(1, TUKeyPad.getAngle8());
		k[38] = -1;
		k[37] = 1;
		assertEquals(-1, TUKeyPad.getAngle8());
		Arrays.fill(k, (byte) 0);
	}
}
