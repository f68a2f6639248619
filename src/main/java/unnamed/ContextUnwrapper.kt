package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Walks the ContextWrapper chain down to the Activity, or to the innermost context when there is none. */
object ContextUnwrapper {
    @JvmStatic
    fun unwrap(context: Context): Context {
        var current = context
        while (current !is Activity && current is ContextWrapper) {
            current = current.baseContext ?: break
        }
        return current
    }
}
