/*
 * Static helpers that set text on buttons and labels.
 */
package jp.calberia.free;

public class TUCLib
{
	public static void setText(TUButton atubutton[], String as[])
	{
		// Needs at least as many buttons as strings.
		for(int i = 0; i < as.length; i++)
			atubutton[i].setText(as[i]);

	}

	public static void setText(TULabel tulabel, String s)
	{
		tulabel.setText(s);
	}
}
