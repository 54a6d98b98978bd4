/*
 * Shows how well the compass sensors are calibrated and how strong the surrounding magnetic field
 * is. Accuracy values are first copied from the main compass activity when it exists, and are then
 * kept current by onAccuracyChanged for the magnetometer and accelerometer. Each magnetic reading
 * is reduced to a field magnitude. The magnitude picks a color band, and that band decides which
 * of three stacked progress bars is visible and receives the value. set_accuracy_text and
 * set_cali_state_text both read the shared accuracy fields and m_magnetic_field, so they are
 * re-run whenever either side changes. Listeners are registered only while the screen is resumed.
 */
package renladex.supercompass.compassfree.activi;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import compass.renladex.supercompass.compassfree.system.AppSystem;

import renladex.supercompass.compassfree.CompassActivi;
import renladex.supercompass.compassfree.CompassApp;
import renladex.supercompass.compassfree.R;
import renladex.supercompass.compassfree.ad.Admob2;

public class CalibrationActivi extends Activity implements SensorEventListener
{
	/**
	 * Band codes held in m_color_type; each one selects exactly one of the three progress bars,
	 * which is both shown and updated.
	 */
	private static final int COLOR_BLUE   = 0;
	private static final int COLOR_YELLOW = 1;
	private static final int COLOR_RED    = 2;
	
	/**
	 * Message type telling set_accuracy_text to refresh both labels; it differs from the local
	 * codes 0 (magnetic) and 1 (accelerometer).
	 */
	private static final int UPDATE_ALL = 100;

	/**
	 * ARGB colors. The color_* values tint the accuracy and state labels, and the plain ones tint
	 * the field strength number.
	 */
	private static final int color_green = 0xFF55FF55;
	private static final int color_yellow = 0xFFFFFF55;
	private static final int color_red = 0xFFFF5555;
	private static final int yellow = 0xFFFFFF00;
	private static final int white = 0xFFFFFFFF;
	private static final int red = 0xFFFF0000;
	/**
	 * Used by set_cali_state_text both as the state text index (0 to 4, where 4 is best) and as
	 * the accuracy level (0 red, 1 yellow, 2 green).
	 */
	private static final int ZERO = 0;
	private static final int ONE = 1;
	private static final int TWO = 2;
	private static final int THREE = 3;
	private static final int FOUR = 4;

	/**
	 * A magnitude at or above this is treated as abnormal: the reading goes into the red band and
	 * the calibration state is forced to ZERO.
	 */
	static final float ms_normal_magnetic_strength = 90.0f;

	private SensorManager m_sensorManager;
	private Sensor        m_magneticSensor;
	private Sensor        m_gravitySensor;
	/**
	 * Latest magnetic vector (x, y, z), copied out of the event.
	 */
	private float[] m_magnet = new float[3];
	
	/**
	 * Guards against registering twice. Both onPause and onStop unregister, and the flag makes the
	 * second call a no-op.
	 */
	boolean m_sensor_on = false;
	
	/**
	 * Both accuracy values start at HIGH until the main activity or onAccuracyChanged supplies
	 * real values.
	 */
	int m_magnetic_accuracy_value = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
	int m_accel_accuracy_value    = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
	float m_magnetic_field = 0;
	boolean m_normal_magnetic = true;// true while the field strength is below ms_normal_magnetic_strength
	
	/**
	 * Accuracy level that colors the state text: 0 red, 1 yellow, 2 green.
	 */
	int m_accuracy_state = TWO;
	
	Admob2 m_admob = null;
	
	Drawable m_red    = null;
	Drawable m_yellow = null;
	Drawable m_blue   = null;
	
	ProgressBar m_progress_blue 	= null;
	ProgressBar m_progress_red  	= null;
	ProgressBar m_progress_yellow 	= null;
	
	/**
	 * Bar visibility is switched only when a reading's band differs from this value, so a first
	 * reading in the blue band leaves visibility as it was.
	 */
	int m_color_type = COLOR_BLUE;
	
	/**
	 * Index of the cali_text_N string that is currently shown.
	 */
	int m_cali_state_text_type = FOUR;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		// Order matters here: the layout must be inflated before Admob2 and the text setters look
		// up views by id.
		super.onCreate(savedInstanceState);

		AppSystem.onCreateActivity(this);

		setContentView(R.layout.calibration_page);
				
		m_admob = new Admob2(this, R.id.ad_layer, R.id.ad_height, R.string.ad_unit_id_3, R.anim.in_animation);
		
		ActivateAdView();
		
