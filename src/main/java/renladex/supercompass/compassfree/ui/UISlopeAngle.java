/*
 * Shows two tilt readings in degrees, each beside its X or Y label bitmap, computed from the
 * accelerometer values in ms_gameApp. set_draw_pos picks one of three screen spots from the
 * magnetic, location and level settings, and both FloatNumberDrawer_n objects are placed from that
 * spot. update refreshes the numbers on a 0.08-second countdown. Nothing is updated or drawn while
 * the slope setting is off.
 */
package renladex.supercompass.compassfree.ui;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.FloatNumberDrawer_n;
import renladex.supercompass.compassfree.ui.core.UIView;

import lib.melon.util.Point2;
import lib.melon.util.util;

public class UISlopeAngle extends UIView 
{
	static final float ms_dot_adj		= -20.75f;
	static final float ms_update_second	= 0.08f;
	/**
	 * Countdown to the next reading; because it starts at 0, the first update call reads at once.
	 */
	float			   m_update_second	= 0;

	float			   m_offset_x ;
	float			   m_offset_y ;
	Point2			   m_draw_pos ;
	
	BitmapMgrCore.ClipTexture m_x_bitmap ;
	BitmapMgrCore.ClipTexture m_y_bitmap ;
	
	boolean			   m_show = true;
	
	float			   m_scale = 0.47f;

	FloatNumberDrawer_n m_x_angle_number ;
	FloatNumberDrawer_n m_y_angle_number ;
	
	public UISlopeAngle( )
	{
		m_draw_pos = new Point2 ();
		// This call must come before the drawers below, which take m_draw_pos and m_offset_y;
		// until it runs, m_offset_y is 0.
		set_draw_pos();

		m_size.Set( 720, 300);
		m_pos.Set( 0.0f, 969.0f);	

		m_x_angle_number = new FloatNumberDrawer_n (m_draw_pos.x
				, m_draw_pos.y
				, m_scale
				, ms_dot_adj
				, 1);
		
		m_y_angle_number = new FloatNumberDrawer_n ( m_draw_pos.x
				, m_draw_pos.y + m_offset_y
				, m_scale
				, ms_dot_adj
				, 1);

		read_xy_bitmap();

		m_show = ms_gameApp.get_show_slope_angle ();
	}
	
	void set_draw_pos()
	{
		boolean show_magnetic = ms_gameApp.get_show_magnetic ();
		if ( show_magnetic )
		{
			boolean show_location	= ms_gameApp.get_use_location_service ();
	    	boolean show_level		= ms_gameApp.get_show_level ();
	    	// The top-right spot is used unless location and level are both shown; with m_scale
	    	// 0.47 its x is 566 + 43.24 = 609.24.
	    	boolean right_top_pos	= !(show_location && show_level);
			if ( right_top_pos )
			{
				m_draw_pos.x = 566.0f + m_scale * 92.0f;
				m_draw_pos.y = 129.7f;	  
			} else
			{
				m_draw_pos.x = m_scale * 92.0f;
				m_draw_pos.y = 217.5f;
			}
		} else
		{
			m_draw_pos.x = m_scale * 92.0f;
			m_draw_pos.y = 129.7f;
		}

		// Labels sit 14.1 units left of the numbers, and the Y row sits 33.37 units below the X
		// row.
		m_offset_x = -30 * m_scale;
		m_offset_y = 71 * m_scale;
	}
	
	void read_xy_bitmap()
	{
		int language_text_mode = GameApp.get_language_text_mode ();
		switch ( language_text_mode )
		{
		case GameApp.ENG_TEXT_MODE: 
			m_x_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "r_x");
	    	m_y_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "r_y");
			break;
		case GameApp.HAN_TEXT_MODE: 
			m_x_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "hr_x");
			m_y_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "hr_y");
			break;
		case GameApp.JPN_TEXT_MODE: 
			m_x_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "jr_x");
	    	m_y_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "jr_y");
			break;
		case GameApp.DEU_TEXT_MODE: 
			m_x_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "dr_x");
	    	m_y_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "dr_y");
			break;
		case GameApp.FRA_TEXT_MODE: 
			m_x_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "r_x");
	    	m_y_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "r_y");
			break;
		case GameApp.ITA_TEXT_MODE: 
			m_x_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "ir_x");
	    	m_y_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "ir_y");
			break;
		case GameApp.ESP_TEXT_MODE: 
			m_x_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "ir_x");
	    	m_y_bitmap = ms_bitmap_mgr.get_clip_bitmap ( "ir_y");
			break;
		}
	}
	
	public void refresh_display ()
	{
		m_show = ms_gameApp.get_show_slope_angle ();
		set_draw_pos();

		read_xy_bitmap ();
		
		m_x_angle_number.reset_font_bitmap ();
		m_y_angle_number.reset_font_bitmap ();

		// The drawers keep their own position, so they must be moved here after set_draw_pos
		// changes m_draw_pos.
		m_x_angle_number.set_pos ( m_draw_pos.x, m_draw_pos.y );
		m_y_angle_number.set_pos ( m_draw_pos.x, m_draw_pos.y + m_offset_y );
	}

	@Override
	public UIView HitTest (float x, float y)
	{
		return null;
	}
	
	void update_number()
	{
		
		float x = ms_gameApp.get_accel_x ();
		float y = ms_gameApp.get_accel_y ();
		float z = ms_gameApp.get_accel_z ();
		// tilt around each axis in degrees, signed by the accelerometer direction
		float x_angle = (float)Math.atan( Math.abs (x / z) );
		float y_angle = (float)Math.atan( Math.abs (y / z) );
		x_angle = util.RadToDeg ( x_angle ) * (x < 0 ? 1 : -1 ) * ( z < 0 ? -1 : 1 );
		y_angle = (y < 0 ? 1 : -1) * util.RadToDeg( y_angle)  * ( z < 0 ? -1 : 1 );
		m_x_angle_number.set_number ( x_angle );
		m_y_angle_number.set_number( y_angle );
	}
	
	@Override
	public boolean update (float elapsedSecond)
	{
		if ( m_show )
		{
			m_update_second -= elapsedSecond;
			if ( m_update_second <= 0 )
			{
				// Adding the period instead of resetting keeps the leftover time. After a long
				// frame the counter stays negative, so update_number runs on each following frame
				// until the counter catches up.
				m_update_second += ms_update_second;
				update_number();
			}
		}
		return false;
	}

	@Override
	public void draw (GameRenderer canvas)
	{
		if ( m_show )
		{
			// Labels are drawn at 0.945 of m_scale, about 0.444.
			drawBitmapColor( canvas, m_x_bitmap, m_draw_pos.x + m_offset_x, m_draw_pos.y, m_scale * 0.945f, m_scale * 0.945f, 0, 0xffffffff );
			drawBitmapColor( canvas, m_y_bitmap, m_draw_pos.x + m_offset_x, m_draw_pos.y + m_offset_y, m_scale * 0.945f, m_scale * 0.945f, 0, 0xffffffff );
	
			m_x_angle_number.draw ( canvas );
			m_y_angle_number.draw ( canvas );
		}
	}

}
