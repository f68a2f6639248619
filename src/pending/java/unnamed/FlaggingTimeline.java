/*
 * Timeline wrapper that lets the wrapped timeline fill each period and window, then marks the
 * filled object as a placeholder. It returns the same instance the caller passed in.
 */
package unnamed;

public final class FlaggingTimeline extends ForwardingMediaTimeline {
    @Override
    public final MediaTimeline.PeriodInfo fillPeriod(final int index, final MediaTimeline.PeriodInfo period, final boolean fillIds) {
        timeline.fillPeriod(index, period, fillIds);
        // Set after the delegate call, so the returned period is flagged whatever the delegate
        // wrote into it.
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final MediaTimeline.MediaItemBuilder fillWindow(final int index, final MediaTimeline.MediaItemBuilder mediaItemBuilder, final long positionOffset) {
        timeline.fillWindow(index, mediaItemBuilder, positionOffset);
        mediaItemBuilder.isPlaceholder = true;
        return mediaItemBuilder;
    }

    public FlaggingTimeline(final MediaTimeline timeline) {
        super(timeline);
    }
}
