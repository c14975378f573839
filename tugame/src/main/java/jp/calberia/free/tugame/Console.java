package jp.calberia.free.tugame;

public class Console
{
	/**
	 * Writes the message and a line separator to standard output.
	 */
	public static void WriteLine(String message)
	{
		System.out.println(message);
	}
}
