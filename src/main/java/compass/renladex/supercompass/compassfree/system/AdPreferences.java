/*
 * Keeps ad-pacing state in one private SharedPreferences file and answers whether an ad may be
 * shown. It has three separate gates: a 36-hour wait after the stored install time, a 30-second
 * gap since the last free ad, and a daily cap of maxAdsPerDay. The daily gate rolls over by
 * comparing a stored day key with today's and resetting the count. Nothing here increments the
 * count, so callers must pass the new value to setAdsShownCount after each ad.
 */
package compass.renladex.supercompass.compassfree.system;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AdPreferences {

	private static String prefsName = "GALAXY_MUISIC_PLAYER_NEW";    
    private static String keyInstallTime = "TIME_INSTALL";    
    private static String keyOldLoadingTime = "TIME_OLD_LOADING";   
    private static String keyLastFreeAdsShowTime = "LAST_TIME_ADS_FREE_SHOW";   
    private static String keyAdsShownCount = "ADS_NUMBER_SHOW";   
    private static String keyOldDate = "DATE_OLD"; 
    private static String keyWaitingTime = "WAITING_TIME";
    private static String keyFirstAdShowTime = "FIRST_ADS_ASHOW_IN_DAY";
    private static String keyFreeStyleWaitingTime = "WAITING_TIME_SHOW_FREE_STYLE_ADS";
	
	/**
	 * The same-day check uses count < 5, so counts 0 through 4 allow an ad.
	 */
	private static int maxAdsPerDay = 5;	
	/**
	 * 36 * 60 * 60 * 1000 = 129,600,000 ms. This fits in int arithmetic before it widens to long.
	 */
	private static long installWaitMillis = 36 * 60 * 60 * 1000;
	
	public static void saveInstallTime(Context pContext) {
		SharedPreferences sharedPref = pContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		
		// 0 is the default for a missing key, so only the first call stores a time and later calls
		// keep it.
		if(sharedPref.getLong(keyInstallTime, 0) == 0) {
			long currentTime = System.currentTimeMillis();
			
			SharedPreferences.Editor editor = sharedPref.edit();					 		   
			editor.putLong(keyInstallTime, currentTime);
			editor.apply(); 
	        editor.commit();
		}
	}
	
	public static long getInstallTime(Context pContext) {
		SharedPreferences sharedPref = pContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return sharedPref.getLong(keyInstallTime, 0);
	}
	
	public static boolean isInstallWaitOver(Context pContext) {
		long currentTime = System.currentTimeMillis();
		long installTime = getInstallTime(pContext);
		
		// With no install time saved, installTime is 0 and the difference is the whole epoch time,
		// so the wait counts as over.
		if(currentTime - installTime > installWaitMillis)
			return true;
		else
			return false;		
	}
	
	public static void setAdsShownCount(Context pContext, int currentCount) {
		// A count of 1 marks the first ad of the day and stamps its time. The reset in
		// canShowAdsToday passes 0, so it never stamps.
		if(currentCount == 1) {
			saveFirstAdShowTime(pContext);
		}
		
		SharedPreferences sharedPref = pContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sharedPref.edit();		
		
		editor.putInt(keyAdsShownCount, currentCount);
		editor.apply(); 
		editor.commit();
	}
	
	public static void saveFirstAdShowTime(Context pContext) {
		long currentTime = System.currentTimeMillis();
		
		SharedPreferences sharedPref = pContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();		
		
		editor.putLong(keyFirstAdShowTime, currentTime);
		editor.apply(); 
		editor.commit();
	}
	
	public static void setOldDate(Context pContext, String date) {
		SharedPreferences sharedPref = pContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sharedPref.edit();		
		
		editor.putString(keyOldDate, date);
		editor.apply(); 
		editor.commit();
	}
	
	public static void saveLastFreeAdsShowTime(Context pContext) {
		SharedPreferences sharedPref = pContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		long currentTime = System.currentTimeMillis();
		editor.putLong(keyLastFreeAdsShowTime, currentTime);
		editor.apply(); 
		editor.commit();	
	}
	
	public static long getLastFreeAdsShowTime(Context pContext) {
		SharedPreferences sharedPref = pContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return sharedPref.getLong(keyLastFreeAdsShowTime, 0);
	}
	
	public static boolean canShowFreeAds(Context pContext) {
		long currentTime = System.currentTimeMillis();				
		
		// With nothing saved the stored time is 0, so the first free ad passes this check.
		if(currentTime - getLastFreeAdsShowTime(pContext) > 30000) // 30 s waiting time
			return true;
		else
			return false;
	}
	
	public static int getAdsShownCount(Context pContext) {
		SharedPreferences sharedPref = pContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return sharedPref.getInt(keyAdsShownCount, 0);
	}
		
	public static boolean canShowAdsToday(Context pContext) {  
		
		String oldDate = getOldDate(pContext);	
		
		Calendar now = Calendar.getInstance();   // Gets the current date and time
		// Day, zero-based month and year, with separators so that no two dates share a key. The key
		// only has to differ from the saved one for a new day to begin.
		String currentDate = "" + now.get(Calendar.DATE) + "-" + now.get(Calendar.MONTH) + "-" + now.get(Calendar.YEAR);	

		// When no key is saved or the day differs, today's key is stored and the count reset to 0
		// before allowing. Later calls on the same day then reach the else branch.
		if(oldDate.equals("") || (!oldDate.equals(currentDate))) 
		{ 
			AdPreferences.setOldDate(pContext, currentDate);
			AdPreferences.setAdsShownCount(pContext, 0);
			return true;
		} 
		else 
		{
			// Same day: a stored count of 4 allows, and 5 blocks.
			int count = AdPreferences.getAdsShownCount(pContext);
			if(count < maxAdsPerDay){
				return true;
			} else {
				return false;
			}
		}
	}
	
	public static String getOldDate(Context pContext) {
		SharedPreferences sharedPref = pContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// The empty default is what canShowAdsToday treats as no day saved yet.
		return sharedPref.getString(keyOldDate, "");
	}
    
}
