/*
 * Draws eleven angle labels, 30 through 330 degrees in steps of 30, on a circle around a fixed
 * dial center so that they turn with the heading read from ms_gameApp. The constructor fixes the
 * center and the two radii and loads the label bitmaps for the current text mode. refresh_display
 * reloads those bitmaps and reads the alignment setting from ms_gameApp. Each draw call reads the
 * heading, optionally shifted by the declination, and places every label from it, so no angle
 * state is kept between frames.
 */
package renladex.supercompass.compassfree.ui;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.core.UIView;

import lib.melon.util.Point2;
import lib.melon.util.util;

public class UIRotateAngleText extends UIView
{

    /**
     * Shared by both radii and by the bitmap scale in draw, so changing it grows or shrinks the
     * whole ring of labels together.
     */
    float    m_scale         = 0.7179508f;

    /**
     * Dial center, set once in the constructor; every label position is an offset from it.
     */
    Point2   m_draw_pos;

    /**
     * Index i holds the label for (i + 1) * 30 degrees, so index 0 is 30 and index 10 is 330, and
     * draw depends on this order.
     */
    BitmapMgrCore.ClipTexture[] m_angle_numbers_bitmap = new BitmapMgrCore.ClipTexture[11];

    /**
     * Chooses between upright labels on the align radius and rotated labels on the fix radius. It
     * starts true and is only replaced from ms_gameApp in refresh_display, not in the constructor.
     */
    boolean  m_align_angle    = true;

    /**
     * With m_scale 0.7179508 this is about 291.5 units from the center, while m_fix_radius is
     * about 288.6.
     */
    float    m_align_radius;
    float    m_fix_radius;

    public UIRotateAngleText( )
    {
        m_draw_pos = new Point2 ( );

        // Moves the center 20 units below 512, giving a center of (360, 532).
        float center_dy = 20;

        m_draw_pos.x = 360.0f;
        m_draw_pos.y = 512.0f + center_dy;
        m_align_radius = m_scale * 406.0f;
        m_fix_radius   = m_scale * 402.0f;

        // The view box is a 2 by 2 square from (359, 531) to (361, 533), so it does not cover the
        // labels, which are drawn about 290 units away.
        m_pos.Set ( m_draw_pos.x - 1, m_draw_pos.y - 1 );
        m_size.Set ( 2, 2 );

        // The text mode is read at this point, so a later language change shows only after
        // refresh_display.
        read_dir_bitmap ( );
    }

