/*
 * Shows the magnetic-field strength as a number followed by a unit bitmap, with a localized label
 * above it. The text mode picks the bitmaps and number font, and set_draw_pos picks the anchor,
 * label offset and label scale. set_dash_offset needs both the label bitmaps and m_magnetic_scale
 * in place, so it runs after read_magnetic_field_bitmap and set_draw_pos in both the constructor
 * and refresh_display. update samples the field from ms_gameApp every 0.6 s, sets the number and
 * picks a color by range. draw lays out the unit, number, label and optional dash from the
 * number's width.
 */
package renladex.supercompass.compassfree.ui;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.NumberDrawer;
import renladex.supercompass.compassfree.ui.core.NumberDrawer_n;
import renladex.supercompass.compassfree.ui.core.UIView;

import java.util.Random;

import lib.melon.util.Point2;

public class UIMagneticField extends UIView{
	BitmapMgrCore.ClipTexture m_micro_tesla;
	BitmapMgrCore.ClipTexture m_magnetic_field_bitmap;
	BitmapMgrCore.ClipTexture m_magnetic_field_dash_bitmap;

	Point2 m_draw_pos = new Point2(100, 200);
	
	NumberDrawer_n m_number_drawer = new NumberDrawer_n();
	float m_scale = 0.245f*2.0f;

	/**
	 * Sampling interval in seconds shared by all updates.
	 */
	final float ms_update_gab = 0.6f;
	/**
	 * Countdown to the next sample; starting at 0 makes the first visible update sample at once.
	 */
	float m_update_gab = 0;
	float m_magnetic_offset_y = 38f;
	float m_magnetic_scale = 0.54197603f;
	float m_dash_offset_y = 0f;

	boolean m_show = true;
	Random m_rand = new Random();

	public UIMagneticField(){
		set_draw_pos();

		m_size.Set(200,200);
		// Hit box centred on the anchor; e.g. for non-Korean/Japanese text, (17.5, 156.3) gives
		// (-82.5, 56.3).
		m_pos.Set(m_draw_pos.x - m_size.x*0.5f, m_draw_pos.y - m_size.y*0.5f);
		
		read_magnetic_field_bitmap();

		InitTextDrawer();
		set_dash_offset();

		m_show = ms_gameApp.get_show_magnetic();
	}
	
	// The dash bitmap sits directly above the magnetic label.
	void set_dash_offset(){
		if ( m_magnetic_field_dash_bitmap != null ){
			// Only reached with a dash bitmap, which read_magnetic_field_bitmap loads only
			// together with a label bitmap.
			float magnetic_field_half = m_magnetic_field_bitmap.getHeight()*0.5f;
			float dash_half = m_magnetic_field_dash_bitmap.getHeight()*0.5f;
			// Example: label height 40, dash height 10, scale 0.45 give (-20 - 5)*0.45 = -11.25.
			m_dash_offset_y = (-magnetic_field_half - dash_half)*m_magnetic_scale;
		}
		else {
			m_dash_offset_y = 0;
		}
	}
	void set_draw_pos(){
		int language_text_mode = GameApp.get_language_text_mode();
		
		// Japanese text uses the same layout values as Korean.
		boolean hangul_dir_text = ms_gameApp.is_hangul_text_mode() || ms_gameApp.is_japan_text_mode();
		
		m_draw_pos.x = 35f*0.5f;
		if ( hangul_dir_text )
			m_draw_pos.y = 159.5f;
		else 
			m_draw_pos.y = 156.3f;
		
		// The number drawer's position follows the anchor, so a refresh moves the digits too.
		m_number_drawer.SetPos(m_draw_pos.x, m_draw_pos.y);
		if ( hangul_dir_text ){
			m_magnetic_offset_y = -31f*1.0f;
			m_magnetic_scale = 0.5f;
		}
		else{
			// The same label offset as Korean/Japanese; only the scale differs, 0.45 against 0.5.
			m_magnetic_offset_y = -31f*1.0f;
			m_magnetic_scale = 0.45f;
			switch (language_text_mode) {
			case GameApp.FRA_TEXT_MODE:
				// French text shifts the label by 2*0.45 = 0.9, to -30.1.
				m_magnetic_offset_y += 2*m_magnetic_scale;
				break;
			default:
				break;
			}
		}
	}
	
