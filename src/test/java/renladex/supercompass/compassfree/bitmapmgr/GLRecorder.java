/*
 * Gives tests a GL10 built with java.lang.reflect.Proxy, so no GPU is needed. The handler keeps
 * the last bound texture, translation, rotation and colour, and each glDrawArrays copies them into
 * a new Quad. The Quad is named by looking up the bound texture id in the BitmapMgrCore clip map
 * at draw time. Every call returns null, and any call not named in the switch does nothing.
 */
package renladex.supercompass.compassfree.bitmapmgr;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

// Test stand-in for GL10: hands out texture names and records each quad drawn, by bitmap name.
public class GLRecorder
{
	public static class Quad
	{
		public String name;
		public float x, y, rot;
		public float[] color;
	}

	public final List<Quad> quads = new ArrayList<Quad>();
	int m_next_tex = 1, m_bound = 0;
	float m_x, m_y, m_rot;
	float[] m_color;
	final BitmapMgrCore m_mgr;

	public final GL10 gl = (GL10)Proxy.newProxyInstance( GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, ( p, m, a ) -> {
		switch( m.getName() )
		{
		// glGenTextures(n, names, offset) writes one name at offset, whatever n is, counting up
		// from 1 so that id 0 never matches a clip.
		case "glGenTextures": ( (int[])a[1] )[(Integer)a[2]] = m_next_tex++; break;
		case "glBindTexture": m_bound = (Integer)a[1]; break;
		case "glLoadIdentity": m_x = m_y = m_rot = 0; break;
		// Overwrites instead of adding, and ignores z, so a quad's position is the last
		// translation made since glLoadIdentity.
		case "glTranslatef": m_x = (Float)a[0]; m_y = (Float)a[1]; break;
		case "glRotatef": m_rot = (Float)a[0]; break;
		// A new array for each call, so Quads recorded earlier keep their own colour;
		// glLoadIdentity does not reset it.
		case "glColor4f": m_color = new float[] { (Float)a[0], (Float)a[1], (Float)a[2], (Float)a[3] }; break;
		case "glDrawArrays":
			Quad q = new Quad();
			q.name = name_of( m_bound );
			q.x = m_x; q.y = m_y; q.rot = m_rot; q.color = m_color;
			quads.add( q );
			break;
		}
		return null;
	} );

	public GLRecorder( BitmapMgrCore mgr )
	{
		m_mgr = mgr;
	}

	String name_of( int tex_id )
	{
		// Linear scan that returns null when no clip has the id, for example 0 before any bind; if
		// two clips share an id, the first one in the map's order wins.
		for( Map.Entry<String, BitmapMgrCore.ClipTexture> e : m_mgr.m_clips.entrySet() )
		{
			if( e.getValue().m_tex_id == tex_id )
			{
				return e.getKey();
			}
		}
		return null;
	}
}
