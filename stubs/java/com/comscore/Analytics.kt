// Stand-in for comScore Analytics (com.comscore:android-analytics). Every served version (6.0.0,
// 6.5.0) runs on a native library built for Android only, which a JVM test cannot load. Nothing is
// kept or sent.
package com.comscore

import android.content.Context

object Analytics {
    private val config = Configuration()

    @JvmStatic fun getConfiguration(): Configuration = config

    @JvmStatic fun start(context: Context) {}
}

class Configuration {
    fun addClient(client: PublisherConfiguration) {}

    fun enableImplementationValidationMode() {}
}

class PublisherConfiguration private constructor() {
    class Builder {
        fun publisherId(id: String) = this
        fun build() = PublisherConfiguration()
    }
}
