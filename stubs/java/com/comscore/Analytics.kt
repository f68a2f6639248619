// Stand-in for comScore Analytics (com.comscore:android-analytics). Every served version (6.0.0,
// 6.5.0) runs on a native library built for Android only, which a JVM test cannot load. Publisher
// clients are kept; nothing is sent.
package com.comscore

import android.content.Context

object Analytics {
    private val config = Configuration()
    var isStarted = false
        private set

    @JvmStatic fun getConfiguration(): Configuration = config

    @JvmStatic fun start(context: Context) { isStarted = true }
}

class Configuration {
    val clients = mutableListOf<PublisherConfiguration>()
    var validationMode = false
        private set

    fun addClient(client: PublisherConfiguration) { clients.add(client) }

    fun enableImplementationValidationMode() { validationMode = true }
}

class PublisherConfiguration private constructor(val publisherId: String?) {
    class Builder {
        private var publisherId: String? = null
        fun publisherId(id: String) = apply { publisherId = id }
        fun build() = PublisherConfiguration(publisherId)
    }
}
