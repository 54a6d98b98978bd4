package com.pelverio.android.gms.ads;

// Stand-in for the outside ad service's AdRequest: an empty request, built by its Builder.
public final class AdRequest
{
	AdRequest()
	{
	}

	public static final class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
