/*
 * Listener-set event reporting a released decoder, with kind choosing the callback. invoke sends
 * kind 0 to onVideoDecoderReleased and any other kind to onAudioDecoderReleased, passing the
 * stored event info and decoder name.
 */
package unnamed;

public final class DecoderReleasedEvent implements ListenerSetEvent {
    public final int kind;
    public final PlaybackEventInfo eventLogger;
    public final String decoderName;

    public DecoderReleasedEvent(PlaybackEventInfo eventLogger, String decoderName, int i) {
        this.kind = i;
        this.eventLogger = eventLogger;
        this.decoderName = decoderName;
    }

    /**
     * The listener must be a Descriptor, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object p0) {
        switch (this.kind) {
            case 0:
                ((Descriptor) p0).onVideoDecoderReleased(this.eventLogger, this.decoderName);

                return;
            default:

                ((Descriptor) p0).onAudioDecoderReleased(this.eventLogger, this.decoderName);

                return;
        }
    }
}
