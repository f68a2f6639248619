// Stand-in for Lotame's CrowdControl data-collection SDK (not served): behaviours added are sent in
// batches that stay in `sent` for tests to read; no audience server answers, so audience lookups
// return null.
package com.lotame.android

import android.content.Context
import java.util.concurrent.TimeUnit

class CrowdControl(context: Context, val clientId: Int, val protocol: Protocol) {
    enum class Protocol { HTTP, HTTPS }

    private val pending = mutableListOf<Pair<String, String>>()
    val sent: MutableList<List<Pair<String, String>>> = java.util.Collections.synchronizedList(mutableListOf())
    var isInitialized = false
        private set

    fun startSession() { isInitialized = true }

    @Synchronized fun add(type: String, value: String) { pending.add(type to value) }

    @Synchronized fun bcpAsync() {
        if (pending.isEmpty()) return
        sent.add(pending.toList())
        pending.clear()
    }

    fun getAudienceJSON(timeout: Long, unit: TimeUnit): String? = null

    companion object {
        const val LOG_TAG = "CrowdControl"
    }
}
