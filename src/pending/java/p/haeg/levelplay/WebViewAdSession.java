/*
 * Follows one ad WebView at a time inside an ad holder's container. It injects a script taken from
 * the settings, opens a message channel, and reports page readiness, entries, locations and sets
 * to a SessionListener. bindAdHolder, a hierarchy event or onWebViewChanged finds a WebView and
 * acceptWebView records it. attachWebView then either loads right away or, when delayed, polls
 * document readiness on the executor with growing delays. Injection and later steps run as posted
 * SessionRunnable tasks. The public fields and the active, destroyed and processing flags are
 * shared with BridgeEventListener and ChildViewListener, and executor futures are kept so that
 * reset and destroy can cancel them.
 */
package p.haeg.levelplay;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallbackDispatcher2;
import unnamed.DelayedIntentLauncher;
import unnamed.SafeBrowsingCallback;
import unnamed.ScriptResultCallback;
import unnamed.SessionRunnable;
import unnamed.SessionTask;
import unnamed.BooleanTask;
import unnamed.ViewTask;

@SuppressWarnings("all")
public class WebViewAdSession {

    // ── Fields ──────────────────────────────────────────────────────────

    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4);
    /**
     * Holds the futures returned by executor.schedule. resetSession, destroy and the session-end
     * callback cancel and clear them.
     */
    public final List<Future<?>> pendingTasks = new ArrayList<>();
    public WebViewClientProvider clientProvider;
    /**
     * Drives nextBackoff. Each block of 20 attempts moves one step further along backoffIntervals.
     */
    public int attemptCount = 0;
    /**
     * Index into delayIntervals for nextDelay. It keeps growing, but reads are capped at the last
     * entry, and resetSession sets it back to 0.
     */
    public int delayIndex = 0;
    public WebView webView;
    /**
     * False after destroy or session end. resetSession sets it back to true.
     */
    public final AtomicBoolean active = new AtomicBoolean(true);
    /**
     * acceptWebView also sets this when it switches views. injectScript then clears it and skips
     * that one injection.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Set by handleMessage. While it is true, injectScript does nothing.
     */
    public final AtomicBoolean processing = new AtomicBoolean(false);
    public AdHolder adHolder;
    /**
     * Null or empty makes dispatchView and attachView refuse every view.
     */
    public String scriptSource;
    public SessionListener sessionListener;
    public WebMessagePort messagePort;
    public WebMessagePort remotePort;
    public final AdFormat adFormat;
    public HierarchyWatcher hierarchyListener;
    /**
     * Chosen at construction. When true, attachWebView polls document readiness instead of loading
     * immediately.
     */
    public final boolean delayed;
    /**
     * Limits message-channel creation retries to 5. resetPorts sets it back to 0.
     */
    public int portRetryCount = 0;
    /**
     * Set by checkAndSchedule. destroy cancels it without interrupting it.
     */
    public ScheduledFuture<?> timeoutTask;

    /**
     * Created once per session, so attachHierarchyListener wraps the same listener instance every
     * time.
     */
    public final ViewGroup.OnHierarchyChangeListener childListener = new ChildViewListener(this);
    public final BridgeEventCallback bridgeListener = new BridgeEventListener(this);

    // ── Constructor ─────────────────────────────────────────────────────

    public WebViewAdSession(SessionListener sessionListener, AdFormat adFormat, boolean z) {
        this.sessionListener = sessionListener;
        this.adFormat = adFormat;
        this.delayed = z;
    }

    // ── Public API ──────────────────────────────────────────────────────

    public void startSession() {
        // resetSession(false) keeps the current scriptSource and only resets flags, futures and
        // counters.
        resetBridge(true);
        resetSession(false);
    }

    public void restart() {
        // The script is cleared and reloaded before dispatchView, because dispatchView rejects an
        // empty scriptSource.
        resetSession(true);
        loadScript();
        SessionListener sessionListener2 = this.sessionListener;
        if (sessionListener2 != null) {
            sessionListener2.onRestart();
        }
        dispatchView(webView);
    }

    public void destroy() {
        // Nulling the listener first turns the dispatch and notify methods into no-ops for any
        // task that is still finishing.
        sessionListener = null;
        active.set(false);
        destroyed.set(true);
        processing.set(false);

        for (int i = 0; i < pendingTasks.size(); i++) {
            if (pendingTasks.get(i) != null) {
                pendingTasks.get(i).cancel(true);
            }
        }

        // The timeout is cancelled without interrupt and only while it is still pending. The other
        // futures are cancelled with interrupt.
        if (timeoutTask != null && !timeoutTask.isDone()) {
            timeoutTask.cancel(false);
        }
        pendingTasks.clear();
        executor.shutdownNow();

        if (adHolder != null && adHolder.getContainer() != null) {
            if (hierarchyListener != null) {
                hierarchyListener.release();
                hierarchyListener = null;
            }
            adHolder.getContainer().setOnHierarchyChangeListener(null);
        }
        resetBridge(true);
        adHolder = null;
    }

    public final void resetPorts() {
        try {
            if (messagePort != null) {
                // The callback is removed before closing, so no further messages reach
                // BridgeMessageCallback. Each close has its own guard, so a failure on one port
                // still lets the other close, and the finally block resets the retry count in
                // every case.
                messagePort.setWebMessageCallback(null);
                try {
                    messagePort.close();
                } catch (Exception ignored) {
                }
                messagePort = null;
            }
            if (remotePort != null) {
                try {
                    remotePort.close();
                } catch (Exception ignored) {
                }
                remotePort = null;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        } finally {
            portRetryCount = 0;
        }
    }

    public boolean dispatchSet(Set<String> set) {
        // Returns false when there is no listener or no holder. Otherwise it returns the
        // listener's own result.
        if (sessionListener == null || adHolder == null) {
            return false;
        }
        return sessionListener.onSetChanged(
                new WeakReference<>(webView), adHolder.getLocation(), set);
    }

    public boolean dispatchView(WebView webView) {
        // TextUtils.isEmpty treats both null and "" as missing.
        if (!active.get() || TextUtils.isEmpty(scriptSource)) {
            return false;
        }
        return attachWebView(webView);
    }

    public void bindAdHolder(AdHolder adHolder2) {
        this.adHolder = adHolder2;
        // The script is loaded before the banner check, so the guard below sees the fresh value.
        loadScript();
        // Only the banner format installs the hierarchy listener and searches for a web view right
        // away. Other formats rely on later calls to attachView or onWebViewChanged.
        boolean z = AdFormat.BANNER == this.adFormat;
        if (z) {
            attachHierarchyListener();
            if (active.get() && scriptSource != null
                    && adHolder2.getContainer() != null && adHolder2.isAttached()) {
                WebView find = WebViewFinder.find(adHolder2.getContainer());
                if (find != null) {
                    // Example: a banner session that is active, has a script and an attached
                    // container with a WebView first notifies the holder and the listener of the
                    // load. Only then does it attach, and the notification happens even if
                    // acceptWebView later declines because it already holds that view.
                    notifyAdLoaded(find);
                    attachWebView(find);
                }
            }
        }
    }

    public boolean attachView(View view) {
        if (view == null || !active.get() || TextUtils.isEmpty(scriptSource)) {
            return false;
        }
        // A null result from WebViewFinder makes acceptWebView return false.
        return attachWebView(WebViewFinder.find(view));
    }

    public WebView getWebView() {
        return webView;
    }

    // ── View / watcher methods ──────────────────────────────────────────

    public void onWebViewChanged(WebView webView2) {
        // Acts only on a different non-null view while active. It resets state but keeps the
        // script, notifies the load, then dispatches the view.
        if (canHandle(webView2)) {
            resetSession(false);
            notifyAdLoaded(webView2);
            dispatchView(webView2);
        }
    }

    public final boolean canHandle(WebView webView2) {
        if (this.active.get() && webView2 != null) {
            WebView current = this.webView;
            if (current == null || !current.equals(webView2)) {
                return true;
            }
        }
        return false;
    }

    public final void attachHierarchyListener() {
        // adHolder must be non-null here because it is dereferenced without a check.
        if (adHolder.getContainer() == null) {
            return;
        }
        HierarchyWatcher hierarchyWatcher = this.hierarchyListener;
        // The previous watcher is released before it is replaced, so only one watcher wraps
        // childListener at a time.
        if (hierarchyWatcher != null) {
            hierarchyWatcher.release();
        }
        this.hierarchyListener = HierarchyWatcher.create(childListener);
        adHolder.getContainer().setOnHierarchyChangeListener(null);
        adHolder.getContainer().setOnHierarchyChangeListener(this.hierarchyListener);
    }

    // ── Session lifecycle ───────────────────────────────────────────────

    public final void resetSession(boolean z) {
        // True also drops the script, so attach paths refuse until loadScript runs again. The web
        // view, the ports and timeoutTask are left untouched.
        if (z) {
            this.scriptSource = null;
        }
        this.active.set(true);
        this.destroyed.set(false);
        this.processing.set(false);
        int i = 0;
        while (i < this.pendingTasks.size()) {
            this.pendingTasks.get(i).cancel(true);
            i++;
        }
        this.pendingTasks.clear();
        this.attemptCount = 0;
        this.delayIndex = 0;
        // The listener is told last, after every flag and counter has been reset.
        if (this.sessionListener != null) {
            this.sessionListener.onReset();
        }
    }

    private void releaseSession(boolean z) {
        if (this.clientProvider != null) {
            if (this.webView != null) {
                // The provider's WebViewClient is put back on the view before the provider is
                // released.
                this.webView.setWebViewClient(this.clientProvider.getWebViewClient());
            }
            this.clientProvider.release();
            this.clientProvider = null;
        }
        if (this.webView == null) {
            return;
        }
        // The view is kept for re-evaluation only when the caller asks for it and the stored
        // user-agent version is 85 or higher. Otherwise the reference is dropped.
        if (z && isSdkSupported()) {
            scheduleEvaluate();
        } else {
            this.webView = null;
        }
    }

    // ── WebView attachment ──────────────────────────────────────────────

    public final boolean attachWebView(WebView webView2) {
        if (!acceptWebView(webView2)) {
            return false;
        }
        if (this.delayed) {
            // Example: on the first delayed attach after a reset, delayIndex is 0. The check is
            // scheduled as attempt 0 after delayIntervals[0] milliseconds.
            scheduleDelayedCheck(webView2, 0, nextDelay());
        } else {
            scheduleLoad(webView2);
        }
        return true;
    }

    public final boolean acceptWebView(WebView webView2) {
        if (webView2 == null) {
            return false;
        }
        // There are three cases. With no view held, the new one is taken. With a different view
        // held, the bridge is reset, destroyed is set so the next injection is skipped once,
        // processing is cleared and the view is swapped. With the same view held, it returns
        // false, so nothing is scheduled twice.
        if (this.webView == null) {
            this.webView = webView2;
        } else if (!this.webView.equals(webView2)) {
            resetBridge(false);
            this.destroyed.set(true);
            this.processing.set(false);
            this.webView = webView2;
        } else {
            return false;
        }
        return true;
    }

    public final void resetBridge(boolean z) {
        ThreadRunner.post(new BooleanTask(5, this, z));
    }

    // ── Load scheduling ─────────────────────────────────────────────────

    public final void scheduleLoad(WebView webView2) {
        ThreadRunner.post(new SessionRunnable(this, 1));
    }

    // ── Scheduling internals ────────────────────────────────────────────

    public final void scheduleDelayedCheck(WebView webView2, int i, int i2) {
        // Attempts above 20 stop the polling, so one view gets at most 21 checks (attempts 0
        // through 20). Nothing is scheduled once the executor is shut down.
        if (webView2 == null || i > 20L || this.executor.isShutdown()) {
            return;
        }
        ScheduledFuture schedule = this.executor.schedule(new ViewTask(this, webView2, i, 1), i2, TimeUnit.MILLISECONDS);
        this.pendingTasks.add(schedule);
    }

    private void checkDocumentReady(WebView webView2, int i) {
        if (!this.active.get() || webView2 == null || this.destroyed.get()) {
            return;
        }
        // The script yields true once head or body has child nodes. evaluateJavascript returns the
        // result as JSON text, so a boolean arrives as "true".
        webView2.evaluateJavascript("(document.head && document.head.childNodes.length > 0 || document.body && document.body.childNodes.length > 0)", new ValueCallbackAdapter<>(s -> onDocumentChecked(webView2, i, s)));
    }

    private void onDocumentChecked(WebView webView2, int i, String str) {
        // Anything other than "true", including null, schedules the next attempt with the next,
        // possibly longer, delay.
        if (str != null && str.equalsIgnoreCase("true")) {
            scheduleLoad(webView2);
        } else {
            scheduleDelayedCheck(webView2, i + 1, nextDelay());
        }
    }

    private void scheduleCheck(WebView webView2, int i) {
        ThreadRunner.post(new ViewTask(this, webView2, i, 0));
    }

    public final void scheduleEvaluate() {
        if (this.webView == null) {
            return;
        }
        ThreadRunner.post(new SessionRunnable(this, 2));
    }

    public final int nextDelay() {
        int i = this.delayIndex;
        int[] iArr = RetryPolicy.delayIntervals;
        // Example with a three-entry table: successive calls read entries 0, 1, 2, 2, 2… because
        // the index is capped at the last entry.
        int min = Math.min(i, iArr.length - 1);
        this.delayIndex++;
        return iArr[min];
    }

    public final long nextBackoff() {
        // attemptCount / 20L is long division, so floor does not change it. Attempts 0–19 read
        // entry 0, attempts 20–39 read entry 1, and so on, capped at the last entry.
        double floor = Math.floor(this.attemptCount++ / 20L);
        int[] iArr = RetryPolicy.backoffIntervals;
        return iArr[Math.min(Double.valueOf(floor).intValue(), iArr.length - 1)];
    }

    public final void scheduleRetry(long j) {
        if (this.executor.isShutdown()) {
            return;
        }
        // The retry runs after j milliseconds. The future is recorded so resetSession and destroy
        // can cancel it.
        ScheduledFuture schedule = this.executor.schedule(new SessionRunnable(this, 0), j, TimeUnit.MILLISECONDS);
        this.pendingTasks.add(schedule);
    }

    public final void scheduleTask() {
        if (this.executor.isShutdown()) {
            return;
        }
        // Runs on the executor with no delay, and is still recorded so it can be cancelled.
        ScheduledFuture schedule = this.executor.schedule(new SessionRunnable(this, 5), 0L, TimeUnit.MILLISECONDS);
        this.pendingTasks.add(schedule);
    }

    private void scheduleSetup() {
        ThreadRunner.post(new SessionRunnable(this, 3));
    }

    private void scheduleTimeout() {
        ThreadRunner.post(new SessionRunnable(this, 4));
    }

    public final void scheduleSendMessage(String str) {
        ThreadRunner.post(new DelayedIntentLauncher(25, this, str));
    }

    // ── Script & web view management ────────────────────────────────────

    private void runScript() {
        injectScript();
    }

    public final void injectScript() {
        // The skip clears destroyed even when only processing was set.
        if (this.destroyed.get() || this.processing.get()) {
            this.destroyed.set(false);
            return;
        }
        if (this.webView != null && this.active.get()) {
            // DOM storage and JavaScript are enabled right before evaluation, because the injected
            // script runs through evaluateJavascript.
            this.webView.getSettings().setDomStorageEnabled(true);
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.evaluateJavascript(this.scriptSource, new ValueCallbackAdapter<>(new ScriptResultCallback(this, 1)));
        }
    }

    private void releaseWebView() {
        resetPorts();
        this.webView = null;
    }

    private void closePorts() {
        View view = this.webView;
        // A missing or detached view cannot answer the page call, so the ports and the view are
        // released at once.
        if (view == null || !view.isAttachedToWindow()) {
            resetPorts();
            this.webView = null;
            return;
        }
        // The flag starts false. markReady sets it, and checkAndReset clears the ports and the
        // view only while it is still false.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.webView.evaluateJavascript("window.closePort();", new ValueCallbackAdapter<>(new SafeBrowsingCallback(1, this, atomicBoolean)));
        TaskScheduler.getInstance().scheduleDelayed(new DelayedIntentLauncher(24, this, atomicBoolean), 1000L);
    }

    private void markReady(AtomicBoolean atomicBoolean, String str) {
        atomicBoolean.set(true);
        TaskScheduler.getInstance().execute(new Task(new SessionTask(this, 2)));
    }

    private void checkAndReset(AtomicBoolean atomicBoolean) {
        if (!atomicBoolean.get()) {
            resetPorts();
            this.webView = null;
        }
    }

    // ── Bridge & message handling ───────────────────────────────────────

    private void openMessageChannel() {
        if (this.webView == null || !this.active.get() || this.destroyed.get()) {
            return;
        }
        WebMessagePort[] createWebMessageChannel = this.webView.createWebMessageChannel();
        // Fewer than two ports counts as a failure. Such failures are retried every 100 ms, up to
        // 5 times.
        if (createWebMessageChannel != null && createWebMessageChannel.length >= 2) {
            // Old ports are closed before the new pair is stored, which also resets portRetryCount
            // to 0.
            resetPorts();
            this.messagePort = createWebMessageChannel[0];
            this.remotePort = createWebMessageChannel[1];
            // The remote end is handed to the page with the "ge_request" message. The local end
            // receives replies on the main-thread dispatcher.
            this.webView.postWebMessage(new WebMessage("ge_request", new WebMessagePort[]{this.remotePort}), Uri.EMPTY);
            this.messagePort.setWebMessageCallback(new BridgeMessageCallback(this), new DispatchExecutor(ThreadType.MAIN));
        } else if (this.portRetryCount < 5) {
            this.portRetryCount++;
            TaskScheduler.getInstance().schedule(new Task(new SessionTask(this, 1)), 100L, TimeUnit.MILLISECONDS);
        }
    }

    private void requestEntries() {
        try {
            if (this.webView != null && this.active.get() && !this.destroyed.get()) {
                this.webView.evaluateJavascript("window.getEntries();", new ValueCallbackAdapter<>(new ScriptResultCallback(this, 0)));
            }
        } catch (Exception ignored) {
        }
    }

    private void sendMessage(String str) {
        // Blank strings and inactive sessions skip the dispatch.
        if (!WebViewFinder.isBlank(str) && this.active.get()) {
            TaskScheduler.getInstance().execute(new Task(new CallbackDispatcher2(26, this, str)));
        }
        // The backoff retry is scheduled in every case, and each call moves attemptCount forward.
        scheduleRetry(nextBackoff());
    }

    public final void handleMessage(String str) {
        try {
            if (this.webView == null || !this.active.get() || this.destroyed.get() || this.sessionListener == null) {
                return;
            }
            // Set before parsing, so injectScript skips while a message is being handled.
            this.processing.set(true);
            applyUserAgent(this.webView);
            // Example: '{"location":"a","entries":[…]}' leads to onPageReady("a", true) and queues
            // the array. A missing payload or the literal "null" leads to onPageReady(null, true).
            if (str != null && !str.equalsIgnoreCase("null")) {
                JSONObject jSONObject = new JSONObject(str);
                String optString = jSONObject.optString("location", "");
                this.sessionListener.onPageReady(new WeakReference<>(this.webView), optString, true);
                JSONArray optJSONArray = jSONObject.optJSONArray("entries");
                if (optJSONArray != null) {
                    TaskScheduler.getInstance().execute(new Task(new CallbackDispatcher2(27, this, optJSONArray)));
                }
            } else {
                this.sessionListener.onPageReady(new WeakReference<>(this.webView), null, true);
            }
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        } finally {
            // finally runs even after the early return and after a JSON error, so checkAndSchedule
            // follows every call.
            checkAndSchedule();
        }
    }

    private void dispatchEntries(JSONArray jSONArray) {
        // Skipped when there is no listener or holder, for example after destroy.
        if (sessionListener == null || adHolder == null) {
            return;
        }
        sessionListener.onEntries(
                new WeakReference<>(webView), adHolder.getLocation(), jSONArray);
    }

    private void dispatchLocation(String str) {
        if (sessionListener == null || adHolder == null) {
            return;
        }
        sessionListener.onMessage(
                new WeakReference<>(webView), adHolder.getLocation(), str);
    }

    public final void notifyAdLoaded(Object obj) {
        AdHolder adHolder2 = this.adHolder;
        // The holder is notified before the listener. Each is null-checked on its own.
        if (adHolder2 != null) {
            adHolder2.onAdLoaded(obj);
        }
        SessionListener sessionListener2 = this.sessionListener;
        if (sessionListener2 != null) {
            sessionListener2.onAdLoaded();
        }
    }

    private void notifySessionEvent() {
        SessionListener sessionListener2 = this.sessionListener;
        if (sessionListener2 != null) {
            sessionListener2.onSessionEvent();
        }
    }

    private void dispatchReady(String str) {
        if (str == null || !this.active.get() || this.webView == null || this.sessionListener == null) {
            return;
        }
        // The page is reported ready with no location and false. The string is then queued as a
        // one-element set.
        this.sessionListener.onPageReady(new WeakReference<>(this.webView), null, false);
        HashSet hashSet = new HashSet();
        hashSet.add(str);
        TaskScheduler.getInstance().execute(new Task(new CallbackDispatcher2(28, this, hashSet)));
    }

    private void dispatchSetLegacy(Set set) {
        if (sessionListener == null || adHolder == null) {
            return;
        }
        sessionListener.onSetChanged(
                new WeakReference<>(webView), adHolder.getLocation(), set);
    }

    // ── Utilities ───────────────────────────────────────────────────────

    public final void loadScript() {
        // The value may be null or empty, and either one disables the attach paths.
        this.scriptSource = StateFactory.INSTANCE.getSettings().getScriptSource();
    }

    public final void applyUserAgent(WebView webView2) {
        // Only the first user agent seen is stored. Later views do not replace it.
        if (!UserAgentStore.INSTANCE.hasUserAgent() && webView2 != null) {
            UserAgentStore.INSTANCE.setUserAgent(webView2.getSettings().getUserAgentString());
        }
    }

    public final boolean isSdkSupported() {
        // isSdkSupported and the re-evaluation decisions above depend on this stored string.
        return WebViewFinder.getMajorVersion(UserAgentStore.INSTANCE.getUserAgent()) >= 85;
    }

    public final void checkAndSchedule() {
        // Nothing happens while the engine is paused or no view is held.
        if (Engine.INSTANCE.isPaused() || this.webView == null) {
            return;
        }
        // Supported versions get an immediate executor task. Others get a zero-delay retry, and
        // both paths record their future.
        if (isSdkSupported()) {
            scheduleTask();
        } else {
            scheduleRetry(0L);
        }
        // A 2-second follow-up task is scheduled after either path, and its future replaces the
        // timeoutTask reference.
        this.timeoutTask = TaskScheduler.getInstance().scheduleFuture(new Task(new SessionTask(this, 0)), 2L, TimeUnit.SECONDS);
    }

}
