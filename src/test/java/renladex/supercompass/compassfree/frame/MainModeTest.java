/*
 * Robolectric tests that run CompassActivi's renderer against GLRecorder's GL10 and check which
 * bitmaps are drawn, and where. start() builds the activity and then creates and sizes the
 * surface; frame() draws one frame into the recorder's quad list; row() and quad() query that last
 * frame. The tests change the app's language and the default locale, so tearDown puts both back
 * after each test.
 */
package renladex.supercompass.compassfree.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renladex.supercompass.compassfree.CompassActivi;
import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.activi.PreferenceActivi;
import renladex.supercompass.compassfree.bitmapmgr.GLRecorder;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainModeTest
{
	CompassActivi m_activity;
	GameRenderer m_renderer;
	GameApp m_app;
	GLRecorder m_gl;

	void open()
	{
		// setup() runs the activity through create, start and resume before the renderer is read.
		m_activity = Robolectric.buildActivity( CompassActivi.class ).setup().get();
		m_renderer = m_activity.GetGameView().GetRenderer();
		m_app = m_renderer.GetGameApp();
		m_gl = new GLRecorder( m_app.m_bitmap_mgr );
	}

	// A 720x1024 surface maps the design space one to one.
	void start()
	{
		open();
		m_renderer.onSurfaceCreated( m_gl.gl, null );
		m_renderer.onSurfaceChanged( m_gl.gl, 720, 1024 );
	}

	@After
	public void tearDown()
	{
		// The language mode is set through GameApp's class, so without this a test's mode would
		// carry over into later tests.
		Locale.setDefault( Locale.US );
		GameApp.set_english_mode();
	}

	List<GLRecorder.Quad> frame()
	{
		// Clears first so row() and quad() see only this frame; the list returned is the
		// recorder's own, and the next frame() empties it.
		m_gl.quads.clear();
		m_renderer.onDrawFrame( m_gl.gl );
		return m_gl.quads;
	}

	// Bitmap names drawn centred on screen row y, left to right.
	List<String> row( float y )
	{
		// Keeps quads within 0.05 px of y and sorts them by x; a name appears once for each time
		// it is drawn, as "r_n_3" twice for 330.
		return m_gl.quads.stream().filter( q -> Math.abs( q.y - y ) < 0.05f ).sorted( ( a, b ) -> Float.compare( a.x, b.x ) )
				.map( q -> q.name ).collect( Collectors.toList() );
	}

	GLRecorder.Quad quad( String name )
	{
		// The first matching quad in draw order, or null when that bitmap was not drawn this
		// frame, which the tests use to check absence.
		return m_gl.quads.stream().filter( q -> name.equals( q.name ) ).findFirst().orElse( null );
	}

	void refresh()
	{
		m_app.calc_language_text_mode();
		m_app.refresh_display();
		frame();
	}

	@Test
	public void heading_turns_dial_labels_and_readout()
	{
		start();
		m_app.SetCompassRot( 30.0f ); // dial angle, so heading 330
		frame();
		assertEquals( Arrays.asList( "r_n_3", "r_n_3", "r_n_0", "r_n_do", "r_dir_nw" ), row( 139 ) );
		assertEquals( 30.0f, quad( "r_division_23" ).rot, 0.001f );
		// the 90 label sits 120 degrees clockwise from the top, upright by default
		GLRecorder.Quad label = quad( "r_90" );
		assertEquals( 0.0f, label.rot, 0.001f );
		// 0.5 * 406 * 0.7179508 is about 145.74, so the label is expected near y 677.74.
		assertEquals( 532 + 0.5f * 406 * 0.7179508f, label.y, 0.01f );
		// Switching alignment off needs refresh() to rebuild the display before the label is drawn
		// at its 120-degree rotation.
		m_app.set_align_rotate_angle( false );
		refresh();
		assertEquals( 120.0f, quad( "r_90" ).rot, 0.001f );

		// a gyroscope turn of 10 degrees to the left between compass readings
		m_app.SetGyroscopeFound( true );
		// -10 degrees of gyroscope turn moves the dial angle from 30 to 40, so the heading becomes
		// 320.
		m_app.SetGyroscopeDeltaValue( (float)Math.toRadians( -10 ), 0, 0 );
		assertEquals( 40.0f, m_app.GetAngleDegreeF(), 0.001f );
	}

	@Test
	public void tilt_moves_bubble_and_shows_slopes()
	{
		start();
		// With x 2 and y 1, the bubble moves twice as far in x (+17.372) as in y (-8.686).
		m_app.SetAccelSensorValue( 2.0f, 1.0f, 9.8f );
		frame();
		GLRecorder.Quad bubble = quad( "r_cali_circle_3" );
		assertEquals( 360 + 2 * 8.686f, bubble.x, 0.01f );
		assertEquals( 532 - 8.686f, bubble.y, 0.01f );
		assertEquals( Arrays.asList( "r_x", "r_minus", "r_n_1", "r_n_1", "r_n_dot", "r_n_5", "r_n_do" ), row( 217.5f ) );
		// The y readout is a row 71 * 0.47 = 33.37 px lower, at 250.87.
		assertEquals( Arrays.asList( "r_y", "r_minus", "r_n_5", "r_n_dot", "r_n_8", "r_n_do" ), row( 217.5f + 71 * 0.47f ) );
	}

	@Test
	public void field_strength_is_coloured_by_band() throws InterruptedException
	{
		start();
		m_app.set_magnetic_field( 95.5f );
		frame();
		// 95.5 is shown as the two digits 9 and 5 and is drawn red.
		assertEquals( Arrays.asList( "r_n_9", "r_n_5" ), row( 156.3f ) );
		assertArrayEquals( new float[] { 1, 0, 0, 1 }, quad( "r_n_9" ).color, 0.001f );

		// the readout refreshes every 0.6 s
		m_app.set_magnetic_field( 50.0f );
		// Sleeps real time, up to 40 * 45 ms = 1.8 s, and stops once the old 9 is gone, so the 0.6
		// s readout timer must follow the wall clock.
		for( int i = 0; i < 40 && quad( "r_n_9" ) != null; ++i )
		{
			Thread.sleep( 45 );
			frame();
		}
		assertEquals( Arrays.asList( "r_n_5", "r_n_0" ), row( 156.3f ) );
		assertArrayEquals( new float[] { 1, 1, 1, 1 }, quad( "r_n_5" ).color, 0.001f );
	}

	@Test
	public void declination_shows_true_heading_and_its_buttons()
	{
		start();
		m_app.SetCompassRot( 270.0f ); // heading 90
		frame();
		assertNull( quad( "r_i_icon" ) );
		assertNull( quad( "r_m_icon" ) );

		m_app.set_declination( 10.0f );
		frame();
		assertEquals( Arrays.asList( "r_n_9", "r_n_0", "r_n_do", "r_dir_e" ), row( 139 ) );
		// With declination 10, row 139 still reads 90 and the row at 156.1 reads 100, that is 90 +
		// 10.
		assertEquals( Arrays.asList( "r_n_1", "r_n_0", "r_n_0", "r_n_do", "r_dir_e" ), row( 156.1f ) );
		assertNotNull( quad( "r_i_icon" ) );
		assertNotNull( quad( "r_m_icon" ) );
		// true north on the dial: the reading beside it is the magnetic one
		m_app.toggle_magnetic_true();
		frame();
		assertNotNull( quad( "r_magnetic_heading" ) );

		// Clearing the declination removes the buttons again.
		m_app.reset_true_north();
		frame();
		assertNull( quad( "r_i_icon" ) );
	}

	void assertAllStartWith( String prefix )
	{
		// Fails on an empty frame, so the loop below cannot pass with nothing drawn.
		assertFalse( m_gl.quads.isEmpty() );
		for( GLRecorder.Quad q : m_gl.quads )
		{
			// The bitmap name is the failure message, so a failure names the bitmap that was
			// drawn.
			assertTrue( q.name, q.name.startsWith( prefix ) );
		}
	}

	@Test
	public void language_picks_its_bitmap_set()
	{
		// The locale is set before start() so that the activity is created in Korean mode, whose
		// bitmaps start with "hr_".
		Locale.setDefault( Locale.KOREAN );
		start();
		frame();
		assertAllStartWith( "hr_" );

		// English direction text overrides the Korean set; it is switched off again before each of
		// the other modes is checked.
		m_app.set_dir_text_to_english( true );
		refresh();
		assertAllStartWith( "r_" );

		m_app.set_dir_text_to_english( false );
		GameApp.set_japan_mode();
		refresh();
		assertAllStartWith( "jr_" );
		GameApp.set_deutsch_mode();
		refresh();
		assertAllStartWith( "dr_" );
		GameApp.set_italia_mode();
		refresh();
		assertAllStartWith( "ir_" );
	}

	@Test
	public void touch_on_option_button_opens_preferences()
	{
		start();
		frame();
		// the option button's centre, in screen pixels
		float x = ( 575 + 117 * 0.5f ) / m_app.m_reverseWidthRatio_for_point + m_app.m_offsetX_for_point;
		float y = ( 874 + 140 * 0.5f ) / m_app.m_reverseHeightRatio_for_point + m_app.m_offsetY_for_point;
		m_renderer.onTouchEvent( MotionEvent.obtain( 0, 0, MotionEvent.ACTION_DOWN, x, y, 0 ) );
		m_renderer.onTouchEvent( MotionEvent.obtain( 0, 0, MotionEvent.ACTION_UP, x, y, 0 ) );
		// Runs the work posted to the main looper, so the preferences activity has been started
		// before it is checked.
		shadowOf( Looper.getMainLooper() ).idle();

		Intent started = shadowOf( m_activity ).getNextStartedActivity();
		assertEquals( PreferenceActivi.class.getName(), started.getComponent().getClassName() );

		// a second finger taps the button while the first (id 1, not 0) rests on the dial
		float dial_y = 400 / m_app.m_reverseHeightRatio_for_point + m_app.m_offsetY_for_point;
		m_renderer.onTouchEvent( touch( MotionEvent.ACTION_DOWN, x, dial_y ) );
		// ACTION_POINTER_2_DOWN is the action for pointer index 1, which touch() gives id 2.
		m_renderer.onTouchEvent( touch( MotionEvent.ACTION_POINTER_2_DOWN, x, dial_y, x, y ) );
		m_renderer.onTouchEvent( touch( MotionEvent.ACTION_POINTER_2_UP, x, dial_y, x, y ) );
		shadowOf( Looper.getMainLooper() ).idle();
		// getNextStartedActivity takes the first start off the queue, so a result here is a second
		// start, made by the tap with the second finger.
		assertNotNull( shadowOf( m_activity ).getNextStartedActivity() );
	}

	// Pointers with ids 1, 2, … at the given x, y pairs.
	static MotionEvent touch( int action, float... xy )
	{
		// Integer division drops an odd trailing value.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for( int i = 0; i < count; ++i )
		{
			props[i] = new MotionEvent.PointerProperties();
			// Ids start at 1, so no pointer has id 0; the second-finger check relies on this.
			props[i].id = i + 1;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event times 0, meta and button state 0, precision 1 on both axes, and device,
		// edge flags, source and flags all 0.
		return MotionEvent.obtain( 0, 0, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0 );
	}

	@Test
	public void frames_draw_on_gl_once_the_surface_exists()
	{
		// Surface not created yet; the calls that follow must not throw while the views are
		// missing.
		open();
		// calls before the views exist
		m_app.SetCompassRot( 10.0f );
		m_app.refresh_display();
		m_app.reset_inter_ad_button();
		m_app.reset_true_north();
		m_app.updateTouchPos( 100, 100, MotionEvent.ACTION_DOWN, 0, false );

		m_renderer.onSurfaceCreated( m_gl.gl, null );
		m_renderer.onSurfaceChanged( m_gl.gl, 1080, 1920 );
		frame();
		assertFalse( m_gl.quads.isEmpty() );
		// every quad has an uploaded bitmap bound; 1080x1920 scales the design space by 1.5 below a 192 px bar
		for( GLRecorder.Quad q : m_gl.quads )
		{
			assertNotNull( q.name );
		}
		// 1920 - 1024 * 1.5 leaves 384 spare px, and the offset is 192 of them, so the expected y
		// is 192 + 798 = 990.
		assertEquals( 192 + 532 * 1.5f, quad( "r_division_23" ).y, 0.01f );

		m_renderer.set_screen_lock( true );
		// With the screen locked, a frame draws no quads.
		assertTrue( frame().isEmpty() );
	}
}
