package unnamed

/** The hand-written bindings' failure for a layout that lacks a required view. */
object ErrorUtils {
    @JvmStatic
    fun throwError(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throwError(message)
}
