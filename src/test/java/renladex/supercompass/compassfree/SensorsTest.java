/*
 * Exercises the compass screen and its pages through Robolectric. Sensor events go through the
 * shadow SensorManager and location fixes through the shadow LocationManager. Taps are mapped from
 * the 720x1024 design space to screen points, and started activities are read back from the shadow
 * activity. The shared state is the set of added sensors and the controller, activity and GameApp
 * from the latest start. The tests cover heading sources, level calibration across a restart,
 * accuracy states, declination, the map, preference, calibration and location pages, the rate and
 * quit dialogs, the wake lock and the rate-count rule.
 */
package renladex.supercompass.compassfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import renladex.supercompass.compassfree.activi.CalibrationActivi;
import renladex.supercompass.compassfree.activi.LocationActivi;
import renladex.supercompass.compassfree.activi.PreferenceActivi;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.frame.GameOption;

@RunWith(RobolectricTestRunner.class)
public class SensorsTest
{
	/**
	 * m_accel also marks that the sensors were added, so a second start in one test adds no
	 * duplicates; m_magnet stays null after start(false).
	 */
	Sensor m_accel, m_magnet, m_gyro, m_orient;
	ActivityController<CompassActivi> m_ctl;
	CompassActivi m_act;
	GameApp m_game;

	CompassApp app()
	{
		return (CompassApp)RuntimeEnvironment.getApplication();
	}

	Sensor add(int type)
	{
		Sensor s = ShadowSensor.newInstance(type);
		shadowOf((SensorManager)app().getSystemService(Context.SENSOR_SERVICE)).addSensor(s);
		return s;
	}

