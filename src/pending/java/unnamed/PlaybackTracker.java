/*
 * Tracks polling state for an AudioTrack. Variant 1 wraps the track in an AudioTrackHolder; any
 * other variant uses an AudioTimestampHolder on SDK 19 and above, and no holder below that.
 * setState picks the poll interval from the state number, and state 0 also resets the position,
 * the base time and the start clock. The constructor sets implementation before calling
 * initialize, which enters state 0 only when a holder exists; with no holder the tracker goes
 * straight to state 3.
 */
package unnamed;

import android.media.AudioTrack;

/**
 * Holds an {@link AudioTrack} reader and a state that decides the polling interval.
 */
public final class PlaybackTracker {

    public final Object implementation;

    /**
     * Microseconds from System.nanoTime, taken at the last entry into state 0.
     */
    public long startTimeUs;
    /**
     * Set to -1 on each entry into state 0.
     */
    public long baseTimeUs;
    /**
     * Cleared to 0 on each entry into state 0.
     */
    public long lastRawPosition;
    public int state;
    /**
     * Set by setState in microseconds: 10000 (10 ms) in states 0 and 1, 500000 (0.5 s) in state 4,
     * 10000000 (10 s) in states 2 and 3.
     */
    public long pollIntervalUs;

    public final int variant;

    public PlaybackTracker(AudioTrack audioTrack, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                implementation = new AudioTrackHolder(audioTrack);
                initialize();
                return;
            default:
                // Below SDK 19 there is no holder, so state 3 is entered directly and the
                // 10-second poll interval applies.
                if (PlatformVersion.SDK_INT >= 19) {
                    implementation = new AudioTimestampHolder(audioTrack);
                    initialize();
                } else {
                    implementation = null;
                    setState(3);
                }
                return;
        }
    }

    public final void initialize() {
        switch (variant) {
            case 0:
                if (((AudioTimestampHolder) implementation) != null) {
                    setState(0);
                }
                return;
            default:
                if (((AudioTrackHolder) implementation) != null) {
                    setState(0);
                }
                return;
        }
    }

    /**
     * Both branches apply the same table; a state outside 0 to 4 reaches Checks.unreachable only
     * after this.state has already been stored.
     */
    public final void setState(int state) {
        switch (variant) {
            case 0:
                this.state = state;
                switch (state) {
                    case 0:
                        // Reset and poll quickly
                        lastRawPosition = 0L;
                        baseTimeUs = -1L;
                        // Dividing nanoseconds by 1000 gives microseconds to match the Us fields,
                        // e.g. 5,000,000,000 ns becomes 5,000,000.
                        startTimeUs = System.nanoTime() / 1000L;
                        pollIntervalUs = 10000L;
                        break;
                    case 1:
                        pollIntervalUs = 10000L;
                        break;
                    case 2:
                    case 3:
                        pollIntervalUs = 10000000L;
                        break;
                    case 4:
                        pollIntervalUs = 500000L;
                        break;
                    default:
                        Checks.unreachable();
                }
                return;
            default:
                this.state = state;
                if (state == 0) {
                    lastRawPosition = 0L;
                    baseTimeUs = -1L;
                    startTimeUs = System.nanoTime() / 1000L;
                    pollIntervalUs = 10000L;
                } else if (state == 1) {
                    pollIntervalUs = 10000L;
                } else if (state == 2 || state == 3) {
                    pollIntervalUs = 10000000L;
                } else if (state == 4) {
                    pollIntervalUs = 500000L;
                } else Checks.unreachable();
                return;
        }
    }
}
