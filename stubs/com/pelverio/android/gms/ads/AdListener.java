package com.pelverio.android.gms.ads;

// Stand-in for the outside ad service's AdListener: the load and close reports the app's ads override.
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onAdClosed()
	{
	}
}
