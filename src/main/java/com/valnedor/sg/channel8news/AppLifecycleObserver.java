/*
 * Tracks the app moving between foreground and background. When New Relic is enabled, each onStart
 * may log a hot-start breadcrumb; every onStart then starts Adobe lifecycle tracking, refreshes
 * the geo-region coordinator held by MainApp, and launches a coroutine that calls
 * resetBackgroundFlag. Each onStop stores went_to_background as true in shared preferences. The
 * coordinator field must already be injected into MainApp, or onStart throws.
 */
package com.valnedor.sg.channel8news;

import android.content.Context;
import android.os.SystemClock;

import com.adobe.marketing.mobile.MobileCore;
import com.valnedor.sg.channel8news.content.model.SDKConfigType;
import com.valnedor.sg.channel8news.content.repository.GeoRegionStartupCoordinator;
import com.valnedor.sg.channel8news.utils.SDKConfigUtilsKt;
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils;
import com.newrelic.agent.android.NewRelic;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AppStartTracker;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {

    public final MainApp app;
    public AppLifecycleObserver(MainApp app) {
        this.app = app;
    }

    // 事件接收
    @Override
    public final void onStart(LifecycleOwner owner) {
        // Calling getClass() on the argument throws NullPointerException for a null owner, so it
        // serves as a null check; the context below gets the same check.
        owner.getClass();

        MainApp application = app;
        Context context = application.getApplicationContext();
        context.getClass();

        if (SDKConfigUtilsKt.isSDKConfigEnabled(context, SDKConfigType.NEWRELIC)) {
            // Locking the tracker makes the warm check, the timestamp writes and the flag update
            // one step when two starts overlap.
            synchronized (AppStartTracker.Instance) {
                // 非首次回到前台时记录热启动
                if (AppStartTracker.isWarm) {
                    AppStartTracker.startTimeMs = SystemClock.elapsedRealtime();
                    AppStartTracker.resumeTimeMs = 0L;
                    AppStartTracker.isForeground = true;
                    NewRelic.recordBreadcrumb("AppHotStartBegin", MapsKt.mapOf(new Pair[]{new Pair<String, String>("launchType", "hot"), new Pair<String, Long>("timestampMs", AppStartTracker.startTimeMs)}));
                }
                // Set after the check, so a start counts as hot only once an earlier onStart, or
                // other code, has already set the flag.
                AppStartTracker.isWarm = true;
            }
        }
        // Runs whether or not New Relic is enabled, and passes no extra context data to the Adobe
        // lifecycle call.
        MobileCore.lifecycleStart(null);

        GeoRegionStartupCoordinator geoRegionStartupCoordinator = application.geoRegionStartupCoordinator;
        // If injection has not set the field, the uninitialized-property error names it; the throw
        // after it is never reached.
        if (geoRegionStartupCoordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("geoRegionStartupCoordinator");
            throw null;
        }
        geoRegionStartupCoordinator.refresh();

        // Launched on the default dispatcher in the app scope, so onStart returns without waiting
        // for the reset to finish.
        BuildersKt.launch(application.getScope(), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ResetBackgroundFlagKt.resetBackgroundFlag(continuation));
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // This single write runs each time the app leaves the foreground.
        SharedPreferenceUtils.INSTANCE.saveBoolean("went_to_background", true);
    }
}
