/*
 * Draws a spirit-level bubble: a fixed cross-line bitmap with a circle bubble offset by the device
 * tilt. update copies the latest accelerometer x/y/z from ms_gameApp as the target and eases the
 * drawn x/y toward it, and draw uses those eased values. The first update after construction or
 * refresh_display snaps straight to the reading instead of easing. When the show-level setting is
 * off, bitmaps are not loaded and both update and draw do nothing.
 */
package renladex.supercompass.compassfree.ui;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.UIView;

import lib.melon.util.Point2;

public class UICenterLevel extends UIView{
	BitmapMgrCore.ClipTexture m_center_circle_bitmap;
	BitmapMgrCore.ClipTexture m_cross_line_bitmap;
	
	float m_scale = 0.7279121f;
	Point2 m_draw_pos = new Point2(360, 512);
	boolean m_show_level = true;

	
	final static float ms_speed_factor = 20.2f;
	final static float ms_range = 8.686f;
	final static float ms_level_bubble_scale = 1.4139999f;
	final static float ms_bubble_adj = 1.01f;
	
	public UICenterLevel(){
		float center_dy = 20.0f;
		m_draw_pos.x = 180*2.0f;
		// Draw centre is (360, 532), 20 px below the hit box centre set next.
		m_draw_pos.y = 256*2.0f + center_dy;
		
		// A 200x200 box from (260, 412) is centred on (360, 512), but HitTest below returns null,
		// so it never takes touches.
		m_pos.Set(260, 412);
		m_size.Set(200,200);					
		
		// Read before read_dir_bitmap, because that method skips loading when this is false.
		m_show_level = ms_gameApp.get_show_level();

		read_dir_bitmap();
	}
	
	private void read_dir_bitmap(){
		// While hidden, no bitmaps are loaded, and draw checks m_show_level before using them.
		// Modes outside the seven text modes leave the bitmaps unchanged.
		if ( !m_show_level )
			return;
		int language_text_mode = GameApp.get_language_text_mode();
		switch (language_text_mode) {
		case GameApp.ENG_TEXT_MODE:
			m_cross_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_cross_line");
			m_center_circle_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_cali_circle_3");
			break;
		case GameApp.HAN_TEXT_MODE:
			m_cross_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_cross_line");
			m_center_circle_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_cali_circle_3");
			break;
		case GameApp.JPN_TEXT_MODE:
			m_cross_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_cross_line");
			m_center_circle_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_cali_circle_3");
			break;
		case GameApp.DEU_TEXT_MODE:
			m_cross_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_cross_line");
			m_center_circle_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_cali_circle_3");
			break;
		case GameApp.FRA_TEXT_MODE:
			m_cross_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_cross_line");
			m_center_circle_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_cali_circle_3");
			break;
		case GameApp.ITA_TEXT_MODE:
			m_cross_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_cross_line");
			m_center_circle_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_cali_circle_3");
			break;
		case GameApp.ESP_TEXT_MODE:
			m_cross_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_cross_line");
			m_center_circle_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_cali_circle_3");
			break;
		}
	}
	
	public void refresh_display(){
		// Makes the next update snap to the current reading rather than ease from a stale value.
		m_first_time = true;
		m_show_level = ms_gameApp.get_show_level();

		read_dir_bitmap();
	}
	
	@Override
	public UIView HitTest(float x, float y) {
		return null;
	}

	float m_accel_x = 0;
	float m_accel_y = 0;
	float m_accel_z = 0;		

	float m_accel_dx = 0;
	float m_accel_dy = 0;
	float m_accel_dz = 0;		
	
	float m_dest_accel_x = 0;
	float m_dest_accel_y = 0;
	float m_dest_accel_z = 0;		

	boolean m_first_time = true;

