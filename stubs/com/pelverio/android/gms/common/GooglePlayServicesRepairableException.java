package com.pelverio.android.gms.common;

// Stand-in for the outside library's exception: the services app needs a repair the user can make.
public final class GooglePlayServicesRepairableException extends Exception {
	private final int m_connectionStatusCode;

	public GooglePlayServicesRepairableException(int connectionStatusCode)
	{
		m_connectionStatusCode = connectionStatusCode;
	}

	public int getConnectionStatusCode()
	{
		return m_connectionStatusCode;
	}
}
