/*
 * Draws an animated button that appears only once the app reports its interstitial ad loaded; a
 * tap plays the click sound, calls ShowInterAd, then reset_alpha so the icon fades in again.
 * update and draw both check the ad flag each frame, so while it is false the button is not drawn,
 * its scale and fade freeze, and HitTest returns null. update drives two values: m_scale, pushed
 * toward 0.92 while pressed and back to 0.68 otherwise, and m_fade_alpha_factor, which feeds the
 * icon colour that draw uses.
 */
package renladex.supercompass.compassfree.ui.button;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.UIButton;
import renladex.supercompass.compassfree.ui.core.UIView;

public class _6UIADButton extends UIButton{
	
	static final float ms_min_scale = 0.68f;
	static final float ms_max_scale = 0.92f;
	
	static final float ms_scale_speed = 3.0f;
	static final float ms_max_scale_speed = 20.0f;
	
	/**
	 * Height of the row this button is centred on; see the constructor.
	 */
	static final float prev_size_y = 110.0f;
	
	BitmapMgrCore.ClipTexture    		   m_icon_bitmap;

	
	float m_scale = ms_min_scale;
	final float m_button_scale = 1.0f;
	float m_fade_alpha_factor = 0.0f;
	/**
	 * ARGB colour for the icon: starts as fully transparent white and gains alpha as the fade
	 * advances.
	 */
	int  m_button_color = 0x00ffffff;
	
	
	public _6UIADButton()
	{
		m_size.Set(117,100);
		// Centres the 100-tall button on a 110-tall row starting at 772: y = 772 - (100 - 110) ×
		// 0.5 = 777, so the centre stays at 827.
		m_pos.Set(575,772- (m_size.y-prev_size_y)*0.5f );
		read_bitmap();
	}
	
	void read_bitmap()
	{
		// The language mode picks the icon and ring; a mode outside these cases leaves the bitmaps
		// unchanged.
		int language_text_mode = GameApp.get_language_text_mode();
		switch(language_text_mode){
		case GameApp.ENG_TEXT_MODE: 
			m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("r_ad_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
			break;
		case GameApp.HAN_TEXT_MODE:
			m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("hr_ad_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("hr_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("hr_round_100");
			break;
		case GameApp.JPN_TEXT_MODE:
			m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("jr_ad_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("jr_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("jr_round_100");
			break;
		case GameApp.DEU_TEXT_MODE:
			m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("dr_ad_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("dr_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("dr_round_100");
			break;
		case GameApp.FRA_TEXT_MODE: 
			m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("r_ad_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("r_round_100");
			break;
		case GameApp.ITA_TEXT_MODE: 
			m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("ir_ad_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
			break;
		case GameApp.ESP_TEXT_MODE: 
			m_icon_bitmap		= ms_bitmap_mgr.get_clip_bitmap("ir_ad_icon");
			m_click_bitmap      = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
			m_normal_bitmap     = ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
			break;
		}
	}
	
	public void refresh_display()
	{
		read_bitmap();
	}
	
	/**
	 * Restarts the fade-in from transparent; update raises it again only while the ad flag holds.
	 */
	public void reset_alpha()
	{
		m_fade_alpha_factor = 0.0f;
		m_button_color = 0x00ffffff;
	}
	
	@Override
	public boolean update(float elapsedSecond) {
		
		if( ms_gameApp.get_inter_ad_load_success() )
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
			
			//fade alpha factor
			if( m_fade_alpha_factor < 1.0f )
			{
				// Fades at 2.5 per second, reaching 1.0 after 0.4 s; after that this block no
				// longer runs and the colour stays opaque.
				m_fade_alpha_factor += elapsedSecond*2.5f;
				if( m_fade_alpha_factor >= 1.0f )
				{
					m_button_color = 0xffffffff;
				}else{
					// Alpha goes in the top byte: factor 0.5 gives 127, so the colour becomes
					// 0x7fffffff.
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
		return ms_gameApp.get_inter_ad_load_success() ? super.HitTest(x,y) : null;
	}
	
	@Override
	public void OnClicked() 
	{
		ms_gameApp.PlayAndroidClickSound();
		if( ms_gameApp.get_inter_ad_load_success() ){
			ms_gameApp.ShowInterAd();
			reset_alpha();
		}else{// open play market
			ms_gameApp.OpenGoogleMarket();
		}
		
	}

	@Override
	public void draw(GameRenderer canvas) {
		
		if( ms_gameApp.get_inter_ad_load_success() )
		{
			// Ring scale is 1.0 plus the icon's growth above 0.68, so it is 1.0 at rest and up to
			// 1.24 when fully pressed.
			float button_scale = m_button_scale + (m_scale-ms_min_scale);
			if( m_pressed )
			{
				int PressedColor = 0xff11cccc;
				drawBitmapColor(canvas, m_click_bitmap,
						m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
						button_scale, button_scale, 0.0f, PressedColor );
				
				drawBitmapColor(canvas, m_icon_bitmap,
						m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
						m_scale*1.15f, m_scale*1.15f, 0.0f, m_button_color );
			}else{
				drawBitmapColor(canvas, m_icon_bitmap,
						m_pos.x+m_size.x*0.5f, m_pos.y+m_size.y*0.5f,
						m_scale*1.15f, m_scale*1.15f, 0.0f, m_button_color );
			}	
		}
	}

}