	// Eases the displayed tilt toward the latest sensor reading; snaps once the gap is small.
	void interpolate_accel(float elapsedSecond){
		// The snap threshold equals the frame time, so a longer frame tolerates a bigger remaining
		// gap before snapping.
		final float interpolate_gab = 1.0f*elapsedSecond;
		
		if ( m_accel_x > m_dest_accel_x ){
			// Negative here because the target is below the current value; the step below adds it,
			// moving down.
			float total_dist = m_dest_accel_x - m_accel_x;
			if ( total_dist < (-1.0f*interpolate_gab) )
				m_accel_x += total_dist*elapsedSecond*ms_speed_factor;
			else 
				m_accel_x = m_dest_accel_x;
		}
		else if ( m_dest_accel_x > m_accel_x ){
			float total_dist = m_dest_accel_x - m_accel_x;
			// Example: elapsed 0.016 s, current 0, target 1: the gap 1 exceeds 0.016, so x moves
			// by 1*0.016*20.2 = 0.3232 to 0.3232.
			if ( total_dist > 1.0f*interpolate_gab )
				m_accel_x += total_dist*elapsedSecond*ms_speed_factor;
			else 
				m_accel_x = m_dest_accel_x;
		}

		// The y axis follows the same rule as x; z is not eased and is only copied by
		// set_first_time_reset.
		if ( m_accel_y > m_dest_accel_y ){
			float total_dist = m_dest_accel_y - m_accel_y;
			if ( total_dist < (-1.0f*interpolate_gab) )
				m_accel_y += total_dist*elapsedSecond*ms_speed_factor;
			else 
				m_accel_y = m_dest_accel_y;
		}
		else if ( m_dest_accel_y > m_accel_y ){
			float total_dist = m_dest_accel_y - m_accel_y;
			if ( total_dist > 1.0f*interpolate_gab )
				m_accel_y += total_dist*elapsedSecond*ms_speed_factor;
			else 
				m_accel_y = m_dest_accel_y;
		}		
	}

	void set_first_time_reset(){
		m_accel_x = m_dest_accel_x;
		m_accel_y = m_dest_accel_y;
		m_accel_z = m_dest_accel_z;

		m_accel_dx = 0;
		m_accel_dy = 0;
		m_accel_dz = 0;		
	}
	
	@Override
	public boolean update(float elapsedSecond) {
		if ( !m_show_level )
			return false;

		// Previous targets are kept so the per-frame change in the raw reading can be stored in
		// the m_accel_d fields.
		float prev_dest_accel_x = m_dest_accel_x;
		float prev_dest_accel_y = m_dest_accel_y;
		float prev_dest_accel_z = m_dest_accel_z;

		m_dest_accel_x = ms_gameApp.get_accel_x();
		m_dest_accel_y = ms_gameApp.get_accel_y();
		m_dest_accel_z = ms_gameApp.get_accel_z();
		
		m_accel_dx = m_dest_accel_x - prev_dest_accel_x;
		m_accel_dy = m_dest_accel_y - prev_dest_accel_y;
		m_accel_dz = m_dest_accel_z - prev_dest_accel_z;
		
		// Runs after the new targets are read, so the snap uses this frame's reading.
		if ( m_first_time ){
			m_first_time = false;
			set_first_time_reset();
		}
		
		interpolate_accel(elapsedSecond);
		
		// Always reports false.
		return false;
	}
	

	
	void draw_level_slope_dot(GameRenderer canvas, float x, float y){
		// Outer ring: the tilt is multiplied by 8.686 px per unit and y is subtracted, so a
		// positive y tilt moves the bubble up the screen; e.g. x = 1, y = 1 puts it at (368.686,
		// 523.314).
		drawBitmapColor(canvas, m_center_circle_bitmap, m_draw_pos.x + x*ms_range, m_draw_pos.y - y*ms_range, m_scale*ms_level_bubble_scale, ms_level_bubble_scale*m_scale, 0, 0x99ffffff);
		// Small inner dot at the same point, scaled to 0.2 of m_scale, marking the bubble centre.
		drawBitmapColor(canvas, m_center_circle_bitmap, m_draw_pos.x + x*ms_range, m_draw_pos.y - y*ms_range, m_scale*0.2f, m_scale*0.2f, 0, 0x99ffffff);
	}
	
	@Override
	public void draw(GameRenderer canvas) {
		if ( m_show_level == true ){
			// Drawn first so the bubble sits on top of the cross lines.
			drawBitmapColor(canvas, m_cross_line_bitmap, m_draw_pos.x, m_draw_pos.y, m_scale*2.26f, m_scale*2.26f, 0, 0xff_ffffff);
			draw_level_slope_dot(canvas, m_accel_x, m_accel_y);
		}
	}
}
