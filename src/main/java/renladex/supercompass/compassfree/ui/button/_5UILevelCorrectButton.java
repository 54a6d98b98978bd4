/*
 * Draws and animates a round button that, when tapped, plays the click sound and asks the app to
 * open the accelerometer calibration menu. Whether it shows comes from the app's show-level-error
 * flag, read in the constructor and again in refresh_display. While that flag is false,
 * read_bitmap loads nothing, update leaves the scale alone, draw paints nothing and HitTest
 * returns null. update moves m_scale between 0.68 and 0.92 according to the inherited m_pressed
 * state, and draw reads m_scale to size the ring and icon.
 */
package renladex.supercompass.compassfree.ui.button;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.UIButton;
import renladex.supercompass.compassfree.ui.core.UIView;

public class _5UILevelCorrectButton extends UIButton{
	
	/**
	 * Icon scale limits; the ring is drawn at 1.0 plus how far m_scale sits above the minimum, so
	 * it ranges from 1.0 to 1.24.
	 */
	static final float ms_min_scale = 0.68f;
	static final float ms_max_scale = 0.92f;
	
	/**
	 * Growing at 20 per second covers the 0.24 range in 0.012 s, so one 16 ms pressed frame
	 * reaches 0.92 at once, while shrinking at 3 per second takes 0.08 s.
	 */
	static final float ms_scale_speed = 3.0f;
	static final float ms_max_scale_speed = 20.0f;
	
	
	BitmapMgrCore.ClipTexture    		   m_icon_bitmap;

	
	float m_scale = ms_min_scale;
	float m_button_scale = 1.0f;
	
	boolean m_show = true;
	
	public _5UILevelCorrectButton()
	{
		m_size.Set(117,160);
		// Anchored to the bottom edge: y is the reference height minus the 160-pixel button
		// height.
		m_pos.Set(341,GameApp.ms_orgHeight-m_size.y);
		
		m_show = ms_gameApp.get_show_level_error_button();
		
		read_bitmap();
	}
	
	void read_bitmap()
	{
		// Loads only when shown, so a button built hidden has no bitmaps until refresh_display
		// runs with the flag set; a language mode outside these cases leaves the bitmaps as they
		// were.
		if( m_show )
		{
			int language_text_mode = GameApp.get_language_text_mode();
			switch(language_text_mode){
			case GameApp.ENG_TEXT_MODE: 
				m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("r_level_cali_icon");
				m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
				m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
				break;
			case GameApp.HAN_TEXT_MODE:
				m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("hr_level_cali_icon");
				m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("hr_round_100");
				m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("hr_round_100");
				break;
			case GameApp.JPN_TEXT_MODE:
				m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("jr_level_cali_icon");
				m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("jr_round_100");
				m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("jr_round_100");
				break;
			case GameApp.DEU_TEXT_MODE:
				m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("dr_level_cali_icon");
				m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("dr_round_100");
				m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("dr_round_100");
				break;
			case GameApp.FRA_TEXT_MODE: 
				m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("r_level_cali_icon");
				m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
				m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
				break;
			case GameApp.ITA_TEXT_MODE: 
				m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("ir_level_cali_icon");
				m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
				m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
				break;
			case GameApp.ESP_TEXT_MODE: 
				m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("ir_level_cali_icon");
				m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
				m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
				break;
			}
		}
	}
	
	public void refresh_display()
	{
		// Re-reads the flag before loading, so the bitmaps follow both visibility and the current
		// language.
		m_show = ms_gameApp.get_show_level_error_button();
		read_bitmap();
	}
	
	@Override
	public boolean update(float elapsedSecond) {
		if( m_show )
		{
			if( m_pressed )
			{
				if( m_scale < ms_max_scale )
				{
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
		}
		return false;
	}
	
	@Override
	public UIView HitTest(float x,float y)
	{
		return m_show ? super.HitTest(x,y) : null;
	}
	
	@Override
	public void OnClicked() 
	{
		ms_gameApp.PlayAndroidClickSound();
		
		ms_gameApp.OnShowAccelCalibrationMenu();
	}

	@Override
	public void draw(GameRenderer canvas) {
		if( m_show )
		{
			// Example: m_scale 0.92 gives 1.0 + 0.24 = 1.24 for the ring, while the icon uses 0.92
			// × 1.15 ≈ 1.06.
			float button_scale = m_button_scale + (m_scale-ms_min_scale);
			// The ring is painted under the icon only while pressed; unpressed, only the icon is
			// drawn.
			if( m_pressed )
			{
				int PressedColor = 0xff11cccc;
				drawBitmapColor(canvas, m_click_bitmap,
						m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
						button_scale, button_scale, 0.0f, PressedColor );
				
				drawBitmapColor(canvas, m_icon_bitmap,
						m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
						m_scale*1.15f, m_scale*1.15f, 0.0f, 0xffffffff );
			}else{
				drawBitmapColor(canvas, m_icon_bitmap,
						m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
						m_scale*1.15f, m_scale*1.15f, 0.0f, 0xffffffff );
			}	
		}
	}

}
