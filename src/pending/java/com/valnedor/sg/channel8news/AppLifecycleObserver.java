package com.valnedor.sg.channel8news;

import android.content.Context;
import android.os.SystemClock;

import com.adobe.marketing.mobile.MobileCore;
import com.valnedor.sg.channel8news.content.model.SDKConfigType;
import com.valnedor.sg.channel8news.content.repository.GeoRegionStartupCoordinator;
import com.valnedor.sg.channel8news.utils.SDKConfigUtilsKt;
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils;
import com.newrelic.agent.android.NewRelic;

import kotlin.Pair;

import unnamed.AppStartTracker;
import unnamed.CoroutineBuilders;
import unnamed.LifecycleCallbacks;
import unnamed.hs2;
import unnamed.i65;
import unnamed.p36;

/**
 * Observes app-wide lifecycle changes, recording hot starts and refreshing geo region when the app
 * comes to the foreground.
 */
public final class AppLifecycleObserver implements LifecycleCallbacks {

    public final MainApp app;
    public AppLifecycleObserver(MainApp app) {
        this.app = app;
    }

    // 事件接收
    @Override
    public final void onStart(p36 owner) {
        // getClass() throws NullPointerException for a null owner, acting as a non-null check.
        owner.getClass();

        MainApp application = app;
        Context context = application.getApplicationContext();
        context.getClass();

        if (SDKConfigUtilsKt.isSDKConfigEnabled(context, SDKConfigType.NEWRELIC)) {
            // Locking on the tracker keeps the warm flag and the timestamps consistent with each
            // other.
            synchronized (AppStartTracker.Instance) {
                // 非首次回到前台时记录热启动
                if (AppStartTracker.isWarm) {
                    // isWarm is false on the first onStart, so the cold launch is not reported as
                    // a hot start. Every later onStart resets the timer here.
                    AppStartTracker.startTimeMs = SystemClock.elapsedRealtime();
                    AppStartTracker.resumeTimeMs = 0L;
                    AppStartTracker.isForeground = true;
                    NewRelic.recordBreadcrumb("AppHotStartBegin", kotlin.collections.b.f(new Pair[]{new Pair<String, String>("launchType", "hot"), new Pair<String, Long>("timestampMs", AppStartTracker.startTimeMs)}));
                }
                AppStartTracker.isWarm = true;
            }
        }
        MobileCore.lifecycleStart(null);

        GeoRegionStartupCoordinator geoRegionStartupCoordinator = application.geoRegionStartupCoordinator;
        // If injection has not set the field, i65.g is called with the field name and throw null
        // raises NullPointerException.
        if (geoRegionStartupCoordinator == null) {
            i65.g("geoRegionStartupCoordinator");
            throw null;
        }
        geoRegionStartupCoordinator.refresh();

        CoroutineBuilders.launch(application.scope, hs2.a, null, new MainApp$onCreate$1$onStart$1(2, null), 2);
    }

    @Override
    public final void onStop(p36 owner) {
        // Persisted so the next start can tell the app had gone to the background.
        SharedPreferenceUtils.INSTANCE.saveBoolean("went_to_background", true);
    }
}
