/*
 * Runnable that reports a stored exception to the player's analytics collector, which it reaches
 * through the controller's listener holder. Each run builds a fresh event time and sends one
 * event. Kind 0 sends event code 1029 with an ErrorEventDispatch of kind 1; any other kind sends
 * 1014 with kind 3.
 */
package unnamed;

public final class ErrorReportTask implements Runnable {
    public final int kind;
    public final HandlerHolder3 controller;
    public final Exception error;

    public ErrorReportTask(HandlerHolder3 handlerHolder, Exception exception, int i) {
        this.kind = i;
        this.controller = handlerHolder;
        this.error = exception;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Exception exception = this.error;
        HandlerHolder3 handlerHolder = this.controller;
        switch (i) {
            case 0: {
                PlayerListenerHolder listenerHolder = handlerHolder.listenerHolder;
                int sdkVersion = AudioSessionUtil.sdkVersion;
                PlaybackAnalyticsCollector collector = (PlaybackAnalyticsCollector) listenerHolder.player.analyticsCollector;
                // The event time is generated when the task runs, not when it is constructed, so
                // it reflects the moment of delivery.
                PlaybackEventTime eventTime = collector.generateCurrentEventTime();
                collector.sendEvent(eventTime, 1029, new ErrorEventDispatch(eventTime, exception, 1));
                return;
            }
            default: {
                PlayerListenerHolder listenerHolder = handlerHolder.listenerHolder;
                int sdkVersion = AudioSessionUtil.sdkVersion;
                PlaybackAnalyticsCollector collector = (PlaybackAnalyticsCollector) listenerHolder.player.analyticsCollector;
                PlaybackEventTime eventTime = collector.generateCurrentEventTime();
                collector.sendEvent(eventTime, 1014, new ErrorEventDispatch(eventTime, exception, 3));
                return;
            }
        }
    }
}
