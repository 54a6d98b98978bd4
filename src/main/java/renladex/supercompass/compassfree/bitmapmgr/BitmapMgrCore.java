package renladex.supercompass.compassfree.bitmapmgr;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import renladex.supercompass.gl2drenderer.GL2DRenderer;

import java.util.HashMap;

/**
 * Keeps the screen's bitmaps by resource name. Each ClipTexture knows its pixel size as soon as it
 * is read, and becomes a GL texture the first time it is drawn on a surface.
 */
public class BitmapMgrCore
{
	Resources m_res;
	String m_package;
	GL2DRenderer m_renderer;
	BitmapFactory.Options m_option = new BitmapFactory.Options();
	HashMap<String, ClipTexture> m_clips = new HashMap<String, ClipTexture>();

	public class ClipTexture
	{
		int m_res_id;
		int m_width;
		int m_height;
		Bitmap m_bitmap;
		int m_tex_id = 0;
		// The renderer's surface count at upload; 0 means not uploaded yet.
		int m_tex_surface = 0;

		ClipTexture( int res_id )
		{
			m_res_id = res_id;
		}

		public int getWidth()
		{
			return m_width;
		}

		public int getHeight()
		{
			return m_height;
		}

		// Uploads the bitmap again after the GL context was lost and a new surface was created.
		public int get_texture_id()
		{
			if( m_tex_surface != m_renderer.get_surface_count() )
			{
				m_tex_id = m_renderer.load_texture( m_bitmap );
				m_tex_surface = m_renderer.get_surface_count();
			}
			return m_tex_id;
		}
	}

	public BitmapMgrCore()
	{
		// Keeps each bitmap's pixel size instead of scaling it for screen density.
		m_option.inScaled = false;
		m_option.inPreferredConfig = Bitmap.Config.ARGB_8888;
	}

	public void set_res( Resources res )
	{
		m_res = res;
	}

	public void SetRenderer( GL2DRenderer renderer )
	{
		m_renderer = renderer;
	}

	// Returns null for a resource that is not a bitmap.
	ClipTexture read_size( int res_id )
	{
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inScaled = false;
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeResource( m_res, res_id, bounds );
		if( bounds.outWidth <= 0 )
		{
			return null;
		}

		ClipTexture clip = new ClipTexture( res_id );
		clip.m_width = bounds.outWidth;
		clip.m_height = bounds.outHeight;
		return clip;
	}

	void read_bitmap( ClipTexture clip )
	{
		clip.m_bitmap = BitmapFactory.decodeResource( m_res, clip.m_res_id, m_option );
		clip.m_width = clip.m_bitmap.getWidth();
		clip.m_height = clip.m_bitmap.getHeight();
	}

	// A name that was not loaded yet is looked up as a drawable resource and read now. A name
	// without a bitmap resource gives null.
	public ClipTexture get_clip_bitmap( String name )
	{
		ClipTexture clip = m_clips.get( name );
		if( clip == null )
		{
			int res_id = m_res.getIdentifier( name, "drawable", m_package );
			if( res_id != 0 )
			{
				clip = read_size( res_id );
				if( clip != null )
				{
					read_bitmap( clip );
					m_clips.put( name, clip );
				}
			}
		}
		return clip;
	}
}
