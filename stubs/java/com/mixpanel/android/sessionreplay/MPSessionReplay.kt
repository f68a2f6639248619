// Stand-in for Mixpanel Session Replay (com.mixpanel.android:mixpanel-android-session-replay, not
// served): keeps the project token, the identified user and the configuration; records no screens.
package com.mixpanel.android.sessionreplay

import android.content.Context

enum class LogLevel { DEBUG, INFO, WARNING, ERROR }

data class MPSessionReplayConfig(
    val wifiOnly: Boolean = true,
    val recordingSessionsPercent: Double = 100.0,
    val enableLogging: Boolean = false,
    val logLevel: LogLevel = LogLevel.ERROR,
)

class MPSessionReplay private constructor(
    val token: String,
    distinctId: String,
    val config: MPSessionReplayConfig,
) {
    var distinctId: String = distinctId
        private set

    fun identify(distinctId: String) { this.distinctId = distinctId }

    companion object {
        @Volatile private var instance: MPSessionReplay? = null

        @JvmStatic fun getInstance(): MPSessionReplay? = instance

        @JvmStatic fun initialize(
            context: Context, token: String, distinctId: String, config: MPSessionReplayConfig,
        ): MPSessionReplay = MPSessionReplay(token, distinctId, config).also { instance = it }
    }
}
