/*
 * Serves as one attach-state listener whose mode, fixed at construction, picks what happens to the
 * target object. Mode 0 registers a ComponentCallbacksOwner's callbacks through the application
 * context on attach and unregisters them on detach. Modes 1 and 4 drop a popup menu's global
 * layout listener on detach. Modes 2 and 3 act on attach. Mode 5 calls e on a compose view at
 * detach unless an ancestor is a pooling container, and any other mode cancels a job on detach.
 * Modes 1, 3, 4 and the fallback remove the listener from the firing view, and mode 2 removes it
 * from its target view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.valnedor.sg.channel8news.R;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int mode;
    public final Object target;

    public AttachStateListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        int i = this.mode;
        Object obj = this.target;
        // On attach, modes 1, 4, 5 and any value outside 0 to 3 do nothing.
        switch (i) {
            case 0: {
                ComponentCallbacksOwner owner = (ComponentCallbacksOwner) obj;
                Context context = view.getContext();
                // The flag turns a second attach without a detach in between into a no-op, so the
                // same callbacks are never registered twice; detach clears it again.
                if (!owner.callbacksRegistered) {
                    context.getApplicationContext().registerComponentCallbacks(owner.componentCallbacks);
                    owner.callbacksRegistered = true;
                }
                return;
            }
            case 1:
                return;
            case 2: {
                View targetView = (View) obj;
                targetView.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap = ViewCompatHelper.weakViews;
                // The listener is removed first, so insets are requested again on the first attach
                // only.
                targetView.requestApplyInsets();
                return;
            }
            case 3:
                // The listener removes itself before the runnable runs, so the runnable fires on
                // the first attach only.
                view.removeOnAttachStateChangeListener(this);
                ((DispatchRunnable) obj).run();
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0: {
                ComponentCallbacksOwner owner = (ComponentCallbacksOwner) obj;
                Context context = view.getContext();
                if (owner.callbacksRegistered) {
                    context.getApplicationContext().unregisterComponentCallbacks(owner.componentCallbacks);
                    owner.callbacksRegistered = false;
                }
                return;
            }
            case 1: {
                CascadingPopupMenu cascadingMenu = (CascadingPopupMenu) obj;
                ViewTreeObserver viewTreeObserver = cascadingMenu.treeObserver;
                // A menu with no captured observer has nothing to unregister, but the listener
                // still removes itself below.
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        // A ViewTreeObserver that is no longer alive throws IllegalStateException
                        // on any call but isAlive, so the view's current observer replaces it
                        // before the listener is removed.
                        cascadingMenu.treeObserver = view.getViewTreeObserver();
                    }
                    cascadingMenu.treeObserver.removeGlobalOnLayoutListener(cascadingMenu.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 2:
            case 3:
                return;
            case 4: {
                StandardPopupMenu standardMenu = (StandardPopupMenu) obj;
                ViewTreeObserver viewTreeObserver = standardMenu.treeObserver;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        standardMenu.treeObserver = view.getViewTreeObserver();
                    }
                    standardMenu.treeObserver.removeGlobalOnLayoutListener(standardMenu.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 5: {
                androidx.compose.ui.platform.a composeView = (androidx.compose.ui.platform.a) obj;
                Iterator it = androidx.core.view.a.b(composeView).iterator();
                // Skip disposal while any ancestor is a pooling container.
                while (it.hasNext()) {
                    ViewParent parent = (ViewParent) it.next();
                    // Ancestors that are not Views carry no tags and are skipped.
                    if (!(parent instanceof View)) {
                        continue;
                    }
                    View parentView = (View) parent;
                    Object tag = parentView.getTag(R.id.is_pooling_container_tag);
                    // A missing tag or a tag that is not a Boolean counts as not pooling.
                    Boolean pooling = tag instanceof Boolean ? (Boolean) tag : null;
                    if (pooling != null ? pooling.booleanValue() : false) {
                        return;
                    }
                }
                // Reached only when no ancestor carries a true pooling tag.
                composeView.e();
                return;
            }
            default: {
                // Mode values with no case of their own end here: the listener removes itself and
                // the job is cancelled with a null cause.
                view.removeOnAttachStateChangeListener(this);
                Cancellable cancellable = (CancellableJob) obj;
                ContextKey jobKey = ContextKeys.JOB_KEY;
                cancellable.cancel(null);
                return;
            }
        }
    }
}
