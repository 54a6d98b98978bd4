package com.pelverio.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the outside ad service's interstitial: its load always succeeds, and its show shows
// nothing and reports the ad closed; both reports reach the listener on the main thread.
public class InterstitialAd
{
	final Handler m_handler = new Handler(Looper.getMainLooper());
	AdListener m_listener = null;
	boolean m_loaded = false;

	public InterstitialAd(Context context)
	{
	}

	public void setAdListener(AdListener listener)
	{
		m_listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		m_handler.post(new Runnable()
		{
			public void run()
			{
				m_loaded = true;
				m_listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded()
	{
		return m_loaded;
	}

	public void show()
	{
		if (m_loaded)
		{
			m_loaded = false;
			m_handler.post(new Runnable()
			{
				public void run()
				{
					m_listener.onAdClosed();
				}
			});
		}
	}
}
