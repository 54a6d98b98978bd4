/*
 * OpenGL renderer that drives the shared GameApp. Each frame, when not paused and the base class
 * does not cancel it, it updates and then draws the game. It forwards surface size changes and
 * touch input to the same GameApp. The GameApp comes from CompassApp when one exists and is
 * rebound to the new context, otherwise it is created and stored there, so game state outlives a
 * rebuilt view.
 */
package renladex.supercompass.compassfree;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.gl2drenderer.GL2DRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer extends GL2DRenderer 
{
	/**
	 * Starts paused, so no update or draw happens until setPause(false).
	 */
	boolean 	m_bPaused 	= true;	
	
	/**
	 * Set by GameView on focus changes and returned to the base class through is_screen_lock.
	 */
	boolean m_screen_lock = false;
	
	long m_lastTick = 0;
	float m_fps = 1;		
			
	GameApp m_gameApp;
	
	GameRenderer(Context context)
	{
		super();
		set_context(context);		
		
		set_filter_mode();
		MakeGameApp();
	}

	void set_filter_mode()
	{
	}
	
	void MakeGameApp()
	{
		// The cast requires the application class to be CompassApp.
		CompassApp app = (CompassApp)m_context.getApplicationContext();
		
		if(app.GetGameApp() != null)
		{
			m_gameApp = app.GetGameApp();
			m_gameApp.ReInitStatic(m_context, this);
		}else
		{
			m_gameApp = new GameApp(m_context, this);
		}
		
		// Runs in both branches; in the reuse branch it writes back the same object.
		app.SetGameApp(m_gameApp);
	}
	
	public void ReInitContext(Context context)
	{
		set_context(context);		
		set_filter_mode();
		MakeGameApp();
	}
	
	public void SurfaceChanged(int width, int height)
	{
		m_gameApp.SetResolution(width, height);
		m_gameApp.OnSurfaceChanged();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		super.onSurfaceCreated(gl, config);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) 
    {		
		super.onSurfaceChanged(gl, width, height);
		// The base class handles the surface change first, then GameApp gets the new size and its
		// change callback.
		SurfaceChanged(width, height);
    }
	
   @Override	
   public void onDrawFrame(GL10 gl) 
   { 	     
	   if(!m_bPaused)
	   {           
		   super.onDrawFrame(gl);

		   // update always runs before draw, so a frame draws the state just advanced.
		   if(!cancel_draw_frame())
		   {			   
			   m_gameApp.update();
			   m_gameApp.draw(this);
		   }
	   }
   }   
   
   /**
    * Rate from the gap since the previous call: a 40 ms gap gives 0.04 s and 25 fps. The first
    * call measures from 0 and gives a near-zero rate. Two calls in the same millisecond divide by
    * 0.0f and give Infinity.
    */
   void calc_fps()
   {
	   long tick = System.currentTimeMillis();
	   long lTgap = tick - m_lastTick;
	   float fTgap = ((float)lTgap) / 1000.0f;
	   m_fps = 1.0f / fTgap;
	   m_lastTick = tick;
		
		m_gameApp.m_fps = m_fps;		
   }

   public void set_screen_lock(boolean screen_lock)
   {
	   m_screen_lock = screen_lock;
   }
   
   @Override
   protected boolean is_screen_lock()
   {
	   return m_screen_lock;
   }
   
   public void onTouchEvent(MotionEvent event)
   {
	   int action = event.getAction();
 
       int pointerId = event.getPointerId(0);
       
       // with several pointers, the pointer's index is taken from the action bits
       if(1 < event.getPointerCount())
       {
           // Bits 8–15 of the action: action 0x0105 gives index 1, whose id may differ.
           pointerId = event.getPointerId((action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                   >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
       }
       
       // findPointerIndex maps the id back to an index and gives -1 when the id is absent, which
       // each branch checks.
       int pointerIdx = event.findPointerIndex(pointerId);

       // matches the raw action, so only the first three pointers are handled
       switch( action ) 
       {
       case MotionEvent.ACTION_DOWN :
       case MotionEvent.ACTION_POINTER_DOWN :   	   
       case MotionEvent.ACTION_POINTER_2_DOWN :
       case MotionEvent.ACTION_POINTER_3_DOWN :
       {
    	   if(-1 != pointerIdx)
    	   {
    		   float x = event.getX(pointerIdx);
    		   float y = event.getY(pointerIdx);
    		   // false marks a press; the up branch passes true for the same call.
    		   boolean bPointerUp = false;
			   
			   m_gameApp.updateTouchPos(x,y,action,pointerId,bPointerUp);
    	   }
    	   
       }break;
	   	   
       case MotionEvent.ACTION_UP :			
       case MotionEvent.ACTION_POINTER_UP :        	
       case MotionEvent.ACTION_POINTER_2_UP :
       case MotionEvent.ACTION_POINTER_3_UP :
       {
       	if(-1 != pointerIdx)
       	{
              float x = event.getX(pointerIdx);
              float y = event.getY(pointerIdx);
              boolean bPointerUp = true;
              
              m_gameApp.updateTouchPos(x,y,action,pointerId,bPointerUp);
       	}
       }break;  
       
       case MotionEvent.ACTION_MOVE:  
       {

               // A move event carries every active pointer, so each one is reported with the same
               // action value.
               for(int i = 0; i < event.getPointerCount(); i++)
               {
                   pointerId = event.getPointerId(i);
                   pointerIdx = event.findPointerIndex(pointerId);
                   
                   if(-1 != pointerIdx)
                   {
                          float x = event.getX(pointerIdx);
                          float y = event.getY(pointerIdx);
                          boolean bPointerUp = false;
                          m_gameApp.updateTouchPos(x,y,action,pointerId,bPointerUp);
                   }

               }

       }break;
       
       default: break;
       }


   }  	
   
   /**
    * Both key handlers report every key as handled without acting on it.
    */
   public boolean doKeyDown(int keyCode, KeyEvent msg) 
   {
	   return true;
   }
    
   public boolean doKeyUp(int keyCode, KeyEvent msg)
   {
	   return true;
   }
   
   public void setPause(boolean bPaused) 
   {
      this.m_bPaused = bPaused;
   }
   
   public boolean getPause() 
   {
      return m_bPaused;
   }  
   
   public GameApp GetGameApp()
   {
	   return m_gameApp;
   }
}
