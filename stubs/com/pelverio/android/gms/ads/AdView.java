package com.pelverio.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

// Stand-in for the outside ad service's banner: a blank view of the banner's height whose load
// always succeeds and is reported to the listener on the main thread.
public class AdView extends View
{
	AdSize m_size = AdSize.BANNER;
	String m_ad_unit_id;
	AdListener m_listener = null;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize size)
	{
		m_size = size;
	}

	public void setAdUnitId(String ad_unit_id)
	{
		m_ad_unit_id = ad_unit_id;
	}

	public void setAdListener(AdListener listener)
	{
		m_listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if (m_listener != null)
				{
					m_listener.onAdLoaded();
				}
			}
		});
	}

	public void resume()
	{
	}

	public void pause()
	{
	}

	public void destroy()
	{
		m_listener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), m_size.getHeightInPixels(getContext()));
	}
}
