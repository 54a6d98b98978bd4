/*
 * Draws the compass dial rotated by the current heading, with a fixed reference-line bitmap above
 * it. The dial follows the heading from ms_gameApp, minus the declination only when both the
 * true-north and true-north-division settings are on. The text mode picks the bitmaps, and
 * refresh_display reloads them. It has no per-frame state and never takes touches.
 */
package renladex.supercompass.compassfree.ui;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.UIView;

import lib.melon.util.Point2;
import lib.melon.util.util;

public class UIMainDivision extends UIView{
	float m_scale = 0.7179508f;
	Point2 m_draw_pos = new Point2(180*2.0f, 256*2.0f);	
	BitmapMgrCore.ClipTexture m_division_bitmap = null;
	BitmapMgrCore.ClipTexture m_fix_line_bitmap = null;
	
	public UIMainDivision(){
		
		m_draw_pos.x = 180*2.0f;
		m_draw_pos.y = 256*2.0f;

		// A 2x2 hit box around (360, 512); HitTest returns null anyway.
		m_pos.Set(m_draw_pos.x-1, m_draw_pos.y-1);
		m_size.Set(2,2);

		read_bitmap();
		
	}
	private void read_bitmap(){
		int language_text_mode = GameApp.get_language_text_mode();
		// French reuses the English bitmaps, and Spanish reuses the Italian ones; any other mode
		// leaves both bitmaps unchanged.
		switch (language_text_mode) {
		case GameApp.ENG_TEXT_MODE:
			m_fix_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_line_2");
			m_division_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_division_23");
			break;
		case GameApp.HAN_TEXT_MODE:
			m_fix_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_line_2");
			m_division_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_division_23");
			break;
		case GameApp.JPN_TEXT_MODE:
			m_fix_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_line_2");
			m_division_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_division_23");
			break;
		case GameApp.DEU_TEXT_MODE:
			m_fix_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_line_2");
			m_division_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_division_23");
			break;
		case GameApp.FRA_TEXT_MODE:
			m_fix_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_line_2");
			m_division_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_division_23");
			break;
		case GameApp.ITA_TEXT_MODE:
			m_fix_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_line_2");
			m_division_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_division_23");
			break;
		case GameApp.ESP_TEXT_MODE:
			m_fix_line_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_line_2");
			m_division_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_division_23");
			break;
	}
	}
	public void refresh_display(){
		read_bitmap();

	}
	
	@Override
	public UIView HitTest(float x, float y) {
		return null;
	}


	@Override
	public boolean update(float elapsedSecond) {

		return false;
	}		


	@Override
	public void draw(GameRenderer canvas) {
		
		boolean is_true_north = false;
		float angle = 0;

		// Both settings must be on; true north alone leaves the dial on the plain heading.
		if ( ms_gameApp.get_true_north() && ms_gameApp.get_use_true_north_division() ){
			is_true_north = true;
		}
		
		// In true-north mode the dial is rotated by the declination.
		if ( is_true_north )
			angle = util.NormalizeRange(ms_gameApp.GetAngleDegreeF() - ms_gameApp.get_declination(), 360.0f);
		else 
			angle = ms_gameApp.GetAngleDegreeF();
		{
			float center_dy = 20.0f;
			// The dial is centred at (360, 532), the same point as the level view's draw centre,
			// using fixed coordinates rather than m_draw_pos.
			drawBitmap(canvas, m_division_bitmap, 180*2.0f, 256*2.0f + center_dy, m_scale, m_scale, angle);	
			// Not rotated: the line stays at y = 532 - 284.139 + 4.5 = 252.361 above the dial,
			// with separate x and y scales.
			drawBitmapColor(canvas, m_fix_line_bitmap, 180*2.0f, 256*2.0f + center_dy - 284.139f + 4.5f, 0.723f, 0.7f, 0.0f, 0xffffffff);
		}
	}

}
