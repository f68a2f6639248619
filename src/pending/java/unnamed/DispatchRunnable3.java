/*
 * Packages one event call and its int and two long arguments so it can be posted and run later,
 * and kind chooses which of four targets receives it. The target object must have the type that
 * its branch casts to, or run throws ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class DispatchRunnable3 implements Runnable {

    public final int kind;
    public final Object target;
    public final int intArg;
    public final long longArg1;
    public final long longArg2;

    public DispatchRunnable3(Object target, int intArg, long longArg1, long longArg2, int i) {
        this.kind = i;
        this.target = target;
        this.intArg = intArg;
        this.longArg1 = longArg1;
        this.longArg2 = longArg2;
    }

    @Override
    public void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) obj, this.intArg, this.longArg1, this.longArg2);
                return;
            case 1:
                PlayerSurfaceListener listener = ((HandlerDispatcher) obj).callbacks;
                Session session = listener.owner.session;
                // Reports event code 1012 against the session's current id, and the captured int
                // and long values are not used on this path.
                session.report(session.currentId(), 1012, new AnalyticsListenerEvent(11));
                return;
            case 2:
                SessionHolder holder = ((HandlerHolder3) obj).holder;
                EventSession eventSession = (EventSession) holder.handle.eventSession;
                EventToken eventToken = eventSession.createToken();
                EventCallback callback = new EventCallback(eventToken, this.intArg, this.longArg1, this.longArg2, 1);
                // A fresh token is created on each run, and the captured int and long values
                // travel inside the callback that is dispatched under code 1011.
                eventSession.dispatch(eventToken, 1011, callback);
                return;
            default:
                BandwidthHolder bandwidthHolder = (BandwidthHolder) obj;
                long longArg1 = this.longArg1;
                long longArg2 = this.longArg2;
                bandwidthHolder.listener.onBandwidthSample(this.intArg, longArg1, longArg2);
                return;
        }
    }
}
