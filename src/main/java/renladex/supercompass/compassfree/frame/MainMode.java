package renladex.supercompass.compassfree.frame;

import android.view.MotionEvent;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.object.Entity;
import renladex.supercompass.compassfree.ui.UIAngleNEWS;
import renladex.supercompass.compassfree.ui.UICenterLevel;
import renladex.supercompass.compassfree.ui.UIMagneticField;
import renladex.supercompass.compassfree.ui.UIMainDivision;
import renladex.supercompass.compassfree.ui.UIRotateAngleText;
import renladex.supercompass.compassfree.ui.UISlopeAngle;
import renladex.supercompass.compassfree.ui.UITrueAngleNEWS;
import renladex.supercompass.compassfree.ui.button._1UIGoogleMapButton;
import renladex.supercompass.compassfree.ui.button._2UIAntenaButton;
import renladex.supercompass.compassfree.ui.button._3UIOptionButton;
import renladex.supercompass.compassfree.ui.button._4UILocationPageButton;
import renladex.supercompass.compassfree.ui.button._5UILevelCorrectButton;
import renladex.supercompass.compassfree.ui.button._6UIADButton;
import renladex.supercompass.compassfree.ui.button._7UIMagneticTrueButton;
import renladex.supercompass.compassfree.ui.core.UIView;

import java.util.HashMap;

import lib.melon.util.util;

/**
 * The compass screen: its fourteen views, the dial angle, and the declination and true-north
 * state that the views read through GameApp.
 */
public class MainMode extends Mode
{
	UIMainDivision m_main_division;
	UIRotateAngleText m_rotate_angle_text;
	UICenterLevel m_center_level;
	UIAngleNEWS m_angle_news;
	UITrueAngleNEWS m_true_angle_news;
	UIMagneticField m_magnetic_field;
	UISlopeAngle m_slope_angle;
	_1UIGoogleMapButton m_map_button;
	_2UIAntenaButton m_antena_button;
	_3UIOptionButton m_option_button;
	_4UILocationPageButton m_location_page_button;
	_5UILevelCorrectButton m_level_correct_button;
	_6UIADButton m_ad_button;
	_7UIMagneticTrueButton m_magnetic_true_button;

	// The views in draw order, null until the first surface change makes them.
	UIView[] m_views = null;
	// The view that took each pointer's down, keyed by pointer id.
	HashMap<Integer, UIView> m_touch_views = new HashMap<Integer, UIView>();

	// The dial angle in degrees, [0, 360): minus the heading, as CompassActivi gives it.
	float m_angle = 0.0f;
	float m_gyro_rot_dir = 1.0f;
	boolean m_gyroscope_found = false;

	float m_declination = 0.0f;
	boolean m_true_north = false;

	@Override
	public void OnSurfaceChanged()
	{
		// The views read the language and the options when they are made, so they are made on the
		// first surface change, after the activity's first onResume has read them.
		Entity.ms_gameApp.InitGame();

		m_main_division = new UIMainDivision();
		m_rotate_angle_text = new UIRotateAngleText();
		m_center_level = new UICenterLevel();
		m_angle_news = new UIAngleNEWS();
		m_true_angle_news = new UITrueAngleNEWS();
		m_magnetic_field = new UIMagneticField();
		m_slope_angle = new UISlopeAngle();
		m_map_button = new _1UIGoogleMapButton();
		m_antena_button = new _2UIAntenaButton();
		m_option_button = new _3UIOptionButton();
		m_location_page_button = new _4UILocationPageButton();
		m_level_correct_button = new _5UILevelCorrectButton();
		m_ad_button = new _6UIADButton();
		m_magnetic_true_button = new _7UIMagneticTrueButton();

		m_views = new UIView[] {
			m_main_division, m_rotate_angle_text, m_center_level, m_angle_news, m_true_angle_news,
			m_magnetic_field, m_slope_angle, m_map_button, m_antena_button, m_option_button,
			m_location_page_button, m_level_correct_button, m_ad_button, m_magnetic_true_button,
		};

		// Options that the views read only in refresh_display, such as the label alignment.
		refresh_display();
	}

