package logging.util

import android.util.Log

/** Logs what a view can't show. */
object Logger {

    private const val TAG = "Logger"

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
