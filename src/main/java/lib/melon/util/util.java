package lib.melon.util;

public class util
{
	public static float RadToDeg( float rad )
	{
		return rad * 180.0f / (float)Math.PI;
	}

	public static float DegToRad( float deg )
	{
		return deg * (float)Math.PI / 180.0f;
	}

	// Wraps value into [0, range): -90 with range 360 gives 270, 725 gives 5.
	public static float NormalizeRange( float value, float range )
	{
		float result = value % range;
		if( result < 0.0f )
		{
			result += range;
		}
		// A tiny negative value plus range can round up to range itself.
		if( result >= range )
		{
			result -= range;
		}
		return result;
	}
}
