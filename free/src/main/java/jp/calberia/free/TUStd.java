/*
 * Static helpers for strings and raw bytes, which TUTSV uses to read tab-separated rows. They
 * count and locate line breaks, find a column by counting delimiters, and take a field up to the
 * next control byte. Field text is decoded with the platform default charset.
 */
package jp.calberia.free;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 標準命令
 */
public class TUStd {
	public TUStd() {
	}
	public static byte[] arrayresize(byte[] bSrc, int n) {
		byte[] bDst = new byte[n];
		if (bSrc != null) {
			System.arraycopy(bSrc, 0, bDst, 0, (n < bSrc.length) ? n
					: bSrc.length);
		}
		return bDst;
	}
	public static int count(String s1, String s2) {
		int i = 0, n = 0;
		// Each search resumes one past the last match start, so overlapping matches count:
		// count("aaa", "aa") is 2.
		while ((i = s1.indexOf(s2, i) + 1) > 0) {
			n++;
		}
		return n;
	}
	public static int countControlCharacter(byte[] b) {
		int n = 0;
		for (int i = 0; i < b.length; i++) {
			if ((b[i] >= 0) && (b[i] < 32)) {
				n++;
			}
		}
		return n;
	}
	public static int countCRLF(InputStream is) throws IOException {
		int c, n = 0;
		boolean bCR, bLast;
		bLast = false;
		// Stops at the end of the stream and also at any zero byte; CR always counts, LF only when
		// it doesn't follow CR, so CRLF, CR and LF each count as one break.
		while ((c = is.read()) > 0) {
			bCR = c == 13;
			if (bCR) {
				n++;
			}
			if (!bLast && (c == 10)) {
				n++;
			}
			bLast = bCR;
		}
		return n;
	}
	public static int countCRLF(URL id) throws IOException {
		InputStream is = id.openStream();
		int n = TUStd.countCRLF(is);
		is.close();
		return n;
	}
	public static int indexOf(byte[] bSrc, int iIndex, char cDst) {
		if (iIndex < 0) {
			return -1;
		}
		for (int i = iIndex; i < bSrc.length; i++) {
			if (bSrc[i] == cDst) {
				return i;
			}
		}
		return -1;
	}
	public static int indexOfColumn(byte[] bSrc, char cDst, int iColumn) {
		int iIndex = 0;
		// Skips iColumn delimiters: in "3\tT\t5" column 2 starts at offset 4; too few delimiters
		// gives -1, which parseString turns into null.
		while (--iColumn >= 0) {
			iIndex = TUStd.indexOf(bSrc, iIndex, cDst) + 1;
			if (iIndex == 0) {
				return -1;
			}
		}
		return iIndex;
	}
	/**
	 * Any byte 0–31 ends a field: tab, CR, LF or the zeros trimCRLF writes. Bytes of multi-byte
	 * characters are negative here and never match.
	 */
	public static int indexOfControlCharacter(byte[] bSrc, int iIndex) {
		int i;
		for (i = iIndex; i < bSrc.length; i++) {
			if ((bSrc[i] >= 0) && (bSrc[i] < 32)) {
				break;
			}
		}
		return i;
	}
	public static float parseFloat(String s) {
		return Float.parseFloat(s);
	}
	public static int parseInt(byte[] b, int i) {
		return Integer.parseInt(TUStd.parseString(b, i));
	}
	public static String parseString(byte[] b, int i) {
		return (i < 0 ? null : new String(b, i, TUStd.indexOfControlCharacter(
				b, i)
				- i));
	}
	public static byte[] readSByte(InputStream is, int i) throws IOException {
		byte[] b = new byte[i];
		// Reads until i bytes or the end of the stream, so the array is cut only at the end.
		int n = is.readNBytes(b, 0, i);
		if (n < i) {
			b = TUStd.arrayresize(b, n);
		}
		return b;
	}
	public static int[] scanCRLF(InputStream is, int iColumn)
			throws IOException {
		int c, iLen = 1, iStart = 0;
		boolean bCR, bLF, bLast;
		bLast = bLF = false;
		// ia[k] receives the byte offset where row k starts; a break only sets bLF, and the offset
		// is recorded at the next byte of 32 or above, so a run of blank lines yields one entry.
		int[] ia = new int[iColumn + 1];
		ia[0] = 0;
		while ((c = is.read()) > 0) {
			bCR = c == 13;
			if (bCR || (!bLast && (c == 10))) {
				bLF = true;
			}
			bLast = bCR;
			if (c >= 32) {
				if (bLF) {
					ia[iLen++] = iStart;
				}
				bLF = false;
			}
			iStart++;
		}
		// A trailing break records the total length as the end of the last row:
		// "0\tT\t1\n1\tT\t0\n" gives [0, 6, 12].
		if (bLF) {
			ia[iLen] = iStart;
		}
		return ia;
	}
	public static int[] scanCRLF(URL id, int iColumn) throws IOException {
		InputStream is = id.openStream();
		int[] ia = TUStd.scanCRLF(is, iColumn);
		is.close();
		return ia;
	}
	public static String[] split(String s1, String s2) {
		String[] sa = new String[TUStd.count(s1, s2) + 1];
		for (int i = 0, j = 0, k = 0; k < sa.length; k++) {
			// Plain substring search, no regular expression.
			j = s1.indexOf(s2, i);
			if (j < 0) {
				j = s1.length();
			}
			sa[k] = s1.substring(i, j);
			i = j + s2.length();
		}
		return sa;
	}
	public static int splitInt(String s, char c, int iColumn) {
		return TUStd.splitInt(s.getBytes(), c, iColumn);
	}
	public static int splitInt(byte[] b, char c, int iColumn) {
		return TUStd.parseInt(b, TUStd.indexOfColumn(b, c, iColumn));
	}
	public static int splitInt(InputStream is, int iSize, char c, int iColumn)
			throws IOException {
		return TUStd.splitInt(TUStd.trimCRLF(TUStd.readSByte(is, iSize)), c,
				iColumn);
	}
	public static String splitString(byte[] b, char c, int iColumn) {
		return TUStd.parseString(b, TUStd.indexOfColumn(b, c, iColumn));
	}
	public static String splitString(InputStream is, int iSize, char c,
			int iColumn) throws IOException {
		return splitString(trimCRLF(readSByte(is, iSize)), c, iColumn);
	}
	public static byte[] trimCRLF(byte[] b) {
		for (int i = b.length - 1; i >= 0; i--) {
			// Zeroes trailing CR and LF in place instead of shortening the array, so parseString
			// stops before them.
			if ((b[i] != 13) && (b[i] != 10)) {
				break;
			}
			b[i] = 0;
		}
		return b;
	}
}
