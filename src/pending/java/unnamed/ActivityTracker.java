/*
 * Keeps one process-wide tracker that hooks into the application's activity lifecycle and holds a
 * boolean foreground state that starts as false. The first call to Companion.getInstance builds
 * the tracker and registers its lifecycleCallbacks object with the Application, so that object
 * receives lifecycle events from then on. Callers add and remove lifecycle listeners and
 * start/stop listeners through methods that lock the target list, so these calls can come from any
 * thread. findActivities reads the shared activities list and returns a filtered copy of it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class ActivityTracker implements ActivityCallbacks {
    /**
     * Set only inside getInstance while holding the class lock; the fast path reads it without the
     * lock.
     */
    public static ActivityTracker instance;
    public static final Companion Companion = new Companion(0);
    public int activityCount;
    public long lastChangeTime;
    public boolean foreground;
    public final kotlinx.coroutines.flow.k foregroundState;
    public final ForegroundFlow foregroundFlow;
    public final Handler handler;
    public final RunnableDispatcher stopRunnable = new RunnableDispatcher(this, 24);
    public final ArrayList activities;
    public final ListenerDispatcher listeners;
    public final ActivityLifecycleCallbacks lifecycleCallbacks;

    public ActivityTracker() {
        // foregroundFlow is derived from this same state object, so both start from false.
        kotlinx.coroutines.flow.k state = StateFlowFactory.create(Boolean.FALSE);
        foregroundState = state;
        foregroundFlow = kotlinx.coroutines.flow.d.d(state);
        // Bound to the main looper, so work posted through it runs on the main thread.
        handler = new Handler(Looper.getMainLooper());
        activities = new ArrayList();
        listeners = new ListenerDispatcher();
        lifecycleCallbacks = new ActivityLifecycleCallbacks(this);
    }

    public final void addCallback(ActivityLifecycleListener callback) {
        // Throws NullPointerException on a null callback before any lock is taken.
        callback.getClass();
        LifecycleCallbackList cb = lifecycleCallbacks;
        // Locks on the list itself, the same monitor removeCallback uses, so an add and a remove
        // cannot interleave.
        synchronized (cb.list) {
            cb.list.add(callback);
        }
    }

    public final void addListener(StartStopListener listener) {
        listener.getClass();
        ListenerDispatcher handler = listeners;
        synchronized (handler.listeners) {
            handler.listeners.add(listener);
        }
    }

    /**
     * Builds a new list in the order of the tracked list; a null predicate matches every activity,
     * so it returns a copy of the whole list.
     */
    public final ArrayList findActivities(ActivityPredicate predicate) {
        ArrayList result = new ArrayList();
        for (Activity activity : (ArrayList<Activity>) activities) {
            if (predicate == null || predicate.apply(activity)) {
                result.add(activity);
            }
        }
        return result;
    }

    public final void removeCallback(ActivityLifecycleListener callback) {
        callback.getClass();
        LifecycleCallbackList cb = lifecycleCallbacks;
        synchronized (cb.list) {
            cb.list.remove(callback);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int unused) {
            this();
        }

        /**
         * Double-checked lazy creation: the first check skips the lock once a tracker exists, and
         * the second check, under the class lock, stops two racing callers from each creating and
         * registering a tracker.
         */
        public static ActivityTracker getInstance(Context context) {
            context.getClass();
            ActivityTracker current = instance;
            if (current != null) {
                return current;
            }
            synchronized (ActivityTracker.class) {
                ActivityTracker existing = instance;
                if (existing != null) {
                    return existing;
                }
                ActivityTracker tracker = new ActivityTracker();
                // Registers on the application context rather than the passed one; the cast
                // requires that context to be an Application.
                Context appContext = context.getApplicationContext();
                appContext.getClass();
                ((Application) appContext).registerActivityLifecycleCallbacks(tracker.lifecycleCallbacks);
                // Assigned only after registration returns, so if registration throws, instance
                // stays null and the next call tries again.
                instance = tracker;
                return tracker;
            }
        }
    }
}
