/*
 * Polls a tracked view's on-screen visibility every 150 ms on the main thread and passes the
 * visible vertical span to a callback. Each run of the poll task reads the view's local visible
 * rectangle. If the view is attached and at least partly visible, the run reports that rectangle's
 * top and bottom; otherwise it reports nothing. The task re-posts itself only while it is still
 * the poller's pollTask, so replacing or clearing that field ends the loop after the run that is
 * current.
 */
package tv.melsadex.sdk.internal;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import org.jetbrains.annotations.NotNull;

import unnamed.ViewabilityCallback;

public final class ViewabilityPoller {

    @NotNull
    public final ViewabilityCallback callback;

    @NotNull
    public final Handler handler;
    /**
     * Setting this field to null or to a new task stops the current loop after its next run.
     */
    public ViewabilityPollTask pollTask;

    @NotNull
    public final TrackedView view;

    @NotNull
    private static final String LOG_TAG = "ViewabilityPolling";

    static {
        new Companion(0);
    }

    public static final class ViewabilityPollTask implements Runnable {

        @NotNull
        public final ViewabilityPoller owner;

        public ViewabilityPollTask(@NotNull ViewabilityPoller owner) {
            this.owner = owner;
        }

        @Override // java.lang.Runnable
        public final void run() {
            VisibleRange range;
            try {
                ViewabilityCalculator viewabilityCalculator = ViewabilityCalculator.INSTANCE;
                View view = this.owner.view;
                Rect rect = new Rect();
                // getLocalVisibleRect returns false when no part of the view is on screen. Both
                // that case and a detached view produce no callback for this run.
                if (!view.getLocalVisibleRect(rect) || !view.isAttachedToWindow()) {
                    range = null;
                } else {
                    int width = view.getMeasuredWidth();
                    int height = view.getMeasuredHeight();
                    Rect rect2 = new Rect();
                    if (view.getLocalVisibleRect(rect2)) {
                        int i = rect2.top;
                        int i2 = rect2.bottom;
                        // Top and bottom are in the view's own coordinates. For example, a
                        // 400-px-tall view whose upper 100 px are scrolled off reports (100, 400).
                        range = new VisibleRange(i, i2);
                    } else {
                        range = null;
                    }
                }
                if (range != null) {
                    this.owner.callback.invoke(range);
                }
            } catch (Exception e) {
                // A failure is logged and polling still continues, so one bad run does not stop
                // the loop.
                LogInstrumentation.e(ViewabilityPoller.LOG_TAG, "Error in viewability polling", e);
            }
            // Keep polling only while this task is still the active one.
            if (this.owner.pollTask == this) {
                // 150 ms between runs gives roughly six or seven checks per second.
                this.owner.handler.postDelayed(this, 150L);
            }
        }
    }

    public ViewabilityPoller(@NotNull TrackedView view, @NotNull ViewabilityCallback callback) {
        this.view = view;
        this.callback = callback;
        // The handler is bound to the main looper, so every run, including the view calls inside
        // it, executes on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