    private void read_dir_bitmap ( )
	{
        // Only the seven text modes load bitmaps. Any other value leaves the array as it was, which
        // on the first call means null entries for draw to pass on. English and French text share
        // one set, and so do Italian and Spanish.
        int language_text_mode = GameApp.get_language_text_mode( );
        switch ( language_text_mode )
        {
            case GameApp.ENG_TEXT_MODE:
                m_angle_numbers_bitmap[0] = ms_bitmap_mgr.get_clip_bitmap( "r_30" );
                m_angle_numbers_bitmap[1] = ms_bitmap_mgr.get_clip_bitmap( "r_60" );
                m_angle_numbers_bitmap[2] = ms_bitmap_mgr.get_clip_bitmap( "r_90" );
                m_angle_numbers_bitmap[3] = ms_bitmap_mgr.get_clip_bitmap( "r_120" );
                m_angle_numbers_bitmap[4] = ms_bitmap_mgr.get_clip_bitmap( "r_150" );
                m_angle_numbers_bitmap[5] = ms_bitmap_mgr.get_clip_bitmap( "r_180" );
                m_angle_numbers_bitmap[6] = ms_bitmap_mgr.get_clip_bitmap( "r_210" );
                m_angle_numbers_bitmap[7] = ms_bitmap_mgr.get_clip_bitmap( "r_240" );
                m_angle_numbers_bitmap[8] = ms_bitmap_mgr.get_clip_bitmap( "r_270" );
                m_angle_numbers_bitmap[9] = ms_bitmap_mgr.get_clip_bitmap( "r_300" );
                m_angle_numbers_bitmap[10] = ms_bitmap_mgr.get_clip_bitmap( "r_330" );
                break;
            case GameApp.HAN_TEXT_MODE:
                m_angle_numbers_bitmap[0] = ms_bitmap_mgr.get_clip_bitmap( "hr_30" );
                m_angle_numbers_bitmap[1] = ms_bitmap_mgr.get_clip_bitmap( "hr_60" );
                m_angle_numbers_bitmap[2] = ms_bitmap_mgr.get_clip_bitmap( "hr_90" );
                m_angle_numbers_bitmap[3] = ms_bitmap_mgr.get_clip_bitmap( "hr_120" );
                m_angle_numbers_bitmap[4] = ms_bitmap_mgr.get_clip_bitmap( "hr_150" );
                m_angle_numbers_bitmap[5] = ms_bitmap_mgr.get_clip_bitmap( "hr_180" );
                m_angle_numbers_bitmap[6] = ms_bitmap_mgr.get_clip_bitmap( "hr_210" );
                m_angle_numbers_bitmap[7] = ms_bitmap_mgr.get_clip_bitmap( "hr_240" );
                m_angle_numbers_bitmap[8] = ms_bitmap_mgr.get_clip_bitmap( "hr_270" );
                m_angle_numbers_bitmap[9] = ms_bitmap_mgr.get_clip_bitmap( "hr_300" );
                m_angle_numbers_bitmap[10] = ms_bitmap_mgr.get_clip_bitmap( "hr_330" );
                break;
            case GameApp.JPN_TEXT_MODE:
                m_angle_numbers_bitmap[0] = ms_bitmap_mgr.get_clip_bitmap( "jr_30" );
                m_angle_numbers_bitmap[1] = ms_bitmap_mgr.get_clip_bitmap( "jr_60" );
                m_angle_numbers_bitmap[2] = ms_bitmap_mgr.get_clip_bitmap( "jr_90" );
                m_angle_numbers_bitmap[3] = ms_bitmap_mgr.get_clip_bitmap( "jr_120" );
                m_angle_numbers_bitmap[4] = ms_bitmap_mgr.get_clip_bitmap( "jr_150" );
                m_angle_numbers_bitmap[5] = ms_bitmap_mgr.get_clip_bitmap( "jr_180" );
                m_angle_numbers_bitmap[6] = ms_bitmap_mgr.get_clip_bitmap( "jr_210" );
                m_angle_numbers_bitmap[7] = ms_bitmap_mgr.get_clip_bitmap( "jr_240" );
                m_angle_numbers_bitmap[8] = ms_bitmap_mgr.get_clip_bitmap( "jr_270" );
                m_angle_numbers_bitmap[9] = ms_bitmap_mgr.get_clip_bitmap( "jr_300" );
                m_angle_numbers_bitmap[10] = ms_bitmap_mgr.get_clip_bitmap( "jr_330" );
                break;
            case GameApp.DEU_TEXT_MODE:
                m_angle_numbers_bitmap[0] = ms_bitmap_mgr.get_clip_bitmap( "dr_30" );
                m_angle_numbers_bitmap[1] = ms_bitmap_mgr.get_clip_bitmap( "dr_60" );
                m_angle_numbers_bitmap[2] = ms_bitmap_mgr.get_clip_bitmap( "dr_90" );
                m_angle_numbers_bitmap[3] = ms_bitmap_mgr.get_clip_bitmap( "dr_120" );
                m_angle_numbers_bitmap[4] = ms_bitmap_mgr.get_clip_bitmap( "dr_150" );
                m_angle_numbers_bitmap[5] = ms_bitmap_mgr.get_clip_bitmap( "dr_180" );
                m_angle_numbers_bitmap[6] = ms_bitmap_mgr.get_clip_bitmap( "dr_210" );
                m_angle_numbers_bitmap[7] = ms_bitmap_mgr.get_clip_bitmap( "dr_240" );
                m_angle_numbers_bitmap[8] = ms_bitmap_mgr.get_clip_bitmap( "dr_270" );
                m_angle_numbers_bitmap[9] = ms_bitmap_mgr.get_clip_bitmap( "dr_300" );
                m_angle_numbers_bitmap[10] = ms_bitmap_mgr.get_clip_bitmap( "dr_330" );
                break;
            case GameApp.FRA_TEXT_MODE:
                m_angle_numbers_bitmap[0] = ms_bitmap_mgr.get_clip_bitmap( "r_30" );
                m_angle_numbers_bitmap[1] = ms_bitmap_mgr.get_clip_bitmap( "r_60" );
                m_angle_numbers_bitmap[2] = ms_bitmap_mgr.get_clip_bitmap( "r_90" );
                m_angle_numbers_bitmap[3] = ms_bitmap_mgr.get_clip_bitmap( "r_120" );
                m_angle_numbers_bitmap[4] = ms_bitmap_mgr.get_clip_bitmap( "r_150" );
                m_angle_numbers_bitmap[5] = ms_bitmap_mgr.get_clip_bitmap( "r_180" );
                m_angle_numbers_bitmap[6] = ms_bitmap_mgr.get_clip_bitmap( "r_210" );
                m_angle_numbers_bitmap[7] = ms_bitmap_mgr.get_clip_bitmap( "r_240" );
                m_angle_numbers_bitmap[8] = ms_bitmap_mgr.get_clip_bitmap( "r_270" );
                m_angle_numbers_bitmap[9] = ms_bitmap_mgr.get_clip_bitmap( "r_300" );
                m_angle_numbers_bitmap[10] = ms_bitmap_mgr.get_clip_bitmap( "r_330" );
                break;
            case GameApp.ITA_TEXT_MODE:
                m_angle_numbers_bitmap[0] = ms_bitmap_mgr.get_clip_bitmap( "ir_30" );
                m_angle_numbers_bitmap[1] = ms_bitmap_mgr.get_clip_bitmap( "ir_60" );
                m_angle_numbers_bitmap[2] = ms_bitmap_mgr.get_clip_bitmap( "ir_90" );
                m_angle_numbers_bitmap[3] = ms_bitmap_mgr.get_clip_bitmap( "ir_120" );
                m_angle_numbers_bitmap[4] = ms_bitmap_mgr.get_clip_bitmap( "ir_150" );
                m_angle_numbers_bitmap[5] = ms_bitmap_mgr.get_clip_bitmap( "ir_180" );
                m_angle_numbers_bitmap[6] = ms_bitmap_mgr.get_clip_bitmap( "ir_210" );
                m_angle_numbers_bitmap[7] = ms_bitmap_mgr.get_clip_bitmap( "ir_240" );
                m_angle_numbers_bitmap[8] = ms_bitmap_mgr.get_clip_bitmap( "ir_270" );
                m_angle_numbers_bitmap[9] = ms_bitmap_mgr.get_clip_bitmap( "ir_300" );
                m_angle_numbers_bitmap[10] = ms_bitmap_mgr.get_clip_bitmap( "ir_330" );
                break;
            case GameApp.ESP_TEXT_MODE:
                m_angle_numbers_bitmap[0] = ms_bitmap_mgr.get_clip_bitmap( "ir_30" );
                m_angle_numbers_bitmap[1] = ms_bitmap_mgr.get_clip_bitmap( "ir_60" );
                m_angle_numbers_bitmap[2] = ms_bitmap_mgr.get_clip_bitmap( "ir_90" );
                m_angle_numbers_bitmap[3] = ms_bitmap_mgr.get_clip_bitmap( "ir_120" );
                m_angle_numbers_bitmap[4] = ms_bitmap_mgr.get_clip_bitmap( "ir_150" );
                m_angle_numbers_bitmap[5] = ms_bitmap_mgr.get_clip_bitmap( "ir_180" );
                m_angle_numbers_bitmap[6] = ms_bitmap_mgr.get_clip_bitmap( "ir_210" );
                m_angle_numbers_bitmap[7] = ms_bitmap_mgr.get_clip_bitmap( "ir_240" );
                m_angle_numbers_bitmap[8] = ms_bitmap_mgr.get_clip_bitmap( "ir_270" );
                m_angle_numbers_bitmap[9] = ms_bitmap_mgr.get_clip_bitmap( "ir_300" );
                m_angle_numbers_bitmap[10] = ms_bitmap_mgr.get_clip_bitmap( "ir_330" );
                break;
        }
	}


