/*
 * Delivers one playback event to a listener, chosen by an integer code and passed the event time
 * captured at construction. Codes 0 to 4 select seek started, player released, DRM session
 * released, DRM keys removed and DRM keys restored.
 */
package unnamed;

public final class PlayerEventInvoker2 implements ListenerSetEvent {
    public final int eventType;
    public final PlaybackEventTime eventTime;

    public PlayerEventInvoker2(PlaybackEventTime eventTime, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        Descriptor descriptor = (Descriptor) obj;
        PlaybackEventTime eventTime = this.eventTime;
        switch (this.eventType) {
            case 0:
                descriptor.onSeekStarted(eventTime);
                return;
            case 1:
                descriptor.onPlayerReleased(eventTime);
                return;
            case 2:
                descriptor.onDrmSessionReleased(eventTime);
                return;
            case 3:
                descriptor.onDrmKeysRemoved(eventTime);
                return;
            case 4:
                descriptor.onDrmKeysRestored(eventTime);
                return;
            // Every code outside 0 to 4, including negatives, lands here. For example, both 5 and
            // -1 call onDrmKeysLoaded.
            default:
                descriptor.onDrmKeysLoaded(eventTime);
                return;
        }
    }
}
