/*
 * Abstract renderer base that holds an optional clock source and meter, supplies default hooks
 * that subclasses can override, and leaves handleMessage and enable abstract.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;

/** Base class with default hooks; subclasses supply message handling and {@link #enable}. */
public abstract class BaseRenderer {

    public ClockSource mediaClock;
    public MeterSource meter;

    public ClockProvider getMediaClock() {
        // Returns null whatever the mediaClock field holds.
        return null;
    }

    public void setPlaybackParameters(PlaybackSettings playbackParameters) {}

    public void onCapabilitiesChanged(CapabilitySet newCapabilities) {}

    public void reset() {
        // Clears both fields. Nothing in this class sets them.
        mediaClock = null;
        meter = null;
    }

    public CapabilitySet getCapabilities() {
        return CapabilitySet.DEFAULT;
    }

    public abstract void handleMessage(Object message);

    public abstract ContentNode enable(RendererSlot[] slots, TrackGroupSet trackGroups, PeriodKey periodKey, TimelineState timeline) throws ExoPlaybackException;
}
