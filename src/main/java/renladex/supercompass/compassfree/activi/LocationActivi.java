/*
 * Shows latitude, longitude, magnetic declination, altitude, speed and address. In onCreate these
 * are read from the main compass activity and its GameApp, then formatted by set_location_text,
 * which adds feet and mph conversions. While the screen is resumed it requests network and GPS
 * location updates for a _CompassLocListen2 built with this activity, and it removes them on pause
 * and destroy. m_location_requested pairs each request with one removal, so repeated lifecycle
 * calls do not register or remove twice.
 */
package renladex.supercompass.compassfree.activi;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import compass.renladex.supercompass.compassfree.system.AppSystem;

import renladex.supercompass.compassfree.CompassActivi;
import renladex.supercompass.compassfree.CompassApp;
import renladex.supercompass.compassfree.R;
import renladex.supercompass.compassfree.ad.Admob2;
import renladex.supercompass.compassfree.frame.GameApp;

import lib.melon.util.string_util;

public class LocationActivi  extends Activity
{
	Admob2 m_admob = null;

	/**
	 * Created lazily on the first resume, together with the listener, and then reused.
	 */
	private LocationManager m_location_mangaer   = null;
	private _CompassLocListen2 m_location_listener = null;

	boolean m_location_requested = false;

	private void init_location_service()
	{
		InitLocationService();
		RequestLocationUpdates();
	}
	
	/**
	 * Pause and destroy both remove updates; the flag makes the destroy call a no-op after a
	 * pause.
	 */
	private void pause_location_service()
	{
		RemoveLocationUpdates();
	}
	
	private void destroy_location_service()
	{
		RemoveLocationUpdates();
	}
	
	void InitLocationService()
	{
		if(m_location_mangaer == null)
		{
			m_location_mangaer = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
			m_location_listener = new _CompassLocListen2(this);
		}
	}

