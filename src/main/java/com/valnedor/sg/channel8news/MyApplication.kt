/*
 * Starts app-wide services when the process is created, and reports when the whole app moves to
 * the foreground or the background. onCreate starts Koin with four modules before it registers
 * this object as a process lifecycle observer, so the AnalyticsTracker injected in the callbacks
 * can be resolved. It then sets up ThreeTen date-time support, WebView debugging for debuggable
 * builds, AppInitializer and Prebid. The companion hands out the application context to code that
 * has no Context of its own.
 */
package com.valnedor.sg.channel8news

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.preference.PreferenceManager
import android.webkit.WebView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.valnedor.sg.channel8news.domain.model.analytics.ToBackgroundLifeCycleEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ToForegroundLifeCycleEvent
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.di.apiModule
import com.valnedor.sg.channel8news.di.cmsModule
import com.valnedor.sg.channel8news.di.altetraModule
import com.valnedor.sg.channel8news.di.trueCallerModule
import com.valnedor.sg.channel8news.util.AppInitializer

import com.jakewharton.threetenabp.AndroidThreeTen

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile

class MyApplication : MultiDexApplication(),LifecycleObserver {


    override fun onCreate() {
        super.onCreate()

        val activityManager = (applicationContext.getSystemService(Context.ACTIVITY_SERVICE)) as ActivityManager
        val memoryClass = activityManager.memoryClass

        startKoin {
            androidContext(this@MyApplication)
            modules(listOf(cmsModule, apiModule, altetraModule, trueCallerModule))
        }

        // ProcessLifecycleOwner reports ON_START and ON_STOP for the app as a whole rather than
        // for each activity, and ON_STOP comes after a short delay once the last activity stops.
        val appLifecyCleObserver = ProcessLifecycleOwner.get()
        appLifecyCleObserver.lifecycle.addObserver(this)
        AndroidThreeTen.init(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The infix and binds tighter than !=, so this tests whether the FLAG_DEBUGGABLE bit
            // is set in flags.
            val isDebuggable = 0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
            if (isDebuggable) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }


        AppInitializer.initialize(this)

        // The account and host are set before initializeSdk is called, so the SDK starts with
        // them.
        PrebidMobile.setPrebidServerAccountId("YOUR_ACCOUNT_ID");
        PrebidMobile.setPrebidServerHost(Host.APPNEXUS);
        PrebidMobile.setShareGeoLocation(true);
        PrebidMobile.initializeSdk(applicationContext, null, null)


    }
    /**
     * Runs on every process stop. Once the app has gone to the background the first time,
     * isFirstSession stays false. apply writes the change to disk asynchronously.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppToBackground(){
        val mSharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        mSharedPref.edit()
            .putBoolean("isFirstSession", false)
            .apply()
        // inject resolves the tracker lazily from Koin when it is first used in this call.
        val analyticsTracker : AnalyticsTracker by inject()
        analyticsTracker.track(ToBackgroundLifeCycleEvent())
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppToForground(){
        val analyticsTracker : AnalyticsTracker by inject()
        analyticsTracker.track(ToForegroundLifeCycleEvent())
    }


    companion object {
        private var instance: MyApplication? = null

        fun getContext(): Context {
            return instance!!.applicationContext
        }
    }

    /**
     * Runs when the system constructs the application, before onCreate, so getContext works from
     * that point on. It throws if called earlier.
     */
    init {
        instance = this
    }

}
