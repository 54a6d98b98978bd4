/*
 * Plain holder for one location fix: coordinates, altitude, declination and speed, with flags
 * telling whether altitude and speed are valid, plus formatted text.
 */
package renladex.supercompass.compassfree.activi;

public class LocInfo
{
	public double m_latitude = 0;
	public double m_longitude = 0;
	public double m_altitude = 0;
	public float m_declination = 0;
	public float m_speed = 0;
	public boolean m_has_altitude = false;
	public boolean m_has_speed = false;
	
	public String m_location_text = "";
	public String m_address_text = "";
	public String m_latitude_text = "";
	public String m_longitude_text = "";
}
