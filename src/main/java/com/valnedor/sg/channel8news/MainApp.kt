/*
 * Application entry point that, on each process start, first resets the shared cold-start timing
 * record under its lock and then, once Hilt has injected the fields, sets up the WebView pool,
 * preferences, Adobe MobileCore with its extensions, time-zone data and the SDKs that stored
 * config flags switch on. A startup-time tracker is attached only when its flag is set and the
 * process is in the foreground. The timing reset comes before super.onCreate(), and every use of
 * injected fields comes after it. The memory callbacks hand WebViewPool work to the main-thread
 * scope.
 */
package com.valnedor.sg.channel8news

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.media.internal.MediaExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.MibeFen
import com.booking.perfsuite.startup.AppStartTimeProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.repository.GeoRegionStartupCoordinator
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.utils.NetworkMonitor
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.WebViewPool
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import tv.melsadex.sdk.MelsadexSDK
import javax.inject.Inject
import unnamed.ActivityCallbacks
import com.adobe.marketing.mobile.services.Log as AdobeLogger
import unnamed.MibeFenInitListener
import unnamed.AppServiceProvider
import unnamed.AppStartTracker
import unnamed.StartupTimeReporter
import java.util.LinkedHashMap

@HiltAndroidApp
class MainApp : Hilt_MainApp(), AppServiceProvider {
    /**
     * Hilt fills this during super.onCreate(), so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mixPanelRepository: MixPanelRepository
    @Inject
    lateinit var geoRegionStartupCoordinator: GeoRegionStartupCoordinator

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Main.immediate runs a
     * launched block at once when the caller is already on the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        // Set in the constructor, so MainApp.instance exists before onCreate, but its injected
        // fields are not usable until super.onCreate() returns.
        instance = this
    }

    private val sharedResource: Any by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Any() }

    override fun onCreate() {
        // Reset cold-start timing state
        synchronized(AppStartTracker.lock) {
            // The reset runs under AppStartTracker.lock, so other code that takes the lock sees
            // either the old record or a fully cleared one, never a mix. elapsedRealtime also
            // counts time spent in deep sleep.
            AppStartTracker.processStartElapsed = SystemClock.elapsedRealtime()
            AppStartTracker.firstActivityCreated = false
            AppStartTracker.firstActivityCreatedAt = 0L
            AppStartTracker.firstFrameAt = 0L
            AppStartTracker.firstFrameReported = false
            AppStartTracker.wentToBackground = false
            AppStartTracker.contentShown = false
            AppStartTracker.contentShownAt = 0L
            AppStartTracker.startReported = false
            AppStartTracker.startReportedAt = 0L
            AppStartTracker.startAborted = false
            AppStartTracker.launchSource = null
        }
        super.onCreate()

        val isPerfSuiteEnabled = applicationContext.isSDKConfigEnabled(SDKConfigType.NEWRELIC)
        if (isPerfSuiteEnabled) {
            val startupTimeProvider = StartupTimeReporter()
            val processInfo = ActivityManager.RunningAppProcessInfo()
            // Fills processInfo.importance for this process; launches that are not foreground get
            // no tracker.
            ActivityManager.getMyMemoryState(processInfo)
            // Only track launches that start in the foreground
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val uptimeMillis = SystemClock.uptimeMillis()
                // For example, a process that started 90000 ms before now gives 90000 > 60000, so
                // the provider's timestamp is used; one that started 2000 ms before now uses
                // processStartUptime.
                val processStartUptime = Process.getStartUptimeMillis()
                // A process started long before now was pre-warmed, so use the provider's timestamp instead
                val startUptime =
                    if (uptimeMillis - processStartUptime > 60000L) AppStartTimeProvider.appCreationUptimeMillis else processStartUptime
                // This tracker is registered only in the foreground branch; ActivityCallbacks at
                // the end of onCreate is registered every time.
                registerActivityLifecycleCallbacks(
                    com.booking.perfsuite.startup.AppStartupTimeTracker(this, startUptime, startupTimeProvider),
                )
            }
        }

        // The onLowMemory and onTrimMemory callbacks below later clear or shrink this pool.
        WebViewPool.init(this)

        SharedPreferenceUtils.init(this)   // Init prefs at startup
        // MobileCore needs the Application before any events are dispatched or extensions are
        // registered.
        MobileCore.setApplication(this)

        val appId: String? = NativeConstant.ADOBE_APP_ID
        if (appId == null) {
            AdobeLogger.error("MobileCore", "MobileCore", "configureWithAppID failed - appId is null.")
        } else {
            // This builds by hand the configuration request event that carries config.appId. When
            // the app ID is null, only an error is logged and no configuration is sent.
            val configuration: HashMap<String, Any?> = hashMapOf("config.appId" to appId)

            val configUpdateEvent = Event.Builder(
                "Configure with App ID",
                "com.adobe.eventType.configuration",
                "com.adobe.eventSource.requestContent",
            ).setEventData(configuration).build()

            MobileCore.dispatchEvent(configUpdateEvent)
        }

        // The empty callback throws away the ID; the call only asks the SDK to fetch it.
        Identity.getExperienceCloudId { }

        // To log level
        val level: LoggingMode? = LoggingMode.DEBUG
        if (level == null) {
            AdobeLogger.error("MobileCore", "MobileCore", "setLogLevel failed - mode is null")
        } else {
            // This sets DEBUG verbosity for SDK logging on every build.
            MobileCore.logLevel = level
        }

        // Register Adobe extensions
        val extensions = listOf<Class<out Extension>>(
            AnalyticsExtension::class.java,
            UserProfileExtension::class.java,
            MediaExtension::class.java,
            IdentityExtension::class.java,
            LifecycleExtension::class.java,
            SignalExtension::class.java,
            AssuranceExtension::class.java,
        )
        // The completion callback is empty, so onCreate does not wait for registration to finish.
        MobileCore.registerExtensions(extensions) { }

        // Install the time-zone rules loader once per process
        AndroidThreeTen.init(this)

        if (applicationContext.isSDKConfigEnabled(SDKConfigType.APP_HARBR)) {
            val mibeFenKey = NativeConstant.APP_HARBR_KEY
            // Runs only when the APP_HARBR flag is set, and the builder takes the key from
            // NativeConstant.
            val apsSdkConfiguration = AHSdkConfiguration.Builder(mibeFenKey).build()
            val mibeFenInitListener: MibeFenInitListener = MibeFenInitListener()
            MibeFen.initialize(
                /* context= */ applicationContext,
                /* configuration= */ apsSdkConfiguration,
                /* listener= */ mibeFenInitListener,
            )
        }

        if (applicationContext.isSDKConfigEnabled(SDKConfigType.OUTBRAIN)) {
            try {
                // Any Exception from configure is caught and dropped, so the rest of onCreate
                // still runs.
                MelsadexSDK.configure(
                    applicationContext,
                    NativeConstant.OUT_BRAIN_KEY,
                )
            } catch (e: Exception) {
            }
        }

        // Uses an injected field, so it must stay after super.onCreate().
        mixPanelRepository.initializeSuperProperties()

        // Fires when the whole app comes to the foreground or goes to the background, not per
        // activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))

        registerActivityLifecycleCallbacks(ActivityCallbacks)
    }

    companion object {
        lateinit var instance: MainApp

        /**
         * A process-wide map that keeps its entries in insertion order.
         */
        val appCache = LinkedHashMap<String, Any?>()
    }

    /**
     * Called to indicate to your app that memory is low.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        // When called on the main thread, the immediate dispatcher starts WebViewPool.clear()
        // before launch returns.
        this.scope.launch { WebViewPool.clear() }
    }

    /**
     * Shrinks the WebView pool when the system asks the app to trim memory.
     * @param i the memory trim level
     */
    override fun onTrimMemory(i: Int) {
        super.onTrimMemory(i)
        when (i) {
            // Levels not listed here, such as TRIM_MEMORY_BACKGROUND, leave the pool unchanged.
            TRIM_MEMORY_RUNNING_LOW, TRIM_MEMORY_RUNNING_CRITICAL,
            TRIM_MEMORY_UI_HIDDEN, TRIM_MEMORY_MODERATE, TRIM_MEMORY_COMPLETE,
            -> {
                // Keep a single pooled WebView
                this.scope.launch { WebViewPool.shrinkTo(1) }
            }
        }
    }
}
