/*
 * Settings screen built from the compass_preference XML. It hides the option to show direction
 * text in English unless the language mode is one of six listed, and it opens the privacy policy
 * in a browser when that entry is clicked. AppSystem is told about creation, destruction and the
 * back key.
 */
package renladex.supercompass.compassfree.activi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;

import compass.renladex.supercompass.compassfree.system.AppSystem;

import renladex.supercompass.compassfree.R;
import renladex.supercompass.compassfree.frame.GameApp;

public class PreferenceActivi extends PreferenceActivity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppSystem.onCreateActivity(this);
		
		addPreferencesFromResource(R.xml.compass_preference);
		
		set_listener_view_privacy_policy();
		
		// Runs after addPreferencesFromResource, because the preferences it looks up must already
		// exist.
		remove_preference_text_to_english();
	}
	
	void remove_preference_text_to_english()
	{
		int language_mode = GameApp.get_language_mode();
		
		// the option is kept only for the non-English language modes
		switch(language_mode)
		{
		case GameApp.HAN_MODE:
		case GameApp.JPN_MODE:
		case GameApp.DEU_MODE:
		case GameApp.FRA_MODE:
		case GameApp.ITA_MODE:
		case GameApp.ESP_MODE:
			break;
		default:
			// These key strings must match the keys in the preference XML.
			PreferenceCategory category = (PreferenceCategory)findPreference("category_option_key");
			CheckBoxPreference checkBoxPref = (CheckBoxPreference)findPreference("option_dir_text_to_english");
			category.removePreference(checkBoxPref);
			break;
		}
	}
	
	/**
	 * The listener returns true to mark the click as handled.
	 */
	void set_listener_view_privacy_policy()
	{
		Preference pref = findPreference("key_view_privacy_policy");

		Preference.OnPreferenceClickListener listener = new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference pref)
			{
				view_privacy_policy();

				return true;
			}
		};

		pref.setOnPreferenceClickListener(listener);
	}
	
	void view_privacy_policy()
	{
		open_url("http://privacy_policy");
	}
	
	
	void open_url(String url)
	{
		if(!url.startsWith("http://") && !url.startsWith("https://"))
			url = "http://" + url;

		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
		startActivity(browserIntent);
	}
	
	protected void onResume()
	{
		super.onResume();		
	}

	protected void onPause()
	{		
		super.onPause();
	}

	protected void onDestroy()
	{
		AppSystem.onDestroyActivity();
		
		super.onDestroy();
	}
	
	public void onBackPressed()
	{
		AppSystem.onBackKey();

		super.onBackPressed();
	}
}
