/*
 * Converts a long or float to text with Java's own toString.
 */
package lib.melon.util;

public class string_util
{
	public static String longToString( long value )
	{
		return Long.toString( value );
	}

	public static String floatToString( float value )
	{
		return Float.toString( value );
	}
}
