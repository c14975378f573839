/*
 * Loads a text file and splits each line on commas into a jagged grid of strings. Cells can be
 * read raw or trimmed, or parsed into ints, booleans and bytes. Rows may differ in length, so
 * column counts are kept per row.
 */
package jp.calberia.free.tugame;

import java.util.Vector;

public class TUCSV
{
	/**
	 * TUFile.readString returns null when reading fails, and split then throws
	 * NullPointerException.
	 */
	public TUCSV(String fname)
	{
		m_saa = split(TUFile.readString(fname));
	}
	
	public static String[][] split(Vector<String> v)
	{
		String[][] saa = new String[v.size()][];
		for (int i = 0; i < v.size(); ++i)
		{
			// String.split drops trailing empty fields, so a,b,, gives two cells and column(row)
			// reports 2.
			saa[i] = v.get(i).split(",");
		}
		
		return saa;
	}
	
	/**
	 * Uses the first row's width and throws ArrayIndexOutOfBoundsException when the file had no
	 * lines.
	 */
	public int column()
	{
		return column(0);
	}
	
	public int column(int row)
	{
		return m_saa[row].length;
	}
	
	public String[] get(int row)
	{
		return m_saa[row];
	}
	
	public String get(int row, int col)
	{
		return m_saa[row][col];
	}
	
	/**
	 * Parses decimal text in the range -128..127; text that is out of range or not a number throws
	 * NumberFormatException.
	 */
	public Byte getSByte(int row, int col)
	{
		return new Byte(getTrim(row, col));
	}
	
	public String getTrim(int row, int col)
	{
		return get(row, col).trim();
	}
	
	/**
	 * An empty cell or 0 is false and anything else is true, so 00 and false both read as true.
	 */
	public boolean parseBool(int row, int col)
	{
		String s = getTrim(row, col);
		return ((s.length() > 0) && !s.equals("0"));
	}
	
	/**
	 * A 0x prefix is parsed as hex through long and then narrowed, so 0xFFFFFFFF gives -1 instead
	 * of overflowing Integer.parseInt.
	 */
	public int parseInt(int row, int col)
	{
		String s = getTrim(row, col);
		if (s.startsWith("0x"))
		{
			return (int) Long.parseLong(s.substring(2), 16);
		}
		return Integer.parseInt(s);
	}
	
	/**
	 * Treats every row as being as wide as the first.
	 */
	public int size()
	{
		return row() * column();
	}
	
	public boolean[][] toJagBool()
	{
		boolean[][] raa = new boolean[row()][];
		for (int row = 0; row < row(); ++row)
		{
			raa[row] = new boolean[column(row)];
			for (int col = 0; col < column(row); ++col)
			{
				raa[row][col] = parseBool(row, col);
			}
		}
		return raa;
	}
	
	public Vector<Vector<Byte>> toListSByte()
	{
		Vector<Vector<Byte>> vv = new Vector<Vector<Byte>>();
		
		for (int row = 0; row < row(); ++row)
		{
			Vector<Byte> v = new Vector<Byte>();
			
			for (int col = 0; col < column(row); ++col)
			{
				v.add(getSByte(row, col));
			}
			
			vv.add(v);
		}
		
		return vv;
	}
	
	public int row()
	{
		return m_saa.length;
	}
	
	String[][] m_saa;
}
