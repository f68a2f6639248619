/*
 * Keeps a single static tracker that writes each tracked event as a row in the local tracking
 * database and, in ONLINE mode, hands the pending rows to EventReporter when the network
 * restriction allows. init must run first; the other public static methods throw
 * IllegalStateException until it has. Shared parameters (usi, sid, res and any added through set)
 * are merged beneath each event's own values. The environment, dispatch mode and restriction are
 * read at call time, so the setters only affect later events.
 */
package com.altetra.android.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.altetra.android.analytics.policy.DispatchMode;
import com.altetra.android.analytics.policy.Environment;
import com.altetra.android.analytics.policy.NetworkRestriction;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.Map;

@Instrumented
public final class Tracker {

	private static final String TAG = Tracker.class.getSimpleName();
	/**
	 * Seconds between scheduled dispatches; scheduleDispatch multiplies by 1000, so 300 becomes a
	 * 300000 ms delay.
	 */
	private static final int DEFAULT_DISPATCH_PERIOD = 300;

	/**
	 * Each init call replaces this instance, and all static methods act on whichever instance is
	 * current.
	 */
	private static Tracker tracker;
	private Context context;
	private Map<String, String> params;
	private String userAgent;
	private TrackingDatabase database;
	private NetworkAssistant network;
	private DispatchMode dispatchMode;
	private NetworkRestriction networkRestriction;
	private int dispatchPeriod = DEFAULT_DISPATCH_PERIOD;
	private Environment environment;

	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so init must run on a
	 * thread that has one, and DispatchTask runs on that thread.
	 */
	private Handler dispatchHandler;
	private DispatchTask dispatchTask = new DispatchTask();

	private Tracker(Context context, String customerId, DispatchMode dispatchMode, NetworkRestriction networkRestriction, Environment environment) {
		this.dispatchHandler = new Handler();

		this.context = context;
		this.dispatchMode = dispatchMode;
		this.networkRestriction = networkRestriction;
		this.environment = environment;

		// A temporary WebView is created only to read the default user agent string, which is
		// later passed to EventReporter.
		WebView webView = new WebView(context);
		WebSettings settings = webView.getSettings();
		this.userAgent = settings.getUserAgentString();
		this.database = new TrackingDatabase(context);
		this.network = new NetworkAssistant(context);

		this.params = new HashMap<>();
		// These defaults go into every event, but in trackEvent an event's own keys override them.
		this.params.put("usi", getUsi(context));
		this.params.put("sid", customerId);
		this.params.put("res", getScreenResolution(context));
	}

