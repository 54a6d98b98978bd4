/*
 * Checks that ProviderInstaller.installIfNeededAsync reports each outcome to its listener on the
 * main looper. First it fails with error code 1 and a view intent for a market link, while no
 * matching package is installed. Then it succeeds once the shadow package manager holds that
 * package. Robolectric's paused AsyncTask runs its work on a single-thread executor, so the test
 * can drain that executor and see that nothing has arrived yet. It then idles the main looper to
 * deliver the result.
 */
package com.pelverio.android.gms.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ProviderInstallerTest {
	/**
	 * Each listener call appends one line of text, and the test compares the whole list with the
	 * expected lines.
	 */
	private final List<String> m_calls = new ArrayList<>();
	private final ExecutorService m_background = Executors.newSingleThreadExecutor();

	private final ProviderInstaller.ProviderInstallListener m_listener = new ProviderInstaller.ProviderInstallListener()
	{
		public void onProviderInstalled()
		{
			// The trailing boolean records whether the callback ran on the main thread.
			m_calls.add("installed " + (Looper.myLooper() == Looper.getMainLooper()));
		}

		public void onProviderInstallFailed(int errorCode, Intent recoveryIntent)
		{
			m_calls.add("failed " + errorCode + " " + recoveryIntent.getAction() + " " + recoveryIntent.getData()
				+ " " + (Looper.myLooper() == Looper.getMainLooper()));
		}
	};

	private void install_async(Context context) throws Exception
	{
		ProviderInstaller.installIfNeededAsync(context, m_listener);
		// The background work ends before the queue's next task; the result waits on the main looper.
		m_background.submit(() -> { }).get();
		// Nothing may arrive before the main looper runs, which shows the result is posted rather
		// than delivered from the background thread.
		assertTrue(m_calls.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bothOutcomesReachListenerOnMainThread() throws Exception
	{
		// Sends AsyncTask work to m_background, which install_async drains by waiting on an empty
		// task.
		ShadowPausedAsyncTask.overrideExecutor(m_background);
		Context context = RuntimeEnvironment.getApplication();

		install_async(context);
		assertEquals(List.of("failed 1 " + Intent.ACTION_VIEW + " market://details?id=com.pelverio.android.gms true"), m_calls);

		m_calls.clear();
		PackageInfo services = new PackageInfo();
		services.packageName = "com.pelverio.android.gms";
		// With this package installed, the next attempt takes the success path.
		shadowOf(context.getPackageManager()).installPackage(services);
		install_async(context);
		assertEquals(List.of("installed true"), m_calls);
		// Shut down only after both runs, since each install_async submits to this executor.
		m_background.shutdown();
	}
}
