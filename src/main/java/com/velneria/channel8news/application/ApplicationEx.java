/*
 * Application object that, at start-up, builds the image cache, sets up analytics, push and
 * monitoring SDKs, and holds public static fields shared across the app. It also owns the radio
 * lifecycle: playRadio either starts RadioService with a stream URL or, once started, broadcasts
 * the new URL to it, and stopRadio stops the service. The APIManager and the image cache are
 * handed out through synchronized getters.
 */
package com.velneria.channel8news.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.Settings;
import androidx.multidex.MultiDex;

import com.adobe.mobile.Config;
import com.comscore.analytics.comScore;
import com.cyvinex.ssa.SSA;
import com.velneria.channel8news.adapter.APIManager;
import com.velneria.channel8news.util.Const;
import com.velneria.datastorage.Storage;
import com.velneria.image.ImageCache;
import com.valnedor.mobilepushlibrary.MCMobilePush;
import com.valnedor.sg.channel8news.preference.PushListener;
import com.newrelic.agent.android.NewRelic;
import com.fentario.OBSDK.Outbrain;

public class ApplicationEx extends Application{
	public static int CurrentBannerId = -1; //latest news item in display
	public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float screenScale = 0;
    public static float fontScale = 0;
	public static String versionNumber = "";
	public static boolean noInternet = false;
	
	public static int imagesliderHeight_latestnews = 0;
	public static int imagesliderHeight_news = 0;
	public static int imagesliderHeight_bnnews = 0;

	public static int menu_id = 0;
	public static int submenu_id = 0;

    ImageCache imageCache = null;
    
    public int fromMenuId = -1;
    public int fromSubMenuId = -1;
    
    APIManager apimgr = null;
    
    MediaPlayer player = null;
	/**
	 * Non-null from the first playRadio until stopRadio and read by isRadioPlaying, so it tracks
	 * what was requested, not whether audio is actually heard.
	 */
	Intent radioIntent = null;
	private static Context context;

	public static SSA SSA;

	String regId = "";
	String msg = "";

    @Override
    public void onCreate() {
    	super.onCreate();
        // Built outside the try below, so an exception here leaves onCreate instead of being
        // ignored.
        SSA = new SSA(this, "https://sg-config.sensic.net/sg1-ssa-android.json");
        imageCache = new ImageCache(this);
        try {
           	//comScore plugin
            comScore.setAppContext(this.getApplicationContext());
        	//OutBrain plugin
        	Outbrain.register(this, "OUTBRAIN_PARTNER_KEY_PLACEHOLDER");
        	//Adobe plugin
			Config.setContext(this.getApplicationContext());
			// enables Analytics logging, which prints all Analytics messages in LogCat at DEBUG level using the "com.adobe.mobile" tag
			Config.setDebugLogging(true);
			// send life cycle data automatically
			Config.collectLifecycleData();

			//Valnedor Mobile Push plugin
			initPushSDK();
            // Set only after the push set-up, so getAppContext returns null before this runs, or
            // if an earlier call in the block throws.
            context = getApplicationContext();

			//NewRelic
			NewRelic.withApplicationToken("NEWRELIC_APP_TOKEN_PLACEHOLDER").start(this);
                  
        }catch (Exception e) {}

    }

	public static Context getAppContext() {
		return  context;
	}

    private static final int RADIOSTATUS_PLAY = 0;
    private static final int RADIOSTATUS_PAUSE = 0;
    
    int radioStatus = RADIOSTATUS_PAUSE;
    
	/**
	 * Synchronized with stopRadio so the test and the assignment of radioIntent cannot interleave.
	 * A running service gets the URL by broadcast, and RadioService swaps players only when that
	 * URL differs from the current one.
	 */
	public synchronized void playRadio(String streamingurl) {
		if(radioIntent != null) { //radio is still playing
			Intent start = new Intent(Const.EVENT_RADIO_START);
			start.putExtra(Const.DATA_RADIO_STREAMINGURL, streamingurl);
			sendBroadcast(start);
		}else{ //radio is not started yet
			radioIntent = new Intent(this, RadioService.class);        
			radioIntent.putExtra(Const.DATA_RADIO_STREAMINGURL, streamingurl);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				startForegroundService(radioIntent);
				startService(radioIntent);
			} else {
				startService(radioIntent);
			}
		}
	}
	
	public synchronized void stopRadio() {
		if(radioIntent != null)
			stopService(radioIntent);
		radioIntent = null;
	}
	
	public boolean isRadioPlaying() {
		return radioIntent != null;
	}
	
	/**
	 * Built on first request under the instance lock, so all callers share one APIManager.
	 */
	public synchronized APIManager getAPIManager() {
		if(apimgr == null)
			apimgr = new APIManager(this);
		return apimgr;
	}
    
    public synchronized ImageCache getImageCache() {
		return imageCache;
	}
    
	/**
	 * A missing setting counts as 0, so the result is then false.
	 */
	public boolean isAirplaneModeOn() {
	    return Settings.System.getInt(getContentResolver(), 
	            Settings.System.AIRPLANE_MODE_ON, 0) != 0;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	/**
	 * Initialises the push SDK with its listener, then requests a registration ID only when the
	 * storage helper reports play services available.
	 */
	private void initPushSDK() {
		MCMobilePush.getInstance().init(this, new PushListener());
		boolean isSupported = Storage.playServicesAvailable(this);

		if(isSupported){
			Storage.getRegisterationID(this);
		}
	}
}
