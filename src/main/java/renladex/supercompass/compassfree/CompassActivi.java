/*
 * Runs a compass screen. It reads the magnetometer, accelerometer, gyroscope and the legacy
 * orientation sensor, turns them into a heading, field strength, accuracy level and gyroscope
 * deltas, and pushes these into the GameApp reached through m_gameView's renderer. onCreate must
 * run first: it sets the static CompassActivi_this, finds the sensors and binds m_gameView, and
 * every later method depends on these. onResume and onPause pair up sensor listening, location
 * updates, the wake lock and ads, each guarded by a flag so repeated calls are harmless. Other
 * code asks for UI work through the public On* methods, which post a message code to one of two
 * static Handlers; the Handler then calls back into the activity held in CompassActivi_this.
 */
package renladex.supercompass.compassfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import compass.renladex.supercompass.compassfree.system.AppSystem;

import renladex.supercompass.compassfree.activi.CalibrationActivi;
import renladex.supercompass.compassfree.activi.LocationActivi;
import renladex.supercompass.compassfree.activi.PreferenceActivi;
import renladex.supercompass.compassfree.activi._CompassLocListen;
import renladex.supercompass.compassfree.ad.Admob;
import renladex.supercompass.compassfree.ad.AdmobInter;
import renladex.supercompass.compassfree.frame.GameApp;

import java.util.Locale;

import lib.melon.util.util;

public class CompassActivi extends Activity implements SensorEventListener
{
	CompassApp m_app;
	
	private SensorManager m_sensorManager;
	private Sensor m_magneticSensor;
	private Sensor m_gravitySensor;
	
	Admob m_admob = null;
	AdmobInter m_admob_interstitial = null;
	
	boolean m_magnetic_sensor_found = false;
	boolean m_gyroscope_found = false;

	// vector:  x, y, z
	float[] m_sensors = {0, 0, 0};

	// Compass data
	static final float ms_normal_magnetic_strength = 90.0f; // unit in microTesla
	
	/**
	 * Rotation (m_R) and inclination (m_I) matrices, both refilled by
	 * SensorManager.getRotationMatrix on each accelerometer, magnetic or orientation event.
	 */
	float[] m_R = new float[9];
	float[] m_I = new float[9];

	/**
	 * Azimuth, pitch and roll in radians from SensorManager.getOrientation. Only index 0 feeds the
	 * heading.
	 */
	float[] m_orientation = new float[3];	

	/**
	 * Cleared on every RegisterSensorListener call, so the fallback heading never uses an
	 * orientation reading from before a pause.
	 */
	boolean m_orientation_value_received = false;
	/**
	 * Raw values from the legacy orientation sensor, in degrees; index 0 is used as the fallback
	 * heading.
	 */
	float[] m_orientation_old_style = new float[3];	

	// accuracy
	int m_magnetic_accuracy_value = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
	/**
	 * Both accuracy fields start at HIGH, so calc_accuracy_state assumes full accuracy until
	 * onAccuracyChanged reports something else.
	 */
	int m_accel_accuracy_value = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
	/**
	 * Length of the latest magnetic vector in microtesla, compared against
	 * ms_normal_magnetic_strength.
	 */
	float m_magnetic_field = 0.0f;
	/**
	 * Result of the last threshold test; onSensorChanged recomputes the accuracy state only when
	 * this value flips.
	 */
	boolean m_normal_magnetic = true;

	/**
	 * Holds the display options. read_preference overwrites every field on each onResume, so the
	 * defaults below only matter before the first resume.
	 */
	CompassOption m_option = new CompassOption();
	class CompassOption
	{
		boolean m_show_level = true;
		boolean m_show_slope_angle = true;
		boolean m_show_magnetic = true;
		boolean m_option_use_location_service = true;
		boolean m_align_rotate_angle = true;
		boolean m_keep_screen_power_on = false;
		boolean m_dir_text_to_english = false;
		boolean m_option_show_level_error_button = true;
	}


	private static final String KEY_MY_PREFERENCE = "key_my_preference";
	/**
	 * Request code for the preferences screen. Changed settings take effect through
	 * read_preference on the next onResume, not through onActivityResult.
	 */
	private static final int REQUEST_CODE_PREFERENCES = 1;

	
	/**
	 * Ids passed to showDialog and switched on in onCreateDialog.
	 */
	private static final int RATE_DIALOG = 1;
	private static final int LEVEL_CORRECTION_DIALOG = 2;
	private static final int QUIT_DIALOG = 3;
	private static final int PERMISSION_DIALOG = 4;

	/**
	 * Created lazily by InitLocationService, so it stays null while the location option has never
	 * been on.
	 */
	private LocationManager m_location_mangaer = null;
	private _CompassLocListen m_location_listener = null;
	/**
	 * Pairs request and remove calls, so repeated onPause or onStop calls do not call
	 * removeUpdates twice.
	 */
	boolean m_location_requested = false;


	/**
	 * The order matters. CompassActivi_this is set first so the static Handlers can reach this
	 * instance, the gyro matrix is reset before any sensor event, and setContentView must come
	 * before findViewById, which m_gameView needs for set_screen_res and the gyroscope flag.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CompassActivi_this = this;

		m_app = (CompassApp)this.getApplicationContext();
		m_app.SetActivity(this);

		init_gyro_matrix();

		m_sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		
		m_magneticSensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		m_gravitySensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		m_gyroscopeSencor = m_sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		m_orientationSensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		if (null != m_magneticSensor)
		{
			m_magnetic_sensor_found = true;
		}
		
		// A second lookup of the gyroscope; its result only sets the found flag that
		// RegisterSensorListener checks.
		if(null != m_sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE))
		{
			m_gyroscope_found = true;
		}
		
		
		setContentView(R.layout.main);

		m_gameView = findViewById(R.id.game_view);
		GameRenderer renderer = m_gameView.GetRenderer();
		renderer.m_gameApp.SetGyroscopeFound(m_gyroscope_found);
		
		{
			set_screen_res();
		}

		m_admob = new Admob(this, R.id.ad_layer, R.string.ad_unit_id,
			R.anim.in_animation);

		m_admob_interstitial = new AdmobInter(this);

		load_insterstitial_ad();


		ActivateAdView();


		// Without a magnetometer no heading can be computed, so the quit dialog is shown; its OK
		// button or the back key finishes the activity.
		if (false == m_magnetic_sensor_found)
		{
			show_quit_dialog();
		}

		AppSystem.init(this);

		{
			Log.e("ABC", "abc");
		}
	}

	/**
	 * Called from onResume after read_preference, so the option reflects the current setting. When
	 * the option is off, the stored true north is reset and nothing is requested.
	 */
	private void init_location_service()
	{
		// true north
		if (false == m_option.m_option_use_location_service)
		{
			reset_true_north();
		}
		else
		{
			// The permission dialog appears at most once per process, because of the static flag,
			// and only on the first run, since the run count is only incremented in onDestroy, and
			// only when GameApp reports the Korean language.
			if (0 == m_app.m_option.m_run_count
				&& ms_show_permission_dialog_one_time
				&& GameApp.is_kor_language())
			{
				ms_show_permission_dialog_one_time = false;
				show_permission_dialog();
			}

			InitLocationService();
			RequestLocationUpdates();
		}
	}
	
