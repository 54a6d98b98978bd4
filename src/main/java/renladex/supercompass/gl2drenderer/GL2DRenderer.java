package renladex.supercompass.gl2drenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 2D drawing on OpenGL ES 1.x: an orthographic projection in screen pixels with y pointing down,
 * textured quads and a full-screen colour fill. Colours are ARGB ints; textures hold
 * premultiplied alpha, as Android bitmaps do.
 */
public class GL2DRenderer implements GLSurfaceView.Renderer
{
	protected Context m_context;

	GL10 m_gl;
	int m_screen_width = 1;
	int m_screen_height = 1;
	// Counts created surfaces; a texture uploaded under an older count belongs to a lost context.
	int m_surface_count = 0;

	FloatBuffer m_vertices = make_float_buffer( 8 );
	FloatBuffer m_tex_coords = make_float_buffer( 8 );

	public GL2DRenderer()
	{
	}

	public void set_context( Context context )
	{
		m_context = context;
	}

	static FloatBuffer make_float_buffer( int count )
	{
		return ByteBuffer.allocateDirect( count * 4 ).order( ByteOrder.nativeOrder() ).asFloatBuffer();
	}

	@Override
	public void onSurfaceCreated( GL10 gl, EGLConfig config )
	{
		m_gl = gl;
		++m_surface_count;

		gl.glDisable( GL10.GL_DEPTH_TEST );
		gl.glDisable( GL10.GL_DITHER );
		gl.glEnable( GL10.GL_TEXTURE_2D );
		gl.glEnable( GL10.GL_BLEND );
		gl.glBlendFunc( GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA );
		gl.glEnableClientState( GL10.GL_VERTEX_ARRAY );
		gl.glEnableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
		gl.glClearColor( 0.0f, 0.0f, 0.0f, 1.0f );
	}

	@Override
	public void onSurfaceChanged( GL10 gl, int width, int height )
	{
		m_gl = gl;
		m_screen_width = width;
		m_screen_height = height;

		gl.glViewport( 0, 0, width, height );
		gl.glMatrixMode( GL10.GL_PROJECTION );
		gl.glLoadIdentity();
		gl.glOrthof( 0.0f, width, height, 0.0f, -1.0f, 1.0f );
		gl.glMatrixMode( GL10.GL_MODELVIEW );
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame( GL10 gl )
	{
		m_gl = gl;
		gl.glClear( GL10.GL_COLOR_BUFFER_BIT );
	}

	public boolean cancel_draw_frame()
	{
		return is_screen_lock();
	}

	protected boolean is_screen_lock()
	{
		return false;
	}

	public int get_surface_count()
	{
		return m_surface_count;
	}

	static int power_of_two( int size )
	{
		int pot = 1;
		while( pot < size )
		{
			pot <<= 1;
		}
		return pot;
	}

	// Uploads an ARGB_8888 bitmap into the top-left of a power-of-two texture (ES 1.x needs those
	// sizes) and returns the texture name. Must run on the GL thread.
	public int load_texture( Bitmap bitmap )
	{
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		final int pot_width = power_of_two( width );
		final int pot_height = power_of_two( height );

		int[] tex_ids = new int[1];
		m_gl.glGenTextures( 1, tex_ids, 0 );
		m_gl.glBindTexture( GL10.GL_TEXTURE_2D, tex_ids[0] );
		m_gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR );
		m_gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR );
		m_gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE );
		m_gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE );

		ByteBuffer empty = ByteBuffer.allocateDirect( pot_width * pot_height * 4 );
		m_gl.glTexImage2D( GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, pot_width, pot_height, 0,
				GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, empty );

		// Android keeps ARGB_8888 pixels in memory as R, G, B, A bytes, the GL_RGBA layout.
		ByteBuffer pixels = ByteBuffer.allocateDirect( bitmap.getByteCount() );
		bitmap.copyPixelsToBuffer( pixels );
		pixels.position( 0 );
		m_gl.glTexSubImage2D( GL10.GL_TEXTURE_2D, 0, 0, 0, width, height,
				GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels );

		return tex_ids[0];
	}

	void set_color( int argb )
	{
		final float a = ( argb >>> 24 ) / 255.0f;
		final float r = ( ( argb >> 16 ) & 0xff ) / 255.0f;
		final float g = ( ( argb >> 8 ) & 0xff ) / 255.0f;
		final float b = ( argb & 0xff ) / 255.0f;
		// premultiplied, to match the textures and the blend function
		m_gl.glColor4f( r * a, g * a, b * a, a );
	}

	// Draws a texture of tex_width x tex_height pixels centred on (x, y), scaled and then turned
	// by rotation degrees (clockwise on screen), all in screen pixels.
	public void drawTexture( int tex_id, int tex_width, int tex_height, float x, float y,
			float scale_x, float scale_y, float rotation, int argb )
	{
		final float half_w = tex_width * scale_x * 0.5f;
		final float half_h = tex_height * scale_y * 0.5f;
		final float u = (float)tex_width / power_of_two( tex_width );
		final float v = (float)tex_height / power_of_two( tex_height );

		m_vertices.position( 0 );
		m_vertices.put( -half_w ).put( -half_h ).put( half_w ).put( -half_h )
				.put( -half_w ).put( half_h ).put( half_w ).put( half_h );
		m_vertices.position( 0 );
		m_tex_coords.position( 0 );
		m_tex_coords.put( 0.0f ).put( 0.0f ).put( u ).put( 0.0f ).put( 0.0f ).put( v ).put( u ).put( v );
		m_tex_coords.position( 0 );

		m_gl.glBindTexture( GL10.GL_TEXTURE_2D, tex_id );
		set_color( argb );
		m_gl.glVertexPointer( 2, GL10.GL_FLOAT, 0, m_vertices );
		m_gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, m_tex_coords );

		m_gl.glLoadIdentity();
		m_gl.glTranslatef( x, y, 0.0f );
		m_gl.glRotatef( rotation, 0.0f, 0.0f, 1.0f );
		m_gl.glDrawArrays( GL10.GL_TRIANGLE_STRIP, 0, 4 );
	}

	// Fills the whole screen with an ARGB colour, blended over what is drawn.
	public void drawColor( int argb )
	{
		m_vertices.position( 0 );
		m_vertices.put( 0.0f ).put( 0.0f ).put( m_screen_width ).put( 0.0f )
				.put( 0.0f ).put( m_screen_height ).put( m_screen_width ).put( m_screen_height );
		m_vertices.position( 0 );

		m_gl.glDisable( GL10.GL_TEXTURE_2D );
		m_gl.glDisableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
		set_color( argb );
		m_gl.glVertexPointer( 2, GL10.GL_FLOAT, 0, m_vertices );
		m_gl.glLoadIdentity();
		m_gl.glDrawArrays( GL10.GL_TRIANGLE_STRIP, 0, 4 );
		m_gl.glEnableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
		m_gl.glEnable( GL10.GL_TEXTURE_2D );
	}
}
