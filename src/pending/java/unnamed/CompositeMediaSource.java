/*
 * A media source that owns child sources keyed by id and fans its own lifecycle out to them.
 * prepareSourceInternal stores the transfer listener and creates the handler. Both must exist
 * before prepareChildSource runs, because each child registers its event listeners on that
 * handler. Enable, disable and error checks go to every child in the map, and release detaches and
 * drops them all. The adjust hooks return their input unchanged so that subclasses can remap child
 * ids, periods, positions and windows.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;

public abstract class CompositeMediaSource extends BaseMediaSource {
    public final HashMap childSources = new HashMap<>();
    public Handler handler;
    public TransferListener listener;

    public MediaPeriodId adjustMediaPeriodId(Object id, MediaPeriodId mediaPeriodId) {
        return mediaPeriodId;
    }

    public long adjustPositionUs(Object id, long positionUs) {
        return positionUs;
    }

    public int adjustWindowIndex(Object id, int windowIndex) {
        return windowIndex;
    }

    @Override
    public final void disableInternal() {
        for (ChildSourceRecord next : (Collection<ChildSourceRecord>) this.childSources.values()) {
            ((BaseMediaSource) next.source).disableSource(next.callback);
        }
    }

    @Override
    public final void enableInternal() {
        for (ChildSourceRecord next : (Collection<ChildSourceRecord>) this.childSources.values()) {
            ((BaseMediaSource) next.source).enableSource(next.callback);
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
        for (ChildSourceRecord next : (Collection<ChildSourceRecord>) this.childSources.values()) {
            next.source.maybeThrowSourceInfoRefreshError();
        }
    }

    public abstract void onChildSourceInfoRefreshed(Object id, BaseMediaSource baseMediaSource, TimelineBase timelineBase);

    public final void prepareChildSource(Integer id, MediaSource mediaSource) {
        HashMap childSources = this.childSources;
        // Each id may be prepared only once, and a duplicate fails this assertion before any
        // callback or listener is created.
        Assertions.checkArgument(!childSources.containsKey(id));
        ChildSourceCallback childSourceCallback = new ChildSourceCallback(this, id);
        ChildEventListener childEventListener = new ChildEventListener(this, id);
        childSources.put(id, new ChildSourceRecord(mediaSource, childSourceCallback, childEventListener));
        Handler handler2 = this.handler;
        // Fails with a NullPointerException if prepareSourceInternal has not yet created the
        // handler.
        handler2.getClass();
        BaseMediaSource baseMediaSource = (BaseMediaSource) mediaSource;
        baseMediaSource.addDrmEventListener(handler2, childEventListener);
        Handler handler3 = this.handler;
        handler3.getClass();
        baseMediaSource.addEventListener(handler3, childEventListener);
        TransferListener transferListener = this.listener;
        PlayerIdentity playerIdentity = this.playerId;
        // The player identity must already be set on this source, or preparing the child fails
        // here.
        Assertions.checkNotNull(playerIdentity);
        baseMediaSource.prepareSource(childSourceCallback, transferListener, playerIdentity);
        // A child prepared while this source has no enabled sources is disabled at once, so its
        // state matches the parent's.
        if (this.enabledSources.isEmpty()) {
            baseMediaSource.disableSource(childSourceCallback);
        }
    }

    @Override
    public void prepareSourceInternal(TransferListener transferListener) {
        this.listener = transferListener;
        this.handler = AudioSessionUtil.createHandler(null);
    }

    @Override
    public void releaseSourceInternal() {
        // Each child is released and has both listeners removed. The map is then cleared so that
        // the same ids can be prepared again.
        HashMap hashMap = this.childSources;
        for (ChildSourceRecord next : (Collection<ChildSourceRecord>) hashMap.values()) {
            BaseMediaSource baseMediaSource = (BaseMediaSource) next.source;
            ChildEventListener childEventListener = next.listener;
            baseMediaSource.releaseSource(next.callback);
            baseMediaSource.removeDrmEventListener(childEventListener);
            baseMediaSource.removeEventListener(childEventListener);
        }
        hashMap.clear();
    }
}
