/*
 * Serializable settings holding two optional fields that default to null: a Double percentage and
 * a string-keyed map whose values EventTriggerSerializer decodes.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mixpanel.android.sessionreplay.network.SdkConfig")
public data class SdkConfig(
    @SerialName("record_sessions_percent") public final val recordSessionsPercent: Double? = null,
    @SerialName("recording_event_triggers") public final val recordingEventTriggers: Map<String, @Serializable(with = EventTriggerSerializer::class) Any>? = null,
)
