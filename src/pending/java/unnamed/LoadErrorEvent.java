/*
 * Carries one media load error, with its load info, media data, exception and cancel flag, to
 * listeners through two entry points. The three Object fields are cast to different types
 * depending on the entry point. accept treats loadData as a dispatch list that supplies the window
 * index and period id, while invoke treats it as an event time. invoke also uses kind to choose
 * between the analytics collector routine and a direct onLoadError call on the listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;

public final class LoadErrorEvent implements ListenerSet.Event, ListenerSetEvent, ObjectConsumer {
    public final int kind;

    public final Object loadData;
    public final Object dataSpec;
    public final Object mediaData;
    public final IOException exception;
    public final boolean wasCanceled;

    public LoadErrorEvent(
            Object loadData,
            Object dataSpec,
            Object mediaData,
            IOException exception,
            boolean wasCanceled,
            int kind) {

        this.kind = kind;
        this.loadData = loadData;
        this.dataSpec = dataSpec;
        this.mediaData = mediaData;
        this.exception = exception;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void accept(Object listener) {
        // accept ignores kind; here loadData must be a DrmEventDispatchList or the cast fails.
        DrmEventDispatchList listeners = (DrmEventDispatchList) this.loadData;
        CacheEntry loadEventInfo =
                (CacheEntry) this.dataSpec;
        MediaLoadInfo mediaLoadData =
                (MediaLoadInfo) this.mediaData;

        ((DrmEventListener) listener)
                .onLoadError(listeners.windowIndex, listeners.mediaPeriodId,
                        loadEventInfo, mediaLoadData, exception, wasCanceled);
    }

    @Override
    public void invoke(Object listener) {
        int kind = this.kind;
        Object mediaData = this.mediaData;
        Object dataSpec = this.dataSpec;
        Object loadData = this.loadData;

        switch (kind) {
            case 0: {
                // Kind 0 hands the stored values to AnalyticsCollector.j, with the listener passed
                // last.
                AnalyticsCollector.j(
                        (AnalyticsListener.EventTime) loadData,
                        (LoadEventInfo) dataSpec,
                        (MediaLoadData) mediaData,
                        exception, wasCanceled,
                        (AnalyticsListener) listener);
                return;
            }
            // Any other kind calls the listener itself, which must implement Descriptor.
            default: {
                ((Descriptor) listener).onLoadError(
                        (LoadEventTime) loadData,
                        (CacheEntry) dataSpec,
                        (MediaLoadInfo) mediaData,
                        exception, wasCanceled);
            }
        }
    }
}
