/*
 * A round button that opens calibration through OnShowCalibration and shows how accurate the app
 * reports itself to be. It uses the same press animation as the other toolbar buttons. It also
 * chooses the icon from ms_gameApp.get_accuracy_state(): state 0 shows a red-tinted exclamation
 * image that pulses in size, and states 1 and 2 each show one antenna image. update advances the
 * pulse only while the state is 0. draw queries the state again, so a change in state shows on the
 * next draw.
 */
package renladex.supercompass.compassfree.ui.button;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.UIButton;

public class _2UIAntenaButton extends UIButton 
{
	
	static final float ms_min_scale = 0.425f;
	static final float ms_max_scale = 0.665f;		
	static final float ms_scale_speed = 3.0f;
	static final float ms_max_scale_speed = 20.0f;		
	/**
	 * Pressed growth and released shrink use the same limits and speeds as the press animation
	 * above: 0.24 of travel at 20 per second up and 3 per second down.
	 */
	float m_scale = ms_min_scale;
	float m_button_scale = 0.99f;
	/**
	 * Multiplies the icon scale only in accuracy state 0. It starts at 0, so the exclamation icon
	 * is drawn at zero size until update has run once in that state.
	 */
	float m_add_scale = 0;
	/**
	 * Phase in radians for the pulse. It keeps its value while the state is not 0, so a pulse that
	 * restarts carries on from where it stopped.
	 */
	float m_add_scale_angle = 1.0f;
	/**
	 * draw assigns this just before each icon draw that uses it, so the tint never depends on an
	 * earlier frame.
	 */
	int m_color = 0xffffffff;
	
	BitmapMgrCore.ClipTexture m_accuracy_0_bitmap;	
	BitmapMgrCore.ClipTexture m_accuracy_1_bitmap;
	BitmapMgrCore.ClipTexture m_accuracy_2_bitmap;
	
	public _2UIAntenaButton()
	{
		m_size.Set( 117,160);
		// Bottom-aligned: y = ms_orgHeight - 160, so the button's lower edge sits on the bottom of
		// the screen.
		m_pos.Set(458,GameApp.ms_orgHeight - m_size.y);
		read_bitmap();
		m_color = 0xff00ff00;
	}
	
	void read_bitmap()
	{
		// The accuracy-2 slot loads the *_1 image and the accuracy-1 slot the *_2 image. English and
		// French text share a set, so do Italian and Spanish, and an unlisted mode leaves the fields unchanged.
		switch (GameApp.get_language_text_mode())
		{
		case GameApp.ENG_TEXT_MODE:
			{
				m_accuracy_2_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("r_antena_1");
				m_accuracy_1_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("r_antena_2");
				m_accuracy_0_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("r_exclamation_2");
				m_click_bitmap 			= ms_bitmap_mgr.get_clip_bitmap("r_round_100");
				m_normal_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("r_circle_100");
			}
			break;
		case GameApp.HAN_TEXT_MODE:
			{
				m_accuracy_2_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("hr_antena_h_1");
				m_accuracy_1_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("hr_antena_h_2");
				m_accuracy_0_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("hr_exclamation_2");
				m_click_bitmap 			= ms_bitmap_mgr.get_clip_bitmap("hr_round_100");
				m_normal_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("hr_circle_100");
			}
			break;
		case GameApp.JPN_TEXT_MODE:
			{
				m_accuracy_2_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("jr_antena_h_1");
				m_accuracy_1_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("jr_antena_h_2");
				m_accuracy_0_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("jr_exclamation_2");
				m_click_bitmap 			= ms_bitmap_mgr.get_clip_bitmap("jr_round_100");
				m_normal_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("jr_circle_100");
			}
			break;
		case GameApp.DEU_TEXT_MODE:
			{
				m_accuracy_2_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("dr_antena_1");
				m_accuracy_1_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("dr_antena_2");
				m_accuracy_0_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("dr_exclamation_2");
				m_click_bitmap 			= ms_bitmap_mgr.get_clip_bitmap("dr_round_100");
				m_normal_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("dr_circle_100");
			}
			break;
		case GameApp.FRA_TEXT_MODE:
			{
				m_accuracy_2_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("r_antena_1");
				m_accuracy_1_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("r_antena_2");
				m_accuracy_0_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("r_exclamation_2");
				m_click_bitmap 			= ms_bitmap_mgr.get_clip_bitmap("r_round_100");
				m_normal_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("r_circle_100");
			}
			break;
		case GameApp.ITA_TEXT_MODE:
			{
				m_accuracy_2_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("ir_antena_1");
				m_accuracy_1_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("ir_antena_2");
				m_accuracy_0_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("ir_exclamation_2");
				m_click_bitmap 			= ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
				m_normal_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("ir_circle_100");
			}
			break;
		case GameApp.ESP_TEXT_MODE:
			{
				m_accuracy_2_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("ir_antena_1");
				m_accuracy_1_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("ir_antena_2");
				m_accuracy_0_bitmap 	= ms_bitmap_mgr.get_clip_bitmap("ir_exclamation_2");
				m_click_bitmap 			= ms_bitmap_mgr.get_clip_bitmap("ir_round_100");
				m_normal_bitmap 		= ms_bitmap_mgr.get_clip_bitmap("ir_circle_100");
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
		
		int accuracy = ms_gameApp.get_accuracy_state();
		
		// The pulse advances only in the low-accuracy state. In states 1 and 2 the icon is drawn
		// at plain m_scale, so m_add_scale is not read there.
		if ( accuracy == 0 )
		{
			// The phase grows 3 radians per second, so m_add_scale swings between 0.9 and 1.1 with
			// a period of 2π/3, about 2.1 s. For example, at phase π/2 it is 1.1, and a resting
			// icon is drawn at 0.425 * 1.1 = 0.4675.
			m_add_scale_angle+=elapsed_second * 3.0f;						
			m_add_scale = 1 + (float) Math.sin(m_add_scale_angle) * 0.1f;
		}
		
		return false;
	}
	
	@Override 
	public void OnClicked()
	{
		ms_gameApp.PlayAndroidClickSound();
		ms_gameApp.OnShowCalibration();
	}
		
	@Override 
	public void draw(GameRenderer game_renderer)
	{
		int accuracy = ms_gameApp.get_accuracy_state();
		// 0.99 at rest and 1.23 at full press, since the span is 0.24.
		float scale = m_button_scale + (m_scale - ms_min_scale);
		if ( m_pressed )
		{
			drawBitmapColor(game_renderer,m_click_bitmap,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,scale,scale,0,0xff11CCCC);
		}
		else
		{
			drawBitmapColor(game_renderer,m_normal_bitmap,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,scale,scale,0,0xFFFFFFFF);
		}
		// Any state other than 0, 1 or 2 draws only the backdrop and no icon.
		switch (accuracy)
		{
		case 0:
			m_color = 0xFFFF5555;
			drawBitmapColor(game_renderer,m_accuracy_0_bitmap,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,m_scale*m_add_scale,m_scale*m_add_scale,0,m_color);
			break;
		case 1:
			m_color = 0xffFFFFFF;
			drawBitmapColor(game_renderer,m_accuracy_1_bitmap,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,m_scale,m_scale,0,m_color);
			break;
		case 2:
			m_color = 0xffFFFFFF;
			drawBitmapColor(game_renderer,m_accuracy_2_bitmap,m_pos.x + m_size.x*0.5f,m_pos.y + m_size.y*0.5f,m_scale,m_scale,0,m_color);
			break;
		}		
	}
}
