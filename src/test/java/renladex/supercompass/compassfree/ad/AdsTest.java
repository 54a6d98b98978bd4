/*
 * Starts the main screen with the install time two days back and checks the banner and the loaded
 * interstitial. The first AD button click shows the ad, counts it and clears the loaded flag. A
 * second click, with no ad loaded, starts a market link instead, and a new ad loads after the 30 s
 * gap. The calibration and location pages are then built, and each must hold a banner and size
 * R.id.ad_height to a banner's pixel height.
 */
package renladex.supercompass.compassfree.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.pelverio.android.gms.ads.AdSize;
import com.pelverio.android.gms.ads.AdView;

import compass.renladex.supercompass.compassfree.system.AdPreferences;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renladex.supercompass.compassfree.CompassActivi;
import renladex.supercompass.compassfree.CompassApp;
import renladex.supercompass.compassfree.R;
import renladex.supercompass.compassfree.activi.CalibrationActivi;
import renladex.supercompass.compassfree.activi.LocationActivi;
import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.ui.button._6UIADButton;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
	static boolean has_banner(Activity activity)
	{
		// A banner counts as present only when the first child of ad_layer is an AdView.
		return ((ViewGroup)activity.findViewById(R.id.ad_layer)).getChildAt(0) instanceof AdView;
	}

	// Banners on the main screen and both pages; the AD button shows the loaded interstitial,
	// counts it and comes back with the next one; with none loaded it opens the store.
	@Test
	public void bannersAndInterstitialFromStart()
	{
		Context context = RuntimeEnvironment.getApplication();
		// Two days since install puts the app past the install wait, so the first load succeeds at
		// start.
		context.getSharedPreferences("GALAXY_MUISIC_PLAYER_NEW", Context.MODE_PRIVATE).edit()
			.putLong("TIME_INSTALL", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit();

		CompassActivi activity = Robolectric.buildActivity(CompassActivi.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GameApp game = ((CompassApp)activity.getApplicationContext()).GetGameApp();
		assertTrue(has_banner(activity));
		assertTrue(game.get_inter_ad_load_success());

		// The button is built directly rather than found on screen, and its click still acts on
		// the running app, as the shown count proves.
		_6UIADButton button = new _6UIADButton();
		button.OnClicked();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, AdPreferences.getAdsShownCount(activity));
		assertFalse(game.get_inter_ad_load_success());

		button.OnClicked();
		shadowOf(Looper.getMainLooper()).idle();
		// With no ad loaded, the click opens a market link.
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://"));

		// The next ad comes once the 30 s between free ads are over.
		context.getSharedPreferences("GALAXY_MUISIC_PLAYER_NEW", Context.MODE_PRIVATE).edit()
			.putLong("LAST_TIME_ADS_FREE_SHOW", System.currentTimeMillis() - 31000).commit();
		// Backdating the last show by 31 s and advancing the looper by 31 s together let the
		// delayed reload run.
		shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
		assertTrue(game.get_inter_ad_load_success());

		for (Class<? extends Activity> page : java.util.Arrays.asList(CalibrationActivi.class, LocationActivi.class))
		{
			Activity page_activity = Robolectric.buildActivity(page).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(has_banner(page_activity));
			// The height view is sized to the banner's height in pixels at the page's density.
			assertEquals(AdSize.BANNER.getHeightInPixels(page_activity),
				page_activity.findViewById(R.id.ad_height).getLayoutParams().height);
		}
	}
}
