/*
 * Packages one analytics event's time, a count and two long values so that a listener set can
 * replay them to each AnalyticsListener later. The variant chooses which of two static
 * AnalyticsCollector dispatch methods receives the stored arguments together with the listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent3 implements ListenerSet.Event {
    // Selects which collector callback is invoked.
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final int count;
    public final long firstValue;
    public final long secondValue;

    public AnalyticsEvent3(AnalyticsListener.EventTime eventTime, int i, long j, long j2, int i2) {
        this.variant = i2;
        this.eventTime = eventTime;
        this.count = i;
        this.firstValue = j;
        this.secondValue = j2;
    }

    @Override
    public final void invoke(Object obj) {
        // Only 0 selects i0; every other variant value, not just 1, falls through to M.
        switch (this.variant) {
            case 0:
                AnalyticsCollector.i0(this.eventTime, this.count, this.firstValue, this.secondValue, (AnalyticsListener) obj);
                break;
            default:
                AnalyticsCollector.M(this.eventTime, this.count, this.firstValue, this.secondValue, (AnalyticsListener) obj);
                break;
        }
    }
}
