package logging

import android.util.Log

/** Logs an exception that a caller caught and goes on from. */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    fun logException(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}
