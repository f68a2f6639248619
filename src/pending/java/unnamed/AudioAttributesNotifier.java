/*
 * Turns held audio attributes into a listener event: invoke casts its argument to PlayerListener
 * and passes the attributes to it.
 */
package unnamed;

/** Forwards the held audio attributes to a player listener. */
public final class AudioAttributesNotifier implements ListenerSetEvent {
    public final int kind;
    public final PlayerAudioAttributes attributes;

    public AudioAttributesNotifier(PlayerAudioAttributes attributes, int i) {
        this.kind = i;
        this.attributes = attributes;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        PlayerAudioAttributes attributes = this.attributes;
        // The cast throws ClassCastException if the object passed in is not a PlayerListener.
        PlayerListener playerListener = (PlayerListener) obj;
        // Both branches make the same call, so every kind value reaches onAudioAttributesChanged
        // with the held attributes.
        switch (kind) {
            case 0:
                playerListener.onAudioAttributesChanged(attributes);
                return;
            default:
                playerListener.onAudioAttributesChanged(attributes);
                return;
        }
    }
}