	/** 위치 수신을 요구한다 */
	void RequestLocationUpdates()
	{
		// The flag is set before the requests, so even if both of them throw, a later
		// RemoveLocationUpdates still calls removeUpdates.
		if(m_location_requested == false)
		{
			m_location_requested = true;
			
			try
			{
				// Any exception, such as a SecurityException when location permission is missing,
				// is swallowed so that the screen still opens.
				m_location_mangaer.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
						3000,      //현재 위치를 얻기위해서 필요한 delay 시간이다. milli-seconds.
						2,         //위치갱신을 받을 위치변화량. meters.
						m_location_listener       //현재의 위치정보를 받을 locationListener.
						);
			}
			catch(Exception e){}

			// A try of its own, so GPS is requested even if the network request throws.
			try
			{
				m_location_mangaer.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						3000, //현재 위치를 얻기위해서 필요한 delay 시간이다. milli-seconds.
						2, //위치갱신을 받을 위치변화량. meters.
						m_location_listener  //현재의 위치정보를 받을 locationListener.
						);
			}
			catch(Exception e){}
		}
	}
	
	void RemoveLocationUpdates()
	{
		if(m_location_requested)
		{
			// The flag is cleared first, so a throwing removeUpdates is not retried.
			m_location_requested = false;
			
			try
			{
				m_location_mangaer.removeUpdates(m_location_listener);
			}
			catch(Exception e){}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppSystem.onCreateActivity(this);

		setContentView(R.layout.location_page);
		
		m_admob = new Admob2(this, R.id.ad_layer, R.id.ad_height, R.string.ad_unit_id_2, R.anim.in_animation);

		ActivateAdView();
		
		CompassApp app = (CompassApp)getApplicationContext();
		CompassActivi activity = app.GetActivity();
		
		// If the main activity is null or any getter in the chain throws, set_location_text is
		// skipped and the views stay as they were inflated.
		try
		{
			String latitude_text  = activity.get_latitude_text();
			String longitude_text = activity.get_longitude_text();
			String address_text   = activity.get_address_text();
			
		    GameApp gameApp = activity.GetGameView().GetRenderer().GetGameApp();
			float declination = gameApp.get_declination();
			
			boolean has_altitude = activity.has_altitude();
			double altitude = activity.get_altitude();
			boolean has_speed = activity.has_speed();
			float speed = activity.get_speed();
			
			set_location_text(latitude_text, longitude_text, address_text, declination, has_altitude, altitude, has_speed, speed);
		}
		catch(Exception e){}	
	}
	
	/**
	 * Conversion factors: kilometres to miles, and metres to feet.
	 */
	final double KM_TO_MILE = 0.621371192237334;
	final double METER_TO_FEET = 3.280839895;
	
	void set_location_text(String string_latitude_text, String string_longitude_text, String string_address_text, float declination, boolean has_altitude, double altitude, boolean has_speed, float speed)
	{
		TextView latitude_text 		= findViewById(R.id.latitude_text);
		TextView longitude_text 	= findViewById(R.id.longitude_text);
		TextView decline_text 		= findViewById(R.id.decline_text);
		
		TextView altitude_text 		= findViewById(R.id.altitude_text);
		TextView speed_text 		= findViewById(R.id.speed_text);

		TextView address_text 		= findViewById(R.id.address_text);

		String latitude_result_text	 = getString(R.string.latitude) + " : " + string_latitude_text;
		String longitude_result_text = getString(R.string.longitude) + " : " + string_longitude_text;
			
		latitude_text .setText(latitude_result_text);
		longitude_text.setText(longitude_result_text);
			
		String decline_result_text = getString(R.string.dec_text) + " : "
				     + string_util.floatToString(declination)
				     + getString(R.string._angle);
		decline_text.setText(decline_result_text);
			
		if(has_altitude)
		{
			// Altitude is printed as a float, with metres followed by feet in brackets.
			String string_altitude = getString(R.string.altitude) + " : " + (float)altitude + " " + getString(R.string._meters);
			String string_altitude_feet = "(" + (float)(altitude*METER_TO_FEET) +
					" " + getString(R.string._feet) + ")";
			altitude_text.setText(string_altitude+string_altitude_feet);
		}
		else
		{
			altitude_text.setText(getString(R.string.altitude) + " : "
					+ getString(R.string.altitude_not_available));
		}
			
		if(has_speed)
		{
			// Speed arrives in m/s. For example, 10 m/s becomes 36000 m/h, then 36 km/h, shown
			// with about 22.37 mph.
			float temp_speed = speed * 60 * 60; // m/s -> m/h
			float km_per_hour = temp_speed * 0.001f;// m/h -> km/h
			
			String string_km_per_hour = getString(R.string.speed) + " : "
				+ km_per_hour + " " + getString(R.string._km_per_hour);
			
			String string_mile_per_hour = "(" + (float)(km_per_hour*KM_TO_MILE) +
				" " + getString(R.string._mile_per_hour) + ")";
			
			speed_text.setText(string_km_per_hour+string_mile_per_hour);
		}
		else
		{
			speed_text.setText(getString(R.string.speed) + " : "
				+ getString(R.string.speed_not_available));
		}

		// An empty address hides the row with GONE, so it takes up no space.
		if(string_address_text.length() > 0)
		{
			String address_result_text = getString(R.string.address) + " : " + string_address_text;
			address_text.setVisibility(View.VISIBLE); 
			address_text.setText(address_result_text);
		}
		else
		{
			address_text.setVisibility(View.GONE); 
		}
	}
	

	void ActivateAdView()
	{
		m_admob.ActivateAdView();
	}
	
	protected void onResume()
	{
		super.onResume();
		
		m_admob.resume();
		init_location_service();
	}

	protected void onPause()
	{
		pause_location_service();
		
		m_admob.pause();
		
		super.onPause();
	}

	/**
	 * Nothing to release here; location updates were already removed in onPause.
	 */
	protected void onStop()
	{
		super.onStop();
	}
	
	protected void onDestroy()
	{
		destroy_location_service();
		
		m_admob.destroy();
		
		AppSystem.onDestroyActivity();
		
		super.onDestroy();
	}

	public void onBackPressed()
	{
		AppSystem.onBackKey();

		super.onBackPressed();
	}
}
