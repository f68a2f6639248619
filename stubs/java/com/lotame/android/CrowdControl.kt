// Stand-in for Lotame's CrowdControl data-collection SDK (not served): behaviours added are dropped
// at each send, as no server takes them; no audience server answers, so audience lookups return null.
// The session's id is made on the device when the session starts.
package com.lotame.android

import android.content.Context
import java.util.concurrent.TimeUnit

class CrowdControl(context: Context, clientId: Int, protocol: Protocol) {
    enum class Protocol { HTTPS }

    private val pending = mutableListOf<Pair<String, String>>()
    var isInitialized = false
        private set

    var id: String? = null
        private set

    fun startSession() { isInitialized = true; id = java.util.UUID.randomUUID().toString() }

    @Synchronized fun add(type: String, value: String) { pending.add(type to value) }

    @Synchronized fun bcpAsync() { pending.clear() }

    @Synchronized @Throws(java.io.IOException::class) fun bcp() { pending.clear() }

    fun getAudienceJSON(timeout: Long, unit: TimeUnit): String? = null

    companion object {
        const val LOG_TAG = "CrowdControl"
    }
}
