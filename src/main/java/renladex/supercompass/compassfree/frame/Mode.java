package renladex.supercompass.compassfree.frame;

import renladex.supercompass.compassfree.GameRenderer;

/**
 * A screen that GameApp updates, draws and hands touches to.
 */
public abstract class Mode
{
	public abstract void update( float elapsed_second );

	public abstract void draw( GameRenderer canvas );

	// (x, y) in screen pixels; action is the MotionEvent action.
	public abstract void updateTouchPos( float x, float y, int action, int pointer_id, boolean pointer_up );

	public abstract void OnSurfaceChanged();
}
