// Stand-in for Mixpanel Session Replay (com.mixpanel.android:mixpanel-android-session-replay, not
// served): initialises and identifies users; records no screens.
package com.mixpanel.android.sessionreplay

import android.content.Context

class MPSessionReplayConfig

class MPSessionReplay private constructor() {
    fun identify(distinctId: String) {}

    companion object {
        @Volatile private var instance: MPSessionReplay? = null

        @JvmStatic fun getInstance(): MPSessionReplay? = instance

        @JvmStatic fun initialize(
            context: Context, token: String, distinctId: String, config: MPSessionReplayConfig,
        ): MPSessionReplay = MPSessionReplay().also { instance = it }
    }
}