	void read_magnetic_field_bitmap(){
		int language_text_mode = GameApp.get_language_text_mode();
		// Only French and Spanish text have a dash bitmap. Any other mode leaves all three fields
		// unchanged.
		switch (language_text_mode) {
		case GameApp.ENG_TEXT_MODE:
			m_micro_tesla = ms_bitmap_mgr.get_clip_bitmap("r_micro_tesla");
			m_magnetic_field_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_magnetic");
			m_magnetic_field_dash_bitmap = null;
			break;
		case GameApp.HAN_TEXT_MODE:
			m_micro_tesla = ms_bitmap_mgr.get_clip_bitmap("hr_micro_tesla");
			m_magnetic_field_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_h_magnetic");
			m_magnetic_field_dash_bitmap = null;
			break;
		case GameApp.JPN_TEXT_MODE:
			m_micro_tesla = ms_bitmap_mgr.get_clip_bitmap("jr_micro_tesla");
			m_magnetic_field_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_j_magnetic");
			m_magnetic_field_dash_bitmap = null;
			break;
		case GameApp.DEU_TEXT_MODE:
			m_micro_tesla = ms_bitmap_mgr.get_clip_bitmap("dr_micro_tesla");
			m_magnetic_field_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_magnetic");
			m_magnetic_field_dash_bitmap = null;
			break;
		case GameApp.FRA_TEXT_MODE:
			m_micro_tesla = ms_bitmap_mgr.get_clip_bitmap("r_micro_tesla");
			m_magnetic_field_bitmap = ms_bitmap_mgr.get_clip_bitmap("fr_magnetic");
			m_magnetic_field_dash_bitmap = ms_bitmap_mgr.get_clip_bitmap("fr_magnetic_dash");
			break;
		case GameApp.ITA_TEXT_MODE:
			m_micro_tesla = ms_bitmap_mgr.get_clip_bitmap("ir_micro_tesla");
			m_magnetic_field_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_magnetic");
			m_magnetic_field_dash_bitmap = null;
			break;
		case GameApp.ESP_TEXT_MODE:
			m_micro_tesla = ms_bitmap_mgr.get_clip_bitmap("ir_micro_tesla");
			m_magnetic_field_bitmap = ms_bitmap_mgr.get_clip_bitmap("er_magnetic");
			m_magnetic_field_dash_bitmap = ms_bitmap_mgr.get_clip_bitmap("er_magnetic_dash");
			break;
	}

	}
	
	void read_number_bitmap(){
		int language_text_mode = GameApp.get_language_text_mode();
		switch (language_text_mode) {
		case GameApp.ENG_TEXT_MODE:
			m_number_drawer.set_r_font();
			break;
		case GameApp.HAN_TEXT_MODE:
			m_number_drawer.set_hr_font();
			break;
		case GameApp.JPN_TEXT_MODE:
			m_number_drawer.set_jr_font();
			break;
		case GameApp.DEU_TEXT_MODE:
			m_number_drawer.set_dr_font();
			break;
		case GameApp.FRA_TEXT_MODE:
			m_number_drawer.set_fr_font();
			break;
		case GameApp.ITA_TEXT_MODE:
			m_number_drawer.set_ir_font();
			break;
		case GameApp.ESP_TEXT_MODE:
			m_number_drawer.set_er_font();
			break;
	}
	}
	
	public void refresh_display(){
		read_magnetic_field_bitmap();
		
		read_number_bitmap();

		set_draw_pos();
		set_dash_offset();
		
		m_show = ms_gameApp.get_show_magnetic();
	}
	

