/*
 * UI view that shows the compass heading as a number together with a language-specific label for
 * one of eight directions. Each update reads the app's angle, subtracts the declination when both
 * true-north options are on, and stores the rounded number and the direction sector. draw centers
 * the label bitmap over the number's width, then draws the number. The layout depends on the
 * show-level setting. refresh_display reloads the label bitmaps, the number font and the position,
 * for example after a language or setting change.
 */
package renladex.supercompass.compassfree.ui;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.NumberDrawer;
import renladex.supercompass.compassfree.ui.core.NumberDrawer_n;
import renladex.supercompass.compassfree.ui.core.UIView;

import lib.melon.util.Point2;
import lib.melon.util.util;

public class UIAngleNEWS extends UIView {
	/**
	 * Label and number scale for the centered layout; the next constant is the scale for the upper
	 * layout used when the level is shown.
	 */
	final static float ms_center_pos_scale = 0.7987015f;
	final static float ms_up_pos_scale = 0.8095929f;
	/**
	 * The starting value is replaced by set_draw_pos in the constructor.
	 */
	Point2 m_draw_pos = new Point2(360, 1024 / 2);
	BitmapMgrCore.ClipTexture	m_north_bitmap, m_south_bitmap, m_northeast_bitmap, m_northwest_bitmap;
	BitmapMgrCore.ClipTexture	m_southeast_bitmap, m_southwest_bitmap, m_east_bitmap, m_west_bitmap;
	NumberDrawer_n	m_number_drawer = new NumberDrawer_n();

	/**
	 * Written by calc_angle_degree and read by draw to pick the label bitmap.
	 */
	DIR m_news = DIR.NORTH;
	float m_dir_offset_y = 0;
	float m_scale = ms_center_pos_scale;
	/**
	 * Subtracted from the number's y whenever its position is set.
	 */
	float m_offset_y = 0;
	
