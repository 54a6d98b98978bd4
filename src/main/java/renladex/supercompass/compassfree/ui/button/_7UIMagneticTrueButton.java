/*
 * Draws an animated button that appears only while the app's true-north setting is on; a tap plays
 * the click sound and calls toggle_magnetic_true. On each frame, draw picks one of two icons from
 * get_use_true_north_division. Size and place depend on the show-level-error flag, which
 * set_size_pos reads in the constructor and in refresh_display, so refresh_display must run after
 * that flag changes for the button to move. update, draw and HitTest all test get_true_north, so
 * while it is false the button is hidden, ignores touches and freezes its scale and fade.
 */
package renladex.supercompass.compassfree.ui.button;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.UIButton;
import renladex.supercompass.compassfree.ui.core.UIView;

public class _7UIMagneticTrueButton extends UIButton{
	
	static final float ms_min_scale = 0.68f;
	static final float ms_max_scale = 0.92f;
	
	static final float ms_scale_speed = 3.0f;
	static final float ms_max_scale_speed = 20.0f;
	
	final static float prev_size_y = 110.0f;
	/**
	 * draw shows the first icon when the true-north division flag is set, the second otherwise.
	 */
	BitmapMgrCore.ClipTexture   m_t_icon_bitmap;
	BitmapMgrCore.ClipTexture   m_m_icon_bitmap;
	float m_scale = ms_min_scale;
	final float m_button_scale = 1.0f;
	float m_fade_alpha_factor = 0.0f;
	int   m_button_color = 0x00ffffff;
	/**
	 * Cached copy of the app flag, refreshed only in set_size_pos.
	 */
	boolean m_show_level_error_button = true;
	
	
	public _7UIMagneticTrueButton()
	{
		set_size_pos();
		read_bitmap();
	}
	
	void read_bitmap()
	{
		int language_text_mode = GameApp.get_language_text_mode();
		switch(language_text_mode){
		case GameApp.ENG_TEXT_MODE: 
			m_t_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("r_t_icon");
			m_m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("r_m_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
			break;
		case GameApp.HAN_TEXT_MODE:
			m_t_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("hr_t_icon");
			m_m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("hr_m_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("hr_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("hr_round_100");
			break;
		case GameApp.JPN_TEXT_MODE:
			m_t_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("jr_t_icon");
			m_m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("jr_m_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("jr_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("jr_round_100");
			break;
		case GameApp.DEU_TEXT_MODE:
			m_t_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("dr_t_icon");
			m_m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("dr_m_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("dr_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("dr_round_100");
			break;
		case GameApp.FRA_TEXT_MODE: 
			m_t_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("r_t_icon");
			m_m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("r_m_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
			break;
		case GameApp.ITA_TEXT_MODE: 
			m_t_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("ir_t_icon");
			m_m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("ir_m_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
			break;
		case GameApp.ESP_TEXT_MODE: 
			m_t_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("ir_t_icon");
			m_m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("ir_m_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
			break;
		}
	}
	
	public void refresh_display()
	{
		set_size_pos();
		read_bitmap();
	}
	
	void set_size_pos()
	{
		m_show_level_error_button = ms_gameApp.get_show_level_error_button();
		// With the level-error button shown, this one sits at x = 145 - 117 = 28; without it, it
		// takes the same 117×160 bottom slot at x 341 that _5UILevelCorrectButton uses when shown.
		if( m_show_level_error_button )
		{
			m_size.Set(117,110);
			// The offset term is zero here because the height equals prev_size_y, so y stays 772.
			m_pos.Set(145-m_size.x,772- (m_size.y-prev_size_y)*0.5f );
		}else{
			m_size.Set(117,160);
			m_pos.Set(341,GameApp.ms_orgHeight-m_size.y);
		}
	}
	
	/**
	 * Sets the icon back to transparent so the fade-in restarts; update then needs 0.4 s at 2.5
	 * per second to reach full opacity.
	 */
	public void reset_alpha()
	{
		m_fade_alpha_factor = 0.0f;
		m_button_color = 0x00ffffff;
	}
	
	@Override
	public boolean update(float elapsedSecond) {
		
		if( ms_gameApp.get_true_north() )
		{
			if( m_pressed )
			{
				if( m_scale < ms_max_scale )
				{
					// Growth at 20 per second against shrinking at 3: a 16 ms pressed frame adds
					// 0.32, clamped to 0.92, while a release takes 0.08 s to settle back to 0.68.
					m_scale += elapsedSecond*ms_max_scale_speed;
					if( m_scale >= ms_max_scale )
					{
						m_scale = ms_max_scale;
					}
				}
			}else{
				if( m_scale > ms_min_scale )
				{
					m_scale -= elapsedSecond*ms_scale_speed;
					if( m_scale <= ms_min_scale )
					{
						m_scale = ms_min_scale;
					}
				}
			}
					
			//fade alpha factor
			if( m_fade_alpha_factor < 1.0f )
			{
				m_fade_alpha_factor += elapsedSecond*2.5f;
				if( m_fade_alpha_factor >= 1.0f )
				{
					m_button_color = 0xffffffff;
				}else{
					// Partial fade example: factor 0.2 gives alpha 51 and colour 0x33ffffff; once
					// the factor reaches 1.0, full opacity is set and the colour stops changing.
					int alpha = ((int)(m_fade_alpha_factor*255));
					m_button_color = 0x00ffffff + (alpha<<24);
				}
			}
		}
		
		return false;
	}
	
	@Override
	public UIView HitTest(float x,float y)
	{
		return ms_gameApp.get_true_north() ? super.HitTest(x,y) : null;
	}
	
	@Override
	public void OnClicked() 
	{
		ms_gameApp.PlayAndroidClickSound();
		ms_gameApp.toggle_magnetic_true();
	}

	@Override
	public void draw(GameRenderer canvas) {
		
		if( ms_gameApp.get_true_north() )
		{
			float button_scale = m_button_scale + (m_scale-ms_min_scale);
			
			if( m_pressed )
			{
				int PressedColor = 0xff11cccc;
				drawBitmapColor(canvas, m_click_bitmap,
						m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
						button_scale, button_scale, 0.0f, PressedColor );
				
				// While pressed, the icon is drawn opaque regardless of the fade, over the ring
				// scaled by button_scale.
				if( ms_gameApp.get_use_true_north_division() )
				{
					drawBitmapColor(canvas, m_t_icon_bitmap,
							m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
							m_scale*1.15f, m_scale*1.15f, 0.0f, 0xffffffff);
				}else{
					drawBitmapColor(canvas, m_m_icon_bitmap,
							m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
							m_scale*1.15f, m_scale*1.15f, 0.0f, 0xffffffff );
				}
			}else{
				// Unpressed, the icon uses m_button_color, so it fades in, and no ring is drawn.
				if( ms_gameApp.get_use_true_north_division() ){
					drawBitmapColor(canvas, m_t_icon_bitmap,
							m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
							m_scale*1.15f, m_scale*1.15f, 0.0f, m_button_color );
				}else{
					drawBitmapColor(canvas, m_m_icon_bitmap,
							m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
							m_scale*1.15f, m_scale*1.15f, 0.0f, m_button_color );
				}
							
			}	
			
		}
	}
}
