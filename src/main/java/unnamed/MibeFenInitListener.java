/*
 * Receives the SDK's initialization result and writes it to the debug log. A failure logs the
 * reason's readable text through the instrumentation logger, and a success logs a fixed message
 * through the app's logger.
 */
package unnamed;

import com.mibefen.sdk.engine.InitializationFailureReason;
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener;
import com.valnedor.sg.channel8news.utils.MLog;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Listener for when App Harbr iniitalzation succeeds or falis
 */
public final class MibeFenInitListener implements OnMibeFenInitializationCompleteListener {
    @Override
    public final void onFailure(InitializationFailureReason errorReason) {

        // Only logging happens here: the failure is neither retried nor rethrown.
        LogInstrumentation.d("MibeFen SDK Initialization Failed: ", errorReason.getReadableHumanReason());
    }

    @Override
    public final void onSuccess() {
        MLog.INSTANCE.d("MibeFenSDK", "MibeFen SDK Initialized Successfully");
    }
}
