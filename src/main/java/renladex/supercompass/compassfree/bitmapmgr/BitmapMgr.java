package renladex.supercompass.compassfree.bitmapmgr;

import renladex.supercompass.compassfree.R;

import java.lang.reflect.Field;

/**
 * The app's bitmaps: every bitmap among its drawable resources, by resource name.
 */
public class BitmapMgr extends BitmapMgrCore
{
	public BitmapMgr()
	{
		m_package = R.class.getPackage().getName();
	}

	// Registers each drawable that is a bitmap, with its size. Other drawables (XML) are skipped.
	public void LoadImageFileSize()
	{
		for( Field field : R.drawable.class.getFields() )
		{
			try
			{
				ClipTexture clip = read_size( field.getInt( null ) );
				if( clip != null )
				{
					m_clips.put( field.getName(), clip );
				}
			}
			catch( IllegalAccessException e )
			{
				throw new RuntimeException( e );
			}
		}
	}

	public void LoadBmp()
	{
		for( ClipTexture clip : m_clips.values() )
		{
			if( clip.m_bitmap == null )
			{
				read_bitmap( clip );
			}
		}
	}
}
