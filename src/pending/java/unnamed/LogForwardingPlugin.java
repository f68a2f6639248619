/*
 * Keeps the on/off state in enabled and a one-way started flag in forwarding. Each command is
 * reported through an optional UiLogger held in an atomic reference, so register and unregister
 * can swap it while commands run.
 */
package unnamed;

import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants$UILogColorVisibility;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

/**
 * Handles the {@code logForwarding} command: turns log forwarding on or off and starts the
 * forwarding thread the first time it is turned on.
 */
public class LogForwardingPlugin implements CommandPlugin {

	private static final String LOG_TAG = "AssurancePluginLogForwarder";
	// Matches the header of a formatted log line.
	public static final Pattern LOG_LINE_PATTERN =
			Pattern.compile("^\\[ \\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.\\d\\d\\d {1,}\\d+: {0,}\\d+ [VDIWEAF]/[^ ]+ {1,}]$");

	/**
	 * Set true once the thread is started and never cleared in this class, so neither disabling
	 * nor resetState allows a second thread.
	 */
	public volatile boolean forwarding;
	public boolean enabled;

	public final AtomicReference<UiLogger> listener = new AtomicReference<>(null);

	public LogForwardingPlugin() {
		forwarding = false;
		enabled = false;
	}

	@Override
	public void register(final UiLogger listener) {
		this.listener.set(listener);
	}

	@Override
	public void unregister() {
		listener.set(null);
	}

	@Override
	public String getName() {
		return "logForwarding";
	}

	@Override
	public void processCommand(final InboundEvent inboundEvent) {
		final AssuranceConstants$UILogColorVisibility green = AssuranceConstants$UILogColorVisibility.HIGH;
		final HashMap details = inboundEvent.getDetails();
		final HashSet knownValues = AssuranceSets.VALUES;
		// A missing or empty details map leaves enabled unchanged.
		if (details == null || details.isEmpty()) {
			final String message = "Invalid details in payload. Ignoring to enable/disable logs.";
			AdobeLogger.logWarning("Assurance", LOG_TAG, message);
			return;
		}

		final Object logForwardingValue = details.get("enable");

		if (!(logForwardingValue instanceof Boolean)) {
			AdobeLogger.logWarning("Assurance", LOG_TAG, "Unable to forward the log, logForwardingValue is invalid");
			return;
		}

		enabled = (boolean) logForwardingValue;

		// Reads the logger once so a concurrent unregister cannot null it between the check and
		// the call.
		UiLogger listener = this.listener.get();
		if (enabled) {
			if (listener != null) {
				listener.log(green, "Received Assurance command to start forwarding logs");
			}

			if (!forwarding) {
				forwarding = true;
				final Runnable task = new TaskRunnable2(this, 3);
				new Thread(task).start();
			}

			return;
		}

		// Disabling only updates enabled and logs; this method does nothing to the running thread.
		if (listener != null) {
			listener.log(green, "Received Assurance command to stop forwarding logs");
		}
	}

	@Override
	public void resetState() {
		enabled = false;
	}
}
