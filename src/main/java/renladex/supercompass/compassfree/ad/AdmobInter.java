package renladex.supercompass.compassfree.ad;

import android.app.Activity;

import com.pelverio.android.gms.ads.AdListener;
import com.pelverio.android.gms.ads.AdRequest;
import com.pelverio.android.gms.ads.InterstitialAd;

import compass.renladex.supercompass.compassfree.system.AppSystem;

import renladex.supercompass.compassfree.CompassApp;

/**
 * The interstitial behind the AD button. AppSystem drives it; its load result goes to the GameApp,
 * and once an ad is closed the next one is asked for.
 */
public class AdmobInter
{
	Activity m_activity;
	InterstitialAd m_interstitial;

	public AdmobInter(Activity activity)
	{
		m_activity = activity;
		m_interstitial = new InterstitialAd(activity);
		m_interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				((CompassApp)m_activity.getApplicationContext()).GetGameApp().OnInterAdLoadSuccess();
			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				((CompassApp)m_activity.getApplicationContext()).GetGameApp().OnInterAdLoadFail();
			}

			@Override
			public void onAdClosed()
			{
				AppSystem.loadInterstitialAd(m_activity);
			}
		});

		AppSystem.setInterstitialAd(this);
	}

	public void load()
	{
		m_interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Returns false when no ad has loaded, and then shows nothing.
	 */
	public boolean show()
	{
		if (!m_interstitial.isLoaded())
		{
			return false;
		}

		m_interstitial.show();
		return true;
	}
}
