/*
 * Drives the interstitial gating of AppSystem and AdPreferences through the real launcher
 * activity. Between steps it edits the install time, the last free show time and the day marker in
 * the GALAXY_MUISIC_PLAYER_NEW preferences. One test checks that no ad loads until the install
 * wait is over. The other checks that the show reaching the daily limit stops further loads, and
 * that a new day resets the count to 0.
 */
package compass.renladex.supercompass.compassfree.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renladex.supercompass.compassfree.CompassActivi;
import renladex.supercompass.compassfree.CompassApp;
import renladex.supercompass.compassfree.frame.GameApp;

@RunWith(RobolectricTestRunner.class)
public class AppSystemTest
{
	final Context m_context = RuntimeEnvironment.getApplication();

	CompassActivi start()
	{
		// setup runs the create, start and resume steps, and idling the main looper then runs any
		// work the activity posted, such as an ad load.
		CompassActivi activity = Robolectric.buildActivity(CompassActivi.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	GameApp game()
	{
		// The application context is the CompassApp, which hands out the GameApp shared with the
		// activity.
		return ((CompassApp)m_context).GetGameApp();
	}

	// The first run keeps the install time and loads no interstitial until the wait is over.
	@Test
	public void installWait()
	{
		CompassActivi activity = start();
		assertNotEquals(0, AdPreferences.getInstallTime(m_context));
		assertFalse(game().get_inter_ad_load_success());

		m_context.getSharedPreferences("GALAXY_MUISIC_PLAYER_NEW", Context.MODE_PRIVATE).edit()
			.putLong("TIME_INSTALL", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(37)).commit();
		AppSystem.loadInterstitialAd(activity);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game().get_inter_ad_load_success());
	}

	// The show that reaches the daily limit asks for no further ad; a new day resets the count.
	@Test
	public void dailyLimitAndNewDay()
	{
		m_context.getSharedPreferences("GALAXY_MUISIC_PLAYER_NEW", Context.MODE_PRIVATE).edit()
			.putLong("TIME_INSTALL", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit();
		AdPreferences.canShowAdsToday(m_context);
		// With 4 already shown today, the single show below brings the count to 5.
		AdPreferences.setAdsShownCount(m_context, 4);
		CompassActivi activity = start();
		assertTrue(game().get_inter_ad_load_success());

		game().ShowInterAd();
		// Advancing the looper by 31 seconds lets the work that follows a show run.
		shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
		assertEquals(5, AdPreferences.getAdsShownCount(m_context));
		assertFalse(game().get_inter_ad_load_success());

		// An old date string makes the next load see a new day.
		AdPreferences.setOldDate(m_context, "1011999");
		m_context.getSharedPreferences("GALAXY_MUISIC_PLAYER_NEW", Context.MODE_PRIVATE).edit()
			.putLong("LAST_TIME_ADS_FREE_SHOW", 0).commit();
		AppSystem.loadInterstitialAd(activity);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, AdPreferences.getAdsShownCount(m_context));
		assertTrue(game().get_inter_ad_load_success());
	}
}
