package compass.renladex.supercompass.compassfree.system;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import renladex.supercompass.compassfree.ad.AdmobInter;

/**
 * Drives the main screen's interstitial within the limits of AdPreferences: none during the install
 * wait, at most the daily number, and the next one only after the wait between free ads.
 */
public class AppSystem
{
	static AdmobInter ms_inter_ad = null;
	static Context ms_context = null;

	static final Handler ms_handler = new Handler(Looper.getMainLooper());

	// A little over the 30 s that AdPreferences.canShowFreeAds waits between free ads.
	static final long ms_free_ads_wait_millis = 31000;

	public static void init(Activity activity)
	{
		ms_context = activity.getApplicationContext();
	}

	public static void destroy()
	{
		ms_handler.removeCallbacksAndMessages(null);
		ms_inter_ad = null;
		ms_context = null;
	}

	// The pages need nothing from the ads; they only report their life and Back key here.
	public static void onCreateActivity(Activity activity)
	{
	}

	public static void onDestroyActivity()
	{
	}

	public static void onBackKey()
	{
	}

	public static void setInterstitialAd(AdmobInter inter_ad)
	{
		ms_inter_ad = inter_ad;
	}

	public static void loadInterstitialAd(final Activity activity)
	{
		// The main screen asks for its first ad before init, so the install time is kept here.
		AdPreferences.saveInstallTime(activity);

		if (ms_inter_ad == null
			|| !AdPreferences.isInstallWaitOver(activity)
			|| !AdPreferences.canShowAdsToday(activity))
		{
			return;
		}

		if (AdPreferences.canShowFreeAds(activity))
		{
			ms_inter_ad.load();
		}
		else
		{
			ms_handler.removeCallbacksAndMessages(null);
			ms_handler.postDelayed(new Runnable()
			{
				public void run()
				{
					loadInterstitialAd(activity);
				}
			}, ms_free_ads_wait_millis);
		}
	}

	public static void showInterstitialAd()
	{
		if (ms_inter_ad != null
			&& AdPreferences.canShowAdsToday(ms_context)
			&& ms_inter_ad.show())
		{
			AdPreferences.setAdsShownCount(ms_context, AdPreferences.getAdsShownCount(ms_context) + 1);
			AdPreferences.saveLastFreeAdsShowTime(ms_context);
		}
	}
}
