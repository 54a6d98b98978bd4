package com.pelverio.android.gms.ads;

import android.content.Context;

// Stand-in for the outside ad service's AdSize: the standard 320x50 dp banner.
public final class AdSize
{
	public static final AdSize BANNER = new AdSize(320, 50);

	final int m_width;
	final int m_height;

	AdSize(int width, int height)
	{
		m_width = width;
		m_height = height;
	}

	public int getHeightInPixels(Context context)
	{
		return (int)(m_height * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