	/**
	 * Only stops updates; the manager and listener are kept so the next onResume can request
	 * again.
	 */
	private void pause_location_service()
	{
		RemoveLocationUpdates();
	}
	
	/**
	 * Unlike pause_location_service, this also clears the true-north state kept in the game app.
	 */
	private void destroy_location_service()
	{
		reset_true_north();
		reset_true_north_division();
		RemoveLocationUpdates();
	}
	
	/**
	 * Runs once. Later calls reuse the same listener, so it keeps the last location it received
	 * across pauses.
	 */
	void InitLocationService()
	{
		if (m_location_mangaer == null)
		{
			m_location_mangaer = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
			m_location_listener = new _CompassLocListen(this);
		}
	}

	// location
	void RequestLocationUpdates()
	{
		// The flag is set before the request. If either call throws, updates are not retried until
		// RemoveLocationUpdates clears it. Each provider is asked on its own, so GPS is still asked
		// for when the network provider is missing.
		if (!m_location_requested)
		{
			m_location_requested = true;
			try
			{
				// The arguments are a minimum time of 0 ms and a minimum distance of 10 m between
				// updates.
				m_location_mangaer.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 10, m_location_listener);
			} catch (Exception ex)
			{
			}
			try
			{
				m_location_mangaer.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 10, m_location_listener);
			} catch (Exception ex)
			{
			}
		}
	}

	/**
	 * The flag is cleared before removeUpdates, so an exception from that call is swallowed and
	 * the next RequestLocationUpdates still goes ahead.
	 */
	void RemoveLocationUpdates()
	{
		if (m_location_requested)
		{
			m_location_requested = false;

			try
			{
				m_location_mangaer.removeUpdates(m_location_listener);
			} catch (Exception ex)
			{
			}
		}
	}
	
	
	/**
	 * Returns false while no listener exists, that is, before InitLocationService has run.
	 */
	public boolean location_info_exist()
	{
		return (m_location_listener != null) ? m_location_listener.get_location_updated() : false;
	}

	/**
	 * This getter and the ones below read m_location_listener directly, so they need
	 * InitLocationService to have run; location_info_exist is the null-checked test.
	 */
	public String get_address_text()
	{
		return m_location_listener.get_address_text();
	}

	public String get_latitude_text()
	{
		return m_location_listener.get_latitude_text();
	}

	public String get_longitude_text()
	{
		return m_location_listener.get_longitude_text();
	}

	public double get_altitude()
	{
		return m_location_listener.get_altitude();
	}

	public boolean has_altitude()
	{
		return m_location_listener.has_altitude();
	}

	public float get_speed()
	{
		return m_location_listener.get_speed();
	}

	public boolean has_speed()
	{
		return m_location_listener.has_speed();
	}





    
	// 자이로 스코프	
    // constants
    private static final double NS2S = 1.0f / 1000000000.0f;
    public static final int TIME_CONSTANT = 30;
    public static final float FILTER_COEFFICIENT = 0.98f;
    /**
     * Latest azimuth in radians from the accelerometer/magnetometer matrix.
     */
    private float m_azimuth = 0;
    /**
     * Heading in degrees after negation and util.NormalizeRange. It starts at 0, and
     * onSensorChanged uses that starting value to detect a missing result.
     */
    private float m_destAngle = 0.0f;    
    /**
     * Last raw gyroscope rates, copied after gyroFunction_delta_value has used the event.
     */
    private float m_Gyroscope[] = new float[3];
    private Sensor m_gyroscopeSencor;
	float m_init_accel_z = 0.0f;
    
    
	
    /**
     * Guards registration so onResume never adds the listener twice.
     */
    boolean m_sensor_on = false;
    private Sensor m_orientationSensor;
    
	/**
	 * Instance field initializers run when the object is constructed, before onCreate, so the
	 * arrays declared below already exist here. This sets the gyro matrix to identity and the gyro
	 * angles to zero.
	 */
	void init_gyro_matrix()
	{
		m_gyroOrientation[0] = 0.0f;
		m_gyroOrientation[1] = 0.0f;
		m_gyroOrientation[2] = 0.0f;

		// initialise gyroMatrix with identity matrix
		m_gyroMatrix[0] = 1.0f;
		m_gyroMatrix[1] = 0.0f;
		m_gyroMatrix[2] = 0.0f;
		m_gyroMatrix[3] = 0.0f;
		m_gyroMatrix[4] = 1.0f;
		m_gyroMatrix[5] = 0.0f;
		m_gyroMatrix[6] = 0.0f;
		m_gyroMatrix[7] = 0.0f;
		m_gyroMatrix[8] = 1.0f;
	}

	// raw gyroscope values
	private float[] m_gyro = new float[3];
    // gyroscope matrix for gyroscope orientation calculation
	private float[] m_gyroMatrix = new float[9];
	// gyroscope orientation
	private float[] m_gyroOrientation = new float[3];
	// orientation change over the latest gyroscope interval
	private float[] m_gyroDeltaOrientation = new float[3];
	// magnetic field vector
	private float[] m_magnet = new float[3];
	// accelerometer vector
	private float[] m_accel = new float[3];
	// accelerometer and magnetometer based rotation matrix
	private float[] m_rotationMatrix = new float[9];
	// orientation angles from accel and magnet
	private float[] m_accMagOrientation = new float[3];

	/**
	 * Set by the first accelerometer event and the first magnetic event. m_accel_magnet_acquired
	 * is latched once both are set, and the gyroscope processing returns early until then.
	 */
	boolean m_accel_acquired = false;
	boolean m_magnet_acquired = false;
	boolean m_accel_magnet_acquired = false;

	// time of the previous gyroscope event in nanoseconds
	private double timestamp = 0.0;
	private boolean initState = true;
	private boolean init_accel = true;

	/**
	 * Non-null only while the wake lock is held.
	 */
	PowerManager.WakeLock m_wl = null;

	private GameView m_gameView = null;

	public GameView GetGameView() { return m_gameView; }

	/**
	 * requestWindowFeature must be called before setContentView; the framework throws if it comes
	 * later.
	 */
	public void SetFullScreen()
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Passes the default display size in pixels to the game app; m_gameView must already be bound.
	 */
	void set_screen_res()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int width = dm.widthPixels;
		final int height = dm.heightPixels;
		m_gameView.GetRenderer().m_gameApp.set_screen_res(width, height);
	}




	/**
	 * Carries the argument of OnMakeToastTrueMagneticDirection to the Handler. It is static
	 * because the Handler is static.
	 */
	static boolean ms_true_direction_toast = true;

	/**
	 * The instance most recently created by onCreate; both Handlers dispatch all their work
	 * through it.
	 */
	static CompassActivi CompassActivi_this = null;
	/**
	 * True only until the first read_preference in this process, which skips refresh_display on
	 * that first pass.
	 */
	static boolean ms_on_create_pass = true;
	static boolean ms_show_permission_dialog_one_time = true;
	
	
	/**
	 * Code map: 0 show ad, 1 hide ad, 2 activate ad, 3 remove ad, 4 store page, 5 load
	 * interstitial, 9 show interstitial, 10 preferences, 11 click sound, 12 map, 13 options menu,
	 * 14 direction toast. Unknown codes are ignored. The On* methods below only post a code; the
	 * work runs when this Handler processes the message on its looper.
	 */
	private static Handler ms_ad_handler = new Handler()
	{
		public void handleMessage(Message msg)
		{

			switch (msg.what)
			{
			case 0:
				CompassActivi_this.ShowAdView();
				break;

			case 1:
				CompassActivi_this.HideAdView();
				break;

			case 2:
				CompassActivi_this.ActivateAdView();
				break;

			case 3:
				CompassActivi_this.RemoveAdView();
				break;

			case 4:
				CompassActivi_this.open_google_market();
				break;

			case 9:
				CompassActivi_this.show_insterstitial_ad();
				break;

			case 10:
				CompassActivi_this.show_option();
				break;

			case 5:
				CompassActivi_this.load_insterstitial_ad();
				break;

			case 11:
				CompassActivi_this.play_android_click_sound();
				break;

			case 12:
				CompassActivi_this.show_google_map();
				break;

			case 13:
				CompassActivi_this.show_level_calibration_menu();
				break;

			case 14:
				CompassActivi_this.make_toast_true_magnetic_direction();
				break;
			}
		}
	};

	public void OnShowAdView()
	{
		ms_ad_handler.sendEmptyMessage(0);
	}

	public void OnHideAdView()
	{
		ms_ad_handler.sendEmptyMessage(1);
	}

	public void OnActivateAdView()
	{
		ms_ad_handler.sendEmptyMessage(2);
	}

	public void OnRemoveAdView()
	{
		ms_ad_handler.sendEmptyMessage(3);
	}

	public void OnOpenGoogleMarket()
	{
		ms_ad_handler.sendEmptyMessage(4);
	}

	/**
	 * Calls AppSystem.loadInterstitialAd right away, and again through load_insterstitial_ad when
	 * code 5 is handled.
	 */
	public void OnLoadInterstitialAd()
	{
		AppSystem.loadInterstitialAd(this);
		ms_ad_handler.sendEmptyMessage(5);
	}

	/**
	 * Calls AppSystem directly on the caller's thread instead of posting code 9.
	 */
	public void OnShowInterstitialAd()
	{
		AppSystem.showInterstitialAd();
	}

	public void OnShowOption()
	{
		ms_ad_handler.sendEmptyMessage(10);
	}

	public void OnPlayAndroidClickSound()
	{
		ms_ad_handler.sendEmptyMessage(11);
	}

	public void OnShowMap()
	{
		ms_ad_handler.sendEmptyMessage(12);
	}

	public void OnShowLevelCalibrationMenu()
	{
		ms_ad_handler.sendEmptyMessage(13);
	}

	/**
	 * The flag is written before posting. If two calls arrive before the message is handled, both
	 * toasts show the value from the last call.
	 */
	public void OnMakeToastTrueMagneticDirection(boolean true_direction)
	{
		ms_true_direction_toast = true_direction;
		ms_ad_handler.sendEmptyMessage(14);
	}

	private void make_toast_true_magnetic_direction()
	{
		if (true == ms_true_direction_toast)
		{
			Toast.makeText(this, getString(R.string.set_true_direction), Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(this, getString(R.string.set_magnetic_direction), Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Opens the options menu built in onCreateOptionsMenu, which holds the level calibration
	 * items.
	 */
	private void show_level_calibration_menu()
	{
		openOptionsMenu();
	}


	/**
	 * With a fix at latitude 37.5 and longitude 127.0 the URI is "geo:37.5,127.0?z=16"; without a
	 * fix it points at 0,0, still at zoom 16. Limiting the intent to the maps package makes
	 * startActivity throw when that app is missing, and the catch then opens its store page
	 * instead.
	 */
	private void show_google_map()
	{
		try
		{
			StringBuilder _stringBuilder = new StringBuilder();
			boolean exist_location_info = location_info_exist();
			if (exist_location_info)
			{
				double latitude = m_location_listener.get_latitude();
				double longitude = m_location_listener.get_longitude();
				
				_stringBuilder.append("geo:" + latitude + "," + longitude + "?z=16");
			}
			else
			{
				_stringBuilder.append("geo:0,0?z=16");
			}
			
			String uri_string = _stringBuilder.toString();
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri_string));
			intent.setPackage("com.google.android.apps.maps");
			startActivity(intent);
		}
		catch (Exception ex)
		{
			show_in_market("com.google.android.apps.maps");
		}
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK starts the store in its own task. If no store app handles the market
	 * URI, the exception is swallowed and nothing happens.
	 */
	private void show_in_market(String packageName)
	{
		try
		{
			final Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + packageName));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		catch (Exception ex)
		{

		}
	}

	private void show_street_view()
	{
		String uri_string = "google.streetview:cbll=46.414382,10.013988";
		Uri gmmIntentUri = Uri.parse(uri_string);
		Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
		mapIntent.setPackage("com.google.android.apps.maps");
		startActivity(mapIntent);

	}

	private void play_android_click_sound()
	{
		GetGameView().playSoundEffect(SoundEffectConstants.CLICK);
	}





	/**
	 * These four wrappers need m_admob, which onCreate constructs before the first one is called.
	 */
	void ActivateAdView()
	{
		m_admob.ActivateAdView();
	}

	private void RemoveAdView()
	{
		m_admob.RemoveAdView();
	}

	private void ShowAdView()
	{
		m_admob.ShowAdView();
	}

	private void HideAdView()
	{
		m_admob.HideAdView();
	}

	/**
	 * Acquires a bright-screen wake lock only when the keep-screen-on option is set and none is
	 * held yet. It has no timeout, so it stays held until ReleaseScreenPower, which onPause calls.
	 */
	public void LockScreenPower()
	{
		if (m_option.m_keep_screen_power_on)
		{
			if (null == m_wl)
			{
				PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
				if (pm != null)
				{
					m_wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "GameFrame");
					if (m_wl != null)
					{
						m_wl.acquire();
					}
				}
			}
		}
	}

	/**
	 * Nulling the field lets the next LockScreenPower create a fresh lock.
	 */
	public void ReleaseScreenPower()
	{
		if (m_wl != null)
		{
			m_wl.release();
			m_wl = null;
		}
	}

	/**
	 * Magnetometer, accelerometer and orientation sensor are sampled at UI rate, and the gyroscope
	 * at the faster GAME rate, so the gyro deltas cover shorter intervals.
	 */
	public void RegisterSensorListener()
	{
		if (false == m_sensor_on)
		{
			m_sensorManager.registerListener(this, m_magneticSensor, SensorManager.SENSOR_DELAY_UI);
			m_sensorManager.registerListener(this, m_gravitySensor, SensorManager.SENSOR_DELAY_UI);

			if(true == m_gyroscope_found)
			{
				m_sensorManager.registerListener(this, m_gyroscopeSencor, SensorManager.SENSOR_DELAY_GAME);
			}
			
			if(null != m_orientationSensor)
			{
				m_sensorManager.registerListener(this, m_orientationSensor, SensorManager.SENSOR_DELAY_UI);
			}
			
			m_sensor_on = true;
			m_orientation_value_received = false;
		}
	}

	/**
	 * A single unregisterListener(this) removes every sensor registered above.
	 */
	public void UnregisterSensorListener()
	{
		if (m_sensor_on)
		{
			m_sensorManager.unregisterListener(this);
			m_sensor_on = false;
		}
	}

	/**
	 * Sensors are registered before the options are read. read_locale runs before read_preference
	 * so the language modes are set when calc_language_text_mode runs. init_location_service and
	 * LockScreenPower run after read_preference because they read options it has just loaded.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		m_admob.resume();
		m_gameView.GetRenderer().setPause(false);
		m_gameView.onResume();
		RegisterSensorListener();
		reset_rotation();

		read_locale();
		read_preference();
		load_option();
		init_location_service();

		LockScreenPower(); // release in onPause
	}

	/**
	 * Undoes onResume in roughly reverse order, releasing the wake lock first so the screen is not
	 * held on while the activity is paused.
	 */
	@Override
	protected void onPause()
	{
		ReleaseScreenPower(); // lock in onResume 

		UnregisterSensorListener();
		pause_location_service();

		m_gameView.GetRenderer().setPause(true);
		m_gameView.onPause();
		m_admob.pause();

		super.onPause();
	}

	/**
	 * Unregistering and pausing again are no-ops after onPause because of their flags. save_option
	 * stores the current level calibration.
	 */
	@Override
	protected void onStop()
	{
		UnregisterSensorListener();
		pause_location_service();
		save_option();
		
		super.onStop();
	}

	/**
	 * The run count goes up once per destroy and is saved together with the calibration and the
	 * rate-dialog flag set by the dialog buttons.
	 */
	@Override
	protected void onDestroy()
	{
		inc_run_count_and_save_option();
		destroy_location_service();
		reset_inter_ad_button();

		m_admob.destroy();

		AppSystem.destroy();
		super.onDestroy();
	}
	
	/**
	 * Back goes to the framework; every other key goes to the renderer, whose return value is
	 * reported as handled or not.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg)
	{
		boolean _ret = true;

		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			_ret = super.onKeyUp(keyCode, msg);
		}
		else
		{
			GameRenderer renderer = m_gameView.GetRenderer();
			_ret = renderer.doKeyUp(keyCode, msg);
		}

		

		return _ret;

	}

	/**
	 * The renderer sees every touch, but the return value still comes from the default Activity
	 * handling.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		GameRenderer renderer = m_gameView.GetRenderer();
		renderer.onTouchEvent(event);

		return super.onTouchEvent(event);
	}

	/**
	 * The count comes from the game app, which load_option fills from the saved run count. The
	 * dialog is due at counts 1, 4 and 9, then above 10 whenever count + 1 is a multiple of 5. For
	 * example, 14 gives 15 % 5 == 0, so it is shown; 12 gives 13, so it is not; 10 matches neither
	 * rule. Choosing Rate or No sets m_do_not_show_again to 1, which turns it off.
	 */
	boolean show_rate_condition()
	{
		boolean _ret = false;
		
		if (m_app.m_option.m_do_not_show_again != 1)
		{
			GameApp _game_app = m_gameView.GetRenderer().m_gameApp;

			final int rate_dialog_step = _game_app.get_app_run_count();

			switch (rate_dialog_step)
			{
				case 1:
				case 4:
				case 9:
					_ret = true;
					break;

				default:
					break;
			}

			if (rate_dialog_step > 10)
			{
				if ((rate_dialog_step + 1) % 5 == 0)
				{
					_ret = true;
				}
				else
				{
					_ret = false;
				}
			}
		}

		return _ret;
	}

	/**
	 * When the rate dialog is due, back does not leave. The dialog's buttons or cancel call finish
	 * instead.
	 */
	public void onBackPressed()
	{
		if (true == show_rate_condition())
		{
			OnRequestShowRateDialog();
		}
		else
		{
			super.onBackPressed();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		return super.onKeyDown(keyCode, msg);
	}

	/**
	 * Opens the store page for this app's package id. A missing store app only makes the exception
	 * get swallowed.
	 */
	private void open_google_market()
	{
		try
		{
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.renladex.supercompass.compassfree"));
			startActivity(intent);
		}
		catch (Exception ex)
		{
		}
	}

	private void show_insterstitial_ad()
	{
		AppSystem.showInterstitialAd();
	}

	private void show_option()
	{
		final Intent launchPreferencesIntent = new Intent().setClass(this, PreferenceActivi.class);
		startActivityForResult(launchPreferencesIntent, REQUEST_CODE_PREFERENCES);
	}

	private void inc_run_count_and_save_option()
	{
		m_app.m_option.m_run_count++;

		save_option();
	}

	/**
	 * Copies the current level calibration from the game app into the app options before SaveData,
	 * so a calibration done on screen survives a restart.
	 */
	private void save_option()
	{
		GameApp _game_app = m_gameView.GetRenderer().m_gameApp;

		m_app.m_option.m_level_cali_x = _game_app.get_level_cali_x();
		m_app.m_option.m_level_cali_y = _game_app.get_level_cali_y();

		m_app.SaveData();
	}

	/**
	 * Runs on every onResume, so values saved in onStop are loaded back into the game app.
	 */
	private void load_option()
	{
		m_app.LoadData();

		final int app_run_count = m_app.m_option.m_run_count;
		m_gameView.GetRenderer().m_gameApp.set_app_run_count(app_run_count);

		final float level_cali_x = m_app.m_option.m_level_cali_x;
		final float level_cali_y = m_app.m_option.m_level_cali_y;
		m_gameView.GetRenderer().m_gameApp.set_level_cali(level_cali_x, level_cali_y);
	}

	private void reset_true_north()
	{
		m_gameView.GetRenderer().m_gameApp.reset_true_north();
	}

	private void reset_true_north_division()
	{
		m_gameView.GetRenderer().m_gameApp.reset_true_north_division();
	}

	private void reset_inter_ad_button()
	{
		m_gameView.GetRenderer().m_gameApp.reset_inter_ad_button();
	}

	private void reset_rotation()
	{
		m_gameView.GetRenderer().m_gameApp.reset_rotation();
	}

	/**
	 * Only the language part of the locale counts, so every Spanish region maps to "es". Any
	 * language not listed, such as "pt", falls back to English.
	 */
	private void read_locale()
	{
		final String deviceLocale = Locale.getDefault().getLanguage();

		boolean hangul_mode = deviceLocale.equals("ko");

		if (hangul_mode)
		{
			GameApp.set_hangul_mode();
		}
		else
		{
			boolean japan_mode = deviceLocale.equals("ja");
			
			if (japan_mode)
			{
				GameApp.set_japan_mode();
			}
			else
			{
				boolean deutsch_mode = deviceLocale.equals("de");

				if (deutsch_mode)
				{
					GameApp.set_deutsch_mode();
				}
				else
				{
					boolean france_mode = deviceLocale.equals("fr");

					if (france_mode)
					{
						GameApp.set_france_mode();
					}
					else
					{
						boolean italia_mode = deviceLocale.equals("it");

						if (italia_mode)
						{
							GameApp.set_italia_mode();
						}
						else
						{
							boolean spain_mode = deviceLocale.equals("es");

							if (spain_mode)
							{
								GameApp.set_spain_mode();
							}
							else
							{
								GameApp.set_english_mode();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Each key has its own default. option_keep_screen_on defaults to true here, although the
	 * field's initial value in CompassOption is false. All values are then pushed into the game
	 * app, which redraws on every pass except the first one in the process.
	 */
	private void read_preference()
	{
		SharedPreferences _preference = PreferenceManager.getDefaultSharedPreferences(this);
		{
			m_option.m_show_level = _preference.getBoolean("option_show_level", true);
			m_option.m_show_slope_angle = _preference.getBoolean("option_show_slope_angle", true);
			m_option.m_show_magnetic = _preference.getBoolean("option_show_magnetic", true);
			m_option.m_option_use_location_service = _preference.getBoolean("option_use_location_service", true);
			m_option.m_align_rotate_angle = _preference.getBoolean("option_align_rotate_angle", true);
			m_option.m_keep_screen_power_on = _preference.getBoolean("option_keep_screen_on", true);
			m_option.m_dir_text_to_english = _preference.getBoolean("option_dir_text_to_english", false);
			m_option.m_option_show_level_error_button = _preference.getBoolean("option_show_level_error_button", true);
		}

		m_gameView.GetRenderer().m_gameApp.set_show_level(m_option.m_show_level);
		m_gameView.GetRenderer().m_gameApp.set_show_slope_angle(m_option.m_show_slope_angle);
		m_gameView.GetRenderer().m_gameApp.set_show_magnetic(m_option.m_show_magnetic);
		m_gameView.GetRenderer().m_gameApp.set_dir_text_to_english(m_option.m_dir_text_to_english);
		m_gameView.GetRenderer().m_gameApp.set_show_level_error_button(m_option.m_option_show_level_error_button);
		m_gameView.GetRenderer().m_gameApp.set_use_location_service(m_option.m_option_use_location_service);
		m_gameView.GetRenderer().m_gameApp.set_align_rotate_angle(m_option.m_align_rotate_angle);

		final GameApp _game_app = m_gameView.GetRenderer().m_gameApp;
		_game_app.calc_language_text_mode();

		if(ms_on_create_pass)
		{
			ms_on_create_pass = false;
		}
		else
		{
			_game_app.refresh_display();
		}
	}

	private void updateCounterText()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferences.getInt(KEY_MY_PREFERENCE, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	public int get_magnetic_accuracy_value()
	{
		return m_magnetic_accuracy_value;
	}

	public int get_accel_accuracy_value()
	{
		return m_accel_accuracy_value;
	}

	/**
	 * Only the four known status values are stored. Any other value keeps the previous one, but
	 * the state is recomputed in every case.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		switch (sensor.getType())
		{
		case Sensor.TYPE_ACCELEROMETER:
			{
				switch (accuracy)
				{
				case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
				case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
				case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
				case SensorManager.SENSOR_STATUS_UNRELIABLE:
					m_accel_accuracy_value = accuracy;
					calc_accuracy_state();
					break;

				default:
					calc_accuracy_state();
				}
			}
			break;

		case Sensor.TYPE_MAGNETIC_FIELD:
			{
				switch (accuracy)
				{
				case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
				case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
				case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
				case SensorManager.SENSOR_STATUS_UNRELIABLE:
					m_magnetic_accuracy_value = accuracy;
					calc_accuracy_state();
					break;

				default:
					calc_accuracy_state();
				}
			}
			break;

		default:
			calc_accuracy_state();
		}
	}

	/**
	 * Level 2 needs a field below the threshold and accuracies of HIGH/HIGH, HIGH/MEDIUM or
	 * MEDIUM/HIGH; MEDIUM/MEDIUM gives 1; everything else gives 0. For example, a magnetometer at
	 * HIGH with the accelerometer at LOW gives 0, and HIGH/HIGH with a field of 95 microtesla also
	 * gives 0.
	 */
	void calc_accuracy_state()
	{
		boolean normal_magnetic = false;
		
		if(m_magnetic_field < ms_normal_magnetic_strength)
		{
			normal_magnetic = true;
		}
		else
		{
			normal_magnetic = false;
		}
		
		if(SensorManager.SENSOR_STATUS_ACCURACY_HIGH == m_magnetic_accuracy_value
				&& SensorManager.SENSOR_STATUS_ACCURACY_HIGH == m_accel_accuracy_value
				&& normal_magnetic)
		{
			m_gameView.GetRenderer().m_gameApp.set_accuracy_state(2);
		}
		else if(SensorManager.SENSOR_STATUS_ACCURACY_HIGH == m_magnetic_accuracy_value
				&& SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM == m_accel_accuracy_value
				&& normal_magnetic)
		{
			m_gameView.GetRenderer().m_gameApp.set_accuracy_state(2);
		}
		else if(SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM == m_magnetic_accuracy_value
				&& SensorManager.SENSOR_STATUS_ACCURACY_HIGH == m_accel_accuracy_value
				&& normal_magnetic)
		{
			m_gameView.GetRenderer().m_gameApp.set_accuracy_state(2);
		}
		else if(SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM == m_magnetic_accuracy_value
				&& SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM == m_accel_accuracy_value
				&& normal_magnetic)
		{
			m_gameView.GetRenderer().m_gameApp.set_accuracy_state(1);
		}
		else if(SensorManager.SENSOR_STATUS_UNRELIABLE != m_magnetic_accuracy_value
				&& SensorManager.SENSOR_STATUS_UNRELIABLE != m_accel_accuracy_value
				&& normal_magnetic)
		{
			m_gameView.GetRenderer().m_gameApp.set_accuracy_state(0);
		}
		else
		{
			m_gameView.GetRenderer().m_gameApp.set_accuracy_state(0);
		}
	}
	




	/**
	 * Accelerometer, magnetic and orientation events store their values and fall through to the
	 * heading calculation below; gyroscope events return before it.
	 */
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		final int sensor_type = event.sensor.getType();
				
		switch(sensor_type)
		{
		case Sensor.TYPE_ACCELEROMETER:
			{
				m_accel_acquired = true;
				// The accelerometer path also refreshes m_accMagOrientation before passing the raw
				// vector to the game app.
				System.arraycopy(event.values, 0, m_accel, 0, 3);
				calculateAccMagOrientation();

				GameRenderer renderer = m_gameView.GetRenderer();
				renderer.m_gameApp.SetAccelSensorValue(m_accel[0], m_accel[1], m_accel[2]);
			}
			break;

		case Sensor.TYPE_MAGNETIC_FIELD:
			{
				m_magnet_acquired = true;
				System.arraycopy(event.values, 0, m_magnet, 0, 3);

				// Field strength is the vector length; for example, (30, 0, 40) gives 50
				// microtesla, which is below the threshold and so normal.
				final float magnetic_field = (float)Math.sqrt(m_magnet[0] * m_magnet[0] + m_magnet[1] * m_magnet[1] + m_magnet[2] * m_magnet[2]);
				m_magnetic_field = magnetic_field;

				GameRenderer renderer = m_gameView.GetRenderer();
				renderer.m_gameApp.set_magnetic_field(magnetic_field);

				final boolean prev_normal_magnetic = m_normal_magnetic;
				
				if(m_magnetic_field < ms_normal_magnetic_strength)
				{
					m_normal_magnetic = true;
				}
				else
				{
					m_normal_magnetic = false;
				}
				
				// Recomputes the accuracy state only when the field crosses the threshold;
				// ordinary changes in strength leave it unchanged.
				if(m_normal_magnetic != prev_normal_magnetic)
				{
					calc_accuracy_state();
				}
			}
			break;

		case Sensor.TYPE_ORIENTATION:
			{
				m_orientation_value_received = true;
				System.arraycopy(event.values, 0, m_orientation_old_style, 0, 3);				
			}
			break;
			
		case Sensor.TYPE_GYROSCOPE:
			{
				gyroFunction_delta_value(event);
				
				System.arraycopy(event.values, 0, m_Gyroscope, 0, 3);
			}
			return;
		}

		// Latched once both sensors have reported, which lets gyroFunction_delta_value start
		// working.
		if (!m_accel_magnet_acquired)
		{
			if (m_accel_acquired && m_magnet_acquired)
			{
				m_accel_magnet_acquired = true;
			}
		}

		boolean matrix_rotation_success = false;
		
		final float prev_dest_angle = m_destAngle;
		
		// Both arrays are allocated where they are declared, so this test passes. While the
		// accelerometer array is still all zeros, getRotationMatrix returns false and no heading
		// is set.
		if (m_accel != null && m_magnet != null)
		{
			final boolean success = SensorManager.getRotationMatrix(m_R, m_I, m_accel, m_magnet);
			if (success)
			{
				SensorManager.getOrientation(m_R, m_orientation);
				m_azimuth = m_orientation[0];
				// The azimuth is negated, so an azimuth of pi/2 rad becomes -90 degrees before
				// util.NormalizeRange with 360.
				m_destAngle = -util.RadToDeg(m_azimuth);
				m_destAngle = util.NormalizeRange(m_destAngle, 360.0f);
				
				
				matrix_rotation_success = true;
				
				// Set.
				m_gameView.GetRenderer().m_gameApp.SetCompassRot(m_destAngle);
			}
		}

		// A heading of exactly 0 both before and after this event is treated as no result, which
		// lets the orientation sensor supply the angle, for example before the first valid matrix.
		if(prev_dest_angle == 0.0f && m_destAngle == 0.0f)
		{
			matrix_rotation_success = false;
		}
		
		// The fallback negates the legacy azimuth in degrees, the same way the matrix-based angle
		// is negated.
		if (m_orientation_value_received && !matrix_rotation_success)
		{
			// fall back to the orientation sensor, negated like the matrix based angle
			float angle = util.NormalizeRange(-m_orientation_old_style[0], 360.0f);
						
			m_gameView.GetRenderer().m_gameApp.SetCompassRot(angle);
		}
	}
	

    /**
     * Stores azimuth, pitch and roll from the latest accelerometer and magnetic vectors. Passing
     * null skips the inclination matrix, and a failed matrix leaves the previous angles in place.
     */
    public void calculateAccMagOrientation() {
		if(SensorManager.getRotationMatrix(m_rotationMatrix, null, m_accel, m_magnet)) {
			SensorManager.getOrientation(m_rotationMatrix, m_accMagOrientation);
		}
	}


	private void gyroFunction_abs_value(SensorEvent event) {
		// don't start until first accelerometer/magnetometer orientation has been acquired
		if (!m_accel_magnet_acquired)
		{
			return;
		}

		// initialisation of the gyroscope based rotation matrix
		if(initState) {
			float[] initMatrix = GyroscopeCalc.getRotationMatrixFromOrientation(m_accMagOrientation);
			m_gyroMatrix = GyroscopeCalc.matrixMultiplication(m_gyroMatrix, initMatrix);
			initState = false;
		}
		
		
		// remember the first non-zero accelerometer z value
		if(init_accel && 0.0f != m_accel[2])
		{
			m_init_accel_z = m_accel[2];		
			init_accel = false;
		}

		// copy the new gyro values into the gyro array
		// convert the raw gyro data into a rotation vector
		float[] deltaVector = new float[4];
		if(timestamp != 0) {
			final double dT = (event.timestamp - timestamp) * NS2S;
			System.arraycopy(event.values, 0, m_gyro, 0, 3);
			GyroscopeCalc.getRotationVectorFromGyro(m_gyro, deltaVector, dT / 2.0f);
		}

		// measurement done, save current time for next interval
		timestamp = event.timestamp;

		// convert rotation vector into rotation matrix
		float[] deltaMatrix = new float[9];
		SensorManager.getRotationMatrixFromVector(deltaMatrix, deltaVector);

		// apply the new rotation interval on the gyroscope based rotation matrix
		m_gyroMatrix = GyroscopeCalc.matrixMultiplication(m_gyroMatrix, deltaMatrix);

		// get the gyroscope based orientation from the rotation matrix
		SensorManager.getOrientation(m_gyroMatrix, m_gyroOrientation);

		{
			GameRenderer renderer = m_gameView.GetRenderer();
			
			// dir
			if( 
							 (m_init_accel_z < 0.0f && m_accel[2] > 0.0f)
					|| 
							 (m_init_accel_z > 0.0f && m_accel[2] < 0.0f))
			{
				renderer.m_gameApp.SetGyroRotDir(-1.0f);
			}
			else
			{
				renderer.m_gameApp.SetGyroRotDir(1.0f);
			}
			
			renderer.m_gameApp.SetGyroscopeAbsValue(m_gyroOrientation[0], m_gyroOrientation[1], m_gyroOrientation[2]);
		}
	}
	
	/**
	 * Sends only the rotation over the latest interval, not an accumulated angle. For the first
	 * event, while timestamp is still 0, deltaVector stays all zeros, which gives the identity
	 * matrix and therefore zero angles.
	 */
	private void gyroFunction_delta_value(SensorEvent event)
	{
		// don't start until first accelerometer/magnetometer orientation has been acquired
		if (!m_accel_magnet_acquired)
		{
			return;
		}

		// copy the new gyro values into the gyro array
		// convert the raw gyro data into a rotation vector
		float[] deltaVector = new float[4];
		if(timestamp != 0) {
			// Nanoseconds become seconds; for example, events 20,000,000 ns apart give dT = 0.02,
			// and half of that, 0.01, is passed on.
			final double dT = (event.timestamp - timestamp) * NS2S;
			System.arraycopy(event.values, 0, m_gyro, 0, 3);
			GyroscopeCalc.getRotationVectorFromGyro(m_gyro, deltaVector, dT / 2.0f);
		}

		// measurement done, save current time for next interval
		timestamp = event.timestamp;

		// convert rotation vector into rotation matrix
		float[] deltaMatrix = new float[9];
		SensorManager.getRotationMatrixFromVector(deltaMatrix, deltaVector);

		SensorManager.getOrientation(deltaMatrix, m_gyroDeltaOrientation);

		GameRenderer renderer = m_gameView.GetRenderer();
		renderer.m_gameApp.SetGyroscopeDeltaValue(m_gyroDeltaOrientation[0], m_gyroDeltaOrientation[1], m_gyroDeltaOrientation[2]);
	}

	/**
	 * These three post to ms_show_dialog_handler, whose codes are 0 for the rate dialog, 1 for
	 * calibration and 2 for the location page.
	 */
	public void OnRequestShowRateDialog()
	{
		ms_show_dialog_handler.sendEmptyMessage(0);
	}
	
	public void OnShowCalibration()
	{
		ms_show_dialog_handler.sendEmptyMessage(1);
	}
	
	public void OnShowLocationPage()
	{
		ms_show_dialog_handler.sendEmptyMessage(2);
	}
	
	
	
	private static Handler ms_show_dialog_handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 0:
				CompassActivi_this.show_rate_dialog();
				break;

			case 1:
				CompassActivi_this.show_calibration();
				break;

			case 2:
				CompassActivi_this.show_location_page();
				break;
				
			}

		}
	};
	
	/**
	 * An exception from showDialog is swallowed, so the request is simply dropped.
	 */
	private void show_rate_dialog()
	{
		try
		{
			showDialog(RATE_DIALOG);
		}
		catch(Exception ex)
		{
			
		}
	}
	
	/**
	 * Shows a toast with the same message as the dialog, then the dialog itself.
	 */
	private void show_quit_dialog()
	{
		Toast.makeText(this, getString(R.string.quit_dialog_message), Toast.LENGTH_SHORT).show();

		try
		{
			showDialog(QUIT_DIALOG);
		}
		catch (Exception ex)
		{
			
		}
	}
	
	/**
	 * Informational only: both OK and back just close it.
	 */
	private void show_permission_dialog()
	{
		try
		{
			showDialog(PERMISSION_DIALOG);
		}
		catch (Exception ex)
		{
			
		}
	}

	private void show_location_page()
	{
		final Intent launchLocationIntent = new Intent().setClass(this, LocationActivi.class);
		
        startActivity(launchLocationIntent);		
	}



	private void show_calibration()
	{
		final Intent launchCalibrationIntent = new Intent().setClass(this, CalibrationActivi.class);
		
        startActivity(launchCalibrationIntent);
		

	}
	


	/**
	 * showDialog calls this once per id and then reuses the returned dialog. An unknown id returns
	 * null.
	 */
	protected Dialog onCreateDialog(int id)
	{
		Dialog _dialog = null;

		switch (id)
		{
		case RATE_DIALOG:
			{
				// Rate sets the do-not-show flag, opens the store page and finishes. Later only
				// finishes, so the dialog comes back at the next due count. No sets the flag and
				// finishes. The flag reaches storage through save_option in onDestroy.
				_dialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.dialog_title)
				.setMessage(R.string.dialog_message)

				.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						/* User clicked OK so do some stuff */
						m_app.m_option.m_do_not_show_again = 1;
						open_google_market();
						finish();
					}
				})
				.setNeutralButton(R.string.dialog_later, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						/* User clicked Later */
						finish();
					}
				})
				
				.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						/* User clicked No */
						m_app.m_option.m_do_not_show_again = 1;
						finish();
					}
				})
			
				.setOnCancelListener(new DialogInterface.OnCancelListener() 
				{
					// 뒤로 가기 버튼 처리
		            public void onCancel(DialogInterface dialog)
		            {
		            	finish();
		            	return;
		            }
		        }).create();
				
			}
			break;
			
		case LEVEL_CORRECTION_DIALOG:
			{
				// OK runs the accelerometer level calibration in the game app and confirms with a
				// toast; Cancel and back only close the dialog.
				_dialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.level_dialog_title)
				.setMessage(R.string.level_dialog_message)

				.setPositiveButton(R.string.level_dialog_ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						m_gameView.GetRenderer().m_gameApp.OnDoAccelCalibration();
						Toast.makeText(CompassActivi.this, getString(R.string.level_error_correction_completed), Toast.LENGTH_SHORT).show();
					}
				})
			
				.setNegativeButton(R.string.level_dialog_cancel, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						
					}
				})
			
				.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					// 뒤로 가기 버튼 처리
		            public void onCancel(DialogInterface dialog)
		            {
		            	return;
		            }
		        }).create();
				
			}
			break;
			
		case QUIT_DIALOG:
			{
				// Both OK and back finish the activity; this dialog follows a missing
				// magnetometer.
				_dialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.quit_dialog_title)
				.setMessage(R.string.quit_dialog_message)

				.setPositiveButton(R.string.quit_dialog_ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						finish();
					}
				})

				.setOnCancelListener(new DialogInterface.OnCancelListener() 
				{
					// 뒤로 가기 버튼 처리
		            public void onCancel(DialogInterface dialog)
		            {
		            	finish();
		            	return;
		            }
		        }).create();
				
			}
			break;
			
		case PERMISSION_DIALOG:
			{
				_dialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.permission_dialog_title)
				.setMessage(R.string.permission_dialog_message)

				.setPositiveButton(R.string.permission_dialog_ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						
					}
				})

				.setOnCancelListener(new DialogInterface.OnCancelListener() 
				{
					// 뒤로 가기 버튼 처리
		            public void onCancel(DialogInterface dialog)
		            {
		            	return;
		            }
		        }).create();
				
			}
			break;
		}

		return _dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.level_correction_menu, menu);
	    return true;
	}
	
	/**
	 * The calibration item asks for confirmation through LEVEL_CORRECTION_DIALOG first; the reset
	 * item acts at once and confirms with a toast.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean _ret = false;

	    // Handle item selection
	    switch (item.getItemId())
	    {
	        case R.id.do_level_calibration:
	    		try
	    		{
	    			showDialog(LEVEL_CORRECTION_DIALOG);
	    		}
	    		catch (Exception ex)
	    		{

	    		}
	            
	    	    _ret = true;
	            break;
	        case R.id.reset_level_calibration:
	    		m_gameView.GetRenderer().m_gameApp.OnResetAccelCalibration();
	    		Toast.makeText(this, getString(R.string.level_error_correction_reset), Toast.LENGTH_SHORT).show();
	            _ret = true;
	            break;
	            
	        default:
	            _ret = super.onOptionsItemSelected(item);
	    }
	    
	    return _ret;
	}
	
	private void load_insterstitial_ad()
	{
		AppSystem.loadInterstitialAd(this);
	}
}
