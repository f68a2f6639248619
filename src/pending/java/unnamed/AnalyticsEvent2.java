/*
 * Carries an event code, a flag and an event-time object so the same event can go either to an
 * analytics listener through ListenerSet or to a remote controller callback. The runtime type of
 * eventTime must match the path used: a SessionRecord for notifyPlayer and an
 * AnalyticsListener.EventTime for invoke, or the cast throws ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent2 implements ListenerSet.Event, PlayerEventCall {
    public final int eventCode;
    public final boolean flag;
    public final Object eventTime;
    public final int kind;

    public AnalyticsEvent2(int eventCode, int kind, Object eventTime, boolean z) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = z;
        this.eventCode = eventCode;
    }

    @Override
    public void notifyPlayer(RemoteControllerCallback player, int event) throws RemoteException {
        SessionRecord record = (SessionRecord) this.eventTime;
        int i = this.eventCode;
        // The caller's event comes before the flag and the stored code comes last, so the argument
        // order differs from the constructor's.
        player.onPlayerEvent(record.token, event, this.flag, i);
    }

    @Override
    public void invoke(Object obj) {
        // kind 0 routes to AnalyticsCollector.k0; every other value, negatives included, routes to
        // l0.
        switch (this.kind) {
            case 0:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.eventTime;
                int i = this.eventCode;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                AnalyticsCollector.k0(eventTime, this.flag, i, analyticsListener);
                return;
            default:
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) this.eventTime;
                int i2 = this.eventCode;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                AnalyticsCollector.l0(eventTime2, this.flag, i2, analyticsListener2);
                return;
        }
    }
}
