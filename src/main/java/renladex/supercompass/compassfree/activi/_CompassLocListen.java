/*
 * Each fix goes through make_loc_info, which builds a LocInfo snapshot of the coordinates, their
 * degree text, a geocoded address and the magnetic declination. onLocationChanged swaps in that
 * snapshot, raises the updated flag and passes the declination down through the activity's view,
 * renderer and game app. Every getter reads the newest snapshot. Before the first fix they give a
 * fresh LocInfo's values, and get_location_updated is false.
 */
package renladex.supercompass.compassfree.activi;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;

import renladex.supercompass.compassfree.CompassActivi;

import java.util.List;

/**
 * CompassActivi's location listener: keeps the latest fix and gives its declination to the game
 * app, which turns true north on.
 */
public class _CompassLocListen implements LocationListener
{
	CompassActivi m_activity;
	LocInfo m_loc_info = new LocInfo();
	boolean m_location_updated = false;

	public _CompassLocListen(CompassActivi activity)
	{
		m_activity = activity;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		// The whole object is replaced, so the getters never mix fields from two fixes.
		m_loc_info = make_loc_info(m_activity, location);
		m_location_updated = true;

		m_activity.GetGameView().GetRenderer().GetGameApp().set_declination(m_loc_info.m_declination);
	}

	/**
	 * Shared with _CompassLocListen2. The address is empty when Geocoder finds none or fails.
	 */
	static LocInfo make_loc_info(Context context, Location location)
	{
		LocInfo info = new LocInfo();

		info.m_latitude = location.getLatitude();
		info.m_longitude = location.getLongitude();
		info.m_has_altitude = location.hasAltitude();
		info.m_altitude = location.getAltitude();
		info.m_has_speed = location.hasSpeed();
		info.m_speed = location.getSpeed();

		info.m_latitude_text = Location.convert(info.m_latitude, Location.FORMAT_DEGREES);
		info.m_longitude_text = Location.convert(info.m_longitude, Location.FORMAT_DEGREES);

		try
		{
			// Geocoder runs synchronously, and at most one result is asked for.
			List<Address> addresses = new Geocoder(context).getFromLocation(info.m_latitude, info.m_longitude, 1);
			// An address with no first line leaves the address text as it was.
			if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null)
			{
				info.m_address_text = addresses.get(0).getAddressLine(0);
			}
		}
		catch (Exception ex)
		{
		}

		// Declination (degrees, east positive) depends on position, height and date, so the
		// current time is passed; without an altitude, getAltitude gives 0.
		GeomagneticField field = new GeomagneticField((float)info.m_latitude, (float)info.m_longitude,
			(float)info.m_altitude, System.currentTimeMillis());
		info.m_declination = field.getDeclination();

		return info;
	}

	public boolean get_location_updated()
	{
		return m_location_updated;
	}

	public double get_latitude()
	{
		return m_loc_info.m_latitude;
	}

	public double get_longitude()
	{
		return m_loc_info.m_longitude;
	}

	public String get_address_text()
	{
		return m_loc_info.m_address_text;
	}

	public String get_latitude_text()
	{
		return m_loc_info.m_latitude_text;
	}

	public String get_longitude_text()
	{
		return m_loc_info.m_longitude_text;
	}

	public double get_altitude()
	{
		return m_loc_info.m_altitude;
	}

	public boolean has_altitude()
	{
		return m_loc_info.m_has_altitude;
	}

	public float get_speed()
	{
		return m_loc_info.m_speed;
	}

	public boolean has_speed()
	{
		return m_loc_info.m_has_speed;
	}
}
