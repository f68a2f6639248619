// Stand-in for the Outbrain recommendations SDK (com.fentario.OBSDK, not served): its error reporting, logged.
package com.fentario.OBSDK.Errors

import android.content.Context
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/** Reports the SDK's own errors. No reporting server is reached from here: errors are logged. */
class OBErrorReporting private constructor() {
    fun reportErrorToServer(message: String?) = report(message.orEmpty())
    fun reportErrorToServer(message: String?, error: Throwable) = report("${message.orEmpty()} $error")

    private fun report(text: String) {
        LogInstrumentation.e("OBSDK", text)
    }

    companion object {
        private val shared = OBErrorReporting()

        @JvmStatic fun init(context: Context, apiKey: String?) {}
        @JvmStatic fun getInstance(): OBErrorReporting = shared
    }
}