	@Override
	public void update( float elapsed_second )
	{
		if( m_views != null )
		{
			for( UIView view : m_views )
			{
				view.update( elapsed_second );
			}
		}
	}

	@Override
	public void draw( GameRenderer canvas )
	{
		if( m_views != null )
		{
			for( UIView view : m_views )
			{
				view.draw( canvas );
			}
		}
	}

	@Override
	public void updateTouchPos( float x, float y, int action, int pointer_id, boolean pointer_up )
	{
		if( m_views == null )
		{
			return;
		}

		// screen pixels to design coordinates
		final GameApp app = Entity.ms_gameApp;
		final float design_x = ( x - app.m_offsetX_for_point ) * app.m_reverseWidthRatio_for_point;
		final float design_y = ( y - app.m_offsetY_for_point ) * app.m_reverseHeightRatio_for_point;

		switch( action & MotionEvent.ACTION_MASK )
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			{
				// The last drawn view lies on top, so it is asked first.
				for( int i = m_views.length - 1; i >= 0; --i )
				{
					UIView view = m_views[i].HitTest( design_x, design_y );
					if( view != null )
					{
						m_touch_views.put( pointer_id, view );
						view.on_point_down( design_x, design_y );
						break;
					}
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			{
				UIView view = m_touch_views.get( pointer_id );
				if( view != null )
				{
					view.on_point_move( design_x, design_y );
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			{
				UIView view = m_touch_views.remove( pointer_id );
				if( view != null )
				{
					view.on_point_up( design_x, design_y );
				}
			}
			break;
		}
	}

	public void SetCompassRot( float v )
	{
		m_angle = v;
	}

	public int GetAngleDegree()
	{
		return (int)m_angle;
	}

	public float GetAngleDegreeF()
	{
		return m_angle;
	}

	public void reset_rotation()
	{
		m_angle = 0.0f;
		m_gyro_rot_dir = 1.0f;
	}

	public void SetGyroRotDir( float rotDir )
	{
		m_gyro_rot_dir = rotDir;
	}

	public void SetGyroscopeFound( boolean gyroscope_found )
	{
		m_gyroscope_found = gyroscope_found;
	}

	public void SetGyroscopeDeltaValue( float fx, float fy, float fz )
	{
		// fx is the change of azimuth in radians since the last gyroscope event, which comes at the
		// game rate, so the dial keeps turning between the slower compass readings. The dial angle
		// is minus the heading, hence the minus.
		if( m_gyroscope_found )
		{
			m_angle = util.NormalizeRange( m_angle - util.RadToDeg( fx ) * m_gyro_rot_dir, 360.0f );
		}
	}

	public void SetGyroscopeAbsValue( float fx, float fy, float fz )
	{
		// The dial follows SetCompassRot and the deltas; the absolute orientation is not shown.
	}

	public void SetAccelSensorValue( float fax, float fay, float faz )
	{
		// GameApp keeps the reading; the views read it from there.
	}

	public void set_declination( float decli )
	{
		m_declination = decli;
		m_true_north = true;
	}

	public float get_declination()
	{
		return m_declination;
	}

	public boolean get_true_north()
	{
		return m_true_north;
	}

	public void reset_true_north()
	{
		m_true_north = false;

		// The true heading and its two buttons fade in again when true north comes back.
		if( m_views != null )
		{
			m_true_angle_news.reset_alpha();
			m_location_page_button.reset_alpha();
			m_magnetic_true_button.reset_alpha();
		}
	}

	public void refresh_display()
	{
		if( m_views != null )
		{
			for( UIView view : m_views )
			{
				view.refresh_display();
			}
		}
	}

	public void reset_inter_ad_button()
	{
		if( m_views != null )
		{
			m_ad_button.reset_alpha();
		}
	}
}
