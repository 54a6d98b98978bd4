/*
 * Draws a float as sprite digits: an optional minus sign, the whole part, then a fixed count of
 * fractional digits. The constructor stores position and scale and then runs InitTextDrawer, which
 * configures two NumberDrawer_n instances with the current language's font and unit bitmaps.
 * set_number splits the value into a whole part for the left drawer and a fractional part for the
 * right drawer, and records the sign in m_negative. draw reads m_negative and lays the minus
 * sprite, the left drawer and the right drawer out from left to right. reset_font_bitmap re-reads
 * the language mode to swap fonts and unit bitmaps on both drawers after setup.
 */
package renladex.supercompass.compassfree.ui.core;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;

/*
	少数点以下の桁数つきの浮動小数文字数描画クラス
 */
public class FloatNumberDrawer_n extends UIView 
{
	/**
	 * Holds the whole part. It is given the language's "_n_dot" clip as its unit bitmap.
	 */
	NumberDrawer_n m_number_drawer_left = new NumberDrawer_n();
	/**
	 * Holds the fractional digits, set through SetPointRightNumber. It is given the language's
	 * "_n_do" clip as its unit bitmap.
	 */
	NumberDrawer_n m_number_drawer_right = new NumberDrawer_n();

	/**
	 * Written by set_number and read by draw to decide whether the minus sprite is drawn.
	 */
	boolean m_negative = false;
	/**
	 * The constructor replaces this initial value with 32 units times the scale.
	 */
	float m_minus_offset = 15.0f;	// minus記号の分のオフセット

    float       m_draw_pos_x;
    float       m_draw_pos_y;
    float       m_scale;
    /**
     * Already multiplied by m_scale. draw adds it to the right drawer's x position.
     */
    float		m_dot_adj;	// '.'に合わせて描画座標を補正
	
	BitmapMgrCore.ClipTexture m_minus_bitmap;
	/**
	 * Passed both to get_right_num and to SetPointRightNumber, so the extracted value and the
	 * digit count stay in step.
	 */
	int         m_point_right_count;	// 小数点以下の桁数

	/**
	 * The fields are assigned before InitTextDrawer runs, because that method reads m_draw_pos_x,
	 * m_draw_pos_y and m_scale.
	 */
	public FloatNumberDrawer_n(float x, float y, float scale, float dot_adj, int point_right_count)
	{     
	 // 描画座標の設定
     m_draw_pos_x = x;
     m_draw_pos_y = y;
     m_scale      = scale;
     // For example, scale 2 and dot_adj 3 give 6.
     m_dot_adj    = m_scale * dot_adj;
     m_point_right_count = point_right_count;
     // Scale 0.5 gives 16, the fixed gap between m_draw_pos_x and the whole-part digits.
     m_minus_offset = 32.0f * m_scale;
     
     // 数字描画クラスを初期化
     InitTextDrawer();
	 
	// 言語別テクスチャの取得
	 int lang = GameApp.get_language_text_mode();
	        
	 // French and Spanish text reuse the "r_" and "ir_" minus textures of English and Italian. For
	 // any other mode, m_minus_bitmap stays unset.
	 switch (lang) {
          case GameApp.ENG_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_minus"); break;	// '-'
          case GameApp.HAN_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_minus"); break;	// '-'
          case GameApp.JPN_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_minus"); break;
          case GameApp.DEU_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_minus"); break;
          case GameApp.FRA_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_minus"); break;
          case GameApp.ITA_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_minus"); break;
          case GameApp.ESP_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_minus"); break;
          default: break;
     }
	}

