/*
 * Runs the compass screen's update and draw loop and scales a fixed 720x1024 design space onto the
 * real surface. It holds the current mode (a MainMode created at construction), a black fade
 * overlay, queued screen-change requests, accelerometer readings with calibration, display options
 * and the language mode. Ad, dialog and page requests are passed on to the application or its
 * activity. Each update() measures elapsed time, updates the mode, takes at most one queued
 * request and advances the fade; draw() draws the mode and then the overlay. Methods that call
 * m_mainMode without a null check need InitLogo to have run first, as the constructor ensures.
 */
package renladex.supercompass.compassfree.frame;

import android.content.Context;
import android.graphics.BitmapFactory;

import renladex.supercompass.compassfree.CompassActivi;
import renladex.supercompass.compassfree.CompassApp;
import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgr;
import renladex.supercompass.compassfree.object.Entity;

import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GameApp {
	/**
	 * Design-space size; SetResolution derives every scale ratio and offset from these two values.
	 */
	public static final float ms_orgWidth = 720;
	public static final float ms_orgHeight = 1024;

	public static boolean ms_show_debug = false;
	public Context m_context;
	public float m_status_bar_height = 0.0f;

	public BitmapMgr m_bitmap_mgr = new BitmapMgr();
	public Random m_rand = new Random();
	public BitmapFactory.Options m_bmpOption = new BitmapFactory.Options();

	public float m_fps = 0.0f;
	/**
	 * Time of the previous GetElapsedSecond call; Init sets it.
	 */
	long m_lastTick;

	public float m_width = ms_orgWidth;
	public float m_height = ms_orgHeight;
	/**
	 * Height of the fitted design area in surface pixels; it equals m_height only when the surface
	 * is wider than 720:1024.
	 */
	public float m_adjHeight = ms_orgHeight;

	/**
	 * Letterbox margins that centre the fitted design area on the surface.
	 */
	public float m_offsetX = 0.0f;
	public float m_offsetY = 0.0f;

	public float m_offsetX_no_ad = 0.0f;
	public float m_offsetY_no_ad = 0.0f;

	/**
	 * Surface size used to map touch points; SetResolution overwrites it, and set_screen_res
	 * stores it without recomputing any ratio.
	 */
	float m_screen_width = ms_orgWidth;
	float m_screen_height = ms_orgHeight;
	
	public float m_widthRatio = 1.0f;
	public float m_heightRatio = 1.0f;
	public float m_reverseWidthRatio = 1.0f;
	public float m_reverseHeightRatio = 1.0f;

	/**
	 * Touch-mapping offsets and inverse ratios, computed in the second half of SetResolution and
	 * shifted down by half the status bar height.
	 */
	public float m_offsetX_for_point = 0.0f;
	public float m_offsetY_for_point = 0.0f;

	public float m_reverseWidthRatio_for_point = 1.0f;
	public float m_reverseHeightRatio_for_point = 1.0f;

	public float m_widthRatio_no_ad = 1.0f;
	public float m_heightRatio_no_ad = 1.0f;

	boolean m_init_game = false;
	boolean m_bGameIsInProgress = false;
	boolean m_quit_game = false;
	boolean m_onetime_quit_game = true;
	/**
	 * Makes OnSurfaceChanged forward only its first call to the mode.
	 */
	boolean m_bOneTimeResolution = true;

	enum FADE_MODE
	{
		FADE_NONE,
		FADE_IN,
		FADE_OUT,
	};

	FADE_MODE m_fade_mode = FADE_MODE.FADE_NONE;
	/**
	 * The factor runs from 0 (clear) to 1 (opaque) and may overshoot while fading; m_fade_alpha is
	 * an ARGB colour whose RGB is zero and whose top byte holds the alpha.
	 */
	float m_fade_alpha_factor = 0.0f;
	int m_fade_alpha = 0;
	/**
	 * Set by request() for a main-menu change and cleared only at the end of a fade out; while it
	 * is set, request() rejects new requests.
	 */
	boolean m_fade_lock = false;

	Mode m_mode;

	public enum REQUEST
	{
		MODE_NONE,
		FADE_MODE_MAIN_MENU,
		REQUEST_QUIT,
	};

	/**
	 * The request that started the current fade out; ProcessEndOfFadeOut reads it and resets it.
	 */
	REQUEST m_fade_mode_change = REQUEST.MODE_NONE;
	/**
	 * A thread-safe queue; update() removes at most one entry per call.
	 */
	ConcurrentLinkedQueue<REQUEST> m_request_queue = new ConcurrentLinkedQueue<REQUEST>();

	int m_buy_result = -1;
	int m_app_run_count = 0;
	boolean m_rate_message_show = false;
	boolean m_ad_load_success = false;
	boolean m_ad_view_is_visible = false;

	boolean m_inter_ad_load_finished = false;
	boolean m_inter_ad_load_success = false;
	
	/**
	 * Display preferences read and written through the get_/set_ methods below; the field
	 * initialisers are the defaults.
	 */
	class Option 
	{
		boolean m_show_level = true;
		boolean m_show_slope_angle = true;
		boolean m_show_magnetic = true;
		boolean m_dir_text_to_english = false;
		boolean m_show_level_error_button = true;

		boolean m_use_location_service = true;
		boolean m_use_true_north_division = false;
		boolean m_align_rotate_angle = true;
	};

	/**
	 * Zero point subtracted from the raw x and y readings in get_accel_x and get_accel_y.
	 */
	private float m_accel_cali_x = 0.0f;
	private float m_accel_cali_y = 0.0f;

	private float m_accel_sensor_x = 0.0f;
	private float m_accel_sensor_y = 0.0f;
	private float m_accel_sensor_z = 0.0f;
	float m_magnetic_field = 0.0f;
	int m_accuracy_state = 2;
	
	MainMode m_mainMode;
	Option m_option = new Option();

	/**
	 * The order matters: InitVars must set m_context before ShowAdView reaches the application,
	 * and InitLogo must create the mode before any sensor forwarding. SetResolution runs before
	 * the status bar height is known, so its touch offsets use zero for that height.
	 */
	public GameApp(Context context, GameRenderer rendererp)
	{
		SetResolution(ms_orgWidth, ms_orgHeight);
    	InitVars(context);
    	SetRenderer(rendererp);
    	Init();
    	InitLogo();
    	ShowAdView();
	}

	public void InitVars( Context context )
	{
    	m_context = context;

		// The Entity statics are set to this instance, so entities use whichever GameApp last ran
		// InitVars.
		m_bitmap_mgr.set_res(context.getResources());

		m_status_bar_height = getStatusBarHeight();

		Entity.ms_gameApp = this;
		Entity.ms_bitmap_mgr = m_bitmap_mgr;
	}

	/**
	 * Looks up the platform's status bar height in pixels; returns 0 when the resource is not
	 * found.
	 */
	public int getStatusBarHeight()
	{
		int result = 0;
		int resourceId = m_context.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = m_context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Rebinds the context and renderer for a new surface without resetting mode, fade or option
	 * state.
	 */
	public void ReInitStatic( Context context, GameRenderer rendererp )
	{
		InitVars(context);
		SetRenderer(rendererp);
	}

	public void SetRenderer( GameRenderer rendererp )
	{
		m_bitmap_mgr.SetRenderer( rendererp );
	}

	public void Init()
	{
		// Starting the tick here keeps the first elapsed time from covering construction.
		m_lastTick = System.currentTimeMillis();

		// Disables density scaling, so bitmaps decode at their stored pixel size.
		m_bmpOption.inScaled = false;
	}

	void InitLogo()
	{
		m_mainMode = new MainMode();
		m_mode = m_mainMode;
	}

	/**
	 * Guarded so loading happens only once; image sizes are loaded before the bitmaps themselves.
	 */
	void InitGame()
	{
		if( ! m_init_game )
		{
			m_init_game = true;

			m_bitmap_mgr.LoadImageFileSize();
			m_bitmap_mgr.LoadBmp();

			ApplySoundOption( false, false );
		}
	}

	public void ApplySoundOption( boolean bg_on, boolean se_on )
	{
		SetEnableBgm( bg_on );
		SetEnableSound( se_on );
	}

	public void set_app_run_count( int app_run_count )
	{
		m_app_run_count = app_run_count;
	}

	public int get_app_run_count()
	{
		return m_app_run_count;
	}

	/**
	 * Clamps the gap to 0..45 ms, so a 120 ms stall yields 0.045 s and a clock that moved
	 * backwards yields 0. Each call moves m_lastTick forward, so a second call in the same frame
	 * returns nearly 0.
	 */
	public float GetElapsedSecond()
	{
        long tick = System.currentTimeMillis();

        long dt = tick - m_lastTick;
        if( dt > 45 ){ dt = 45; }
        if( dt < 0 ){ dt = 0; }

        float dt_f = dt * 0.001f;
        m_lastTick = tick;

        return dt_f;
	}

	public long GetCurTick()
	{
		return System.currentTimeMillis();
	}

	/**
	 * The mode updates first, then a queued request may start a fade, which then advances with the
	 * same elapsed time.
	 */
	public void update()
	{
		float elapsed_second = GetElapsedSecond();

		m_mode.update(elapsed_second);

		process_request_queue();
		update_fade(elapsed_second);
	}

	/**
	 * Alpha changes by 4 per second, so a fade lasts about 0.25 s. For example, a factor of 0.5
	 * gives (int)127.5 = 127, and 127 << 24 = 0x7F000000. A fade out keeps full black from factor
	 * 1.0 until 1.4, about 0.1 s more, and only then calls ProcessEndOfFadeOut.
	 */
	void update_fade( float elapsed_second )
	{
		switch( m_fade_mode )
		{
		case FADE_IN:
			{
				m_fade_alpha_factor -= elapsed_second * 4.0f;
				m_fade_alpha = ((int)(m_fade_alpha_factor * 255.0f)) << 24;

				if( m_fade_alpha_factor <= 0.0f )
				{
					m_fade_alpha_factor = 0.0f;

					m_fade_mode = FADE_MODE.FADE_NONE;
				}
			}
			break;
		case FADE_OUT:
			{
				m_fade_alpha_factor += elapsed_second * 4.0f;
				if( m_fade_alpha_factor >= 1.0f )
				{
					m_fade_alpha = 0xff000000;
				}
				else
				{
					m_fade_alpha = ((int)(m_fade_alpha_factor * 255.0f)) << 24;
				}

				if( m_fade_alpha_factor >= 1.4f )
				{
					m_fade_mode = FADE_MODE.FADE_NONE;

					ProcessEndOfFadeOut();
				}
			}
			break;
		}
	}

	/**
	 * During a fade out the queue is left untouched, so requests wait until the fade ends. A
	 * MODE_NONE entry is removed and ignored.
	 */
	private void process_request_queue()
	{
		if( m_fade_mode != FADE_MODE.FADE_OUT )
		{
			REQUEST request = m_request_queue.poll();

			if( request != null )
			{
				switch( request )
				{
				case FADE_MODE_MAIN_MENU:
					{
						m_fade_mode_change = request;
						start_fade_out();
					}
					break;
				case REQUEST_QUIT:
					{
						Quit();
					}
					break;
				}
			}
		}
	}

	/**
	 * Reads and clears the pending request before acting on it, then releases the lock set by
	 * request() whatever the request was.
	 */
	void ProcessEndOfFadeOut()
	{
		REQUEST request = m_fade_mode_change;
		m_fade_mode_change = REQUEST.MODE_NONE;

		switch( request )
		{
		// Returning to the main menu fades back in from black and shows the ad view again.
		case FADE_MODE_MAIN_MENU:
			{
				start_fade_in();

				ShowAdView();
			}
			break;
		}

		m_fade_lock = false;
	}

	private void resume_sound()
	{

	}

	private void resume_bgm()
	{

	}

	/**
	 * Starts fully opaque; update_fade lowers the alpha from here.
	 */
	void start_fade_in()
	{
		m_fade_mode = FADE_MODE.FADE_IN;

		m_fade_alpha_factor = 1.0f;
		m_fade_alpha = ((int)(m_fade_alpha_factor * 255.0f)) << 24;
	}

	/**
	 * Starts fully transparent; update_fade raises the alpha from here.
	 */
	void start_fade_out()
	{
		m_fade_mode = FADE_MODE.FADE_OUT;

		m_fade_alpha_factor = 0.0f;
		m_fade_alpha = ((int)(m_fade_alpha_factor * 255.0f)) << 24;
	}

	public void draw( GameRenderer canvas )
	{
		m_mode.draw( canvas );

		// Drawn after the mode so the overlay covers it.
		draw_fade( canvas );
	}

	void draw_fade( GameRenderer canvas )
	{
		switch( m_fade_mode )
		{
		case FADE_IN:
		case FADE_OUT:
			{
				canvas.drawColor( m_fade_alpha );
			}
			break;
		}
	}

	public void updateTouchPos(float x, float y, int action, int pointer_id, boolean pointer_up )
	{
		m_mode.updateTouchPos(x, y, action, pointer_id, pointer_up);
	}

	/**
	 * Only the first surface change reaches the mode; later ones are ignored.
	 */
	public void OnSurfaceChanged()
	{
		if( m_bOneTimeResolution )
		{
			m_bOneTimeResolution = false;

			if( m_mode != null )
			{
				m_mode.OnSurfaceChanged();
			}
		}
	}

	public void PlaySound( int resID )
	{
	}

	public void PlaySound(String fileName)
	{
	}

	/**
	 * Returns false and drops the request when the fade lock is held. A main-menu request takes
	 * the lock until its fade out ends, so another request made in that time is rejected; a quit
	 * request does not take the lock.
	 */
	public boolean request( REQUEST next_mode )
	{
		boolean request_process = true;

		if( m_fade_lock )
		{
			request_process = false;
		}
		else
		{
			m_request_queue.add( next_mode );

			switch( next_mode )
			{
			case FADE_MODE_MAIN_MENU:
				m_fade_lock = true;
				break;
			}
		}

		return request_process;
	}

	void show_rate_dialog()
    {
		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
    	gapp.GetActivity().OnRequestShowRateDialog();
    }

	public void OnBackKeyPressed()
	{
	}
	
	/**
	 * Asks the activity for the rate dialog only when the run count is exactly 2, and at most once
	 * per instance.
	 */
	public void check_show_rate_dialog()
    {
    	if( m_app_run_count == 2 && !m_rate_message_show )
        {
    		m_rate_message_show = true;

    		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
    		gapp.GetActivity().OnRequestShowRateDialog();
        }
    }

	public void SetEnableSound( boolean sound_enabled )
	{
	}

	public void SetEnableBgm( boolean bgm_enabled )
	{
	}

	public void on_pause_sound()
	{
	}

	public void Quit()
	{
		m_quit_game = true;
	}

	public boolean is_quit_game()
	{
		return m_quit_game;
	}

	public void set_screen_res(int width, int height)
	{
		m_screen_width = width;
		m_screen_height = height;
	}

	/**
	 * Fits the design area inside the surface while keeping its 720:1024 shape. For 1080x1920 the
	 * ratio 1.78 is at least 1.42, so adjHeight = 1080*1024/720 = 1536, offsetY = (1920-1536)/2 =
	 * 192 and both ratios are 1.5. For 1280x720, adjWidth = 720*720/1024 = 506.25 and offsetX =
	 * 386.875. Width and height must be nonzero.
	 */
	public void SetResolution(float width, float height)
	{
		m_width = width;
    	m_height = height;

		// Resets the touch-mapping size too, replacing any value stored by set_screen_res.
		m_screen_width = width;
		m_screen_height = height;

		float screen_ratio = m_height / m_width;
		float org_ratio = ms_orgHeight / ms_orgWidth;

		if( screen_ratio < org_ratio )
		{
			m_adjHeight = m_height;

			float adjWidth = m_height * ms_orgWidth / ms_orgHeight;
			m_offsetX = (m_width - adjWidth) * 0.5f;
			m_offsetY = 0.0f;

			m_widthRatio = adjWidth / ms_orgWidth;
			m_heightRatio = m_height / ms_orgHeight; 

			m_reverseWidthRatio = ms_orgWidth / adjWidth;
			m_reverseHeightRatio = ms_orgHeight / m_height;
		}
		else
		{
			m_adjHeight = m_width * ms_orgHeight / ms_orgWidth;
			m_offsetX = 0.0f;
			m_offsetY = (m_height - m_adjHeight) * 0.5f;

			m_widthRatio = m_width / ms_orgWidth;
			m_heightRatio = m_adjHeight / ms_orgHeight;

			m_reverseWidthRatio = ms_orgWidth / m_width;
			m_reverseHeightRatio = ms_orgHeight / m_adjHeight;
		}

		// Repeats the fit for touch input; the inverse ratios turn surface pixels into design
		// units, and half the status bar height is added to the Y offset.
		screen_ratio = m_screen_height / m_screen_width;
		if( screen_ratio < org_ratio )
		{
			float adjWidth = m_screen_height * ms_orgWidth / ms_orgHeight;
			m_offsetX_for_point = (m_screen_width - adjWidth) * 0.5f;
			m_offsetY_for_point = m_status_bar_height * 0.5f;

			m_reverseWidthRatio_for_point = ms_orgWidth / adjWidth;
			m_reverseHeightRatio_for_point = ms_orgHeight / m_screen_height;
		}
		else
		{
			float adjHeight = m_screen_width * ms_orgHeight / ms_orgWidth;
			m_offsetX_for_point = 0.0f;
			m_offsetY_for_point = (m_screen_height - adjHeight) * 0.5f + m_status_bar_height * 0.5f;

			m_reverseWidthRatio_for_point = ms_orgWidth / m_screen_width;
			m_reverseHeightRatio_for_point = ms_orgHeight / adjHeight;
		}
	}


	public boolean GetEnableSensor()
	{
		return true;
	}

	/**
	 * Only clears the one-time flag; it does not set m_quit_game.
	 */
	public void do_quit_game()
	{
		if( m_onetime_quit_game )
		{
			m_onetime_quit_game = false;
		}
	}

	public void PlayAndroidClickSound()
	{
		GetActivity().OnPlayAndroidClickSound();
	}

	public CompassActivi GetActivity()
	{
    	CompassApp gapp = (CompassApp)m_context.getApplicationContext();
    	return gapp.GetActivity();
	}
	
	public void request_show_ad_view()
	{
		ShowAdView();
	}

	/**
	 * The visibility flag keeps repeated calls from asking the application to show the view again.
	 */
	void ShowAdView()
    {
		if( !m_ad_view_is_visible )
		{
			CompassApp gapp = (CompassApp)m_context.getApplicationContext();
			gapp.OnShowAdView();

			m_ad_view_is_visible = true;
		}
    }

	void HideAdView()
	{
		if( m_ad_view_is_visible )
		{
			CompassApp gapp = (CompassApp)m_context.getApplicationContext();
			gapp.OnHideAdView();

			m_ad_view_is_visible = false;
		}
	}
	
	void ActivateAdView()
	{
		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
		gapp.OnActivateAdView();
	}

	// Hides and shows the ad view again when it is marked visible.
	void ForceShowIfAdViewIsVisible()
	{
		if( m_ad_view_is_visible )
		{
			CompassApp gapp = (CompassApp)m_context.getApplicationContext();
			gapp.OnHideAdView();
			gapp.OnShowAdView();
		}
	}

	public void OpenGoogleMarket()
	{
		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
		gapp.OnOpenGoogleMarket();
	}
	
	public void LoadInterAd()
	{
		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
		gapp.OnLoadInterstitialAd();
	}
	
	/**
	 * Clears both load flags before asking for the ad, so get_inter_ad_load_finished stays false
	 * until the next load callback.
	 */
	public void ShowInterAd()
	{
		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
		m_inter_ad_load_finished = false;
		m_inter_ad_load_success = false;
		gapp.OnShowInterstitialAd();
	}
	
	/**
	 * The current raw x and y become the zero point; a raw x of 0.3 then reads as 0 from
	 * get_accel_x until the device tilts.
	 */
	public void OnDoAccelCalibration()
	{
		m_accel_cali_x = m_accel_sensor_x;
		m_accel_cali_y = m_accel_sensor_y;
	}
	
	public void OnResetAccelCalibration()
	{
		m_accel_cali_x = 0.0f;
		m_accel_cali_y = 0.0f;
	}
	
	public void OnShowAccelCalibrationMenu()
	{
		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
    	gapp.GetActivity().OnShowLevelCalibrationMenu();
	}
	
	public void set_level_cali( float cali_x, float cali_y )
	{
		m_accel_cali_x = cali_x;
		m_accel_cali_y = cali_y;
	}
	
	public float get_level_cali_x()
	{
		return m_accel_cali_x;
	}

	public float get_level_cali_y()
	{
		return m_accel_cali_y;
	}

	public void OnShowPreference()
	{
		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
    	gapp.GetActivity().OnShowOption();
	}

	public void OnShowMap()
	{
		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
    	gapp.GetActivity().OnShowMap();
	}

	public void OnShowCalibration()
	{
		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
    	gapp.GetActivity().OnShowCalibration();
	}

	public void OnShowLocationPage()
	{
		CompassApp gapp = (CompassApp)m_context.getApplicationContext();
    	gapp.GetActivity().OnShowLocationPage();
	}
	
	/**
	 * Refreshes the ad view after a successful load if it is currently marked visible.
	 */
	public void OnAdShowSuccess()
	{
		m_ad_load_success = true;

		ForceShowIfAdViewIsVisible();
	}
	
	public void OnAdShowFail()
	{
		m_ad_load_success = false;
	}

	public void OnInterAdLoadSuccess()
	{
		m_inter_ad_load_finished = true;
		m_inter_ad_load_success = true;
	}
	
	public void OnInterAdLoadFail()
	{
		m_inter_ad_load_finished = true;
		m_inter_ad_load_success = false;
	}
	
	public boolean get_inter_ad_load_finished()
	{
		return m_inter_ad_load_finished;
	}
	
	public boolean get_inter_ad_load_success()
	{
		return m_inter_ad_load_success;
	}
	
	/**
	 * Skips the call when no main mode exists yet; the forwarders below call m_mainMode directly.
	 */
	public void SetCompassRot( float v )
	{
		if( m_mainMode != null )
		{
			m_mainMode.SetCompassRot(v);
		}
	}

	public void SetGyroRotDir( float rotDir )
	{
		m_mainMode.SetGyroRotDir(rotDir);
	}
	
	/**
	 * Returns the calibrated value; z has no calibration and is returned raw.
	 */
	public float get_accel_x()
	{
		return m_accel_sensor_x - m_accel_cali_x;
	}
	
	public float get_accel_y()
	{
		return m_accel_sensor_y - m_accel_cali_y;
	}

	public float get_accel_z()
	{
		return m_accel_sensor_z;
	}

	public float get_magnetic_field()
	{
		return m_magnetic_field;
	}
	
	public void set_magnetic_field( float field_value )
	{
		m_magnetic_field = field_value;
	}
	
	/**
	 * Stores the raw values for the calibrated getters, then passes the same values to the main
	 * mode.
	 */
	public void SetAccelSensorValue( float fax, float fay, float faz )
	{
		m_accel_sensor_x = fax;
		m_accel_sensor_y = fay;
		m_accel_sensor_z = faz;

		m_mainMode.SetAccelSensorValue(fax, fay, faz);
	}
	
	public void SetGyroscopeDeltaValue( float fx, float fy, float fz )
	{
		m_mainMode.SetGyroscopeDeltaValue(fx, fy, fz);
	}
	
	public void SetGyroscopeAbsValue( float fx, float fy, float fz )
	{
		m_mainMode.SetGyroscopeAbsValue(fx, fy, fz);
	}
	
	public void SetGyroscopeFound( boolean gyroscope_found )
	{
		m_mainMode.SetGyroscopeFound( gyroscope_found );
	}
	
	public int GetAngleDegree()
	{
		return m_mainMode.GetAngleDegree();
	}
	
	public float GetAngleDegreeF()
	{
		return m_mainMode.GetAngleDegreeF();
	}
	
	public void set_dir_text_to_english( boolean to_english )
	{
		m_option.m_dir_text_to_english = to_english;
	}
	
	public void refresh_display()
	{
		m_mainMode.refresh_display();
	}

	public boolean get_dir_text_to_english()
	{
		return m_option.m_dir_text_to_english;
	}

	public void set_show_level( boolean show_level )
	{
		m_option.m_show_level = show_level;
	}

	public boolean get_show_level()
	{
		return m_option.m_show_level;
	}

	public void set_show_slope_angle( boolean show_slope_angle )
	{
		m_option.m_show_slope_angle = show_slope_angle;
	}

	public boolean get_show_slope_angle()
	{
		return m_option.m_show_slope_angle;
	}

	public void set_show_level_error_button( boolean show_level_error_button )
	{
		m_option.m_show_level_error_button = show_level_error_button;
	}
	
	public boolean get_show_level_error_button()
	{
		return m_option.m_show_level_error_button;
	}
	
	public void set_show_magnetic( boolean show_magnetic )
	{
		m_option.m_show_magnetic = show_magnetic;
	}
	
	public boolean get_show_magnetic()
	{
		return m_option.m_show_magnetic;
	}
	
	/**
	 * Turning location off also turns off true-north division.
	 */
	public void set_use_location_service( boolean use_location_service )
	{
		m_option.m_use_location_service = use_location_service;

		if( !use_location_service )
		{
			reset_true_north_division();
		}
	}
	
	public boolean get_use_location_service()
	{
		return m_option.m_use_location_service;
	}

	public boolean get_use_true_north_division()
	{
		return m_option.m_use_true_north_division;
	}
	
	public void set_align_rotate_angle( boolean align_rotate_angle )
	{
		m_option.m_align_rotate_angle = align_rotate_angle;
	}
	
	public boolean get_align_rotate_angle()
	{
		return m_option.m_align_rotate_angle;
	}

	/**
	 * Language codes kept in the static ms_language_mode, which all instances share.
	 */
	public static final int ENG_MODE = 0;
	public static final int HAN_MODE = 1;
	public static final int JPN_MODE = 2;
	public static final int DEU_MODE = 3;
	public static final int FRA_MODE = 4;
	public static final int ITA_MODE = 5;
	public static final int ESP_MODE = 6;

	static int ms_language_mode = ENG_MODE;
	public static int get_language_mode()
	{
		return ms_language_mode;
	}

	private static boolean get_hangul_mode()
	{
		return ms_language_mode == HAN_MODE;
	}

	public static boolean is_kor_language()
	{
		return ms_language_mode == HAN_MODE;
	}

	public static boolean get_japan_mode()
	{
		return ms_language_mode == JPN_MODE;
	}

	public static void set_hangul_mode()
	{
		ms_language_mode = HAN_MODE;
	}

	public static void set_japan_mode()
	{
		ms_language_mode = JPN_MODE;
	}

	public static void set_deutsch_mode()
	{
		ms_language_mode = DEU_MODE;
	}

	public static void set_france_mode()
	{
		ms_language_mode = FRA_MODE;
	}

	public static void set_italia_mode()
	{
		ms_language_mode = ITA_MODE;
	}

	public static void set_spain_mode()
	{
		ms_language_mode = ESP_MODE;
	}

	public static void set_english_mode()
	{
		ms_language_mode = ENG_MODE;
	}

	public static final int ENG_TEXT_MODE = 0;
	public static final int HAN_TEXT_MODE = 1;
	public static final int JPN_TEXT_MODE = 2;
	public static final int DEU_TEXT_MODE = 3;
	public static final int FRA_TEXT_MODE = 4;
	public static final int ITA_TEXT_MODE = 5;
	public static final int ESP_TEXT_MODE = 6;

	static int ms_language_text_mode = ENG_TEXT_MODE;

	/**
	 * The English-direction option overrides the language; otherwise each language maps to the
	 * text mode with the same number, and an unknown value leaves the English default set at the
	 * start. The result is cached, so call this again after a language or option change before
	 * reading get_language_text_mode.
	 */
	public void calc_language_text_mode()
	{
		ms_language_text_mode = ENG_TEXT_MODE;

		if( get_dir_text_to_english() )
		{
			ms_language_text_mode = ENG_TEXT_MODE;
		}
		else
		{
			int language_mode = get_language_mode();
			switch( language_mode )
			{
			case GameApp.ENG_MODE:
				ms_language_text_mode = GameApp.ENG_TEXT_MODE;
				break;
			case GameApp.HAN_MODE:
				ms_language_text_mode = GameApp.HAN_TEXT_MODE;
				break;
			case GameApp.JPN_MODE:
				ms_language_text_mode = GameApp.JPN_TEXT_MODE;
				break;
			case GameApp.DEU_MODE:
				ms_language_text_mode = GameApp.DEU_TEXT_MODE;
				break;
			case GameApp.FRA_MODE:
				ms_language_text_mode = GameApp.FRA_TEXT_MODE;
				break;
			case GameApp.ITA_MODE:
				ms_language_text_mode = GameApp.ITA_TEXT_MODE;
				break;
			case GameApp.ESP_MODE:
				ms_language_text_mode = GameApp.ESP_TEXT_MODE;
				break;
			}
		}
	}

	public static int get_language_text_mode()
	{
		return ms_language_text_mode;
	}
	
	/**
	 * Computed from the current language and option rather than from the cached text mode.
	 */
	public boolean is_hangul_text_mode()
	{
		return get_hangul_mode() && !get_dir_text_to_english();
	}

	public boolean is_japan_text_mode()
	{
		return get_japan_mode() && !get_dir_text_to_english();
	}
	
	public void reset_rotation()
	{
		m_mainMode.reset_rotation();
	}

	public void set_accuracy_state(int state)
	{
		m_accuracy_state = state;
	}
	
	public int get_accuracy_state()
	{
		return m_accuracy_state;
	}
	
	public void set_declination( float decli )
	{
		m_mainMode.set_declination( decli );
	}
	
	public float get_declination()
	{
		return m_mainMode.get_declination();
	}
	
	public void reset_true_north()
	{
		if( m_mainMode != null )
		{
			m_mainMode.reset_true_north();
		}
	}
	
	public void reset_true_north_division()
	{
		m_option.m_use_true_north_division = false;
	}
	
	/**
	 * Clears the interstitial load flags as well as the main mode's ad button state.
	 */
	public void reset_inter_ad_button()
	{
		m_inter_ad_load_finished = false;
		m_inter_ad_load_success = false;
		
		m_mainMode.reset_inter_ad_button();
	}
	
	public boolean get_true_north()
	{
		return m_mainMode.get_true_north();
	}

	/**
	 * Flips true-north division and asks the activity to show a toast with the new value.
	 */
	public void toggle_magnetic_true()
	{
		m_option.m_use_true_north_division = !m_option.m_use_true_north_division;

		GetActivity().OnMakeToastTrueMagneticDirection( m_option.m_use_true_north_division );
	}
}
