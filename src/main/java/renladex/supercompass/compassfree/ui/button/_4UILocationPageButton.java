/*
 * A round button that calls OnShowLocationPage on the shared app and exists on screen only while
 * ms_gameApp.get_true_north() is true. While that flag is false, update leaves all state frozen,
 * HitTest reports no hit and draw paints nothing. While it is true, the button fades in from
 * transparent over about 0.4 s and runs the same press animation as its siblings. reset_alpha
 * makes it transparent again so that the next true-north period fades in afresh. At rest only the
 * icon is drawn; the backdrop appears only while pressed.
 */
package renladex.supercompass.compassfree.ui.button;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.UIButton;
import renladex.supercompass.compassfree.ui.core.UIView;

public class _4UILocationPageButton extends UIButton 
{
	
	static final float ms_min_scale = 0.646f;
	static final float ms_max_scale = 0.88600004f;		
	static final float ms_scale_speed = 3.0f;
	static final float ms_max_scale_speed = 20.0f;			
	float m_scale = ms_min_scale;
	/**
	 * Unlike the other buttons this is 1.0, so the pressed backdrop scales from 1.0 up to 1.24.
	 */
	float m_button_scale = 1.0f;	
	/**
	 * Fade progress from 0 to 1. It advances at 2.5 per second, so a full fade-in takes 0.4 s.
	 */
	float m_fade_alpha_factor = 0;
	/**
	 * The alpha byte is 0, so the icon starts fully transparent in the same green the pressed icon
	 * uses.
	 */
	int m_button_color = 0x00AAFFAA;
	
	BitmapMgrCore.ClipTexture m_icon_bitmap;	
	
	public _4UILocationPageButton()
	{
		m_size.Set( 117,160);
		// x = -117 + 145 + 117 = 145, and y = ms_orgHeight - 160 puts it on the bottom edge.
		m_pos.Set(-m_size.x + 145 + 117,GameApp.ms_orgHeight - m_size.y);
		read_bitmap();		
	}
	
	/**
	 * Both backdrop slots load the same round image in every language, so only the tint tells
	 * pressed and normal apart.
	 */
	void read_bitmap()
	{
		switch (GameApp.get_language_text_mode())
		{
		case GameApp.ENG_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("r_i_icon");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("r_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("r_round_100");
			}
			break;
		case GameApp.HAN_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("hr_i_icon");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("hr_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("hr_round_100");
			}
			break;
		case GameApp.JPN_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("jr_i_icon");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("jr_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("jr_round_100");
			}
			break;
		case GameApp.DEU_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("dr_i_icon");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("dr_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("dr_round_100");
			}
			break;
		case GameApp.FRA_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("r_i_icon");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("r_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("r_round_100");
			}
			break;
		case GameApp.ITA_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("ir_i_icon");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("ir_round_100");				
			}
			break;
		case GameApp.ESP_TEXT_MODE:
			{
				m_icon_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("ir_i_icon");
				m_click_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
				m_normal_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("ir_round_100");				
			}
			break;
		}
	}
	
	/**
	 * Returns the button to the transparent state. Once true north is on, the next updates fade it
	 * in again over 0.4 s.
	 */
	public void reset_alpha()
	{
		m_fade_alpha_factor = 0.0f;
		m_button_color = 0x00AAFFAA;
	}
	
	public void refresh_display()
	{
		read_bitmap();
	}
	
	@Override 
	public boolean update(float elapsed_second)
	{
		if ( ms_gameApp.get_true_north() )
		{
			if ( m_pressed )
			{
				if ( m_scale < ms_max_scale)
				{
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
					m_scale -= ms_scale_speed * elapsed_second;
					if ( m_scale<=ms_min_scale)
					{
						m_scale = ms_min_scale;
					}
				}			
			}			
			
			if ( m_fade_alpha_factor < 1.0f )
			{
				// Example: from 0 with elapsed_second = 0.1 the factor becomes 0.25. Then 0.25 *
				// 255 = 63.75 truncates to 63, which is 0x3F, so the colour is 0x3FAAFFAA.
				m_fade_alpha_factor += 2.5f * elapsed_second;
				
				// The factor can pass 1, for instance 1.2 gives 306, which does not fit in a byte.
				// Setting full alpha directly keeps the computed byte from spilling past the alpha
				// bits.
				if ( m_fade_alpha_factor>=1.0f )
				{
					m_button_color = 0xFFAAFFAA;
				}		
				else
				{
					// fade in by raising the alpha byte
					m_button_color = 0x00AAFFAA + (((int)(m_fade_alpha_factor * 255) << 24));
				}
			}			
		}
		
		
		return false;
	}
	
	@Override
	public UIView HitTest(float test_x,float test_y)
	{		
		// Returning null while true north is off makes the button ignore touches whenever it is
		// not drawn.
		return ms_gameApp.get_true_north() ? super.HitTest(test_x,test_y) : null;
	}
	
	@Override 
	public void OnClicked()
	{		
		ms_gameApp.PlayAndroidClickSound();
		ms_gameApp.OnShowLocationPage();
	}
		
	@Override 
	public void draw(GameRenderer game_renderer)
	{
		if ( ms_gameApp.get_true_north() )
		{
			float scale = m_button_scale + (m_scale - ms_min_scale);
			if ( m_pressed )
			{
				
				drawBitmapColor(game_renderer,m_click_bitmap,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,scale,scale,0,0xff11CCCC);
				// The icon is drawn 1.25 times m_scale: about 0.81 at rest and about 1.11 at full
				// press. While pressed it uses the opaque green tint, whatever the fade has
				// reached.
				drawBitmapColor(game_renderer,m_icon_bitmap	,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,m_scale*1.25f,m_scale*1.25f,0,0xFFAAFFAA);			
			}
			else
			{
				// No backdrop when not pressed. The icon's alpha follows m_button_color, so it
				// appears gradually during the fade.
				drawBitmapColor(game_renderer,m_icon_bitmap,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,m_scale*1.25f,m_scale*1.25f,0,m_button_color);			
			}		
		}
	}
}
