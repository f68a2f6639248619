package tv.melsadex.sdk.combinedsdk.adplacement.interfaces

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement

public object MelsadexAdPlacementEventsDelegateFactory {

    private val TAG = "MelsadexEventsDelegate"

    /**
     * The returned delegate logs every event before calling customHandler. When customHandler is
     * null, only the log line is written.
     */
    public fun create(
        logTag: String? = null,
        /** @param adPlacement The associated AdPlacement
         * @param eventName The event name of type MelsadexAdPlacementEventName
         * @param event the extra info for this event, it can be nil
         */
        customHandler: ((MelsadexAdPlacement<*, *>, MelsadexAdPlacementEventName, Map<String, Any?>?) -> Unit)? = null
    ): MelsadexAdPlacementEventsDelegate {
        return MelsadexAdPlacementEventsDelegate { adPlacement, eventName, event ->
            LogInstrumentation.d(logTag ?: TAG, "${adPlacement::class.simpleName}: $eventName: $event")
            customHandler?.invoke(adPlacement, eventName, event)
        }
    }

}
