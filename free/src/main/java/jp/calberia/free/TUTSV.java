/*
 * Reads a tab-separated table from a URL as rows located by byte offsets: the constructor counts
 * line breaks, then scans row starts in a second pass. Each select call opens the URL again and
 * reads the rows in order, each by its length, taking one column from every row. So the whole
 * table is read once per call.
 */
package jp.calberia.free;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * タブで区切られた文字列
 */
public class TUTSV {
	public int m_count;
	public URL m_url;
	public int[] m_iaRowPos;
	public TUTSV(URL uri) throws IOException {
		this.m_url = uri;
		// For "0\tT\t1\n1\tT\t0\n" this is 2, and the scan gives starts [0, 6, 12].
		this.m_count = TUStd.countCRLF(uri);
		this.m_iaRowPos = TUStd.scanCRLF(uri, this.m_count);
		// Blank lines start no row, so the breaks they add leave row starts that were never set.
		while (this.m_count > 0 && this.m_iaRowPos[this.m_count] == 0) {
			this.m_count--;
		}
	}
	public int length(int iRow) {
		// Includes the row's line break, which trimCRLF later zeroes: row 0 above is 6 bytes.
		return this.m_iaRowPos[iRow + 1] - this.m_iaRowPos[iRow];
	}
	public static int readInt(InputStream is, int iSize, int iColumn)
			throws IOException {
		return TUStd.splitInt(is, iSize, '\t', iColumn);
	}
	public static String readString(InputStream is, int iSize, int iColumn)
			throws IOException {
		return TUStd.splitString(is, iSize, '\t', iColumn);
	}
	public InputStream openInputStream() throws IOException {
		return this.m_url.openStream();
	}
	public int[] selectInt(int iColumn) throws IOException {
		int[] ia = new int[this.m_count];
		try (InputStream is = this.openInputStream()) {
			// Rows are read back to back, so the stream stays aligned with m_iaRowPos only because
			// each read takes exactly length(i) bytes.
			for (int i = 0; i < this.m_count; i++) {
				ia[i] = readInt(is, length(i), iColumn);
			}
		}
		return ia;
	}
	public String[] selectString(int iColumn) throws IOException {
		String[] sa = new String[this.m_count];
		try (InputStream is = this.openInputStream()) {
			for (int i = 0; i < this.m_count; i++) {
				sa[i] = readString(is, length(i), iColumn);
			}
		}
		return sa;
	}
}
