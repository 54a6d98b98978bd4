/*
 * Camera's state is static, so reset() comes first; the test checks that the camera rises steadily
 * to 100 without passing it, holds there for 0.5 s, then moves to 94 after 0.6 s more.
 */
package renladex.supercompass.compassfree.object;

import static org.junit.Assert.*;

import org.junit.Test;

public class CameraTest
{
	@Test
	public void eases_to_its_destination_then_drifts_up()
	{
		Camera.reset();
		Camera.set_dest_pos_y( 100 );
		float prev = 0;
		for( int i = 0; i < 500 && Camera.pos_y() < 100; ++i )
		{
			Camera.update( 0.02f );
			assertTrue( Camera.pos_y() > prev && Camera.pos_y() <= 100 );
			prev = Camera.pos_y();
		}
		assertEquals( 100, Camera.pos_y(), 0 );

		// waits one second there, then drifts up at the idle speed of 10
		Camera.update( 0.5f );
		assertEquals( 100, Camera.pos_y(), 0 );
		Camera.update( 0.6f );
		assertEquals( 94, Camera.pos_y(), 0.001f );
	}
}
