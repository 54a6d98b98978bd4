/*
 * ActivateAdView creates one banner, adds it to the ad layer and requests an ad. Its listener
 * sends the outcome to OnAdLoaded or OnAdFailedToLoad, which subclasses override. ShowAdView and
 * HideAdView only switch the layer's visibility. RemoveAdView detaches and destroys the banner, so
 * a later ActivateAdView builds a new one. resume and pause do nothing while no banner exists.
 */
package renladex.supercompass.compassfree.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.pelverio.android.gms.ads.AdListener;
import com.pelverio.android.gms.ads.AdRequest;
import com.pelverio.android.gms.ads.AdSize;
import com.pelverio.android.gms.ads.AdView;

import renladex.supercompass.compassfree.CompassApp;

/**
 * The main screen's banner in its ad layer. Its load result goes to the GameApp.
 */
public class Admob
{
	Activity m_activity;
	ViewGroup m_ad_layer;
	int m_ad_unit_id;
	int m_in_animation;

	AdView m_adView = null;

	public Admob(Activity activity, int ad_layer_id, int ad_unit_id, int in_animation)
	{
		m_activity = activity;
		m_ad_layer = activity.findViewById(ad_layer_id);
		m_ad_unit_id = ad_unit_id;
		m_in_animation = in_animation;
	}

	public void ActivateAdView()
	{
		// Guards against a second banner and a second request on repeated calls.
		if (m_adView != null)
		{
			return;
		}

		m_adView = new AdView(m_activity);
		m_adView.setAdSize(AdSize.BANNER);
		// m_ad_unit_id is a string resource id, resolved here to the unit text.
		m_adView.setAdUnitId(m_activity.getString(m_ad_unit_id));
		m_adView.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				OnAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				OnAdFailedToLoad();
			}
		});

		// The banner joins the layer before the request, so a loaded ad is already in place.
		m_ad_layer.addView(m_adView);
		m_adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Package-private so Admob2 can replace what a successful load does.
	 */
	void OnAdLoaded()
	{
		((CompassApp)m_activity.getApplicationContext()).GetGameApp().OnAdShowSuccess();
	}

	void OnAdFailedToLoad()
	{
		((CompassApp)m_activity.getApplicationContext()).GetGameApp().OnAdShowFail();
	}

	public void ShowAdView()
	{
		m_ad_layer.setVisibility(View.VISIBLE);
		m_ad_layer.startAnimation(AnimationUtils.loadAnimation(m_activity, m_in_animation));
	}

	public void HideAdView()
	{
		// GONE also frees the layer's layout space, unlike INVISIBLE.
		m_ad_layer.setVisibility(View.GONE);
	}

	public void RemoveAdView()
	{
		if (m_adView != null)
		{
			m_ad_layer.removeView(m_adView);
			m_adView.destroy();
			m_adView = null;
		}
	}

	public void resume()
	{
		if (m_adView != null)
		{
			m_adView.resume();
		}
	}

	public void pause()
	{
		if (m_adView != null)
		{
			m_adView.pause();
		}
	}

	public void destroy()
	{
		RemoveAdView();
	}
}
