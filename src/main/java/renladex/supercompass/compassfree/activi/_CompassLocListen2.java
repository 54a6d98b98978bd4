/*
 * Builds the same LocInfo as the compass listener for each fix and hands its fields to the page,
 * keeping nothing between fixes.
 */
package renladex.supercompass.compassfree.activi;

import android.location.Location;
import android.location.LocationListener;

/**
 * LocationActivi's location listener: each fix rewrites the open page.
 */
public class _CompassLocListen2 implements LocationListener
{
	LocationActivi m_activity;

	public _CompassLocListen2(LocationActivi activity)
	{
		m_activity = activity;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		LocInfo info = _CompassLocListen.make_loc_info(m_activity, location);

		m_activity.set_location_text(info.m_latitude_text, info.m_longitude_text, info.m_address_text,
			info.m_declination, info.m_has_altitude, info.m_altitude, info.m_has_speed, info.m_speed);
	}
}
