/*
 * Tests for helpers in jp.calberia.free: TUTSV reads a tab-separated file through an overridable
 * openInputStream, TUStd splits and counts strings, and TULabel.drawText lays out lines. Layout is
 * checked by rendering into images and finding the leftmost inked column in each 40-pixel line
 * band.
 */
package jp.calberia.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;

public class RulesTest {
	@Test
	public void tsvReadsRowsWithAnyLineEnd() throws Exception {
		// A one-element array lets the anonymous streams add to one close count across all three
		// files.
		int[] closed = { 0 };
		for (String end : new String[] { "\n", "\r", "\r\n" }) {
			File f = File.createTempFile("rows", ".tsv");
			// Each file holds rows "1 T x" and "22 B", with an empty line between them that must
			// not become a row.
			Files.write(f.toPath(), ("1\tT\tx" + end + end + "22\tB" + end).getBytes());
			// A stream that gives at most two bytes a read and counts its closes.
			TUTSV tsv = new TUTSV(f.toURI().toURL()) {
				public InputStream openInputStream() throws IOException {
					return new FilterInputStream(super.openInputStream()) {
						public int read(byte[] b, int off, int len) throws IOException {
							// Capping each read at 2 bytes splits "\r\n" and the rows across
							// reads.
							return super.read(b, off, Math.min(len, 2));
						}
						public void close() throws IOException {
							closed[0]++;
							super.close();
						}
					};
				}
			};
			assertArrayEquals(new int[] { 1, 22 }, tsv.selectInt(0));
			assertArrayEquals(new String[] { "T", "B" }, tsv.selectString(1));
			// The second row has no third field, so it is selected as null.
			assertArrayEquals(new String[] { "x", null }, tsv.selectString(2));
		}
		// Three selects on each of three files, and 9 = 3 × 3 closes, so each select opens and
		// closes its own stream.
		assertEquals(9, closed[0]);
	}

	@Test
	public void splitAndCount() {
		// The split is on the two-character text backslash-n, and a trailing separator keeps an
		// empty last element. count finds overlapping matches: "aa" occurs at 0 and 1 in "aaa".
		// splitInt takes field 1, which is 20.
		assertArrayEquals(new String[] { "a", "b", "" }, TUStd.split("a\\nb\\n", "\\n"));
		assertArrayEquals(new String[] { "" }, TUStd.split("", ","));
		assertEquals(2, TUStd.count("aaa", "aa"));
		assertEquals(20, TUStd.splitInt("10\t20\t30", '\t', 1));
	}

	/** Lays the text out in lines 40 apart and returns the image it drew. */
	static BufferedImage layout(String s, int width) {
		// The extra 40 pixels keep overflowing text on the image; the 160-pixel height holds four
		// 40-pixel line bands.
		BufferedImage bi = new BufferedImage(width + 40, 160, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bi.createGraphics();
		g.setFont(new Font("Monospaced", Font.PLAIN, 10));
		// drawText draws through the static s_g2d, so that field has to be set before each call.
		TULabel.s_g2d = g;
		TULabel.drawText(0, 12, TULabel.getCharWidth('、', 1), s.toCharArray(), width, 40, 1);
		return bi;
	}

	/** The leftmost inked x of a line, or -1 for a blank line. */
	static int left(BufferedImage bi, int line) {
		for (int x = 0; x < bi.getWidth(); x++) {
			for (int y = line * 40; y < line * 40 + 40; y++) {
				if (bi.getRGB(x, y) != 0) {
					return x;
				}
			}
		}
		return -1;
	}

	@Test
	public void labelLineLayout() {
		// Run once on empty text so that TULabel.s_g2d is set before the getCharWidth calls below.
		layout("", 0);
		int a = TULabel.getCharWidth('A', 1);
		// Five 'A' plus half a '、' fit on a line, so ten A's take exactly two lines and a sixth
		// character normally wraps.
		int width = 5 * a + TULabel.getCharWidth('、', 1) / 2;
		BufferedImage plain = layout("AAAAAAAAAA", width);
		assertTrue(left(plain, 1) >= 0);
		assertEquals(-1, left(plain, 2));
		assertTrue(left(layout("AAAAAB", width), 1) >= 0);
		for (String c : new String[] { "、", "。", "」" }) {
			assertEquals(c, -1, left(layout("AAAAA" + c, width), 1));
		}
		BufferedImage quoted = layout("「AAAAAAAAA", width);
		// The continuation line under an opening '「' is expected to start further right by the
		// width of '「'.
		assertEquals(left(plain, 1) + TULabel.getCharWidth('「', 1), left(quoted, 1));
		BufferedImage newline = layout("A\nA", width);
		assertTrue(left(newline, 1) >= 0);
		// The two-character escape must render pixel for pixel like a real newline over the first
		// two line bands.
		BufferedImage escaped = layout("A\\nA", width);
		for (int y = 0; y < 80; y++) {
			for (int x = 0; x < width; x++) {
				assertEquals(newline.getRGB(x, y), escaped.getRGB(x, y));
			}
		}
	}
}