	// Starts the main screen (adding the sensors once), with its views made as on a 720x1024 surface.
	void start(boolean magnet)
	{
		if (m_accel == null)
		{
			m_accel = add(Sensor.TYPE_ACCELEROMETER);
			m_magnet = magnet ? add(Sensor.TYPE_MAGNETIC_FIELD) : null;
			m_gyro = add(Sensor.TYPE_GYROSCOPE);
			m_orient = add(Sensor.TYPE_ORIENTATION);
		}
		m_ctl = Robolectric.buildActivity(CompassActivi.class).setup();
		m_act = m_ctl.get();
		// The surface size is given before any tap, since tap reads the GameApp's point ratios and
		// offsets.
		m_act.GetGameView().GetRenderer().SurfaceChanged(720, 1024);
		m_game = m_act.GetGameView().GetRenderer().GetGameApp();
		// Idling runs work posted during start, such as the dialogs the j13 tests read right after
		// starting.
		idle();
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * time is the event timestamp in nanoseconds, and the gyroscope check depends on the
	 * difference between two of them.
	 */
	void send(Sensor s, long time, float... v)
	{
		shadowOf((SensorManager)app().getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
			SensorEventBuilder.newBuilder().setSensor(s).setValues(v).setTimestamp(time).build());
	}

	Location fix(double lat, double lon)
	{
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		// The page test expects the 100 m altitude as 100.0 and the 10 m/s speed as 36.0, which is
		// 10 m/s in km/h.
		l.setAltitude(100);
		l.setSpeed(10);
		shadowOf((LocationManager)app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		idle();
		return l;
	}

	// A tap at a point of the 720x1024 design space.
	void tap(float x, float y)
	{
		// Reverses the game's screen-to-design mapping: with a reverse ratio of 0.5 and an offset
		// of 0, design x 399 becomes screen x 798.
		float sx = x / m_game.m_reverseWidthRatio_for_point + m_game.m_offsetX_for_point;
		float sy = y / m_game.m_reverseHeightRatio_for_point + m_game.m_offsetY_for_point;
		// A down and an up at the same point make one tap, and idling then runs what the click
		// posted.
		m_act.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, sx, sy, 0));
		m_act.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, sx, sy, 0));
		idle();
	}

	Intent next()
	{
		// Each call takes the next intent from the shadow's queue of started activities, so the
		// calls must follow the starts in order.
		return shadowOf(m_act).getNextStartedActivity();
	}

	@Test
	public void j1_heading_fallback_and_gyroscope()
	{
		start(true);
		// Gravity lies wholly along z, so the device is flat.
		send(m_accel, 1, 0, 0, 9.81f);
		send(m_magnet, 2, -20, 0, -40); // north along -x: heading east, dial at -90
		// The dial angle of -90 is reported wrapped into 0..359 as 270.
		assertEquals(270, m_game.GetAngleDegree());

		send(m_gyro, 1000000000L, 0, 0, 0);
		send(m_gyro, 1050000000L, 0, 0, 2); // 0.05 s at 2 rad/s about z
		// 2 rad/s for 0.05 s is 0.1 rad, or 5.73 degrees, which added to 270 gives 275.73.
		assertEquals(275.73f, m_game.GetAngleDegreeF(), 0.01f);
	}

	@Test
	public void j1_orientation_sensor_without_magnet_reading()
	{
		start(true);
		// An azimuth of 90 from the orientation sensor, with no magnetometer event sent, must give
		// the same 270 as the east case.
		send(m_orient, 1, 90, 0, 0);
		send(m_accel, 2, 0, 0, 9.81f);
		assertEquals(270, m_game.GetAngleDegree());
	}

	@Test
	public void j3_level_calibration_kept_across_restart()
	{
		start(true);
		// This tilt is what calibration should store as its offset, leaving x and y at 0
		// afterwards.
		send(m_accel, 1, 1.5f, -0.5f, 9.7f);
		tap(399, 944); // _5 opens the options menu
		assertTrue(shadowOf(m_act).clickMenuItem(R.id.do_level_calibration));
		// The positive button of the confirm dialog runs the calibration.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Level calibration completed.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, m_game.get_accel_x(), 0);
		assertEquals(0, m_game.get_accel_y(), 0);

		// A full teardown and a fresh GameOption mean the restart cannot take the offset from the
		// old option object in memory.
		m_ctl.pause().stop().destroy();
		app().m_option = new GameOption();
		start(true);
		assertEquals(1.5f, m_game.get_level_cali_x(), 0);
		assertEquals(-0.5f, m_game.get_level_cali_y(), 0);
		assertEquals(1, app().m_option.m_run_count);

		shadowOf(m_act).clickMenuItem(R.id.reset_level_calibration);
		assertEquals("Level calibration reset.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, m_game.get_level_cali_x(), 0);
	}

	@Test
	public void j5_accuracy_state_and_antenna_tap()
	{
		start(true);
		// Medium accuracy on both sensors gives state 1; the table test lists the other pairs.
		m_act.onAccuracyChanged(m_magnet, SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM);
		m_act.onAccuracyChanged(m_accel, SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM);
		assertEquals(1, m_game.get_accuracy_state());

		// x 516 on the bottom row is the antenna button, which starts the calibration page.
		tap(516, 944);
		assertEquals(CalibrationActivi.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void j6_fix_gives_declination_true_north_and_toggle()
	{
		start(true);
		assertFalse(m_game.get_true_north());
		Location l = fix(37.5, 127.0);
		// The expected declination comes from the platform's GeomagneticField at the fix, with
		// altitude 100 and the current time, within 0.01 degrees.
		float expected = new GeomagneticField(37.5f, 127.0f, 100f, System.currentTimeMillis()).getDeclination();
		assertEquals(expected, m_game.get_declination(), 0.01f);
		assertTrue(m_game.get_true_north());
		assertTrue(m_act.location_info_exist());

		tap(86, 827); // _7 beside the level button
		// The tap switches the dial division to true north and shows the matching toast.
		assertTrue(m_game.get_use_true_north_division());
		assertEquals("True north", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void j7_map_intent()
	{
		start(true);
		tap(86, 944); // _1
		// Before any fix, the map link uses 0,0 with zoom 16.
		assertEquals(Uri.parse("geo:0,0?z=16"), next().getData());

		fix(37.5, 127.25);
		tap(86, 944);
		Intent map = next();
		assertEquals(Uri.parse("geo:37.5,127.25?z=16"), map.getData());
		assertEquals("com.google.android.apps.maps", map.getPackage());

		// no map app: the store page
		shadowOf(app()).checkActivities(true);
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "store";
		info.activityInfo.name = "Store";
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(market, info);
		tap(86, 944);
		assertEquals(market.getData(), next().getData());
	}

	@Test
	public void j8_j12_preferences_page_and_return()
	{
		start(true);
		tap(633, 944); // _3
		Intent intent = next();
		assertEquals(PreferenceActivi.class.getName(), intent.getComponent().getClassName());

		// The page is built from the intent the main screen started, as the platform would build
		// it.
		PreferenceActivi page = Robolectric.buildActivity(PreferenceActivi.class, intent).setup().get();
		for (String key : new String[] {"option_show_level", "option_show_slope_angle", "option_show_magnetic",
			"option_use_location_service", "option_align_rotate_angle", "option_keep_screen_on",
			"option_show_level_error_button"})
		{
			assertNotNull(key, page.findPreference(key));
		}
		assertNull(page.findPreference("option_dir_text_to_english")); // English mode
		Preference policy = page.findPreference("key_view_privacy_policy");
		// Runs the click listener directly, which should start a view intent for the policy
		// address.
		policy.getOnPreferenceClickListener().onPreferenceClick(policy);
		Intent browser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("http://privacy_policy"), browser.getData());

		((CheckBoxPreference)page.findPreference("option_show_level")).setChecked(false);
		((CheckBoxPreference)page.findPreference("option_use_location_service")).setChecked(false);
		// Unchecking writes the preferences, but the game keeps the old value until the main
		// screen pauses and resumes.
		assertTrue(m_game.get_show_level());
		m_ctl.pause().resume();
		assertFalse(m_game.get_show_level());
		assertFalse(m_game.get_use_location_service());
	}

	@Test
	public void j10_calibration_page()
	{
		// No start here: the calibration page is built alone, with only the two sensors it reads.
		add(Sensor.TYPE_ACCELEROMETER);
		m_magnet = add(Sensor.TYPE_MAGNETIC_FIELD);
		CalibrationActivi page = Robolectric.buildActivity(CalibrationActivi.class).setup().get();
		// The field (30, 40, 0) has magnitude 50, shown as " 50 " and as progress 50 of 200 on the
		// blue bar.
		send(m_magnet, 1, 30, 40, 0);
		assertEquals(" 50 ", ((TextView)page.findViewById(R.id.magnetic_field)).getText().toString());
		assertEquals("50/200", ((TextView)page.findViewById(R.id.progress_text)).getText().toString());
		assertEquals(50, ((ProgressBar)page.findViewById(R.id.magnetic_progress_blue)).getProgress());

		page.onAccuracyChanged(m_magnet, SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM);
		assertEquals("Medium", ((TextView)page.findViewById(R.id.magnetic_state)).getText().toString());
		// The accelerometer had no accuracy call and is shown as High.
		assertEquals("High", ((TextView)page.findViewById(R.id.accel_state)).getText().toString());
		assertEquals(page.getString(R.string.cali_text_3),
			((TextView)page.findViewById(R.id.cali_state_text)).getText().toString());
	}

	@Test
	public void j11_location_page_updates_while_open()
	{
		start(true);
		// The fix comes before the page opens, and the second fix below checks that the open page
		// follows later fixes.
		fix(37.5, 127.0);
		tap(203, 944); // _4
		Intent intent = next();
		assertEquals(LocationActivi.class.getName(), intent.getComponent().getClassName());
		LocationActivi page = Robolectric.buildActivity(LocationActivi.class, intent).setup().get();
		TextView lat = page.findViewById(R.id.latitude_text);
		assertEquals("Latitude : 37.5", lat.getText().toString());
		assertTrue(((TextView)page.findViewById(R.id.altitude_text)).getText().toString().contains("100.0"));
		assertTrue(((TextView)page.findViewById(R.id.speed_text)).getText().toString().contains("36.0"));
		// The address line stays hidden here.
		assertEquals(View.GONE, page.findViewById(R.id.address_text).getVisibility());

		fix(35.25, 129.0);
		assertEquals("Latitude : 35.25", lat.getText().toString());
	}

	@Test
	public void j13_rate_dialog_on_back_and_its_buttons()
	{
		int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE};
		// Positive and negative set do-not-show-again to 1, and neutral leaves it at 0. Each
		// button finishes the activity, but only positive opens the store page.
		int[] flags = {1, 0, 1};
		for (int i = 0; i < 3; i++)
		{
			// Each round resets the run count and the flag, because the previous button may have
			// set the flag.
			app().m_option.m_run_count = 1;
			app().m_option.m_do_not_show_again = 0;
			start(true);
			m_act.onBackPressed();
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
			dialog.getButton(buttons[i]).performClick();
			idle();
			assertEquals(flags[i], app().m_option.m_do_not_show_again);
			assertTrue(m_act.isFinishing());
			if (i == 0)
			{
				assertEquals(Uri.parse("market://details?id=com.renladex.supercompass.compassfree"), next().getData());
			}
		}
	}

	@Test
	public void j13_quit_dialog_without_magnetometer()
	{
		start(false);
		// Without a magnetometer, start shows this quit dialog, and its positive button finishes
		// the activity.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No magnetic sensor", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(m_act.isFinishing());
	}

	@Test
	@Config(qualifiers = "ko")
	public void j13_first_korean_run_notice()
	{
		// The flag is static and shown once, so it is set again before this start.
		CompassActivi.ms_show_permission_dialog_one_time = true;
		start(true);
		assertEquals("Location", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void j14_wake_lock_while_resumed_per_option()
	{
		start(true);
		// With keep-screen-on at its default, the lock is held while the activity is resumed and
		// released on pause.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		m_ctl.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

		// Clearing the recorded locks lets the null check show that resume took no new lock once
		// the option is off.
		ShadowPowerManager.clearWakeLocks();
		android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit()
			.putBoolean("option_keep_screen_on", false).commit();
		m_ctl.resume();
		assertNull(ShadowPowerManager.getLatestWakeLock());
	}

	@Test
	public void show_rate_condition_counts()
	{
		start(true);
		StringBuilder shown = new StringBuilder();
		// Over counts 0 to 25, the dialog is due at 1 and then every 5 from 4: 4, 9, 14, 19 and
		// 24.
		for (int count = 0; count <= 25; count++)
		{
			m_game.set_app_run_count(count);
			if (m_act.show_rate_condition())
			{
				shown.append(count).append(' ');
			}
		}
		assertEquals("1 4 9 14 19 24 ", shown.toString());
		// Once do-not-show-again is set, even a matching count gives false.
		app().m_option.m_do_not_show_again = 1;
		m_game.set_app_run_count(4);
		assertFalse(m_act.show_rate_condition());
	}

	@Test
	public void calc_accuracy_state_table()
	{
		start(true);
		final int H = SensorManager.SENSOR_STATUS_ACCURACY_HIGH, M = SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM,
			L = SensorManager.SENSOR_STATUS_ACCURACY_LOW, U = SensorManager.SENSOR_STATUS_UNRELIABLE;
		// Each row is magnetometer accuracy, accelerometer accuracy and expected state. The state
		// is 2 when both are at least medium with one high, 1 when both are medium, and 0 when
		// either is low or unreliable.
		int[][] rows = {{H, H, 2}, {H, M, 2}, {M, H, 2}, {M, M, 1}, {L, H, 0}, {H, U, 0}, {M, L, 0}};
		for (int[] r : rows)
		{
			m_act.onAccuracyChanged(m_magnet, r[0]);
			m_act.onAccuracyChanged(m_accel, r[1]);
			assertEquals(r[0] + "/" + r[1], r[2], m_game.get_accuracy_state());
		}
		// a strong field drops HIGH/HIGH to 0, and back
		m_act.onAccuracyChanged(m_magnet, H);
		m_act.onAccuracyChanged(m_accel, H);
		// A field of (90, 0, 0) has magnitude 90 and drops the state to 0, while 89 restores 2.
		send(m_magnet, 1, 90, 0, 0);
		assertEquals(0, m_game.get_accuracy_state());
		send(m_magnet, 2, 89, 0, 0);
		assertEquals(2, m_game.get_accuracy_state());
	}

	@Test
	public void calibration_page_bands()
	{
		add(Sensor.TYPE_ACCELEROMETER);
		m_magnet = add(Sensor.TYPE_MAGNETIC_FIELD);
		CalibrationActivi page = Robolectric.buildActivity(CalibrationActivi.class).setup().get();
		TextView field = page.findViewById(R.id.magnetic_field);
		TextView advice = page.findViewById(R.id.cali_state_text);
		int[] bars = {R.id.magnetic_progress_red, R.id.magnetic_progress_yellow, R.id.magnetic_progress_blue};
		// field, visible bar, text colour
		int[][] rows = {{95, 0, 0xFFFF0000}, {90, 0, 0xFFFF0000}, {80, 1, 0xFFFFFF00}, {70, 1, 0xFFFFFF00},
			{50, 2, 0xFFFFFFFF}, {30, 2, 0xFFFFFFFF}, {20, 1, 0xFFFFFF00}, {10, 0, 0xFFFF0000}};
		for (int[] r : rows)
		{
			// Along x the field's magnitude is its first value, and using it as the timestamp
			// keeps each event distinct. The rows show 90 and above red, 70 to 80 yellow, 30 to 50
			// white, 20 yellow and 10 red.
			send(m_magnet, r[0], r[0], 0, 0);
			assertEquals(r[0] + "", r[2], field.getCurrentTextColor());
			for (int i = 0; i < 3; i++)
			{
				assertEquals(r[0] + "/" + i, i == r[1] ? View.VISIBLE : View.INVISIBLE,
					page.findViewById(bars[i]).getVisibility());
			}
			// only a field of 90 or more turns the advice to the red text
			assertEquals(page.getString(r[0] >= 90 ? R.string.cali_text_0 : R.string.cali_text_4),
				advice.getText().toString());
		}
	}
}
