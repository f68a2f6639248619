/*
 * Base for a media source shared by several callers. prepareSource registers a caller and, for the
 * first one, captures the current Looper and starts preparation. refreshSourceInfo stores a new
 * timeline and pushes it to every registered caller, and releaseSource unregisters a caller and
 * tears everything down when the last one leaves. A second set tracks enabled callers, and
 * subclasses hook in through onEnabled and onDisabled around enableSource and disableSource. Media
 * and DRM event listeners sit in two dispatch lists, each entry pairing a listener with its
 * Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements MediaSourceContract {

    /**
     * Callers that have prepared and not yet released this source; when it becomes empty,
     * releaseSource tears down.
     */
    public final ArrayList mediaSourceListeners;

    /**
     * Subset of callers currently enabled; change it through enableSource and disableSource so the
     * empty and non-empty hooks fire.
     */
    public final HashSet enabledSources;

    public final DrmEventDispatchList drmEventDispatcher;

    public final MediaEventDispatchList mediaEventDispatcher;

    /**
     * Set on first preparation and cleared on full release; non-null means preparation has
     * started.
     */
    public Looper looper;

    public PlayerIdentity playerId;

    /**
     * Latest timeline from refreshSourceInfo; callers that prepare later receive it at once in
     * prepareSource.
     */
    public TimelineBase timeline;

    public BaseMediaSource() {
        this.mediaSourceListeners = new ArrayList(1);
        this.enabledSources = new HashSet(1);
        this.drmEventDispatcher = new DrmEventDispatchList();
        this.mediaEventDispatcher = new MediaEventDispatchList();
    }

    public abstract void prepareSourceInternal(TransferListener mediaTransferListener);

    public void onEnabled() {
    }

    public final void addEventListener(Handler handler, MediaEventListener eventListener) {
        // getClass on each argument throws NullPointerException for null, so a missing handler or
        // listener fails at registration.
        handler.getClass();
        eventListener.getClass();
        MediaEventDispatchList eventDispatcher = mediaEventDispatcher;
        eventDispatcher.getClass();
        CopyOnWriteArrayList listenerSnapshot = eventDispatcher.listenerAndHandlers;
        HandlerHolder newHandlerHolder = new HandlerHolder();
        newHandlerHolder.handler = handler;
        newHandlerHolder.listener = eventListener;
        listenerSnapshot.add(newHandlerHolder);
    }

    public final void addDrmEventListener(Handler handler, DrmEventListener eventListener) {
        handler.getClass();
        eventListener.getClass();
        DrmEventDispatchList eventDispatcher = drmEventDispatcher;
        eventDispatcher.getClass();
        CopyOnWriteArrayList listenerSnapshot = eventDispatcher.listenerAndHandlers;
        HandlerHolder2 newHandlerHolder = new HandlerHolder2();
        newHandlerHolder.handler = handler;
        newHandlerHolder.callback = eventListener;
        listenerSnapshot.add(newHandlerHolder);
    }

    public final DrmEventDispatchList createDrmEventDispatcher(MediaPeriodId eventDispatcher) {
        CopyOnWriteArrayList listenerSnapshot = drmEventDispatcher.listenerAndHandlers;
        return new DrmEventDispatchList(listenerSnapshot, 0, eventDispatcher);
    }

    public final void disableSource(ActionListener2 actionListener2) {
        HashSet hashSet = enabledSources;
        boolean wasEmpty = hashSet.isEmpty();
        hashSet.remove(actionListener2);
        // onDisabled fires only on the change from non-empty to empty; removing an unknown caller,
        // or removing from an already empty set, triggers nothing.
        if (!wasEmpty && hashSet.isEmpty()) {
            onDisabled();
        }
    }

    public void onDisabled() {
    }

    public final void enableSource(ActionListener2 actionListener) {
        // Throws NullPointerException if called before prepareSource has set the looper.
        looper.getClass();
        HashSet hashSet = enabledSources;
        boolean wasEmpty = hashSet.isEmpty();
        hashSet.add(actionListener);
        // onEnabled fires only when the first caller is added; a duplicate caller is absorbed by
        // the set.
        if (wasEmpty) {
            onEnabled();
        }
    }

    public final void prepareSource(ActionListener2 actionListener, TransferListener mediaTransferListener, PlayerIdentity playerId) {
        Looper looper_ = Looper.myLooper();
        Looper currentLooper = this.looper;
        // A source may be prepared from one Looper only; a caller on a different Looper fails this
        // check.
        Assertions.checkState(currentLooper == null || currentLooper == looper_);
        this.playerId = playerId;
        TimelineBase timeline = this.timeline;
        ArrayList arrayList = mediaSourceListeners;
        arrayList.add(actionListener);
        // The first caller is enabled directly, without onEnabled, and triggers
        // prepareSourceInternal; later callers get the stored timeline right away, or wait for
        // refreshSourceInfo if none has arrived.
        if (looper == null) {
            looper = looper_;
            enabledSources.add(actionListener);
            prepareSourceInternal(mediaTransferListener);
        } else {
            if (timeline != null) {
                enableSource(actionListener);
                actionListener.onAction(this, timeline);
            }
        }
    }

    public abstract void releaseSourceInternal();

    public final void refreshSourceInfo(TimelineBase timeline) {
        this.timeline = timeline;
        Iterator iterator = mediaSourceListeners.iterator();
        while (iterator.hasNext()) {
            ActionListener2 actionListener2 = (ActionListener2) iterator.next();
            actionListener2.onAction(this, timeline);
        }
    }

    public final void releaseSource(ActionListener2 mediaSourceListener) {
        ArrayList arrayList = mediaSourceListeners;
        arrayList.remove(mediaSourceListener);
        // Last caller gone: looper, timeline, player id and enabled set are reset, so the next
        // prepareSource takes the first-caller path again.
        if (arrayList.isEmpty()) {
            looper = null;
            timeline = null;
            playerId = null;
            enabledSources.clear();
            releaseSourceInternal();
            return;
        }
        // Other callers remain, so only this caller's enabled state is dropped.
        disableSource(mediaSourceListener);
    }

    public final void removeEventListener(MediaEventListener eventListener) {
        MediaEventDispatchList eventDispatcher = mediaEventDispatcher;
        CopyOnWriteArrayList listenerSnapshot = eventDispatcher.listenerAndHandlers;
        // A CopyOnWriteArrayList iterator walks a snapshot, so removing matches inside the loop
        // does not disturb it; every entry holding this exact listener instance is removed.
        Iterator iterator = listenerSnapshot.iterator();
        while (iterator.hasNext()) {
            HandlerHolder handlerHolder = (HandlerHolder) iterator.next();
            if (handlerHolder.listener == eventListener) {
                listenerSnapshot.remove(handlerHolder);
            }
        }
    }

    public final void removeDrmEventListener(DrmEventListener eventListener) {
        DrmEventDispatchList eventDispatcher = drmEventDispatcher;
        CopyOnWriteArrayList listenerSnapshot = eventDispatcher.listenerAndHandlers;
        Iterator iterator = listenerSnapshot.iterator();
        while (iterator.hasNext()) {
            HandlerHolder2 handlerHolder2 = (HandlerHolder2) iterator.next();
            if (handlerHolder2.callback == eventListener) {
                listenerSnapshot.remove(handlerHolder2);
            }
        }
    }
}
