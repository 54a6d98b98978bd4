/*
 * Checks that the launch intent names CompassActivi. Once set up, the activity, its GameView, the
 * renderer and the GameApp must be the same objects CompassApp hands out. The GameApp must also be
 * the one stored in Entity.ms_gameApp.
 */
package renladex.supercompass.compassfree;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renladex.supercompass.compassfree.object.Entity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	public void launcherStartsWithGameViewRendererAndGameApp()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(CompassActivi.class.getName(), launch.getComponent().getClassName());

		CompassActivi activity = Robolectric.buildActivity(CompassActivi.class, launch).setup().get();
		CompassApp compass_app = (CompassApp)activity.getApplication();
		GameView view = activity.GetGameView();

		// The view from GetGameView must be the one inflated under R.id.game_view, not a second
		// instance.
		assertSame(view, activity.findViewById(R.id.game_view));
		assertSame(compass_app.GetGameRenderer(), view.GetRenderer());
		assertSame(compass_app.GetGameApp(), view.GetRenderer().GetGameApp());
		assertSame(compass_app.GetGameApp(), Entity.ms_gameApp);
		assertSame(activity, compass_app.GetActivity());
	}
}
