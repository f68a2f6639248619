/*
 * Carries one player event as data and replays it on a listener, with eventType choosing the
 * callback.
 */
package unnamed;

public final class PlayerEventInvoker implements ListenerSetEvent {

    public final int eventType;

    public final PlayerEventTime player;

    public final boolean flag;
    public final int value;

    /**
     * This constructor fixes eventType at 2, so invoke reports a device volume change.
     */
    public PlayerEventInvoker(PlayerEventTime player, int value, boolean flag) {
        this.eventType = 2;
        this.player = player;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        Descriptor listener = (Descriptor) obj;
        switch (this.eventType) {
            case 0:
                listener.onPlayerStateChanged(this.player, this.flag, this.value);
                return;
            case 1:
                listener.onPlayWhenReadyChanged(this.player, this.flag, this.value);
                return;
            default:
                // Argument order differs here: value comes before flag, unlike the other two
                // callbacks.
                listener.onDeviceVolumeChanged(this.player, this.value, this.flag);
                return;
        }
    }

    public PlayerEventInvoker(PlayerEventTime player, int value, int eventType, boolean flag) {
        this.eventType = eventType;
        this.player = player;
        this.flag = flag;
        this.value = value;
    }
}
