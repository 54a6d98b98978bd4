/*
 * Runs the provider install off the main thread and reports the result to a listener on the main
 * thread, as AsyncTask does with doInBackground and onPostExecute. The background step turns
 * success into status 0 and each of the two caught exceptions into its error code. onPostExecute
 * then calls the success callback for 0, or asks ProviderInstaller.zzacw for an error resolution
 * intent tagged "pi" and hands it, with the code, to the failure callback.
 */
package com.pelverio.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.pelverio.android.gms.common.GooglePlayServicesNotAvailableException;
import com.pelverio.android.gms.common.GooglePlayServicesRepairableException;

final class zza extends AsyncTask {
    private final ProviderInstaller.ProviderInstallListener zzacy;
    private final Context context;

    zza(Context context, ProviderInstaller.ProviderInstallListener listener) {
        super();
        this.context = context;
        this.zzacy = listener;
    }

    private final Integer zza(Void... args) {
        try {
            ProviderInstaller.installIfNeeded(this.context);
            return Integer.valueOf(0);
        } catch (GooglePlayServicesRepairableException repairableException) {
            return Integer.valueOf(repairableException.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException notAvailableException) {
            return Integer.valueOf(notAvailableException.errorCode);
        }
    }

    @Override protected final Object doInBackground(Object[] params) {
        return this.zza(((Void[])params));
    }

    @Override protected final void onPostExecute(Object result) {
        Integer status = ((Integer)result);
        // 0 is the only success value, so any nonzero code from either exception takes the failure
        // path.
        if(status.intValue() == 0) {
            this.zzacy.onProviderInstalled();
            return;
        }

        Intent errorResolutionIntent = ProviderInstaller.zzacw.getErrorResolutionIntent(this.context, status.intValue(), "pi");
        this.zzacy.onProviderInstallFailed(status, errorResolutionIntent);
    }
}
