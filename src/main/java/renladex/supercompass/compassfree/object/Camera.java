/*
 * Camera position shared by all code through static fields, with smooth vertical scrolling. update
 * moves pos_y toward a destination y with a speed that eases toward a distance-based target. Once
 * pos_y reaches the destination, a short pause counts down, then the camera drifts toward smaller
 * y at the idle speed and drags the destination along. set_dest_pos_y starts a scroll and restarts
 * the pause; set_pos and set_pos_y jump directly with no scroll.
 */
package renladex.supercompass.compassfree.object;

public class Camera {
	public static final float ms_initial_idle_speed	  = 10;
	public static final float ms_max_add_idle_speed	  = 45;
    private static final float ms_camera_speed        = 510;
	private	static final float ms_max_scroll_stop_count = 1;
	private static float ms_posX                      = 0;
	private static float ms_posY                      = 0;
	private static float ms_dest_y                    = ms_posY;
	private static float ms_idle_speed				  = 60;
	/**
	 * Time left, in the units of update's time argument, before idle drift starts after the
	 * destination is reached.
	 */
	private static float ms_scroll_stop_count		  = ms_max_scroll_stop_count;
	
	/**
	 * Signed current vertical speed, kept between calls so the acceleration eases over several
	 * frames.
	 */
	static float ms_cur_camera_speed = 0;

	public static float pos_x()
	{
		return ms_posX;
	}

	public static float pos_y()
	{
		return ms_posY;
	}
    
	/**
	 * Idle speed is reset to ms_initial_idle_speed (10), not to the field's starting value of 60.
	 */
	public static void reset()
	{
		ms_posX 			   = 0;
		ms_posY 			   = 0;
		ms_dest_y 			   = ms_posY;
		ms_idle_speed          = ms_initial_idle_speed;
		ms_scroll_stop_count   = ms_max_scroll_stop_count;
		ms_cur_camera_speed    = 0;
	}
	
	public static void set_idle_speed(float speed)
	{
		ms_idle_speed = speed;
	}
	
   	public static void update(float time)
    {
		float dpos_y = ms_dest_y - ms_posY;
		if ( dpos_y > 0 )
		{
			// Target speed grows with distance, 510 per 100 units, clamped to [10, 510]. For
			// example, dpos_y 50 gives 255, and dpos_y 1 gives 5.1, which is raised to 10.
			float dest_camera_speed = ms_camera_speed * dpos_y / 100;
			if ( dest_camera_speed > ms_camera_speed )
				dest_camera_speed = ms_camera_speed;
			else if ( dest_camera_speed < ms_initial_idle_speed )
				dest_camera_speed = ms_initial_idle_speed;

			if ( ms_cur_camera_speed > dest_camera_speed )
			{
				// Each frame closes 5*time of the gap to the target speed, so time 0.1 closes half
				// of it. The clamp below stops overshoot when 5*time exceeds 1.
				ms_cur_camera_speed -= (ms_cur_camera_speed - dest_camera_speed) * 5 * time;
				if ( ms_cur_camera_speed < dest_camera_speed )
					ms_cur_camera_speed = dest_camera_speed;
			}
			else if ( ms_cur_camera_speed < dest_camera_speed )
			{
				ms_cur_camera_speed += (dest_camera_speed - ms_cur_camera_speed) * 5 * time;
				if ( ms_cur_camera_speed > dest_camera_speed )
					ms_cur_camera_speed = dest_camera_speed;
			}

			float dy = ms_cur_camera_speed * time;
			// If this step would pass the destination, the camera snaps to it instead.
			if ( dpos_y >= dy )
				ms_posY += dy;
			else
				ms_posY = ms_dest_y;
		}
		else if ( dpos_y < 0 )
		{

			float dest_camera_speed = ms_camera_speed * dpos_y / 100;
			if ( dest_camera_speed < -ms_camera_speed )
				dest_camera_speed = -ms_camera_speed;
			else if ( dest_camera_speed > -ms_initial_idle_speed )
				dest_camera_speed = -ms_initial_idle_speed;

			if ( ms_cur_camera_speed > dest_camera_speed )
			{
				ms_cur_camera_speed -= (ms_cur_camera_speed - dest_camera_speed) * 5 * time;
				if ( ms_cur_camera_speed < dest_camera_speed )
					ms_cur_camera_speed = dest_camera_speed;
			}
			else if ( ms_cur_camera_speed < dest_camera_speed )
			{
				ms_cur_camera_speed += (dest_camera_speed - ms_cur_camera_speed) * 5 * time;
				if ( ms_cur_camera_speed > dest_camera_speed )
					ms_cur_camera_speed = dest_camera_speed;
			}

			float dy = ms_cur_camera_speed * time;
			// dpos_y and dy are both negative here, so <= means the remaining distance is at least
			// one step.
			if ( dpos_y <= dy )
				ms_posY += dy;
			else
				ms_posY = ms_dest_y;
		}
		else
		{
			if ( ms_scroll_stop_count > 0 )
				ms_scroll_stop_count -= time;

			if ( ms_scroll_stop_count <= 0 )
			{
				// Setting the destination to the new position keeps later calls in this branch
				// until set_dest_pos_y is called.
				ms_posY -= ms_idle_speed * time;
				ms_dest_y = ms_posY;

				// Reports the drift as a negative speed, so a scroll that starts later eases away
				// from it.
				ms_cur_camera_speed = -ms_idle_speed;
			}
			else
				ms_cur_camera_speed = 0;
		}
    }
 
    public static void set_pos(float _x, float _y)
 	{
        ms_posX = _x;
		ms_posY = _y;
		
		// Setting the destination equal to the position means update does not scroll back.
		ms_dest_y = ms_posY;
	}

    public static void set_pos_x(float _x)
    {
        ms_posX = _x;
    }
 
	public static void set_dest_pos_y(float _y)
	{
		ms_dest_y = _y;
		// Restarting the pause delays idle drift by a full ms_max_scroll_stop_count after the next
		// arrival.
		ms_scroll_stop_count = ms_max_scroll_stop_count;
	}

	public static void set_pos_y(float _y)
 	{
 		ms_posY = _y;
		ms_dest_y = ms_posY;
 	}

	public static float get_dest_y()
	{
		return ms_dest_y;
	}
};
