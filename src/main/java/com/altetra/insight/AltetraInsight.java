/*
 * Provides one shared analytics entry point: init builds a single instance from the application
 * context, holding a tracking database, a network helper, a single-thread scheduled executor and
 * the dispatch settings. newTracker hands that database and executor to each Tracker. dispatch
 * builds a Dispatcher over the same database and executor with the current user agent, then calls
 * report. Every public static method except init and getDefaultUserId checks that init ran first
 * and throws IllegalStateException otherwise. A map keyed by tracker id lets one call leave
 * parameters that a later call takes exactly once.
 */
package com.altetra.insight;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.altetra.android.analytics.NetworkAssistant;
import com.altetra.android.analytics.TrackingDatabase;
import com.altetra.android.analytics.policy.DispatchMode;
import com.altetra.android.analytics.policy.NetworkRestriction;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class AltetraInsight {
    private static final int DEFAULT_DISPATCH_PERIOD = 300;
    /**
     * A single-thread executor, so tasks submitted by trackers and dispatchers run one at a time
     * in submission order.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private final DispatchTask dispatchTask = new DispatchTask();
    /**
     * Built without a looper argument, so it posts to the looper of the thread that constructs the
     * instance, which is the thread calling init.
     */
    private final Handler dispatchHandler = new Handler();
    /**
     * Seconds between scheduled dispatches; zero or less makes scheduleDispatch post nothing.
     */
    private int dispatchPeriod = DEFAULT_DISPATCH_PERIOD;

    private static AltetraInsight instance;
    private static final String SDK_USER_AGENT = "cx-sdk-insight/3.1.11";
    private static final String TAG = AltetraInsight.class.getSimpleName();

    public static void init(Context context) {
        // Each call replaces the shared instance; trackers created earlier keep the database and
        // executor they were given.
        instance = new AltetraInsight(context.getApplicationContext());
    }

    public static Tracker newTracker(String siteId) {
        throwIfUninitialized();
        if (TextUtils.isEmpty(siteId)) {
            throw new IllegalArgumentException("siteId must not be empty or null");
        }
        // Every tracker shares the one database and executor, so all of them write to the same
        // store.
        final Tracker tracker = new Tracker(instance.context, instance.database, instance.executor, siteId);
        return tracker;
    }

    private final Context context;

    private final TrackingDatabase database;
    private String userAgent;
    private DispatchMode dispatchMode = DispatchMode.ONLINE;
    private NetworkRestriction networkRestriction = NetworkRestriction.NONE;

    private final NetworkAssistant network;

    private Map<String, Map<String, String>> afterTheFactEvents = new HashMap<>();

    private AltetraInsight(Context context) {
        this.context = context;
        // The SDK name comes first, then a space, then the WebView or system user agent.
        this.userAgent = SDK_USER_AGENT + ' ' + getDefaultUserAgent(context);

        this.database = new TrackingDatabase(context);
        this.network = new NetworkAssistant(context);
    }

    static Map<String, String> findAfterTheFactEvent(String trackerId) {
        // remove both returns and deletes the entry, so each reported map is handed out once; it
        // is null when nothing was stored or the map was already taken.
        return instance.afterTheFactEvents.remove(trackerId);
    }

    static void reportAfterTheFactEvent(String trackerId, Map<String, String> params) {
        // put replaces any earlier map for the same tracker id that was not yet taken.
        instance.afterTheFactEvents.put(trackerId, params);
    }

    public static NetworkRestriction getNetworkRestriction() {
        throwIfUninitialized();
        return instance.networkRestriction;
    }

    public static DispatchMode getDispatchMode() {
        throwIfUninitialized();
        return instance.dispatchMode;
    }

    public static void setUserAgent(String userAgent) {
        throwIfUninitialized();
        instance.userAgent = userAgent;
    }

    public static void setNetworkRestriction(NetworkRestriction networkRestriction) {
        throwIfUninitialized();
        instance.networkRestriction = networkRestriction;
    }

    public static void setDispatchMode(DispatchMode dispatchMode) {
        throwIfUninitialized();
        instance.dispatchMode = dispatchMode;
    }

    private static void setDispatchPeriod(int dispatchPeriodInSeconds) {
        throwIfUninitialized();
        instance.dispatchPeriod = dispatchPeriodInSeconds;
        // Rescheduling drops any pending task and counts the new period from now.
        instance.scheduleDispatch();
    }

    public static void dispatch() {
        throwIfUninitialized();
        try {
            // A new Dispatcher is built on each call with the user agent current at that moment,
            // so setUserAgent only affects later dispatches.
            final Dispatcher dispatcher = new Dispatcher(instance.database, instance.executor, instance.userAgent);
            dispatcher.report();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    static void requestDispatch() {
        // Dispatches only when the network helper says the connection is not restricted under the
        // current restriction; otherwise nothing happens.
        if (!instance.network.isRestricted(instance.networkRestriction)) {
            dispatch();
        }
    }

    private void scheduleDispatch() {
        try {
            dispatchHandler.removeCallbacks(dispatchTask);
            if (dispatchPeriod > 0) {
                // The period is converted to milliseconds; the default of 300 posts the task
                // 300000 ms later. Removing callbacks first keeps at most one task pending.
                dispatchHandler.postDelayed(dispatchTask, dispatchPeriod * 1000);
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    private class DispatchTask implements Runnable {
        @Override
        public void run() {
            // Each post runs once and goes through requestDispatch, so scheduled dispatches also
            // honour the network restriction.
            requestDispatch();
        }
    }

    static String getDefaultUserAgent(Context context) {
        String userAgent;
        try {
            userAgent = new WebView(context).getSettings().getUserAgentString();
        } catch (Exception ex) {
            // If constructing the WebView or reading its settings throws, the JVM http.agent
            // property is used instead.
            userAgent = System.getProperty("http.agent");
        }
        return userAgent;
    }

    private static void throwIfUninitialized() {
        if (instance == null) {
            throw new IllegalStateException("The SDK is not initialized! Make sure to call init before calling other methods.");
        }
    }

    public static String getDefaultUserId(Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Pads the id to 16 characters. A 14-character id gives remainingZeros 2, so the format
        // becomes "%02d%s" and 0 prints as "00" ahead of the id. Ids of 16 or more characters are
        // returned unchanged.
        final int remainingZeros = 16 - androidId.length();
        if (remainingZeros > 0) {
            return String.format("%0" + remainingZeros + "d%s", 0, androidId);
        }
        return androidId;
    }
}
