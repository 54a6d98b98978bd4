package renladex.supercompass.compassfree.ui.core;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;
import renladex.supercompass.compassfree.object.Entity;

import lib.melon.util.Point2;

/**
 * A view of the compass screen in the 720x1024 design space: a hit rectangle (m_pos, m_size),
 * per-frame update and draw, and touch callbacks.
 */
public class UIView extends Entity
{
	public Point2 m_pos = new Point2();
	public Point2 m_size = new Point2();

	// The rectangle includes its edges.
	public UIView HitTest( float x, float y )
	{
		if( m_pos.x <= x && x <= m_pos.x + m_size.x && m_pos.y <= y && y <= m_pos.y + m_size.y )
		{
			return this;
		}
		return null;
	}

	public boolean update( float elapsedSecond )
	{
		return false;
	}

	public void draw( GameRenderer canvas )
	{
	}

	// Reads the options and the language again.
	public void refresh_display()
	{
	}

	public void on_point_down( float x, float y )
	{
	}

	public void on_point_move( float x, float y )
	{
	}

	public void on_point_up( float x, float y )
	{
	}

	public void set_pos( float x, float y )
	{
		m_pos.Set( x, y );
	}

	public void drawBitmap( GameRenderer canvas, BitmapMgrCore.ClipTexture bitmap, float x, float y, float scale_x, float scale_y, float rotation )
	{
		drawBitmapColor( canvas, bitmap, x, y, scale_x, scale_y, rotation, 0xffffffff );
	}

	// (x, y) is the bitmap's centre in design coordinates and rotation is in degrees, clockwise on
	// screen. The colour is ARGB and multiplies the bitmap, so -1 (0xffffffff) draws it as it is.
	public void drawBitmapColor( GameRenderer canvas, BitmapMgrCore.ClipTexture bitmap, float x, float y, float scale_x, float scale_y, float rotation, int color )
	{
		canvas.drawTexture( bitmap.get_texture_id(), bitmap.getWidth(), bitmap.getHeight(),
				ms_gameApp.m_offsetX + x * ms_gameApp.m_widthRatio,
				ms_gameApp.m_offsetY + y * ms_gameApp.m_heightRatio,
				scale_x * ms_gameApp.m_widthRatio, scale_y * ms_gameApp.m_heightRatio,
				rotation, color );
	}
}
