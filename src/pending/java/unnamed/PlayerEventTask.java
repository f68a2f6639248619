/*
 * Runnable that sends one analytics event for the owner's player, chosen by kind. Kind 0 sends
 * event 1037 and any other kind sends 1018. Both paths reach the collector through the owner's
 * listener and stamp the event with a new event time.
 */
package unnamed;

public final class PlayerEventTask implements Runnable {
    public final Exception error;
    public final AudioRendererCallbacks owner;
    public final int kind;

    public PlayerEventTask(AudioRendererCallbacks owner, Exception error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                RendererListenerAdapter listener = owner.listener;
                int sdkInt = DeviceInfo.sdkInt;
                EventCollector analyticsCollector = listener.player.analyticsCollector;
                // The event time is created at run time, not when the task is built.
                analyticsCollector.sendEvent(analyticsCollector.createEventTime(), 1037, new AnalyticsEventInvoker(24));
                break;
            }
            default: {
                RendererListenerAdapter listener = owner.listener;
                int sdkInt = DeviceInfo.sdkInt;
                EventCollector analyticsCollector = listener.player.analyticsCollector;
                analyticsCollector.sendEvent(analyticsCollector.createEventTime(), 1018, new ListenerEventHandler(0));
                break;
            }
        }
    }
}
