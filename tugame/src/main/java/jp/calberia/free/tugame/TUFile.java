/*
 * Reads a text file line by line into a list, using FileReader and so the default charset. Any
 * IOException gives null rather than an exception.
 */
package jp.calberia.free.tugame;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

public class TUFile
{
	/**
	 * Throws NullPointerException when the read fails, since readString then returns null.
	 */
	public static String[] readAllLines(String fname)
	{
		return readString(fname).toArray(new String[0]);
	}
	
	public static Vector<String> readString(String fname)
	{
		try (BufferedReader br = new BufferedReader(new FileReader(fname)))
		{
			Vector<String> v = new Vector<String>();
			
			String s;
			while ((s = br.readLine()) != null)
			{
				v.add(s);
			}
			return v;
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
