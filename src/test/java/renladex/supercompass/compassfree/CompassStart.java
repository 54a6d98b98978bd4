/*
 * Starts the app from its launch intent on a Robolectric device with three sensors and sends one
 * reading of each. It then calls the renderer's surface callbacks once and draws three frames on a
 * GLRecorder, and prints what the compass screen shows. The direction text comes from the last
 * drawn bitmap whose name holds "_dir_", and the slopes come from the GameApp's acceleration
 * values. Nothing is asserted; the printout is the result.
 */
package renladex.supercompass.compassfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import renladex.supercompass.compassfree.bitmapmgr.GLRecorder;
import renladex.supercompass.compassfree.frame.GameApp;

/**
 * The app's start, run on demand (mvn -B -q test -Dtest=CompassStart): the launcher activity on a
 * device with a magnetometer, an accelerometer and a gyroscope, one reading of each, a few frames on
 * a recording GL10, then what the compass screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CompassStart
{
	@Test
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		ShadowSensorManager sensors = shadowOf((SensorManager)app.getSystemService(Context.SENSOR_SERVICE));
		int[] types = { Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE };
		for (int type : types)
		{
			// The sensors are added before the activity is built, so the sensor manager already
			// lists them when the activity starts.
			sensors.addSensor(ShadowSensor.newInstance(type));
		}

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity class is taken from the launch intent rather than named here, and is later
		// cast to CompassActivi.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		CompassActivi activity = (CompassActivi)Robolectric.buildActivity(main, launch).setup().get();

		// magnetic field (uT), gravity (m/s^2), turn rate (rad/s)
		float[][] readings = { { 0f, 25f, -40f }, { 0.5f, -0.3f, 9.7f }, { 0f, 0f, 0.1f } };
		for (int i = 0; i < types.length; i++)
		{
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(types[i])).setValues(readings[i]).setTimestamp(1000000L * (i + 1)).build());
		}
		shadowOf(Looper.getMainLooper()).idle();

		GameRenderer renderer = activity.GetGameView().GetRenderer();
		GameApp game = renderer.GetGameApp();
		// The recorder is built with the game's bitmap manager, and the quads it collects carry
		// the names matched below.
		GLRecorder gl = new GLRecorder(game.m_bitmap_mgr);
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, 1080, 1920);
		for (int i = 0; i < 3; i++)
		{
			// Clearing before each frame leaves only the third frame's quads after the loop.
			gl.quads.clear();
			renderer.onDrawFrame(gl.gl);
		}

		String direction = "";
		for (GLRecorder.Quad quad : gl.quads)
		{
			if (quad.name != null && quad.name.contains("_dir_"))
			{
				// Takes the text after "_dir_" in upper case, and a later matching quad replaces
				// an earlier one: a name ending "_dir_ne" gives "NE".
				direction = quad.name.substring(quad.name.indexOf("_dir_") + 5).toUpperCase();
			}
		}
		// abs keeps the slope non-negative whichever way the device tilts; for example, x 0.5 over
		// z 9.7 gives atan(0.0515), about 2.9 degrees.
		double slope_x = Math.toDegrees(Math.atan(Math.abs(game.get_accel_x() / game.get_accel_z())));
		double slope_y = Math.toDegrees(Math.atan(Math.abs(game.get_accel_y() / game.get_accel_z())));

		System.out.println("Compass screen (" + gl.quads.size() + " bitmaps drawn)");
		// A heading is 360 minus the dial angle, modulo 360, so a dial angle of 90 prints 270 and
		// a dial angle of 0 prints 0.
		System.out.printf("  heading         %.1f deg %s%n", (360.0f - game.GetAngleDegreeF()) % 360.0f, direction);
		System.out.printf("  magnetic field  %.1f uT%n", game.get_magnetic_field());
		System.out.printf("  slope           X %.1f deg, Y %.1f deg%n", slope_x, slope_y);
		System.out.println("  accuracy state  " + game.get_accuracy_state());
		System.out.println("  true north      " + (game.get_true_north() ? "on, declination " + game.get_declination() : "off (no location fix)"));
	}
}