		// If the main activity is not available, the HIGH defaults stay; with m_magnetic_field
		// still 0, the initial state text is then the best one (FOUR, green).
		CompassApp app = (CompassApp)getApplicationContext();
		CompassActivi activity = app.GetActivity();
		
		if(activity != null)
		{
			m_magnetic_accuracy_value = activity.get_magnetic_accuracy_value();
			m_accel_accuracy_value    = activity.get_accel_accuracy_value();
		}
		
		set_accuracy_text(UPDATE_ALL);
		set_cali_state_text();

		m_sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		m_magneticSensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		m_gravitySensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		// The progress bars must be bound here, before onResume registers the listeners, because
		// onSensorChanged dereferences them on every magnetic event.
		init_progress_bar();
	}
	
	/**
	 * Gives each bar its own drawable and resets the band to blue, matching the field's initial
	 * value.
	 */
	void init_progress_bar()
	{
		m_red    = getResources().getDrawable(R.drawable.custom_red);
		m_yellow = getResources().getDrawable(R.drawable.custom_yellow);
		m_blue   = getResources().getDrawable(R.drawable.custom_blue);
		
		m_progress_blue 	= findViewById(R.id.magnetic_progress_blue);
		m_progress_red 		= findViewById(R.id.magnetic_progress_red);
		m_progress_yellow 	= findViewById(R.id.magnetic_progress_yellow);
		
		m_progress_blue.setProgressDrawable(m_blue);
		m_progress_red .setProgressDrawable(m_red);
		m_progress_yellow.setProgressDrawable(m_yellow);
		
		m_color_type = COLOR_BLUE;
	}

	
	void ActivateAdView()
	{
		m_admob.ActivateAdView();
	}
	
	protected void onResume()
	{
		super.onResume();
		
		m_admob.resume();
		RegisterSensorListener();
	}

	protected void onPause()
	{
		UnregisterSensorListener();
		
		m_admob.pause();
		
		super.onPause();
	}

	protected void onStop()
	{
		UnregisterSensorListener();
		
		super.onStop();
	}

	protected void onDestroy()
	{
		m_admob.destroy();
		
		AppSystem.onDestroyActivity();

		super.onDestroy();
	}

	/**
	 * Both sensors are registered at SENSOR_DELAY_UI. Accelerometer values are ignored in
	 * onSensorChanged; it is registered so that its accuracy changes reach onAccuracyChanged.
	 */
	public void RegisterSensorListener()
	{
		if(m_sensor_on == false)
		{
			m_sensorManager.registerListener(this, m_magneticSensor, SensorManager.SENSOR_DELAY_UI);
			m_sensorManager.registerListener(this, m_gravitySensor,  SensorManager.SENSOR_DELAY_UI);
			
			m_sensor_on = true;
		}
	}
	
	public void UnregisterSensorListener()
	{
		if(m_sensor_on)
		{
			// Unregistering the listener removes it from both sensors at once.
			m_sensorManager.unregisterListener(this);
			
			m_sensor_on = false;
		}
	}
	
	public void onSensorChanged(SensorEvent event)
	{
		switch(event.sensor.getType())
		{
			case Sensor.TYPE_MAGNETIC_FIELD:
			{
				System.arraycopy(event.values, 0, m_magnet, 0, 3);
			
				// Field magnitude in microtesla. For example, (30, 40, 0) gives 50, which falls in
				// the blue band with white text.
				float magnetic_field = (float)Math.sqrt(m_magnet[0]*m_magnet[0] + m_magnet[1]*m_magnet[1] + m_magnet[2]*m_magnet[2]);	
				
				m_magnetic_field = magnetic_field;
								
				TextView magnetic_field_text = findViewById(R.id.magnetic_field);
				magnetic_field_text.setText(" " + (int)magnetic_field + " ");
				
				int prev_color_type = m_color_type;
				
				// Bands: 90 and above red, 70 to 90 yellow, 30 to 70 blue, 15 to 30 yellow, below
				// 15 red. A field that is too weak is flagged just like one that is too strong.
				if(magnetic_field >= ms_normal_magnetic_strength)
				{
					magnetic_field_text.setTextColor(red);
					m_color_type = COLOR_RED;
				}
				else if(magnetic_field >= 70)
				{
					magnetic_field_text.setTextColor(yellow);
					m_color_type = COLOR_YELLOW; 
				}
				else if(magnetic_field >= 30)
				{
					magnetic_field_text.setTextColor(white);
					m_color_type = COLOR_BLUE;
				}
				else if(magnetic_field >= 15)
				{
					magnetic_field_text.setTextColor(yellow);
					m_color_type = COLOR_YELLOW;
				}
				else
				{
					magnetic_field_text.setTextColor(red);
					m_color_type = COLOR_RED;
				}
				
				TextView progress_text = findViewById(R.id.progress_text);
				progress_text.setText((int)magnetic_field + "/" + 200);
				
				// Only the bar for the current band gets the value. A hidden bar keeps a stale
				// value until its band is chosen again, and then it is updated in the same event
				// before being made visible.
				switch(m_color_type)
				{
					case COLOR_BLUE:
						m_progress_blue.setProgress((int)magnetic_field);
						break;
					case COLOR_YELLOW:
						m_progress_yellow.setProgress((int)magnetic_field);
						break;
					case COLOR_RED:
						m_progress_red.setProgress((int)magnetic_field);
						break;
				}
				
				if(prev_color_type != m_color_type)
				{
					switch(m_color_type)
					{
					case COLOR_BLUE:
						m_progress_blue.setVisibility(View.VISIBLE);
						m_progress_red.setVisibility(View.INVISIBLE);
						m_progress_yellow.setVisibility(View.INVISIBLE);
						break;
					case COLOR_YELLOW:
						m_progress_yellow.setVisibility(View.VISIBLE);
						m_progress_blue.setVisibility(View.INVISIBLE);
						m_progress_red.setVisibility(View.INVISIBLE);
						break;
					case COLOR_RED:
						m_progress_red.setVisibility(View.VISIBLE);
						m_progress_blue.setVisibility(View.INVISIBLE);
						m_progress_yellow.setVisibility(View.INVISIBLE);
						break;
					}					
				}
				
				// The texts are refreshed only when the reading crosses 90. For example, 85
				// followed by 95 triggers a refresh, but 95 followed by 100 does not. A weak field
				// below 15 still counts as normal here.
				boolean prev_normal_magnetic = m_normal_magnetic;
				
				m_normal_magnetic = (m_magnetic_field < ms_normal_magnetic_strength);
				
				if(m_normal_magnetic != prev_normal_magnetic)
				{
					set_accuracy_text(UPDATE_ALL);
					set_cali_state_text();
				}
				break;
			} // TYPE_MAGNETIC_FIELD

			default:
				break;
		}
		return;
	}

	/**
	 * Stores the accuracy only for the four known status values. Any other value leaves
	 * message_type at -1, so set_accuracy_text changes nothing but the calibration state is still
	 * recomputed. Sensors other than these two fall through to the final pair of calls.
	 */
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		// These codes must match the local constants in set_accuracy_text.
		final int MAGNETIC_STATE = 0;
		final int ACCEL_STATE    = 1;
		
		int message_type = -1;
		
		switch(sensor.getType())
		{
			case Sensor.TYPE_MAGNETIC_FIELD:
			{
				switch(accuracy)
				{
					case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
					case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
					case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
					case SensorManager.SENSOR_STATUS_UNRELIABLE:
					{
						message_type = MAGNETIC_STATE;
						m_magnetic_accuracy_value = accuracy;
						break;
					}
				}

				set_accuracy_text(message_type);
				set_cali_state_text();
				
				return;
			}
			
			case Sensor.TYPE_ACCELEROMETER:
			{
				switch(accuracy)
				{
					case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
					case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
					case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
					case SensorManager.SENSOR_STATUS_UNRELIABLE:
					{
						message_type = ACCEL_STATE;
						m_accel_accuracy_value = accuracy;
						break;
					}
				}

				set_accuracy_text(message_type);
				set_cali_state_text();
			
				return;
			}
		}// switch
		
		set_accuracy_text(message_type);
		set_cali_state_text();
	}
	
	/**
	 * Checks the cases from best to worst. HIGH+HIGH gives 4 (green); HIGH+MEDIUM in either order
	 * gives 3 (green); MEDIUM+MEDIUM gives 2 (yellow); any other mix with no UNRELIABLE, such as
	 * LOW+HIGH, gives 1 (red). Any UNRELIABLE value, or a field of 90 or more, gives 0 (red).
	 */
	void set_cali_state_text()
	{		
		// Recomputed from m_magnetic_field with the same test that onSensorChanged uses, so the
		// result also holds when this runs from onCreate or onAccuracyChanged.
		boolean normal_magnetic = (m_magnetic_field < ms_normal_magnetic_strength);
		
		if(SensorManager.SENSOR_STATUS_ACCURACY_HIGH == m_magnetic_accuracy_value
		&& SensorManager.SENSOR_STATUS_ACCURACY_HIGH == m_accel_accuracy_value
		&& normal_magnetic)
		{
			m_cali_state_text_type = FOUR;
			m_accuracy_state = TWO;
		}
		else if(SensorManager.SENSOR_STATUS_ACCURACY_HIGH == m_magnetic_accuracy_value
			 && SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM == m_accel_accuracy_value
			 && normal_magnetic)
		{
			m_cali_state_text_type = THREE;
			m_accuracy_state = TWO;
		}
		else if(SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM == m_magnetic_accuracy_value
			 && SensorManager.SENSOR_STATUS_ACCURACY_HIGH == m_accel_accuracy_value
			 && normal_magnetic)
		{
			m_cali_state_text_type = THREE;
			m_accuracy_state = TWO;
		}
		else if(SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM == m_magnetic_accuracy_value
			 && SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM == m_accel_accuracy_value
			 && normal_magnetic)
		{
			m_cali_state_text_type = TWO;
			m_accuracy_state = ONE;
		}
		else if(   SensorManager.SENSOR_STATUS_UNRELIABLE != m_magnetic_accuracy_value
				&& SensorManager.SENSOR_STATUS_UNRELIABLE != m_accel_accuracy_value
				&& normal_magnetic)
		{
			m_cali_state_text_type = ONE;
			m_accuracy_state = ZERO;
		}
		else
		{
			m_cali_state_text_type = ZERO;
			m_accuracy_state = ZERO;
		}
		
		TextView cali_state_text = findViewById(R.id.cali_state_text);
		
		switch(m_cali_state_text_type)
		{
			case ZERO:
				cali_state_text.setText(getString(R.string.cali_text_0));
				break;
			case ONE:
				cali_state_text.setText(getString(R.string.cali_text_1));
				break;
			case TWO:
				cali_state_text.setText(getString(R.string.cali_text_2));
				break;
			case THREE:
				cali_state_text.setText(getString(R.string.cali_text_3));
				break;
			case FOUR:
				cali_state_text.setText(getString(R.string.cali_text_4));
				break;
				
		}
		
		switch(m_accuracy_state)
		{
			case ZERO:
				cali_state_text.setTextColor(color_red);
				break;
			case ONE:
				cali_state_text.setTextColor(color_yellow);
				break;
			case TWO:
				cali_state_text.setTextColor(color_green);
				break;
		}
	
	}
	
	/**
	 * message_type 0 updates the magnetic label, 1 updates the accelerometer label, and UPDATE_ALL
	 * updates both; any other value updates neither. LOW and UNRELIABLE are both shown in red.
	 */
	void set_accuracy_text(int message_type)
	{
		final int MAGNETIC_STATE = 0;
		final int ACCEL_STATE    = 1;
			
		if(MAGNETIC_STATE == message_type || UPDATE_ALL == message_type)
		{
			TextView magnetic_state = findViewById(R.id.magnetic_state);
				
			switch(m_magnetic_accuracy_value)
			{
				case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
				{
					magnetic_state.setText(getString(R.string.cali_low));
					magnetic_state.setTextColor(color_red);
					break;
				}

				case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
				{				
					magnetic_state.setText(getString(R.string.cali_medium));
					magnetic_state.setTextColor(color_yellow);
					break;
				}

				case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
				{
					magnetic_state.setText(getString(R.string.cali_high));
					magnetic_state.setTextColor(color_green);
					break;
				}

				case SensorManager.SENSOR_STATUS_UNRELIABLE:
				{
					magnetic_state.setText(getString(R.string.cali_unreliable));
					magnetic_state.setTextColor(color_red);
					break;
				}
			}
		}
			
		if(ACCEL_STATE == message_type|| UPDATE_ALL == message_type)
		{
			TextView accel_state = findViewById(R.id.accel_state);
			
			switch(m_accel_accuracy_value)
			{
				case SensorManager.SENSOR_STATUS_ACCURACY_LOW:	
				{
					accel_state.setText(getString(R.string.cali_low));
					accel_state.setTextColor(color_red);
					break;
				}

				case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
				{
					accel_state.setText(getString(R.string.cali_medium));
					accel_state.setTextColor(color_yellow);
					break;
				}

				case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
				{
					accel_state.setText(getString(R.string.cali_high));
					accel_state.setTextColor(color_green);
					break;
				}

				case SensorManager.SENSOR_STATUS_UNRELIABLE:
				{
					accel_state.setText(getString(R.string.cali_unreliable));
					accel_state.setTextColor(color_red);
					break;
				}
			}
		}
	}
	
	/**
	 * AppSystem is notified before the default back handling finishes the activity.
	 */
	public void onBackPressed()
	{
		AppSystem.onBackKey();
		
		super.onBackPressed();
	}
}
