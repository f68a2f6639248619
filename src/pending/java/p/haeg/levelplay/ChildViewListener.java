/*
 * Watches the ad container for added children and passes each new child to the session's
 * attachView. attachView succeeds only for an active session that has a script and finds a web
 * view it has not seen before. On success, follow-up work is queued on the task scheduler. Removed
 * children are ignored. dispatchChildSet forwards non-empty sets to the session listener, and
 * notifyChildLoaded reports the session's web view to the holder only while the session is active.
 */
package p.haeg.levelplay;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Set;

import unnamed.ChildViewTask;
import unnamed.ViewCallback;

@SuppressWarnings("all")
public class ChildViewListener implements ViewGroup.OnHierarchyChangeListener {

    private final WebViewAdSession owner;

    public ChildViewListener(WebViewAdSession webViewAdSession) {
        this.owner = webViewAdSession;
    }

    @Override
    public void onChildViewAdded(View view, View view2) {
        if (owner.attachView(view2)) {
            TaskScheduler.getInstance().execute(new Task(new ChildViewTask(0, this, view2)));
        }
    }

    @Override
    public void onChildViewRemoved(View view, View view2) {
    }

    private void dispatchChildSet(Set set) {
        // Empty sets are not forwarded. WebViewAdSession.dispatchSet forwards any set.
        if (owner.sessionListener == null || owner.adHolder == null || set.isEmpty()) {
            return;
        }
        owner.sessionListener.onSetChanged(
                new WeakReference<>(owner.webView), owner.adHolder.getLocation(), set);
    }

    private void notifyChildLoaded(View view) {
        // If the session has been ended, the child is neither reported as loaded nor passed to
        // ViewTagger.
        if (!owner.active.get()) {
            return;
        }
        owner.adHolder.onAdLoaded(owner.webView);
        ViewTagger.tagView(view, 10, new ViewCallback(this, 6));
    }

}
