/*
 * Runnable that carries four untyped slots and a kind code, and performs one of four deferred
 * actions when run. These actions are closing a cascading menu and acting on a submenu item,
 * binding media into a MediaView that is still reachable, removing a browser-service subscription,
 * or dispatching an insets-animation start and starting its animator. The two constructors fill
 * the slots in different orders, so the constructor used decides where each argument lands.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.urbanairship.iam.assets.AirshipCachedAssets;
import com.urbanairship.iam.view.MediaView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DeferredTask2 implements Runnable {
    /**
     * Each run case casts the slots to its own types, so a kind that does not match its arguments
     * fails with ClassCastException.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Here the first argument goes into fourth, which the run cases read as the wrapper, holder or
     * animator.
     */
    public DeferredTask2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.fourth = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            // Kind 0 closes an already-open menu entry, then performs the item action with flag 4
            // if the item is enabled and has a submenu.
            case 0:
                CascadingMenuEntry menuEntry = (CascadingMenuEntry) obj4;
                CascadingPopup cascadingPopup = (CascadingPopup) ((TypedWrapper) obj).target;
                MenuItemEntry menuItem = (MenuItemEntry) obj3;
                MenuModel menuModel = (MenuModel) obj2;
                if (menuEntry != null) {
                    // closeImmediately is raised only around close(false), so just this close
                    // happens at once.
                    cascadingPopup.closeImmediately = true;
                    menuEntry.menu.close(false);
                    cascadingPopup.closeImmediately = false;
                }
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    menuModel.performItemAction(menuItem, 4);
                    return;
                }
                return;
            case 1:
                // Kind 1 skips binding once the weakly held MediaView has been cleared.
                MediaView mediaView = (MediaView) ((WeakReference) obj3).get();
                if (mediaView != null) {
                    MediaDisplayHelper.bindMedia(mediaView, (MediaInfo) obj2, (AirshipCachedAssets) obj);
                    return;
                }
                return;
            // Kind 2 finds the connection by the callback messenger's binder and removes
            // subscription id. With no callback binder the whole entry goes; otherwise only pairs
            // whose first is that binder go.
            case 2:
                String id = (String) obj3;
                IBinder binder = ((ServiceCallbacks) obj4).messenger.getBinder();
                PlayerHolder playerHolder = (PlayerHolder) obj;
                ConnectionRecord connectionRecord = (ConnectionRecord) ((BrowserService) playerHolder.service).connections.get(binder);
                if (connectionRecord == null) {
                    Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=" + id);
                    return;
                }
                HashMap hashMap = connectionRecord.subscriptions;
                BrowserService browserService = (BrowserService) playerHolder.service;
                IBinder callbackBinder = (IBinder) obj2;
                boolean z = false;
                try {
                    if (callbackBinder == null) {
                        z = hashMap.remove(id) != null;
                    } else {
                        List list = (List) hashMap.get(id);
                        if (list != null) {
                            Iterator it = list.iterator();
                            boolean z2 = false;
                            while (it.hasNext()) {
                                if (callbackBinder == ((ObjectPair) it.next()).first) {
                                    it.remove();
                                    z2 = true;
                                }
                            }
                            // An emptied list is dropped, so the id no longer counts as
                            // subscribed.
                            if (list.size() == 0) {
                                hashMap.remove(id);
                            }
                            z = z2;
                        }
                    }
                } finally {
                    // currentConnection is cleared even when the removal throws.
                    browserService.currentConnection = null;
                }
                if (!z) {
                    Log.w("MBServiceCompat", "removeSubscription called for " + id + " which is not subscribed");
                }
                return;
            // Any other kind dispatches the insets-animation start to the view before starting the
            // value animator.
            default:
                View view = (View) obj4;
                InsetsAnimation insetsAnimation = (InsetsAnimation) obj3;
                InsetsAnimationBounds animationBounds = (InsetsAnimationBounds) obj2;
                InsetsAnimationDispatcher.dispatchOnStart(view, insetsAnimation, animationBounds);
                ((ValueAnimator) obj).start();
                return;
        }
    }

    /**
     * This constructor stores the view in first and the rest in order, so the default case reads
     * the view from first and the animator from fourth.
     */
    public DeferredTask2(View view, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = view;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
    }
}
