package com.pelverio.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pelverio.android.gms.common.GooglePlayServicesNotAvailableException;
import com.pelverio.android.gms.common.GooglePlayServicesRepairableException;

// Stand-in for the outside library's ProviderInstaller: succeeds when the services app is installed.
public class ProviderInstaller {
	static final String ms_services_package = "com.pelverio.android.gms";
	static final int ms_service_missing = 1;

	public interface ProviderInstallListener
	{
		void onProviderInstalled();
		void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
	}

	public static void installIfNeeded(Context context)
		throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException
	{
		try
		{
			context.getPackageManager().getPackageInfo(ms_services_package, 0);
		}
		catch (PackageManager.NameNotFoundException ex)
		{
			throw new GooglePlayServicesNotAvailableException(ms_service_missing);
		}
	}

	public static void installIfNeededAsync(Context context, ProviderInstallListener listener)
	{
		// zza casts its parameters to Void[], so they must be one.
		new zza(context, listener).execute(new Void[0]);
	}

	static final class zzacw
	{
		// The store page of the services app.
		static Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource)
		{
			return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ms_services_package));
		}
	}
}