	// フォントを再変更する
	public void reset_font_bitmap()
	{
		// 言語別テクスチャの取得
		int lang = GameApp.get_language_text_mode();
	   
		// Resets the font, the unit bitmap and the minus sprite for the current language. It does
		// not repeat SetAlignType, SetPos, CalcOffsetGab, SetScale or set_draw_color, so those
		// keep the values InitTextDrawer set.
		switch (lang) {
        case GameApp.ENG_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_minus"); 
        	m_number_drawer_left.set_r_font();
        	m_number_drawer_right.set_r_font();
     		m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_dot"));
    		m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_do"));
        	break;	// '-'
        case GameApp.HAN_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("hr_minus"); 
    		m_number_drawer_left.set_hr_font();
    		m_number_drawer_right.set_hr_font();
    		m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("hr_n_dot"));
    	    m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("hr_n_do"));
	    	break;
        case GameApp.JPN_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("jr_minus"); 
    		m_number_drawer_left.set_jr_font();
    		m_number_drawer_right.set_jr_font();
    		m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("jr_n_dot"));
    	    m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("jr_n_do"));
	    	break;
        case GameApp.DEU_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("dr_minus"); 
     		m_number_drawer_left.set_dr_font();
     		m_number_drawer_right.set_dr_font();
     		m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("dr_n_dot"));
     	    m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("dr_n_do"));
    		break;
        case GameApp.FRA_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("r_minus"); 
	    	m_number_drawer_left.set_fr_font();
	    	m_number_drawer_right.set_fr_font();
	 		m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_dot"));
			m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_do"));
			break;
        case GameApp.ITA_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_minus"); 
	    	m_number_drawer_left.set_ir_font();
	    	m_number_drawer_right.set_ir_font();
	 		m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_dot"));
			m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_do"));
			break;
        case GameApp.ESP_TEXT_MODE: m_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("ir_minus"); 
        	m_number_drawer_left.set_er_font();
        	m_number_drawer_right.set_er_font();
     		m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_dot"));
    		m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_do"));
    		break;
        default:
        	break;
		}
	}

	/**
	 * Both drawers receive the same point. draw then overwrites each drawer's x through SetPosX,
	 * so only y and m_draw_pos_x carry over from here.
	 */
	@Override
	public void set_pos(float x, float y)
	{
		 m_draw_pos_x = x;
	     m_draw_pos_y = y;
		 m_number_drawer_left.SetPos(x, y);
		 m_number_drawer_right.SetPos(x, y);
	}
	
	// 数字描画クラスを初期化
	private void InitTextDrawer()
	{
        // 言語別に設定クラスを呼び出す
    	int lang = GameApp.get_language_text_mode();
	
     	// Each drawer is configured in the same order: language font, alignment, position,
     	// CalcOffsetGab, scale, color, and finally the unit bitmap.
     	switch (lang) {
     	   case GameApp.ENG_TEXT_MODE:
     		   m_number_drawer_left.set_r_font();
     		   break;
     	   case GameApp.HAN_TEXT_MODE:
     		   m_number_drawer_left.set_hr_font();
     		   break;
    	   case GameApp.JPN_TEXT_MODE:
    		   m_number_drawer_left.set_jr_font();
     		   break;
     	   case GameApp.DEU_TEXT_MODE:
     		   m_number_drawer_left.set_dr_font();
     		   break;
    	   case GameApp.FRA_TEXT_MODE:
    		   m_number_drawer_left.set_fr_font();
     		   break;
    	   case GameApp.ITA_TEXT_MODE:
    		   m_number_drawer_left.set_ir_font();
     		   break;
    	   case GameApp.ESP_TEXT_MODE:
    	   		m_number_drawer_left.set_er_font();
    	   		break;
    	   default:
    	   		break;
    	}
		// Both drawers are left-aligned, so the x given to SetPosX is where each row of digits
		// starts. The layout in draw relies on this.
		m_number_drawer_left.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_LEFT);
		m_number_drawer_left.SetPos(m_draw_pos_x, m_draw_pos_y);
		// Runs after the font is set and before SetScale. The right drawer follows the same order.
		m_number_drawer_left.CalcOffsetGab();
		m_number_drawer_left.SetScale(m_scale);
		// Gets -1, the same color value draw passes for the minus sprite.
		m_number_drawer_left.set_draw_color(-1);
     	switch (lang) {
     	   case GameApp.ENG_TEXT_MODE:
     		   m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_dot"));
     		   break;
     	   case GameApp.HAN_TEXT_MODE:
     		   m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("hr_n_dot"));
     		   break;
    	   case GameApp.JPN_TEXT_MODE:
    		   m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("jr_n_dot"));
     		   break;
     	   case GameApp.DEU_TEXT_MODE:
     		   m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("dr_n_dot"));
     		   break;
    	   case GameApp.FRA_TEXT_MODE:
    		   m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_dot"));
     		   break;
    	   case GameApp.ITA_TEXT_MODE:
    		   m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_dot"));
     		   break;
    	   case GameApp.ESP_TEXT_MODE:
    	   		m_number_drawer_left.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_dot"));
    	   		break;
    	   default:
    	   		break;
    	}
		
        
        // 言語別に設定クラスを呼び出す
     	switch (lang) {
     	   case GameApp.ENG_TEXT_MODE:
     		  m_number_drawer_right.set_r_font();
     		   break;
     	   case GameApp.HAN_TEXT_MODE:
     		  m_number_drawer_right.set_hr_font();
     		   break;
    	   case GameApp.JPN_TEXT_MODE:
    		  m_number_drawer_right.set_jr_font();
     		   break;
     	   case GameApp.DEU_TEXT_MODE:
     		  m_number_drawer_right.set_dr_font();
     		   break;
    	   case GameApp.FRA_TEXT_MODE:
    		  m_number_drawer_right.set_fr_font();
     		   break;
    	   case GameApp.ITA_TEXT_MODE:
    		  m_number_drawer_right.set_ir_font();
     		   break;
    	   case GameApp.ESP_TEXT_MODE:
    	   		m_number_drawer_right.set_er_font();
    	   		break;
    	   default:
    	   		break;
        }
		m_number_drawer_right.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_LEFT);
		m_number_drawer_right.SetPos(m_draw_pos_x, m_draw_pos_y);
		m_number_drawer_right.CalcOffsetGab();
		m_number_drawer_right.SetScale(m_scale);
		m_number_drawer_right.set_draw_color(-1);
		switch (lang) {
     	   case GameApp.ENG_TEXT_MODE:
     		 m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_do"));
     		   break;
     	   case GameApp.HAN_TEXT_MODE:
     		 m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("hr_n_do"));
     		   break;
    	   case GameApp.JPN_TEXT_MODE:
    		 m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("jr_n_do"));
     		   break;
     	   case GameApp.DEU_TEXT_MODE:
     		 m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("dr_n_do"));
     		   break;
    	   case GameApp.FRA_TEXT_MODE:
    		 m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("r_n_do"));
     		   break;
    	   case GameApp.ITA_TEXT_MODE:
    		 m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_do"));
     		   break;
    	   case GameApp.ESP_TEXT_MODE:
    	   		m_number_drawer_right.SetUnitBitmap(ms_bitmap_mgr.get_clip_bitmap("ir_n_do"));
    	   		break;
    	   default:
    	   		break;
        }
	}

	// 小数点以下の数字を取り出す
	private int get_right_num(float number, int right_count) 
    {
		// 小数点以下を取り出す
		float right_num = number - (float)Math.floor(number);
						
		// right_count分だけ桁数をシフト
		float shift_number = 1.0f;
		// Builds 10 to the power right_count as a float. A right_count of 0 leaves it at 1, so the
		// method returns 0.
		for (int i = 0; i < right_count; i++) {
			shift_number *= 10.0f;
		}
		// The fraction is truncated, not rounded. For 2.375 with two digits, 0.375 times 100 is
		// 37.5, and the floor is 37.
		return (int)Math.floor(right_num * shift_number);
	}

	// 表示用の数字を設定
	public void set_number(float number)
	{
		// マイナス判定
		m_negative = number < 0.0f;
		// Both parts come from the absolute value, so -2.5 with one digit shows minus, 2 and 5.
		// -0.0f fails the test above and gets no minus. One ulp up, so that a value stored just
		// below its decimal (2.3f is 2.29999995) still shows 2.3.
		number = Math.abs(number) + Math.ulp(number);	// 絶対値に変換
		
		// 左draw_number_drawerに設定
		m_number_drawer_left.SetNumber((int)number);
		
		// 右draw_number_drawerの設定
		int right_num = get_right_num(number, m_point_right_count);
		// right_num alone does not show how many digits it fills: 2.05 with two digits yields 5.
		// The digit count is therefore passed along with it.
		m_number_drawer_right.SetPointRightNumber(right_num, m_point_right_count);
        return;
	}
	
	// 描画
	 @Override
	 public void draw(GameRenderer canvas)
	 {		
		 // The left digits always start m_minus_offset past m_draw_pos_x, whether or not a minus
		 // is drawn, so positive and negative values line up.
		 float minus_offset_x = m_minus_offset;
		 
		 if (m_negative == true) {
		     // The x position is moved right by half the scaled sprite width. A sprite 20 wide at
		     // scale 1.5 adds 15.
		     drawBitmapColor(canvas, m_minus_bitmap, 
		    		 m_draw_pos_x + m_scale * m_minus_bitmap.getWidth() * 0.5f,	
		    		 m_draw_pos_y,
		    		 m_scale,
		    		 m_scale,
		    		 0,
					 -1
		             );
		     minus_offset_x = m_minus_offset;
		 }
		 
         // 描画
		 m_number_drawer_left.SetPosX(m_draw_pos_x + minus_offset_x);
		 // Drawn before get_size is read, using the value that set_number gave it.
		 m_number_drawer_left.draw(canvas);
		 
		 // One character width is added to get_size, and the right part starts that many widths
		 // after the left start. For example, get_size 3, char width 20 and m_dot_adj 6 place it
		 // 86 past the left start.
		 int num_char = m_number_drawer_left.get_size() + 1;
		 float      number_char_width = m_number_drawer_left.get_char_width() * num_char;
		 m_number_drawer_right.SetPosX(m_draw_pos_x + minus_offset_x + number_char_width + m_dot_adj);
         // Drawn last, at the x position just computed from the left drawer's size.
         m_number_drawer_right.draw(canvas);
	}
}
