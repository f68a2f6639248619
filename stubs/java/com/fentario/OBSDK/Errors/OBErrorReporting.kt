// Stand-in for the Outbrain recommendations SDK (com.fentario.OBSDK, not served): its error reporting, logged and kept.
package com.fentario.OBSDK.Errors

import android.content.Context
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Reports the SDK's own errors. No reporting server is reached from here: errors are logged and
 * the last ones kept for a reader.
 */
class OBErrorReporting private constructor() {
    var apiKey: String? = null
        private set
    private var widgetId: String? = null
    val reported: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun setWidgetId(widgetId: String?) { this.widgetId = widgetId }

    fun reportErrorToServer(message: String?) = report(message.orEmpty())
    fun reportErrorToServer(error: Throwable) = report(error.toString())
    fun reportErrorToServer(message: String?, error: Throwable) = report("${message.orEmpty()} $error")

    private fun report(text: String) {
        LogInstrumentation.e("OBSDK", "widget=$widgetId: $text")
        if (reported.size >= 50) reported.removeAt(0)
        reported.add(text)
    }

    companion object {
        private val shared = OBErrorReporting()

        @JvmStatic fun init(context: Context, apiKey: String?) { shared.apiKey = apiKey }
        @JvmStatic fun getInstance(): OBErrorReporting = shared
    }
}
