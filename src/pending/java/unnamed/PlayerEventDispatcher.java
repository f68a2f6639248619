/*
 * Delivers one stored long value to a listener through one of four callbacks, so a single class
 * stands in for four event lambdas. The source and value are fixed at construction, and each
 * invoke passes them to the callback chosen by kind.
 */
package unnamed;

public final class PlayerEventDispatcher implements ListenerSetEvent {
    public final int kind;
    public final EventSource source;
    public final long value;

    public PlayerEventDispatcher(EventSource eventSource, long value, int kind) {
        this.kind = kind;
        this.source = eventSource;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        Descriptor listener = (Descriptor) obj;
        // Kinds 0 to 2 pick specific callbacks; any other kind, negatives included, lands on the
        // seek-forward callback.
        switch (this.kind) {
            case 0:
                listener.onAudioPositionAdvancing(this.source, this.value);
                return;
            case 1:
                listener.onSeekBackIncrementChanged(this.source, this.value);
                return;
            case 2:
                listener.onMaxSeekToPreviousPositionChanged(this.source, this.value);
                return;
            default:
                listener.onSeekForwardIncrementChanged(this.source, this.value);
                return;
        }
    }
}