	private void InitTextDrawer(){
		
		// The font is set before the drawer's offsets and scale are set up below.
		read_number_bitmap();

		m_number_drawer.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_LEFT);
		m_number_drawer.SetPos(m_draw_pos.x, m_draw_pos.y);
		m_number_drawer.CalcOffsetGab();
		m_number_drawer.SetScale(m_scale*1.0f);
		m_number_drawer.set_draw_color(text_color);
	}	
	
	@Override
	public UIView HitTest(float x, float y) {
		return null;
	}
	
	@Override
	public boolean update(float elapsedSecond){		
		
		if ( !m_show )
			return false;

		// Subtracting and then adding the interval keeps the leftover time; e.g. 0.05 s left and a
		// 0.1 s frame give -0.05, then 0.55.
		m_update_gab -= elapsedSecond;
		
		if ( m_update_gab <= 0 ){
			m_update_gab += ms_update_gab;
			
			float magnetic_field = ms_gameApp.get_magnetic_field();
			// The cast drops the fraction, while the colour checks below use the full float, so
			// 89.9 shows as 89 in yellow.
			m_number_drawer.SetNumber((int) magnetic_field);
			
			// Bands: 90 or more red, 70 to 90 yellow, 30 to 70 white, 15 to 30 yellow; anything
			// else, including below 15, negative or NaN, falls to red.
			if (magnetic_field >= 90)
				m_number_drawer.set_draw_color(red);
			else if (70 <= magnetic_field && magnetic_field<90)
				m_number_drawer.set_draw_color(yellow);
			else if (30 <= magnetic_field && magnetic_field<70)
				m_number_drawer.set_draw_color(white);
			else if (15 <= magnetic_field && magnetic_field<30)
				m_number_drawer.set_draw_color(yellow);
			else 
				m_number_drawer.set_draw_color(red);
			
		}
		return false;
	}
	
	private final static int red = 0xff_ff0000;
	private final static int yellow = 0xff_ffff00;
	private final static int white = 0xff_ffffff;
	private final static int text_color = 0xff_ffffff;
	
	@Override
	public void draw(GameRenderer canvas) {
		if ( !m_show )
			return;
		
		int num_char = m_number_drawer.get_size();
		// Assumes every digit has the same width, so the number's width is one char width times
		// the digit count.
		float number_char_width = m_number_drawer.get_char_width()*num_char;
		
		float scale = m_scale;
		// The unit's scaled width plus 14 scaled pixels of padding.
		float micro_tesla_width = m_micro_tesla.getWidth()*scale + 14.0f*scale;
		
		// The unit x is the number's width, plus half the padded unit width, plus 7 scaled pixels
		// of gap.
		float offset_x = number_char_width;
		offset_x += micro_tesla_width*0.5f;
		offset_x += 7*scale;
		
		// Drawn 7.5 scaled pixels below the anchor, in the fixed text colour rather than the range
		// colour.
		drawBitmapColor(canvas, m_micro_tesla, m_draw_pos.x + offset_x, m_draw_pos.y + 7.5f*scale, scale, scale, 0, text_color);

		m_number_drawer.draw(canvas);
		
		// The label is offset by half its scaled width, the same way the unit's x is built from
		// half its width.
		float magnetic_offset_x = m_magnetic_scale*m_magnetic_field_bitmap.getWidth()*0.5f;
		drawBitmapColor(canvas, m_magnetic_field_bitmap, m_draw_pos.x + magnetic_offset_x, m_draw_pos.y + m_magnetic_offset_y, m_magnetic_scale, m_magnetic_scale, 0, text_color);

		if ( m_magnetic_field_dash_bitmap != null ){
			drawBitmapColor(canvas, m_magnetic_field_dash_bitmap, m_draw_pos.x + magnetic_offset_x, m_draw_pos.y + m_magnetic_offset_y + m_dash_offset_y, m_magnetic_scale, m_magnetic_scale, 0, text_color);
		}
	}
}
