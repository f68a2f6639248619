/*
 * Runnable that performs one of 27 unrelated tasks chosen by an integer kind fixed at
 * construction, and each task casts the single stored target to the type it needs. Most kinds are
 * one-shot callbacks, but three of them keep running. Kind 1 blocks on a reference queue until
 * interrupted, kind 3 reads logcat for as long as its plugin stays enabled, and kind 5 reposts
 * itself on every animation frame while its scroller is active. A kind paired with the wrong
 * target type fails with a ClassCastException only when it runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the case in run; any value other than 0 to 25 reaches the volume handler in the
     * default case.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // volume stays 0 unless the default case finds both a positive current and a positive
        // maximum stream volume; i is the loop index for kind 12.
        float volume = 0.0F;
        int i = 0;
        switch (kind) {
            case 0: {
                FragmentStateAdapter adapter = (FragmentStateAdapter) this.target;
                // The grace flag is cleared before gcFragments runs, so the collection sees the
                // grace period as over.
                adapter.mIsInGracePeriod = false;
                adapter.gcFragments();
                return;
            }
            case 1: {
                EmojiMetadataRepo repo = (EmojiMetadataRepo) this.target;
                // This kind blocks on the reference queue until its thread is interrupted, so it
                // must only run on a thread of its own.
                while (true) {
                    try {
                        while (true) {
                            // remove blocks until a reference is enqueued, so each reference is
                            // cleaned up as soon as the collector queues it.
                            repo.cleanupReference((ResourceWeakReference) ((ReferenceQueue) repo.referenceQueue).remove());
                        }
                    } catch (InterruptedException e) {
                        // InterruptedException clears the thread's interrupt status, so it is set
                        // again here for code further up the thread to see.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 2: {
                AndroidComposeView view = (AndroidComposeView) this.target;
                // Drops any other pending post of this same runnable, so one run resends the event
                // at most once.
                view.removeCallbacks(this);
                MotionEvent lastEvent = view.previousMotionEvent;
                if (lastEvent != null) {
                    int actionMasked = lastEvent.getActionMasked();
                    // Nothing is resent after ACTION_UP (1) or ACTION_HOVER_EXIT (10). After hover
                    // move (7) or hover enter (9) the event is resent as hover move 7, and after
                    // any other action as move 2, using the view's relayout time.
                    if (actionMasked != 10 && actionMasked != 1) {
                        view.sendSimulatedEvent(lastEvent, actionMasked != 7 && actionMasked != 9 ? 2 : 7, view.relayoutTime, false);
                    }
                }
                return;
            }
            case 3:
                // Reads this process's logcat output and forwards each complete entry as a "log" event.
                try {
                    // This first process is never read; it is only kept so it can be destroyed
                    // along with the reader process.
                    Process pruneProcess = new ProcessBuilder().command("logcat", "-P", "").start();
                    // Limits output to this process's id on the main buffer, in long format.
                    String[] logcatArgs = {"logcat", "--pid=" + android.os.Process.myPid(), "-bmain", "-vlong"};
                    Process logcatProcess = new ProcessBuilder().command(logcatArgs).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(logcatProcess.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    // Stays 1 until the first line matching LOG_LINE_PATTERN, which is skipped
                    // entirely, not even appended, and produces no event.
                    int firstLine = 1;
                    // readLine blocks, so these checks run only between lines; Thread.interrupted
                    // also clears the interrupt status it reads.
                    while (((LogForwardingPlugin) this.target).enabled && !Thread.interrupted()) {
                        try {
                            String line = reader.readLine();
                            // Any line containing the same string this case uses as its error-log
                            // tag is dropped before it can be buffered.
                            if (line != null && line.contains("Assurance")) {
                                continue;
                            }
                            if (line != null && LogForwardingPlugin.LOG_LINE_PATTERN.matcher(line).matches()) {
                                if (firstLine != 0) {
                                    firstLine = 0;
                                    continue;
                                }
                                // split drops trailing empty strings, so a buffer of "a\n" gives
                                // one element and is held back, while "a\nb\n" gives two and is
                                // sent. A held-back buffer is not cleared, and the continue also
                                // skips appending the current matching line.
                                String[] lines = builder.toString().split("\n");
                                if (lines.length < 2 ? true : lines[1].equals("")) {
                                    continue;
                                }
                                HashMap map = new HashMap<>();
                                map.put("logline", builder.toString());
                                InboundEvent event = new InboundEvent("log", map);
                                // If this reference yields null, the entry is discarded but the
                                // buffer is still cleared.
                                EventSender listener = (EventSender) ((LogForwardingPlugin) this.target).listener.get();
                                if (listener != null) {
                                    listener.send(event);
                                }
                                builder.setLength(0);
                            }
                            // Null lines, which readLine returns at end of stream, and empty lines
                            // add nothing to the buffer.
                            if (line != null && !line.isEmpty()) {
                                builder.append(line);
                                builder.append("\n");
                            }
                        } catch (Exception ex) {
                            AdobeLogger.logError("Assurance", "AssurancePluginLogForwarder",
                                    "Log forwarding error reading line: " + ex.getLocalizedMessage());
                        }
                    }
                    // Both processes are destroyed once the loop ends; the plugin's forwarding
                    // flag is then reset after the try, whether the loop ended or the processes
                    // failed to start.
                    pruneProcess.destroy();
                    logcatProcess.destroy();
                } catch (Exception ex) {
                    AdobeLogger.logError("Assurance", "AssurancePluginLogForwarder",
                            String.format("Log forwarding error while sending logs: %s", ex.getLocalizedMessage()));
                }
                ((LogForwardingPlugin) this.target).forwarding = false;
                return;
            case 4: {
                PriorityRunnable runnable = (PriorityRunnable) this.target;
                WebViewBridge holder = (WebViewBridge) runnable.holder;
                WebView webView = holder.webView;
                if (webView != null) {
                    // The stored script gets a javascript: prefix so that loadUrl runs it in the
                    // page.
                    String script = "javascript: ".concat((String) runnable.script);
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl(script);
                } else {
                    AdobeLogger.logError("Assurance", "AssuranceWebViewSocket",
                            "WebView is null, unable to execute JS for socket communication.");
                }
                // The script lock is released on both branches, so a missing WebView does not hold
                // up the next script.
                holder.scriptLock.release();
                return;
            }
            case 5: {
                // Scrolls the list by one animation frame and reschedules itself while active.
                ListAutoScroller holder = (ListAutoScroller) this.target;
                PopupListView view = holder.target;
                ScrollRamp scroller = holder.scroller;
                if (holder.active) {
                    // The first run after a start resets the timing: start and last-frame times
                    // become now, the end time becomes -1 (not set yet), and velocity becomes 0.5.
                    if (holder.pendingStart) {
                        holder.pendingStart = false;
                        scroller.getClass();
                        long now = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.endTime = -1L;
                        scroller.lastFrameTime = now;
                        scroller.velocity = 0.5F;
                    }
                    // Stops once an end time is set and now is past end plus timeout, or once the
                    // list can no longer scroll; in both cases nothing is reposted.
                    if (scroller.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.endTime + scroller.timeout || !holder.canScroll()) {
                        holder.active = false;
                    } else {
                        // A pending cancel sends one synthetic ACTION_CANCEL (3) at the current
                        // uptime, so the list drops any touch in progress before scrolling.
                        if (holder.pendingCancel) {
                            holder.pendingCancel = false;
                            long uptimeMillis;
                            MotionEvent event = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(),
                                    uptimeMillis, 3, 0.0F, 0.0F, 0);
                            view.onTouchEvent(event);
                            event.recycle();
                        }
                        // lastFrameTime is 0 only if the start block above never set it, and then
                        // RuntimeErrors.fail is called instead of scrolling.
                        if (scroller.lastFrameTime != 0L) {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float progress = scroller.interpolate(currentTime);
                            long elapsed = currentTime - scroller.lastFrameTime;
                            scroller.lastFrameTime = currentTime;
                            // Elapsed ms times a ramp of 4p minus 4p squared, which is 0 at p = 0
                            // and p = 1 and peaks at 1 when p = 0.5, times the scale. For example,
                            // 16 ms at p = 0.25 gives a ramp of 1 - 0.25 = 0.75, and with scale 10
                            // the list scrolls (int) 120 px.
                            int scrollDelta = (int) (elapsed * (progress * 4.0F + -4.0F * progress * progress) * scroller.scale);
                            holder.recyclerView.scrollListBy(scrollDelta);
                            WeakHashMap viewsBag = ViewCompatHelper.viewMap;
                            // Reposting on the next animation frame keeps the scroll going until
                            // one of the checks above stops it.
                            view.postOnAnimation(this);
                        } else {
                            RuntimeErrors.fail("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 6: {
                InitGate holder;
                holder = (InitGate) this.target;
                // Setup, the finished flag and the callbacks all run under the gate's lock; when
                // isDone is already true the call does nothing.
                synchronized (holder) {
                    if (!((InitGate) this.target).isDone()) {
                        ((InitGate) this.target).prepare();
                        InitGate state = (InitGate) this.target;
                        state.finished = true;
                        // Queued callbacks run on this thread while the lock is still held, and
                        // both lists are cleared only after every callback returns.
                        for (Runnable runnable : (ArrayList<Runnable>) state.callbacks) {
                            runnable.run();
                        }
                        ((InitGate) this.target).pending.clear();
                        ((InitGate) this.target).callbacks.clear();
                    }
                }
                return;
            }
            case 7: {
                DialogFragment holder = (DialogFragment) this.target;
                // Forwards the fragment's dialog to its dismiss listener, which must not be null
                // here.
                holder.mOnDismissListener.onDismiss(holder.mDialog);
                return;
            }
            case 8: {
                PopupListView holder = (PopupListView) this.target;
                holder.cachedDrawable = null;
                holder.drawableStateChanged();
                return;
            }
            case 9: {
                FastScroller holder = (FastScroller) this.target;
                ValueAnimator animator = holder.mShowHideAnimator;
                int animationState = holder.mAnimationState;
                // State 1 has its running animation cancelled first, while state 2 proceeds
                // directly, and any other state is left alone. Both then move to state 3 and
                // animate from the current value to 0 over 500 ms.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                holder.mAnimationState = 3;
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 10: {
                androidx.fragment.app.l0 holder = (androidx.fragment.app.l0) this.target;
                if (!holder.b.isEmpty()) {
                    holder.e();
                }
                return;
            }
            case 11:
                ((FragmentManager) this.target).execPendingActions(true);
                return;
            case 12: {
                ProgressivePeriod holder = (ProgressivePeriod) (ReleaseCallback) this.target;
                SampleBuffer[] items = holder.queues;
                int length = items.length;
                // Every sample buffer is set active; a pending task is cancelled with that
                // buffer's own token before the task and owner references are cleared.
                for (; i < length; i++) {
                    SampleBuffer item = items[i];
                    item.setActive(true);
                    SessionHandle task = item.pendingTask;
                    if (task != null) {
                        task.cancel(item.token);
                        item.pendingTask = null;
                        item.owner = null;
                    }
                }
                ExtractorHolder multi = holder.extractorHolder;
                ContainerExtractor extractor = (ContainerExtractor) multi.secondary;
                // The secondary extractor is released at most once because it is nulled right
                // after, and tertiary is cleared either way.
                if (extractor != null) {
                    extractor.release();
                    multi.secondary = null;
                }
                multi.tertiary = null;
                return;
            }
            case 13:
                ((LoaderReleaseListener) this.target).onLoaderReleased();
                return;
            case 14: {
                ConnectionRecord holder = (ConnectionRecord) this.target;
                KeyArray binders = holder.registry.binders;
                ConnectionEntry entry = holder.entry;
                entry.getClass();
                // Removes the connection keyed by its binder; getClass throws first if the entry
                // is null.
                binders.remove(entry.connection.getBinder());
                return;
            }
            case 15: {
                SessionLifecycleTracker holder = (SessionLifecycleTracker) this.target;
                AnalyticsClient api = holder.api;
                // Only a tracker that is both started and active records a session end, and
                // started is cleared first, so a repeat run does nothing until it is set again.
                if (holder.started && holder.active) {
                    holder.started = false;
                    try {
                        // Milliseconds since the shared static session start time.
                        double elapsed = System.currentTimeMillis() - SessionLifecycleTracker.sessionStartTime;
                        MetaDataBundle metaData = holder.settings;
                        // A session shorter than minSessionLength, or at least sessionTimeout
                        // long, is not recorded, and nothing is sent while the client is disabled.
                        if (elapsed >= metaData.minSessionLength && elapsed < metaData.sessionTimeout && api.enabled) {
                            // Rounds to tenths of a second: 12,345 ms gives 123.45, which rounds
                            // to 123 and then becomes 12.3 s.
                            double seconds = Math.round(elapsed / 1000.0 * 10.0) / 10.0;
                            JSONObject properties = new JSONObject();
                            properties.put("$ae_session_length", seconds);
                            api.tracker.track("$ae_total_app_sessions", 1.0);
                            api.tracker.track("$ae_total_app_session_length", seconds);
                            api.sendEvent("$ae_session", properties, true);
                        }
                    } catch (JSONException exception) {
                        // A JSON failure is only printed, and the flush check below still runs.
                        exception.printStackTrace();
                    }
                    // Depends only on config, so the flush happens even when no session event was
                    // recorded.
                    if (api.config.flushOnBackground) {
                        api.flush();
                    }
                }
                return;
            }
            case 16:
                ((ResultFuture) this.target).complete(Boolean.TRUE);
                return;
            case 17: {
                ObservedItem holder = (ObservedItem) this.target;
                holder.listener.onEvent(holder);
                return;
            }
            case 18:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
            case 19: {
                PausableTimer timer = (PausableTimer) this.target;
                // A timer that is not running is left untouched; a running one is stopped before
                // onTick fires.
                if (timer.running) {
                    timer.stop();
                    timer.onTick();
                }
                return;
            }
            case 20:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 21: {
                ToolbarMenuHost holder = (ToolbarMenuHost) this.target;
                Window.Callback callback = holder.callback;
                Menu menu = holder.getMenu();
                DispatchingMenu menuBuilder;
                // Item-change dispatch is paused only when the menu is a DispatchingMenu, and the
                // finally block resumes it even if menu building throws.
                if (menu instanceof DispatchingMenu) {
                    menuBuilder = (DispatchingMenu) menu;
                } else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If the callback declines to create or to prepare panel 0, the menu is
                    // cleared so that no partly built items remain.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 22: {
                TaskSource source = ((PendingOperation) this.target).source;
                OperationQueue holder = (OperationQueue) source.queue;
                QueuedOperation listener = new SourceOperation(source);
                listener.target = holder;
                holder.listeners.add(listener);
                // The new operation is always queued, but flush runs only when the queue has
                // nothing pending; otherwise the operation waits its turn.
                if (holder.pending == null) {
                    holder.flush();
                }
                return;
            }
            case 23: {
                TaskSource source = ((PendingCall) this.target).source;
                CallQueue holder = (CallQueue) source.queue;
                QueuedCall listener = new SourceCall(source);
                listener.target = holder;
                holder.listeners.add(listener);
                // Same rule as kind 22, applied to the call queue.
                if (holder.pending == null) {
                    holder.flush();
                }
                return;
            }
            case 24:
                ((ResettableController) this.target).reset(0);
                return;
            case 25:
                try {
                    // The returned string is discarded, and any Throwable the call raises is
                    // ignored.
                    WebSettings.getDefaultUserAgent((Context) this.target);
                } catch (Throwable ignored) {}
                return;
            default: {
                VolumeObserver holder = (VolumeObserver) this.target;
                AudioManager audioManager = holder.audioManager;
                // Stream type 3 is the music stream.
                int streamVolume = audioManager.getStreamVolume(3);
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                holder.lock.getClass();
                // Volume is current over max, clamped to 1 and left at 0 when either is 0; for
                // example, 5 of 15 gives 0.333.
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    volume = (float) streamVolume / streamMaxVolume;
                    if (volume > 1.0F) {
                        volume = 1.0F;
                    }
                }
                // pending is cleared first; getAndSet always stores the new volume, but a
                // VolumeUpdate is posted to the view only when that volume differs from the
                // previous one.
                holder.pending.set(false);
                if (((Float) holder.lastVolume.getAndSet(Float.valueOf(volume))).floatValue() != volume) {
                    holder.view.post(new VolumeUpdate(this, volume));
                }
                return;
            }
        }
    }
}
