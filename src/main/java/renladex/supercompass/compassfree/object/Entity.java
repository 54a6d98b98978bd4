package renladex.supercompass.compassfree.object;

import renladex.supercompass.compassfree.bitmapmgr.BitmapMgr;
import renladex.supercompass.compassfree.frame.GameApp;

/**
 * Base of the screen's objects. GameApp.InitVars sets both statics, so every entity reaches the
 * GameApp and bitmap manager that called it last.
 */
public class Entity
{
	public static GameApp ms_gameApp = null;
	public static BitmapMgr ms_bitmap_mgr = null;
}
