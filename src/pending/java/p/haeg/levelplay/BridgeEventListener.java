/*
 * Handles bridge events for one WebViewAdSession by reading and changing that session's public
 * fields directly. When a session ends, it marks the session inactive and destroyed, cancels and
 * clears its executor futures, shuts the executor down and detaches the hierarchy watcher. After
 * that it either drops the web view and stops the result on the TaskScheduler, or schedules a
 * re-evaluation. Location and URI events go to the session's send path as strings. Retry requests
 * are queued about 10 ms later.
 */
package p.haeg.levelplay;

import android.net.Uri;

import java.util.concurrent.TimeUnit;

import unnamed.CallbackDispatcher;

@SuppressWarnings("all")
public class BridgeEventListener implements BridgeEventCallback {

    private final WebViewAdSession owner;

    public BridgeEventListener(WebViewAdSession webViewAdSession) {
        this.owner = webViewAdSession;
    }

    @Override
    public void onSessionEnded(SessionResult sessionResult) {
        // The flags change before the futures are cancelled, so checks such as checkDocumentReady
        // and injectScript see the session as finished.
        this.owner.active.set(false);
        this.owner.destroyed.set(true);
        for (int i = 0; i < this.owner.pendingTasks.size(); i++) {
            if (this.owner.pendingTasks.get(i) != null) {
                this.owner.pendingTasks.get(i).cancel(true);
            }
        }
        this.owner.pendingTasks.clear();
        // After shutdownNow, scheduleRetry, scheduleTask and scheduleDelayedCheck return early
        // because each of them checks isShutdown.
        this.owner.executor.shutdownNow();
        if (this.owner.adHolder != null && this.owner.adHolder.getContainer() != null) {
            if (this.owner.hierarchyListener != null) {
                this.owner.hierarchyListener.release();
                this.owner.hierarchyListener = null;
            }
            this.owner.adHolder.getContainer().setOnHierarchyChangeListener(null);
        }
        // Re-evaluation needs a web view and a stored user-agent major version of 85 or higher.
        // Otherwise the view reference is dropped and a non-null result is stopped.
        if (this.owner.webView == null || !this.owner.isSdkSupported()) {
            this.owner.webView = null;
            if (sessionResult != null) {
                TaskScheduler.getInstance().stop(sessionResult);
                return;
            }
            return;
        }
        this.owner.scheduleEvaluate();
    }

    @Override
    public void onLocationReceived(String str) {
        this.owner.scheduleSendMessage(str);
    }

    @Override
    public void onUriReceived(Uri uri) {
        // A null URI is ignored. Location strings are forwarded without a check.
        if (uri != null) {
            this.owner.scheduleSendMessage(uri.toString());
        }
    }

    @Override
    public void onRetryRequested() {
        TaskScheduler.getInstance().schedule(new Task(new CallbackDispatcher(this, 28)), 10L, TimeUnit.MILLISECONDS);
    }

    private void resetAndRelease() {
        // Order matters here. The listener gets onRelease before it is nulled, so the
        // resetSession(true) call at the end, which clears scriptSource, no longer reaches onReset
        // on it.
        if (this.owner.clientProvider != null) {
            this.owner.clientProvider.release();
            this.owner.clientProvider = null;
        }
        if (this.owner.sessionListener != null) {
            this.owner.sessionListener.onRelease();
        }
        this.owner.sessionListener = null;
        this.owner.adHolder = null;
        this.owner.resetSession(true);
    }

}
