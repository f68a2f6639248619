package unnamed

/** The hand-written bindings' failure for a layout that lacks a required view. */
object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
