/*
 * Constructing an instance installs it as the process-wide default uncaught exception handler. It
 * first keeps the handler that was set before. On a crash it walks MixpanelClient.instances, a map
 * whose values are themselves maps of clients, while holding that outer map's lock. If there was
 * no earlier handler, it ends the process itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发生未捕获的异常时，为每个已启用的实例记录崩溃事件，
 * 然后把异常交给原先的默认异常处理程序。
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler  defaultHandler;
    public static    CrashReporter                instance;

    public CrashReporter() {
        // The previous handler must be read before replacing it; in the other order defaultHandler
        // would be this object, and the first crash would call itself without end.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override public final void uncaughtException(Thread thread, Throwable e) {
        // Holding the lock on the instances map keeps it from being changed by code that locks the
        // same map while the nested maps are iterated.
        synchronized (MixpanelClient.instances) {
            for (Object contextInstances : MixpanelClient.instances.values()) {
                for (MixpanelClient mixpanelClient : (Collection<MixpanelClient>) ((Map) contextInstances).values()) {
                    if (!mixpanelClient.trackCrashes) continue;
                    try {
                        JSONObject event_superProps = new JSONObject();
                        // A JSONException here only skips this one client; the remaining clients
                        // still get their event.
                        event_superProps.put("$ae_crashed_reason", e.toString());

                        mixpanelClient.trackEvent("$ae_crashed", event_superProps, true);
                    } catch (JSONException ignored) {}
                }
            }
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        } else {
            try {
                // With no earlier handler, waits 400 ms before killing the process. An interrupt
                // cuts the wait short and restores the interrupt flag, but the process is still
                // killed.
                Thread.sleep(400L);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
                Thread.currentThread().interrupt();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
