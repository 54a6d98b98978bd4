/*
 * Application object that holds process-wide references to the game app, renderer and activity, so
 * recreated views can reuse them. It saves and loads GameOption through a private file, and it
 * forwards ad and store requests to the current activity. GameRenderer and GameView fill the game
 * app and renderer slots on first creation and read them back after that.
 */
package renladex.supercompass.compassfree;

import android.app.Application;
import android.content.Context;

import renladex.supercompass.compassfree.frame.GameApp;
import renladex.supercompass.compassfree.frame.GameOption;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class CompassApp extends Application
{
	GameApp m_gameApp = null;
	
	CompassActivi m_activity = null;
	
	GameRenderer m_game_renderer = null;
	
	public GameOption m_option;
	
	public CompassApp()
	{
		m_option = new GameOption();
		
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
	} 

	@Override
	public void onTerminate()
	{
		super.onTerminate();
		

	}
	
	public void LoadData()
	{
		LoadGameSlot();	
	}
	
	public void SaveData()
	{
		SaveGameSlot();
	}
	
	private void SaveGameSlot() 
	{
		FileOutputStream fo;
		
		DataOutputStream dos;
		
		try
		{			
			// MODE_PRIVATE replaces the file's contents on each save. Any exception from opening
			// or writing is caught and ignored.
			fo = openFileOutput("save_file.bin", Context.MODE_PRIVATE);
			dos = new DataOutputStream(fo);			
			
			m_option.save(dos);
			dos.close();
		} 
		catch (Exception e) 
		{
		}
	}

	private void LoadGameSlot() 
	{
		FileInputStream fi;
		
		DataInputStream dis;
		
		try
		{
			fi = openFileInput("save_file.bin");
			
			// An empty file leaves m_option as the constructor built it. A missing file makes
			// openFileInput throw, which the catch ignores.
			if(fi.available()==0)
			{
			}else
			{
				dis = new DataInputStream(fi);
				m_option.load(dis);
			}
			fi.close();

		} 
		catch (Exception e) 
		{
		}
	}
	
	public void SetGameApp(GameApp gameApp)
	{
		m_gameApp = gameApp;
	}
	public GameApp GetGameApp()
	{
		return m_gameApp;
	}
	
	public void SetGameRenderer(GameRenderer game_renderer)
	{
		m_game_renderer = game_renderer;
	}
	public GameRenderer GetGameRenderer()
	{
		return m_game_renderer;
	}
	
	public void SetActivity(CompassActivi activity)
	{
		m_activity = activity;
	}
	public CompassActivi GetActivity()
	{
		return m_activity;
	}
	
	public void OnShowAdView()
	{
		// Each forwarder needs SetActivity to have been called first, because m_activity starts
		// null.
		m_activity.OnShowAdView(); 
	}
	
	public void OnHideAdView()
	{
		m_activity.OnHideAdView();
	}
	
	public void OnActivateAdView()
	{
		m_activity.OnActivateAdView();
	}

	public void OnOpenGoogleMarket()
	{
		m_activity.OnOpenGoogleMarket();
	}
	
	public void OnLoadInterstitialAd()
	{
		m_activity.OnLoadInterstitialAd();
	}
	
	public void OnShowInterstitialAd()
	{
		m_activity.OnShowInterstitialAd();
	}
}