	/**
	 * Dispatches all the pending events that are stored in the database to the server.
	 */
	public static void dispatch() {
		throwIfUninitialized();
		try {
			// Exceptions from reporting are logged here and not propagated; only the uninitialized
			// check can throw to the caller.
			new EventReporter(tracker.database, tracker.userAgent).report();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	/**
	 * Gets a property for this tracker instance.
	 */
	public static String get(String name) {
		throwIfUninitialized();
		return tracker.params.get(name);
	}

	private static String getScreenResolution(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Produces width by height in pixels, for example 1080x1920.
		return String.format("%dx%d", metrics.widthPixels, metrics.heightPixels);
	}

	private static String getUsi(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Initializes and setup the tracker.
	 *
	 * @param dispatchMode       Settings for the default behavior for dispatching events.
	 * @param networkRestriction Restrict which types of network connections will allow dispatching.
	 *                           Set to {@link NetworkRestriction#NONE} for no restrictions.
	 */
	public static Tracker init(Context context, String customerId, DispatchMode dispatchMode, NetworkRestriction networkRestriction, Environment environment) {
		if (TextUtils.isEmpty(customerId)) {
			throw new IllegalArgumentException("customerId must not be empty or null");
		}

		// The static field is assigned before the ONLINE check because requestDispatch reaches the
		// network helper through it.
		tracker = new Tracker(context.getApplicationContext(), customerId, dispatchMode, networkRestriction, environment);

		// In ONLINE mode, events already stored from earlier runs are sent right away if the
		// network allows.
		if (dispatchMode == DispatchMode.ONLINE) {
			tracker.requestDispatch();
		}

		return tracker;
	}

	private void scheduleDispatch() {
		try {
			// Removing first keeps at most one pending DispatchTask; a period of zero or less just
			// cancels the pending one.
			dispatchHandler.removeCallbacks(dispatchTask);
			if (dispatchPeriod > 0) {
				dispatchHandler.postDelayed(dispatchTask, dispatchPeriod * 1000);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	/**
	 * Sets a property for this tracker instance.
	 */
	public static void set(String name, String value) {
		throwIfUninitialized();
		tracker.params.put(name, value);
	}

	public static void setDispatchMode(DispatchMode dispatchMode) {
		throwIfUninitialized();
		tracker.dispatchMode = dispatchMode;
	}

	private static void setDispatchPeriod(int seconds) {
		throwIfUninitialized();
		tracker.dispatchPeriod = seconds;
		tracker.scheduleDispatch();
	}

	public static void setEnvironment(Environment environment) {
		throwIfUninitialized();
		tracker.environment = environment;
	}

	/**
	 * Sets the external user id (that is a user id from another system)
	 */
	public static void setExternalUserId(String externalUserId) {
		// Length is checked before initialization, so a null id throws NullPointerException and a
		// 41-character id throws IllegalArgumentException even before init.
		if (externalUserId.length() > 40) {
			throw new IllegalArgumentException("40 characters max length");
		}
		throwIfUninitialized();
		tracker.params.put("eid", externalUserId);
	}

	/**
	 * Sets the external user id type. Should be short.
	 */
	public static void setExternalUserType(String externalUserType) {
		// Same ordering as setExternalUserId, with an 11-character type rejected.
		if (externalUserType.length() > 10) {
			throw new IllegalArgumentException("10 characters max length");
		}
		throwIfUninitialized();
		tracker.params.put("eit", externalUserType);
	}

	public static void setNetworkRestriction(NetworkRestriction networkRestriction) {
		throwIfUninitialized();
		tracker.networkRestriction = networkRestriction;
	}

	protected static void throwIfUninitialized() {
		if (tracker == null) {
			throw new IllegalStateException("The tracker is not initialized! " +
					"Make sure to call init before calling other methods.");
		}
	}

	/**
	 * Stores the event into the database.
	 * If {@link DispatchMode#ONLINE} has been chosen, the stored event is also dispatched.
	 *
	 * @param event the event to be stored in the database.
	 */
	public static void trackEvent(Map<String, String> event) {
		throwIfUninitialized();

		// Copies the shared parameters so that an event's keys win for this row only; an event
		// carrying sid, for example, replaces the customer id just here.
		Map<String, String> params = new HashMap<>(tracker.params);
		params.putAll(event);

		try {
			// The no-argument withTime stamps the row with the current local time and offset.
			ContentValues values = new EventValuesBuilder(tracker.environment).withParams(params).withTime()
					.build(tracker.context);
			// On first use this creates the events table through TrackingDatabase.onCreate.
			SQLiteDatabase mDatabase = tracker.database.getWritableDatabase();
			if(!(mDatabase instanceof SQLiteDatabase)){
			mDatabase.insert(TrackingDatabase.Tables.EVENTS, null, values);
			}else{
				SQLiteInstrumentation.insert(mDatabase, TrackingDatabase.Tables.EVENTS, null, values);
			}
			// The row is stored before dispatch is attempted, so a restricted network leaves it
			// queued for a later dispatch.
			if (tracker.dispatchMode == DispatchMode.ONLINE) {
				tracker.requestDispatch();
			}
		} catch (Exception e) {
			// Encoding, database and dispatch errors are logged and not rethrown to the caller.
			Log.e(TAG, e.getMessage(), e);
		}
	}

	protected void requestDispatch() {
		// Reads the static instance's network helper and restriction, not this object's fields; a
		// restricted or disconnected network skips the dispatch and leaves events stored.
		if (!tracker.network.isRestricted(tracker.networkRestriction)) {
			dispatch();
		}
	}

	/**
	 * Posted by scheduleDispatch; it runs once per posting and does not post itself again.
	 */
	private class DispatchTask implements Runnable {

		@Override
		public void run() {
			requestDispatch();
		}
	}
}