    /**
     * Reloads the labels for the current text mode and copies the alignment choice, which draw
     * uses from the next frame on.
     */
    public void refresh_display( )
	{
		read_dir_bitmap ( );
        m_align_angle = ms_gameApp.get_align_rotate_angle ( );
	}	
 
    /**
     * Returns null for every point, so this view never reports a hit.
     */
    @Override
    public UIView HitTest (float x, float y)
    {
        return null;
    }

	/**
	 * Nothing is animated over time, because draw reads every value it needs from ms_gameApp.
	 */
	@Override
	public boolean update (float elapsedSecond)
	{
		return false;
	}

	@Override
	public void draw (GameRenderer canvas)
	{
        // The declination shift applies only when both settings are on; otherwise the raw heading
        // is used.
        boolean is_true_north = ms_gameApp.get_true_north ( ) && ms_gameApp.get_use_true_north_division ( );
        float angle;
        if ( is_true_north )
        {
            // Subtracting the declination can go below zero: heading 10 minus declination 15 gives
            // -5, which NormalizeRange with 360 brings back into range. Positions do not change
            // from this wrap, since sine and cosine repeat every 360 degrees, but the rotation in
            // fixed mode uses the wrapped value.
            angle = util.NormalizeRange ( ms_gameApp.GetAngleDegreeF ( ) - ms_gameApp.get_declination ( ), 360.0f );
        } else
        {
            angle = ms_gameApp.GetAngleDegreeF ( );
        }
        float angle_radian;
        float dx, dy, rotation;
        // one label every 30 degrees, placed on a circle around the dial center
        for ( int i = 0 ; i < 11 ; i++ )
        {
            // Label i sits (i + 1) * 30 degrees past the heading; with heading 0, index 2 (the 90
            // label) gets pi / 2.
            angle_radian = util.DegToRad ( (float) ( i + 1 ) * 30 + angle );
            // Sine for x and negative cosine for y put 0 degrees straight above the center, since
            // screen y grows downward, and larger angles turn clockwise. At pi / 2, dx is the full
            // radius and dy is 0, so the 90 label sits right of the center. With heading 30 the
            // same label is at 120 degrees, giving dx = 0.866 r and dy = 0.5 r.
            dx = (float) (Math.sin ( angle_radian ) * (m_align_angle ? m_align_radius : m_fix_radius ));
            dy = (float) (-Math.cos ( angle_radian ) * (m_align_angle ? m_align_radius : m_fix_radius ));

            // Aligned labels stay upright with rotation 0. In fixed mode each label is turned by
            // the same degree value that sets its place, so at heading 0 the 90 label is turned by
            // 90.
            rotation = m_align_angle ? 0 : angle + ( i + 1 ) * 30;
            drawBitmapColor (canvas, m_angle_numbers_bitmap[i], m_draw_pos.x + dx, m_draw_pos.y + dy, m_scale , m_scale , rotation, 0xffffffff);
        }
	}

}
