/*
 * Registers a display-info telephony callback on the reporter's executor and then immediately
 * unregisters it, passing 5 to reportError if any step throws a RuntimeException.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.concurrent.Executor;

public final class TelephonyCallbackRegistrar {
    private TelephonyCallbackRegistrar() {
    }

    public static void registerCallback(final Context context, final TelephonyReporter telephonyReporter) {
        try {
            // getSystemService may return null; getClass() then throws NullPointerException, and
            // the handler below turns that into reportError(5).
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            telephonyManager.getClass();
            DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(telephonyReporter);
            telephonyManager.registerTelephonyCallback((Executor) telephonyReporter.executor, displayInfoCallback);
            telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
        } catch (RuntimeException e) {
            telephonyReporter.reportError(5);
        }
    }
}
