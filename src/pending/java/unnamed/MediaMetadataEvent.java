/*
 * An event for an ExoPlayer ListenerSet that hands a media-metadata change and its event time to
 * each analytics listener. The kind field picks which AnalyticsCollector static helper receives
 * the call: 0 picks R and any other value picks Y.
 */
package unnamed;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaMetadataEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;

    public MediaMetadataEvent(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

    @Override
    public final void invoke(Object event) {
        // The argument is the listener being notified. It must be an AnalyticsListener, or the
        // cast throws ClassCastException before any helper runs.
        switch(this.kind) {
            case 0: {
                MediaMetadata mediaMetadata = this.metadata;
                AnalyticsListener listener = (AnalyticsListener)event;
                AnalyticsCollector.R(this.eventTime, mediaMetadata, listener);
                break;
            }
            default: {
                MediaMetadata mediaMetadata = this.metadata;
                AnalyticsListener listener = (AnalyticsListener)event;
                AnalyticsCollector.Y(this.eventTime, mediaMetadata, listener);
                break;
            }
        }
    }
}
