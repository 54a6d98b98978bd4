/*
 * A round on-screen button that shows a map-pin icon over a circular backdrop, swells while
 * pressed and shrinks back when released, and on click plays the click sound and calls OnShowMap
 * on the shared app. The constructor sets size and position and loads textures for the current
 * language text mode; refresh_display reloads them after that mode changes. update moves m_scale
 * toward one of its two limits each frame, and draw sizes both layers from m_scale, so update must
 * run between draws for the press animation to move.
 */
package renladex.supercompass.compassfree.ui.button;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.UIButton;

public class _1UIGoogleMapButton extends UIButton 
{
	
	/**
	 * m_scale stays between these limits, a span of 0.24. It grows at 20 units per second while
	 * pressed and shrinks at 3 per second after release, so it fills in about 0.012 s and empties
	 * in about 0.08 s.
	 */
	static final float ms_min_scale = 0.646f;
	static final float ms_max_scale = 0.88600004f;		
	static final float ms_scale_speed = 3.0f;
	static final float ms_max_scale_speed = 20.0f;			
	/**
	 * Centres the 140-high button in a 160-high strip at the bottom edge: (160 - 140) * 0.5 - 160
	 * = -150, so y = ms_orgHeight - 150.
	 */
	static final float prev_size_y = 160.0f;
	float m_scale = ms_min_scale;
	float m_button_scale = 0.99f;
	BitmapMgrCore.ClipTexture m_icon_bitmap;	
	
	public _1UIGoogleMapButton()
	{
		m_size.Set( 117,140);
		// x works out to -117 + 145 = 28.
		m_pos.Set(-m_size.x + 145,GameApp.ms_orgHeight + (prev_size_y-m_size.y)*0.5f - prev_size_y);
		read_bitmap();
	}
	
	void read_bitmap()
	{
		// English and French text load the same "r_" set, and Italian and Spanish the same "ir_"
		// set. Any other mode assigns nothing, so the bitmaps stay as they were, or null on the first call.
		switch (GameApp.get_language_text_mode())
		{
		case GameApp.ENG_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("r_map_pin_2");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("r_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("r_circle_100");
			}
			break;
		case GameApp.HAN_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("hr_map_pin_2");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("hr_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("hr_circle_100");
			}
			break;
		case GameApp.JPN_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("jr_map_pin_2");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("jr_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("jr_circle_100");
			}
			break;
		case GameApp.DEU_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("dr_map_pin_2");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("dr_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("dr_circle_100");
			}
			break;
		case GameApp.FRA_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("r_map_pin_2");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("r_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("r_circle_100");
			}
			break;
		case GameApp.ITA_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("ir_map_pin_2");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("ir_circle_100");				
			}
			break;
		case GameApp.ESP_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("ir_map_pin_2");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("ir_circle_100");				
			}
			break;
		}
	}	
	
	public void refresh_display()
	{
		read_bitmap();
	}
	
	@Override 
	public boolean update(float elapsed_second)
	{
		if ( m_pressed )
		{
			if ( m_scale < ms_max_scale)
			{
				// With elapsed_second = 0.016 the step is 0.32, more than the whole 0.24 span, so
				// one frame reaches the cap and the clamp below stops the overshoot.
				m_scale += ms_max_scale_speed * elapsed_second;
				if ( m_scale>=ms_max_scale )
				{
					m_scale = ms_max_scale;
				}
			}			
		}
		else
		{
			if ( m_scale > ms_min_scale)
			{
				// At 0.016 s per frame each step is 0.048, so the shrink back to the minimum takes
				// about five frames.
				m_scale -= ms_scale_speed * elapsed_second;
				if ( m_scale<=ms_min_scale)
				{
					m_scale = ms_min_scale;
				}
			}			
		}
		// Always returns false whatever state the animation is in.
		return false;
	}
	
	@Override 
	public void OnClicked()
	{
		ms_gameApp.PlayAndroidClickSound();
		ms_gameApp.OnShowMap();
	}
	
		
	@Override 
	public void draw(GameRenderer game_renderer)
	{
		// The backdrop scale rises by the same amount as the icon: 0.99 at rest and 0.99 + 0.24 =
		// 1.23 at full press.
		float scale = m_button_scale + (m_scale - ms_min_scale);
		if ( m_pressed )
		{	
			// While pressed, the click backdrop gets a cyan ARGB tint; the icon keeps an opaque
			// white tint in both branches.
			drawBitmapColor(game_renderer,m_click_bitmap	,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,scale,scale,0,0xff11CCCC);
			drawBitmapColor(game_renderer,m_icon_bitmap,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,m_scale,m_scale,0,0xffFFFFFF);			
		}
		else
		{			
			drawBitmapColor(game_renderer,m_normal_bitmap,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,scale,scale,0,0xFFFFFFFF);			
			drawBitmapColor(game_renderer,m_icon_bitmap,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,m_scale,m_scale,0,0xffFFFFFF);			
		}	
	}
}
