package renladex.supercompass.compassfree.ad;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.pelverio.android.gms.ads.AdSize;

/**
 * A page's banner in its ad layer. Once it loads, the page's ad height view takes the banner's
 * height and the banner fades in; the load result stays with the page.
 */
public class Admob2 extends Admob
{
	View m_ad_height;

	public Admob2(Activity activity, int ad_layer_id, int ad_height_id, int ad_unit_id, int in_animation)
	{
		super(activity, ad_layer_id, ad_unit_id, in_animation);
		m_ad_height = activity.findViewById(ad_height_id);
	}

	@Override
	void OnAdLoaded()
	{
		m_ad_height.getLayoutParams().height = AdSize.BANNER.getHeightInPixels(m_activity);
		m_ad_height.requestLayout();
		m_ad_layer.startAnimation(AnimationUtils.loadAnimation(m_activity, m_in_animation));
	}

	@Override
	void OnAdFailedToLoad()
	{
	}
}
