/*
 * Draws a heading readout, which is a rounded degree number beside a compass-point label and a
 * caption, while the app's true-north flag is on. The constructor and refresh_display load
 * language-specific bitmaps, set the number drawer's font and unit bitmap, and then compute
 * positions and scales. set_dash_offset must run after both the bitmap load and set_draw_pos,
 * because it reads the caption heights and m_true_scale. Each update turns the app's angle into
 * the number and the DIR sector held in m_news, and advances a fade-in. draw then reads those
 * fields to place the label, the number and the caption.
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

public class UITrueAngleNEWS extends UIView {
	
	/**
	 * This is only the starting value of m_scale. set_draw_pos replaces it with ms_up_pos_scale
	 * during construction, so the label and number are drawn at the up scale.
	 */
	static final float ms_center_pos_scale = 0.5705011f;
	static final float ms_up_pos_scale = 0.5782807f;
	
	float m_scale = ms_center_pos_scale;
	/**
	 * set_draw_pos overwrites this before first use. Its x and y anchor the number, the
	 * compass-point label and the captions.
	 */
	Point2 m_draw_pos = new Point2(360, 512);

	BitmapMgrCore.ClipTexture m_north_bitmap, m_south_bitmap, m_west_bitmap, m_east_bitmap;
	BitmapMgrCore.ClipTexture m_northeast_bitmap, m_northwest_bitmap, m_southeast_bitmap, m_southwest_bitmap;
	NumberDrawer_n m_number_drawer = new NumberDrawer_n();
	
	BitmapMgrCore.ClipTexture m_magnetic_heading_text_bitmap;
	BitmapMgrCore.ClipTexture m_true_heading_text_bitmap;
	BitmapMgrCore.ClipTexture m_magnetic_heading_dash_text_bitmap; // fr, er 에서 글씨가 너무 길어서 두 줄로 나눠서 출력함.
	/**
	 * calc_angle_degree picks one of these eight 45-degree sectors. draw selects a bitmap with a
	 * switch, so the declaration order has no effect.
	 */
	enum DIR {
		EAST, WEST, SOUTH, NORTH, NORTH_EAST, NORTH_WEST, SOUTH_EAST, SOUTH_WEST
	}
	
	/**
	 * This stays NORTH until the first update that runs with the true-north flag on.
	 */
	DIR m_news = DIR.NORTH;
	/**
	 * The shown code keeps this at 0. set_draw_pos and InitTextDrawer subtract it from the
	 * number's y, while draw adds it to the label's y, so a nonzero value would move the two in
	 * opposite directions.
	 */
	float m_offset_y = 0;
	
	float m_true_north_offset_y = 0;
	/**
	 * At construction this equals m_scale, but set_draw_pos replaces it with 0.5 or 0.45 before
	 * set_dash_offset reads it.
	 */
	float m_true_scale = ( m_scale * 2.0f ) * 0.5f;
	/**
	 * Only set_draw_pos writes this. It is -22 for English text with the level shown, and 0
	 * otherwise.
	 */
	float m_magnetic_x_offset = 0;
	/**
	 * Every branch of set_draw_pos sets this to -14.
	 */
	float m_true_text_offset_x = -14;
	
	float m_dash_offset_y = 0; // m_magnetic_heading_dash_text_bitmap을 그릴때 offset이 필요한데, 이는 언어에 따라서 달라진다. 이 값을 저장해 놓을 변수
	
	
	public UITrueAngleNEWS() {

		// This must run first, because InitTextDrawer reads m_draw_pos and m_scale from it and
		// set_dash_offset reads m_true_scale.
		set_draw_pos();
		m_size.Set( 720, 300 );
		m_pos.Set( 0, 969 );
		read_dir_bitmap();
		
		InitTextDrawer();
		// This runs last because it needs the caption bitmaps loaded by read_dir_bitmap.
		set_dash_offset();
	}
	
	void set_dash_offset() {
		// The magnetic caption is read only when the dash bitmap exists, and the French and
		// Spanish branches always set the two together.
		if ( m_magnetic_heading_dash_text_bitmap != null ) {
			float magnetic_heading_half = m_magnetic_heading_text_bitmap.getHeight() * 0.5f;
			float dash_half = m_magnetic_heading_dash_text_bitmap.getHeight() * 0.5f;
			
			// The second line is moved by half of each bitmap's height, scaled like the captions.
			// Example: heights 40 and 30 at m_true_scale 0.45 give -(20 + 15) * 0.45 = -15.75.
			m_dash_offset_y = (-magnetic_heading_half - dash_half) * m_true_scale;
		} else
			m_dash_offset_y = 0;
	}
	
	/**
	 * French and Spanish text reuse the direction bitmaps of English and Italian. They are the only
	 * modes with a second caption line. Any other mode leaves every field as it was.
	 */
	private void read_dir_bitmap() {
		int language_text_mode = GameApp.get_language_text_mode();
		switch ( language_text_mode ) {
		case GameApp.ENG_TEXT_MODE:
			m_magnetic_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_magnetic_heading" );
			// Clearing this matters when refresh_display switches from French or Spanish to
			// another language, because draw would otherwise keep drawing the old second line.
			m_magnetic_heading_dash_text_bitmap = null;
			m_true_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_true_heading" );
			m_east_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_e" );
			m_west_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_w" );
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_s" );
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_n" );

			m_northeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_ne" );
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_nw" );
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_se" );
			m_southwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_sw" );
			break;
		case GameApp.HAN_TEXT_MODE:
			m_magnetic_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "hr_h_magnetic_heading" );
			m_magnetic_heading_dash_text_bitmap = null;
			m_true_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "hr_h_true_heading" );
			m_east_bitmap = ms_bitmap_mgr.get_clip_bitmap( "hr_dir_e_h" );
			m_west_bitmap = ms_bitmap_mgr.get_clip_bitmap( "hr_dir_w_h" );
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap( "hr_dir_s_h" );
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap( "hr_dir_n_h" );

			m_northeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "hr_dir_ne_h" );
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "hr_dir_nw_h" );
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "hr_dir_se_h" );
			m_southwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "hr_dir_sw_h" );
			break;
		case GameApp.JPN_TEXT_MODE:
			m_magnetic_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "jr_j_magnetic_heading" );
			m_magnetic_heading_dash_text_bitmap = null;
			m_true_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "jr_j_true_heading" );
			m_east_bitmap = ms_bitmap_mgr.get_clip_bitmap( "jr_dir_e_j" );
			m_west_bitmap = ms_bitmap_mgr.get_clip_bitmap( "jr_dir_w_j" );
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap( "jr_dir_s_j" );
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap( "jr_dir_n_j" );

			m_northeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "jr_dir_ne_j" );
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "jr_dir_nw_j" );
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "jr_dir_se_j" );
			m_southwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "jr_dir_sw_j" );
			break;
		case GameApp.DEU_TEXT_MODE:
			m_magnetic_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "dr_magnetic_heading" );
			m_magnetic_heading_dash_text_bitmap = null;
			m_true_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "dr_true_heading" );
			m_east_bitmap = ms_bitmap_mgr.get_clip_bitmap( "dr_dir_e" );
			m_west_bitmap = ms_bitmap_mgr.get_clip_bitmap( "dr_dir_w" );
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap( "dr_dir_s" );
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap( "dr_dir_n" );

			m_northeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "dr_dir_ne" );
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "dr_dir_nw" );
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "dr_dir_se" );
			m_southwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "dr_dir_sw" );
			break;
			
		case GameApp.FRA_TEXT_MODE:
			m_magnetic_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "fr_magnetic_heading" );
			m_magnetic_heading_dash_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "fr_magnetic_heading_dash" );
			m_true_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "fr_true_heading" );
			m_east_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_e" );
			m_west_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_w" );
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_s" );
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_n" );

			m_northeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_ne" );
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_nw" );
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_se" );
			m_southwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "r_dir_sw" );
			break;
			
		case GameApp.ITA_TEXT_MODE:
			m_magnetic_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_magnetic_heading" );
			m_magnetic_heading_dash_text_bitmap = null;
			m_true_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_true_heading" );
			m_east_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_e" );
			m_west_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_w" );
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_s" );
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_n" );
			
			m_northeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_ne" );
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_nw" );
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_se" );
			m_southwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_sw" );
			break;
		case GameApp.ESP_TEXT_MODE:
			m_magnetic_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "er_magnetic_heading" );
			m_magnetic_heading_dash_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "er_magnetic_heading_dash" );
			m_true_heading_text_bitmap = ms_bitmap_mgr.get_clip_bitmap( "er_true_heading" );
			m_east_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_e" );
			m_west_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_w" );
			m_south_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_s" );
			m_north_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_n" );
			
			m_northeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_ne" );
			m_northwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_nw" );
			m_southeast_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_se" );
			m_southwest_bitmap = ms_bitmap_mgr.get_clip_bitmap( "ir_dir_sw" );
			break;
		}
	}
	
	/**
	 * Fade progress runs from 0 to 1. calc_text_alpha adds 2.5 per second, so the text reaches
	 * full opacity 0.4 seconds after a reset.
	 */
	float m_fade_alpha_factor = 0;
	/**
	 * This is white in ARGB with an alpha byte of 0, so it starts fully transparent.
	 */
	int m_text_color = 0x00ffffff;
	/**
	 * This restarts the fade. The number drawer's own alpha is not changed here, but the next
	 * calc_text_alpha call sets it again.
	 */
	public void reset_alpha() {
		m_fade_alpha_factor = 0;
		m_text_color = 0x00ffffff;
	}

	void set_draw_pos() {
		boolean hangul_dir_text = false; // 현재 dir bitmap이 e,w,s,n 의 형태로 출력됨.
		hangul_dir_text = ms_gameApp.is_hangul_text_mode() || ms_gameApp.is_japan_text_mode(); // 현재 j, k의 dir bitmap이 한글과 비슷한 부피를 유지해서 hangul과 같이 처리함.

		boolean show_level = ms_gameApp.get_show_level();

		// Showing the level moves the block right to x 633, otherwise x is 375. Korean and
		// Japanese labels sit at y 162.7, and the others sit at 156.1 or 156.
		if ( show_level ) {
			m_draw_pos.x = 633;
			if ( hangul_dir_text )
				m_draw_pos.y = 162.7f;
			else
				m_draw_pos.y = 156 + 0.1f;
		} else {
			m_draw_pos.x = 375;
			if ( hangul_dir_text )
				m_draw_pos.y = 162.7f;
			else
				m_draw_pos.y = 156;
		}

		// This is set on every call, so after construction m_scale is never ms_center_pos_scale.
		m_scale = ms_up_pos_scale;

		// Both show_level branches set the same values. Korean and Japanese captions use scale 0.5
		// at y offset -34, and the others use scale 0.45 at -31.
		if ( show_level ) {
			if ( hangul_dir_text ) {
				m_true_text_offset_x = -14;
				m_true_north_offset_y = -34;
				m_true_scale = 0.5f;
				
			} else {
				m_true_text_offset_x = -14;
				m_true_north_offset_y = -34 + 3;
				m_true_scale = 0.45f;
			}
		} else {
			if ( hangul_dir_text ) {
				m_true_text_offset_x = -14;
				m_true_north_offset_y = -34;
				m_true_scale = 0.5f;
			} else {
				m_true_text_offset_x = -14;
				m_true_north_offset_y = -34 + 3;
				m_true_scale = 0.45f;
			}
		}
		
		// The French step below adds to m_true_north_offset_y, which is reset above on every call,
		// so repeated calls do not stack. Example: -31 + 2 * 0.45 = -30.1.
		if ( show_level == true && !hangul_dir_text ) {
			
			int language_text_mode = GameApp.get_language_text_mode();
			switch ( language_text_mode ) {
			// English text alone shifts the magnetic caption left by 22. The true-heading caption
			// never uses this offset.
			case GameApp.ENG_TEXT_MODE:	m_magnetic_x_offset = -22;	break;
			case GameApp.HAN_TEXT_MODE:			m_magnetic_x_offset = 0.0f;	break;
			case GameApp.JPN_TEXT_MODE:			m_magnetic_x_offset = 0.0f;	break;
			case GameApp.DEU_TEXT_MODE:			m_magnetic_x_offset = 0.0f;	break;
			case GameApp.ITA_TEXT_MODE:			m_magnetic_x_offset = 0.0f; break;
			case GameApp.FRA_TEXT_MODE:			
				m_magnetic_x_offset = 0.0f;	
				if ( ms_gameApp.get_use_true_north_division() )
					m_true_north_offset_y += 2.0f * m_true_scale;
				break;
			case GameApp.ESP_TEXT_MODE:
				m_magnetic_x_offset = 0.0f;	
				
				break;
			}
		} else {
			// Korean or Japanese labels, or a hidden level panel, give no caption shift.
			m_magnetic_x_offset = 0.0f;
		}
		
		// These are re-applied here so that a refresh also moves and rescales the number. draw
		// later overrides only its x.
		m_number_drawer.SetScale( m_scale * 1.0f );
		m_number_drawer.SetPos( m_draw_pos.x, m_draw_pos.y - m_offset_y );
	}

	/**
	 * French text shares the unit bitmap of English, and Spanish shares that of Italian.
	 */
	void read_number_bitmap() {
		// This picks the same font and unit bitmap as InitTextDrawer but leaves alignment alone.
		// Position and scale come from set_draw_pos, which refresh_display calls next.
		int language_text_mode = GameApp.get_language_text_mode();
		switch ( language_text_mode ) {
		case GameApp.ENG_TEXT_MODE:
			m_number_drawer.set_r_font();
			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "r_n_do" ) );
			break;
		case GameApp.HAN_TEXT_MODE:
			m_number_drawer.set_hr_font();
			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "hr_n_do" ) );
			break;
		case GameApp.JPN_TEXT_MODE:
			m_number_drawer.set_jr_font();
			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "jr_n_do" ) );
			break;
		case GameApp.DEU_TEXT_MODE:
			m_number_drawer.set_dr_font();
			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "dr_n_do" ) );
			break;
		case GameApp.FRA_TEXT_MODE:
			m_number_drawer.set_fr_font();
			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "r_n_do" ) );
			break;
		case GameApp.ITA_TEXT_MODE:
			m_number_drawer.set_ir_font();
			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "ir_n_do" ) );
			break;
		case GameApp.ESP_TEXT_MODE:
			m_number_drawer.set_er_font();
			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "ir_n_do" ) );
			break;
		}
	}	
	
	/**
	 * This reloads everything after a language or layout change. set_draw_pos must come before
	 * set_dash_offset, which reads m_true_scale as well as the caption heights that
	 * read_dir_bitmap loaded.
	 */
	public void refresh_display() {
		read_dir_bitmap();
		read_number_bitmap();
		set_draw_pos();
		set_dash_offset();
	}
		
	private void InitTextDrawer() {
		// This is reset before the number's position below is computed from it.
		m_offset_y = 0;
		
		int language_text_mode = GameApp.get_language_text_mode();
		switch ( language_text_mode ) {
		case GameApp.ENG_TEXT_MODE:	m_number_drawer.set_r_font(); break;
		case GameApp.HAN_TEXT_MODE:			m_number_drawer.set_hr_font();	break;
		case GameApp.JPN_TEXT_MODE:			m_number_drawer.set_jr_font();	break;
		case GameApp.DEU_TEXT_MODE:			m_number_drawer.set_dr_font();	break;
		case GameApp.FRA_TEXT_MODE:			m_number_drawer.set_fr_font();	break;
		case GameApp.ITA_TEXT_MODE:			m_number_drawer.set_ir_font();	break;
		case GameApp.ESP_TEXT_MODE:			m_number_drawer.set_er_font();	break;
		}
		// Alignment is set only here, and read_number_bitmap does not repeat it, so it survives
		// refresh_display.
		m_number_drawer.SetAlignType( NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_RIGHT );
		m_number_drawer.SetPos( m_draw_pos.x , m_draw_pos.y - m_offset_y );

		m_number_drawer.CalcOffsetGab();

		
		m_number_drawer.SetScale( m_scale * 1.0f );
		
		// This shares unit bitmaps the same way read_number_bitmap does: French uses the English
		// one and Spanish uses the Italian one. A mode that matches no case leaves both the font
		// and the unit bitmap unset.
		switch ( language_text_mode ) {
		case GameApp.ENG_TEXT_MODE:	m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "r_n_do" ) );	break;
		case GameApp.HAN_TEXT_MODE:			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "hr_n_do" ) );	break;
		case GameApp.JPN_TEXT_MODE:			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "jr_n_do" ) );	break;
		case GameApp.DEU_TEXT_MODE:			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "dr_n_do" ) );	break;
		case GameApp.FRA_TEXT_MODE:			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "r_n_do" ) );	break;
		case GameApp.ITA_TEXT_MODE:			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "ir_n_do" ) );	break;
		case GameApp.ESP_TEXT_MODE:			m_number_drawer.SetUnitBitmap( ms_bitmap_mgr.get_clip_bitmap( "ir_n_do" ) );	break;
		}
	}
	
	@Override
	public void on_point_up(float x, float y) {
		
	}


	@Override
	public boolean update(float elapsedSecond) {
		
		// While true north is off nothing is recomputed, so the number, m_news and the fade keep
		// their last values.
		if ( ms_gameApp.get_true_north() ) {
			// Without the division, the declination is subtracted and draw shows the true-heading
			// caption. With the division, the raw angle is shown beside the magnetic caption.
			if ( ms_gameApp.get_use_true_north_division() == false )
				calc_angle_degree( ms_gameApp.get_declination() );
			else
				calc_angle_degree( 0.0f );
			
			calc_text_alpha( elapsedSecond );
		}
		// This always returns false, whatever was computed.
		return false;
	}
	
	void calc_angle_degree( float declination ) {
		float angle_degree_f = ms_gameApp.GetAngleDegreeF();
		angle_degree_f = util.NormalizeRange( angle_degree_f - declination, 360.0f );
		// Rounding goes half down: only a fractional part above 0.5 rounds up, so 123.7 gives 124
		// but 123.5 gives 123.
		float decomal_part = angle_degree_f - (int)angle_degree_f;
		int angle_degree_i = (int)angle_degree_f + ( ( decomal_part > 0.5f ) ? 1 : 0 );

		// The displayed number counts the other way round, so a rounded 90 becomes 360 - 90 = 270.
		int angle = (int)util.NormalizeRange( 360 - angle_degree_i, 360.0f );
		
		m_number_drawer.SetNumber( angle );

		
		// The sector uses the unrounded, reversed angle. Example: 337.6 reverses to 22.4, giving
		// NORTH, while the number shows 360 - 338 = 22.
		angle_degree_f = util.NormalizeRange( 360.f - angle_degree_f, 360.0f );
		// Each direction owns the 45 degrees centred on it. A value exactly on a boundary, such as
		// 22.5, goes to the following sector, and values of 337.5 and up wrap back to NORTH.
		if ( angle_degree_f < 22.5f )
			m_news = DIR.NORTH;
		else if ( angle_degree_f < 67.5f )
			m_news = DIR.NORTH_EAST;
		else if ( angle_degree_f < 112.5f )
			m_news = DIR.EAST;
		else if ( angle_degree_f < 157.5f )
			m_news = DIR.SOUTH_EAST;
		else if ( angle_degree_f < 202.5f )
			m_news = DIR.SOUTH;
		else if ( angle_degree_f < 247.5f )
			m_news = DIR.SOUTH_WEST;
		else if ( angle_degree_f < 292.5f )
			m_news = DIR.WEST;
		else if ( angle_degree_f < 337.5f )
			m_news = DIR.NORTH_WEST;
		else
			m_news = DIR.NORTH;
	}
	
	void calc_text_alpha( float elapsedSecond ) {
		// Once the factor reaches 1 this does nothing until reset_alpha runs.
		if ( m_fade_alpha_factor < 1.f ) {
			// At 0.1 seconds per frame the factor steps through 0.25, 0.5, 0.75 and 1.0.
			m_fade_alpha_factor += elapsedSecond * 2.5f;
			if ( m_fade_alpha_factor >= 1.0f ){
				m_number_drawer.SetAlpha( 255 );
				m_text_color = 0xffffffff;
			} else {
				m_number_drawer.SetAlpha( (int)( m_fade_alpha_factor * 255 ) );
				// This puts the alpha into the top byte, so 0.25 gives 63 and 0x3fffffff. Alpha
				// values of 128 and up set the int's sign bit, which still yields the same ARGB
				// bits.
				m_text_color = 0x00ffffff + ( (int)( m_fade_alpha_factor * 255 ) << 24 );
			}
		}
	}
	
	/**
	 * This always returns null, and on_point_up is empty, so this view responds to no touch of its
	 * own.
	 */
	@Override
	public UIView HitTest(float x, float y) {
		return null;
	}	

	@Override
	public void draw(GameRenderer canvas) {
		if ( ms_gameApp.get_true_north() ) {
			int num_char = m_number_drawer.get_size();
			// The width of all digits is taken as the drawer's char width times its digit count.
			float number_char_width = m_number_drawer.get_char_width() * num_char;
			float scale = m_scale * 1.0f;
			float news_width = 0;
			float number_offset_x = 0;
			float offset_x = 0;
			// Every case computes the same placement for its own bitmap, and default covers EAST.
			// Example: digits 90 wide and a scaled label 20 wide give number_offset_x (90 - 20) *
			// 0.5 = 35 and offset_x 35 + 10 = 45.
			switch ( m_news ) {
			case WEST:
				news_width = m_west_bitmap.getWidth() * scale;
				number_offset_x = (number_char_width - news_width) * 0.5f;
				offset_x = number_offset_x + news_width * 0.5f;
				drawBitmapColor( canvas, m_west_bitmap, m_draw_pos.x + offset_x, m_draw_pos.y + m_offset_y, scale, scale, 0, m_text_color); 
				break;
			case SOUTH:
				news_width = m_south_bitmap.getWidth() * scale;
				number_offset_x = (number_char_width - news_width) * 0.5f;
				offset_x = number_offset_x + news_width * 0.5f;		
				drawBitmapColor( canvas, m_south_bitmap, m_draw_pos.x + offset_x, m_draw_pos.y + m_offset_y, scale, scale, 0, m_text_color); 
				break;
			case NORTH:
				news_width = m_north_bitmap.getWidth() * scale;
				number_offset_x = (number_char_width - news_width) * 0.5f;
				offset_x = number_offset_x + news_width * 0.5f;	
				drawBitmapColor( canvas, m_north_bitmap, m_draw_pos.x + offset_x, m_draw_pos.y + m_offset_y, scale, scale, 0, m_text_color); 
				break;
			case NORTH_EAST:	
				news_width = m_northeast_bitmap.getWidth() * scale;
				number_offset_x = (number_char_width - news_width) * 0.5f;
				offset_x = number_offset_x + news_width * 0.5f;	
				drawBitmapColor( canvas, m_northeast_bitmap, m_draw_pos.x + offset_x, m_draw_pos.y + m_offset_y, scale, scale, 0, m_text_color); 
				break;
			case NORTH_WEST:	
				news_width = m_northwest_bitmap.getWidth() * scale;
				number_offset_x = (number_char_width - news_width) * 0.5f;
				offset_x = number_offset_x + news_width * 0.5f;	
				drawBitmapColor( canvas, m_northwest_bitmap, m_draw_pos.x + offset_x, m_draw_pos.y + m_offset_y, scale, scale, 0, m_text_color); 
				break;
			case SOUTH_EAST:	
				news_width = m_southeast_bitmap.getWidth() * scale;
				number_offset_x = (number_char_width - news_width) * 0.5f;
				offset_x = number_offset_x + news_width * 0.5f;	
				drawBitmapColor( canvas, m_southeast_bitmap, m_draw_pos.x + offset_x, m_draw_pos.y + m_offset_y, scale, scale, 0, m_text_color); 
				break;
			case SOUTH_WEST:	
				news_width = m_southwest_bitmap.getWidth() * scale;
				number_offset_x = (number_char_width - news_width) * 0.5f;
				offset_x = number_offset_x + news_width * 0.5f;	
				drawBitmapColor( canvas, m_southwest_bitmap, m_draw_pos.x + offset_x, m_draw_pos.y + m_offset_y, scale, scale, 0, m_text_color); 
				break;
			default:
				news_width = m_east_bitmap.getWidth() * scale;		
				number_offset_x = (number_char_width - news_width) * 0.5f;
				offset_x = number_offset_x + news_width * 0.5f;	
				drawBitmapColor( canvas, m_east_bitmap, m_draw_pos.x + offset_x, m_draw_pos.y + m_offset_y, scale, scale, 0, m_text_color); 
				break;
			}
			// The number's x is recomputed every frame from the label width, so it shifts whenever
			// the label changes.
			m_number_drawer.SetPosX( m_draw_pos.x + number_offset_x );
			m_number_drawer.draw( canvas );

			// Both captions use m_true_scale and m_true_north_offset_y from set_draw_pos, and
			// m_text_color so that they fade in with the number.
			if ( ms_gameApp.get_use_true_north_division() ) {
				drawBitmapColor( canvas, m_magnetic_heading_text_bitmap 
						, m_draw_pos.x + m_true_text_offset_x + m_magnetic_x_offset
						, m_draw_pos.y + m_true_north_offset_y
						, m_true_scale, m_true_scale, 0, m_text_color );

				// This bitmap is null except in French and Spanish text.
				if ( m_magnetic_heading_dash_text_bitmap != null )
					drawBitmapColor( canvas, m_magnetic_heading_dash_text_bitmap 
							, m_draw_pos.x + m_true_text_offset_x + m_magnetic_x_offset
							, m_draw_pos.y + m_true_north_offset_y + m_dash_offset_y
							, m_true_scale, m_true_scale, 0, m_text_color );
			} else {
				drawBitmapColor( canvas, m_true_heading_text_bitmap 
						, m_draw_pos.x + m_true_text_offset_x
						, m_draw_pos.y + m_true_north_offset_y
						, m_true_scale, m_true_scale, 0, m_text_color );
			}
		} 
	}

}
