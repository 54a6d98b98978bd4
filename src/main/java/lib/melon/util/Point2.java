/*
 * A mutable pair of float coordinates that Set overwrites in place.
 */
package lib.melon.util;

public class Point2
{
	public float x;
	public float y;

	public Point2()
	{
	}

	public Point2( float _x, float _y )
	{
		x = _x;
		y = _y;
	}

	public void Set( float _x, float _y )
	{
		x = _x;
		y = _y;
	}
}