	enum DIR {
		EAST, WEST, SOUTH, NORTH, NORTH_EAST, NORTH_WEST, SOUTH_EAST, SOUTH_WEST
	};
	/**
	 * set_draw_pos runs before InitTextDrawer because InitTextDrawer passes m_draw_pos and m_scale
	 * to the number drawer.
	 */
	public UIAngleNEWS() {
		m_pos.Set(260, 412);
		m_size.Set(200, 200);
		set_draw_pos();
		read_dir_bitmap();
		InitTextDrawer();
	}
	/**
	 * Loads all eight label bitmaps for the current language mode. It is called from the
	 * constructor and from refresh_display.
	 */
	private void read_dir_bitmap()
	{
		int lang_text_mode = GameApp.get_language_text_mode();
		// English and French text share the r_ set, Italian and Spanish the ir_ set. Any other mode leaves
		// these fields unchanged, which is null on the first call, and draw dereferences them.
		switch ( lang_text_mode )
		{
		case GameApp.ENG_TEXT_MODE:
		case GameApp.FRA_TEXT_MODE:
			m_east_bitmap =ms_bitmap_mgr.get_clip_bitmap("r_dir_e");
			m_west_bitmap =ms_bitmap_mgr.get_clip_bitmap("r_dir_w");
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_dir_s");
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_dir_n");
			m_northeast_bitmap= ms_bitmap_mgr.get_clip_bitmap("r_dir_ne");
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_dir_nw");
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_dir_se");
			m_southwest_bitmap= ms_bitmap_mgr.get_clip_bitmap("r_dir_sw");
			break;
		case GameApp.HAN_TEXT_MODE:
			m_east_bitmap =ms_bitmap_mgr.get_clip_bitmap("hr_dir_e_h");
			m_west_bitmap =ms_bitmap_mgr.get_clip_bitmap("hr_dir_w_h");
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_dir_s_h");
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_dir_n_h");
			m_northeast_bitmap= ms_bitmap_mgr.get_clip_bitmap("hr_dir_ne_h");
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_dir_nw_h");
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_dir_se_h");
			m_southwest_bitmap= ms_bitmap_mgr.get_clip_bitmap("hr_dir_sw_h");
			break;
		case GameApp.JPN_TEXT_MODE:
			m_east_bitmap =ms_bitmap_mgr.get_clip_bitmap("jr_dir_e_j");
			m_west_bitmap =ms_bitmap_mgr.get_clip_bitmap("jr_dir_w_j");
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_dir_s_j");
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_dir_n_j");
			m_northeast_bitmap= ms_bitmap_mgr.get_clip_bitmap("jr_dir_ne_j");
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_dir_nw_j");
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_dir_se_j");
			m_southwest_bitmap= ms_bitmap_mgr.get_clip_bitmap("jr_dir_sw_j");
			break;
		case GameApp.DEU_TEXT_MODE:
			m_east_bitmap =ms_bitmap_mgr.get_clip_bitmap("dr_dir_e");
			m_west_bitmap =ms_bitmap_mgr.get_clip_bitmap("dr_dir_w");
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_dir_s");
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_dir_n");
			m_northeast_bitmap= ms_bitmap_mgr.get_clip_bitmap("dr_dir_ne");
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_dir_nw");
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_dir_se");
			m_southwest_bitmap= ms_bitmap_mgr.get_clip_bitmap("dr_dir_sw");
			break;
		case GameApp.ITA_TEXT_MODE:
			m_east_bitmap =ms_bitmap_mgr.get_clip_bitmap("ir_dir_e");
			m_west_bitmap =ms_bitmap_mgr.get_clip_bitmap("ir_dir_w");
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_dir_s");
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_dir_n");
			m_northeast_bitmap= ms_bitmap_mgr.get_clip_bitmap("ir_dir_ne");
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_dir_nw");
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_dir_se");
			m_southwest_bitmap= ms_bitmap_mgr.get_clip_bitmap("ir_dir_sw");
			break;
		case GameApp.ESP_TEXT_MODE:
			m_east_bitmap =ms_bitmap_mgr.get_clip_bitmap("ir_dir_e");
			m_west_bitmap =ms_bitmap_mgr.get_clip_bitmap("ir_dir_w");
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_dir_s");
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_dir_n");
			m_northeast_bitmap= ms_bitmap_mgr.get_clip_bitmap("ir_dir_ne");
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_dir_nw");
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_dir_se");
			m_southwest_bitmap= ms_bitmap_mgr.get_clip_bitmap("ir_dir_sw");
			break;
		}
	}
	/**
	 * Places the view near the top with the up scale when the level is shown, otherwise centered
	 * with the center scale.
	 */
	void set_draw_pos() {
		boolean hangul_dir_text = ms_gameApp.is_hangul_text_mode() || ms_gameApp.is_japan_text_mode(); 
		final boolean show_level = ms_gameApp.get_show_level();
		if ( show_level )
		{
			if ( hangul_dir_text )
			{
				m_draw_pos.x = 375;
				m_draw_pos.y = 139;
			}
			else
			{
				m_draw_pos.x = 375;
				m_draw_pos.y = 139;
			}
			m_scale = ms_up_pos_scale;
		}
		else
		{
			final float center_dy = 20;
			m_draw_pos.x = 375;
			// Centered layout: y is 514 + 20 = 534.
			m_draw_pos.y = 514 + center_dy;
			m_scale = ms_center_pos_scale;
		}

		// The number drawer keeps its own scale and position, so it must be updated after every
		// layout change.
		m_number_drawer.SetScale(m_scale * 1);
		m_number_drawer.SetPos(m_draw_pos.x, m_draw_pos.y - m_offset_y);
	}
	/**
	 * French uses its own font with the r_ unit bitmap, and Spanish uses its own font with the ir_
	 * unit bitmap. A mode not listed leaves the drawer unchanged.
	 */
	void read_number_bitmap() {
		int lang_text_mode = GameApp.get_language_text_mode();
		switch ( lang_text_mode )
		{
		case GameApp.ENG_TEXT_MODE:
			m_number_drawer.set_r_font();
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_do"));
			break;
		case GameApp.HAN_TEXT_MODE:
			m_number_drawer.set_hr_font();
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("hr_n_do"));
			break;
		case GameApp.JPN_TEXT_MODE:
			m_number_drawer.set_jr_font();
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("jr_n_do"));
			break;
		case GameApp.DEU_TEXT_MODE:
			m_number_drawer.set_dr_font();
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("dr_n_do"));
			break;
		case GameApp.FRA_TEXT_MODE:
			m_number_drawer.set_fr_font();
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_do"));
			break;
		case GameApp.ITA_TEXT_MODE:
			m_number_drawer.set_ir_font();
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_do"));
			break;
		case GameApp.ESP_TEXT_MODE:
			m_number_drawer.set_er_font();
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_do"));
			break;
		}
	}
	public void refresh_display()
	{
		read_dir_bitmap();
        read_number_bitmap();
        // Layout is applied last so the number drawer gets the scale for the current show-level
        // setting.
        set_draw_pos();
	}
	/**
	 * One-time setup of the number drawer: font, right alignment, position, CalcOffsetGab, scale,
	 * white color and unit bitmap. It uses the same per-language font and unit bitmap pairs as
	 * read_number_bitmap.
	 */
	private void InitTextDrawer()
	{
		m_offset_y = 0;
		int lang_text_mode = GameApp.get_language_text_mode();
		switch ( lang_text_mode )
		{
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

		m_number_drawer.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_RIGHT);
		m_number_drawer.SetPos(m_draw_pos.x, m_draw_pos.y - m_offset_y);
        // Called after the font and position are set and before the scale.
        m_number_drawer.CalcOffsetGab();
		m_number_drawer.SetScale(m_scale * 1);
		m_number_drawer.set_draw_color(0xffffffff);

		switch ( lang_text_mode )
		{
		case GameApp.ENG_TEXT_MODE:
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_do"));
			break;
		case GameApp.HAN_TEXT_MODE:
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("hr_n_do"));
			break;
		case GameApp.JPN_TEXT_MODE:
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("jr_n_do"));
			break;
		case GameApp.DEU_TEXT_MODE:
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("dr_n_do"));
			break;
		case GameApp.FRA_TEXT_MODE:
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_do"));
			break;
		case GameApp.ITA_TEXT_MODE:
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_do"));
			break;
		case GameApp.ESP_TEXT_MODE:
			m_number_drawer.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_do"));
			break;
		}

	}
	
	@Override
	public UIView HitTest(float mx, float my) {
		return null;
	}

	@Override
	public boolean update(float time) {
		// Declination is subtracted only when both true-north settings are on; otherwise the raw
		// angle is used.
		if ( ms_gameApp.get_true_north() && ms_gameApp.get_use_true_north_division() )
			calc_angle_degree(ms_gameApp.get_declination());
		else
			calc_angle_degree(0);
		return false;
	}
	
	void calc_angle_degree(float declination) {
		float angle_degree_f = util.NormalizeRange(ms_gameApp.GetAngleDegreeF() - declination, 360);
		// Rounds to the nearest degree; an exact .5 fraction rounds down. For example, 90.7
		// becomes 91.
		final int angle_degree_i = (int)angle_degree_f + ((angle_degree_f-(int)angle_degree_f) > 0.5f ? 1 : 0);

		// The displayed number is 360 minus the rounded angle. For example, 91 shows as 269.
		int angle = (int)util.NormalizeRange(360-angle_degree_i, 360);
		m_number_drawer.SetNumber(angle);

		// The sector comes from the unrounded angle, not from the displayed integer.
		float angle_f = util.NormalizeRange(360-angle_degree_f, 360);

		// Each sector is 45 degrees wide and centered on its direction. For example, 100 is EAST
		// and 340 is NORTH again.
		if ( angle_f < 22.5f )
			m_news = DIR.NORTH;
		else if ( angle_f < 67.5f )
			m_news = DIR.NORTH_EAST;
		else if ( angle_f < 112.5f )
			m_news = DIR.EAST;
		else if ( angle_f < 157.5f )
			m_news = DIR.SOUTH_EAST;
		else if ( angle_f < 202.5f )
			m_news = DIR.SOUTH;
		else if ( angle_f < 247.5f )
			m_news = DIR.SOUTH_WEST;
		else if ( angle_f < 292.5f )
			m_news = DIR.WEST;
		else if ( angle_f < 337.5f )
			m_news = DIR.NORTH_WEST;
		else
			m_news = DIR.NORTH;
	}

	@Override
	public void draw(GameRenderer canvas) {
		final int num_char = m_number_drawer.get_size();
		// The width of the number's glyphs at the character width the drawer reports.
		final float number_char_width = m_number_drawer.get_char_width() * num_char;
		float dir_bitmap_pos_offset_x;
		final float scale = m_scale * 1;
		final float main_scale = 1;
		float dx;
		switch(m_news) {
		case NORTH:
			// The offset centers the scaled label over the number's width, and dx adds half the
			// label width. For example, a number width of 90 and a scaled label width of 50 give
			// an offset of 20 and a dx of 45.
			dir_bitmap_pos_offset_x = (number_char_width - scale*m_north_bitmap.getWidth())*0.5f;
			dx = dir_bitmap_pos_offset_x + scale*m_north_bitmap.getWidth()*0.5f;
			drawBitmapColor(canvas, m_north_bitmap, m_draw_pos.x+ dx, m_draw_pos.y + m_dir_offset_y, main_scale*scale, scale, 0, 0xffffffff);
			break;
		case SOUTH:
			dir_bitmap_pos_offset_x = (number_char_width - scale*m_south_bitmap.getWidth())*0.5f;
			dx = dir_bitmap_pos_offset_x + scale*m_south_bitmap.getWidth()*0.5f;
			drawBitmapColor(canvas, m_south_bitmap, m_draw_pos.x+ dx, m_draw_pos.y + m_dir_offset_y, main_scale*scale, scale, 0, 0xffffffff);
			break;
		case EAST:
		// Because default shares the EAST case, every path assigns dir_bitmap_pos_offset_x before
		// it is read below.
		default:
			dir_bitmap_pos_offset_x = (number_char_width - scale*m_east_bitmap.getWidth())*0.5f;
			dx = dir_bitmap_pos_offset_x + scale*m_east_bitmap.getWidth()*0.5f;
			drawBitmapColor(canvas, m_east_bitmap, m_draw_pos.x+ dx, m_draw_pos.y + m_dir_offset_y, main_scale*scale, scale, 0, 0xffffffff);
			break;
		case WEST:
			dir_bitmap_pos_offset_x = (number_char_width - scale*m_west_bitmap.getWidth())*0.5f;
			dx = dir_bitmap_pos_offset_x + scale*m_west_bitmap.getWidth()*0.5f;
			drawBitmapColor(canvas, m_west_bitmap, m_draw_pos.x+ dx, m_draw_pos.y + m_dir_offset_y, main_scale*scale, scale, 0, 0xffffffff);
			break;
		case NORTH_EAST:
			dir_bitmap_pos_offset_x = (number_char_width - scale*m_northeast_bitmap.getWidth())*0.5f;
			dx = dir_bitmap_pos_offset_x + scale*m_northeast_bitmap.getWidth()*0.5f;
			drawBitmapColor(canvas, m_northeast_bitmap, m_draw_pos.x+ dx, m_draw_pos.y + m_dir_offset_y, main_scale*scale, scale, 0, 0xffffffff);
			break;
		case SOUTH_EAST:
			dir_bitmap_pos_offset_x = (number_char_width - scale*m_southeast_bitmap.getWidth())*0.5f;
			dx = dir_bitmap_pos_offset_x + scale*m_southeast_bitmap.getWidth()*0.5f;
			drawBitmapColor(canvas, m_southeast_bitmap, m_draw_pos.x+ dx, m_draw_pos.y + m_dir_offset_y, main_scale*scale, scale, 0, 0xffffffff);
			break;
		case NORTH_WEST:
			dir_bitmap_pos_offset_x = (number_char_width - scale*m_northwest_bitmap.getWidth())*0.5f;
			dx = dir_bitmap_pos_offset_x + scale*m_northwest_bitmap.getWidth()*0.5f;
			drawBitmapColor(canvas, m_northwest_bitmap, m_draw_pos.x+ dx, m_draw_pos.y + m_dir_offset_y, main_scale*scale, scale, 0, 0xffffffff);
			break;
		case SOUTH_WEST:
			dir_bitmap_pos_offset_x = (number_char_width - scale*m_southwest_bitmap.getWidth())*0.5f;
			dx = dir_bitmap_pos_offset_x + scale*m_southwest_bitmap.getWidth()*0.5f;
			drawBitmapColor(canvas, m_southwest_bitmap, m_draw_pos.x+ dx, m_draw_pos.y + m_dir_offset_y, main_scale*scale, scale, 0, 0xffffffff);
			break;
		}

		// Overrides the x set by set_draw_pos on each frame so the number lines up with the
		// current label's offset.
		m_number_drawer.SetPosX(m_draw_pos.x + dir_bitmap_pos_offset_x);
		m_number_drawer.draw(canvas);
	}

}
