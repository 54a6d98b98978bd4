package com.pelverio.android.gms.common;

// Stand-in for the outside library's exception: the services app is missing; errorCode says why.
public final class GooglePlayServicesNotAvailableException extends Exception {
	public final int errorCode;

	public GooglePlayServicesNotAvailableException(int errorCode)
	{
		this.errorCode = errorCode;
	}
}
