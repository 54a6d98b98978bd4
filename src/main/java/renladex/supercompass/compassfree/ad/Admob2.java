package renladex.supercompass.compassfree.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.pelverio.android.gms.ads.AdListener;
import com.pelverio.android.gms.ads.AdRequest;
import com.pelverio.android.gms.ads.AdSize;
import com.pelverio.android.gms.ads.AdView;

/**
 * A page's banner in its ad layer. Once it loads, the page's ad height view takes the banner's
 * height and the banner fades in.
 */
public class Admob2
{
	Activity m_activity;
	ViewGroup m_ad_layer;
	View m_ad_height;
	int m_ad_unit_id;
	int m_in_animation;

	AdView m_adView = null;

	public Admob2(Activity activity, int ad_layer_id, int ad_height_id, int ad_unit_id, int in_animation)
	{
		m_activity = activity;
		m_ad_layer = (ViewGroup)activity.findViewById(ad_layer_id);
		m_ad_height = activity.findViewById(ad_height_id);
		m_ad_unit_id = ad_unit_id;
		m_in_animation = in_animation;
	}

	public void ActivateAdView()
	{
		if (m_adView != null)
		{
			return;
		}

		m_adView = new AdView(m_activity);
		m_adView.setAdSize(AdSize.BANNER);
		m_adView.setAdUnitId(m_activity.getString(m_ad_unit_id));
		m_adView.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				m_ad_height.getLayoutParams().height = AdSize.BANNER.getHeightInPixels(m_activity);
				m_ad_height.requestLayout();
				m_ad_layer.startAnimation(AnimationUtils.loadAnimation(m_activity, m_in_animation));
			}
		});

		m_ad_layer.addView(m_adView);
		m_adView.loadAd(new AdRequest.Builder().build());
	}

	public void resume()
	{
		m_adView.resume();
	}

	public void pause()
	{
		m_adView.pause();
	}

	public void destroy()
	{
		m_adView.destroy();
	}
}
