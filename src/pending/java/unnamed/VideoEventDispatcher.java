/*
 * Delivers one of two video events to a listener. The constructor's parameter order picks the
 * event: (int, long) sets kind 0 for dropped frames, and (long, int) sets kind 1 for frame
 * processing offset.
 */
package unnamed;

public final class VideoEventDispatcher implements ListenerSetEvent {
    public final int kind;
    public final PlaybackEventTime eventTime;
    public final int count;
    public final long amount;

    public VideoEventDispatcher(PlaybackEventTime eventTime, int i, long j) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.count = i;
        this.amount = j;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        int i2 = this.count;
        long j = this.amount;
        PlaybackEventTime eventTime = this.eventTime;
        // The listener must be a Descriptor. Count and amount are swapped between the two calls to
        // match the argument order each callback takes.
        Descriptor descriptor = (Descriptor) obj;
        switch (i) {
            case 0:
                descriptor.onDroppedVideoFrames(eventTime, i2, j);
                return;
            default:
                descriptor.onVideoFrameProcessingOffset(eventTime, j, i2);
                return;
        }
    }

    public VideoEventDispatcher(PlaybackEventTime eventTime, long j, int i) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.amount = j;
        this.count = i;
    }
}
