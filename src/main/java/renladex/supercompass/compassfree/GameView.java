/*
 * Surface view that hosts the game renderer and asks for an 8-bit RGBA config with no depth or
 * stencil buffer. It reuses the renderer stored in CompassApp when present, rebinding it to the
 * new context, or creates and stores one, then installs it. Focus changes feed the renderer's
 * screen-lock flag.
 */
package renladex.supercompass.compassfree;

import android.app.KeyguardManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class GameView extends GLSurfaceView
{
	GameRenderer m_renderer;
	boolean m_make_z_buffer = false;
	
	public GameView(Context context)   
	{
		super(context);		
		setEGLConfigChooser(m_make_z_buffer);		
		// Replaces the chooser set on the line before, so the final config has no depth buffer
		// whatever m_make_z_buffer holds.
		setEGLConfigChooser(8, 8, 8, 8, 0, 0);
		
		MakeRenderer(context);
	}
	
	public GameView(Context context, AttributeSet set) //xml inflation
	{
		super(context, set);
		setEGLConfigChooser(m_make_z_buffer);
		setEGLConfigChooser(8, 8, 8, 8, 0, 0);
		
		MakeRenderer(context);
		
	}
	
	public void MakeRenderer(Context context)
	{
		CompassApp app = (CompassApp)context.getApplicationContext();
		
		if(app.GetGameRenderer() != null)
		{
			m_renderer = app.GetGameRenderer();
			m_renderer.ReInitContext(context);

		}
		else
		{
			m_renderer = new GameRenderer(context);
			app.SetGameRenderer(m_renderer);
		}

		
		// Must follow the config chooser calls, because GLSurfaceView rejects chooser changes once
		// a renderer is set.
		setRenderer(m_renderer);
	}
	
	public GameRenderer GetRenderer()
	{
		return m_renderer;
	}
	
	public void ReInitContext(Context context)
	{
		m_renderer.ReInitContext(context);
	}
	
    @Override
    public void onWindowFocusChanged(boolean hasFocus)    {
    	// The lock state is sampled on focus loss, telling the renderer whether the lock screen
    	// caused it, and cleared when focus comes back.
    	if(!hasFocus)
    	{	    	
	    	m_renderer.set_screen_lock(is_screen_lock());
    	}
    	else
    	{
    		m_renderer.set_screen_lock(false);
    	}
    }
	
	boolean is_screen_lock()
	{
		// Reaches a context through the renderer's GameApp, so the renderer must already be built.
		KeyguardManager km = (KeyguardManager)m_renderer.m_gameApp.m_context.getSystemService(Context.KEYGUARD_SERVICE);
	
		return km.inKeyguardRestrictedInputMode();
	}

}
