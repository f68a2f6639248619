/*
 * Raises the NullPointerException used when a layout lacks a required view; every method passes
 * its message to fail unchanged.
 */
package unnamed

/** The hand-written bindings' failure for a layout that lacks a required view. */
object ViewBindingErrors {
    /**
     * The Nothing return type lets callers use these after an elvis operator, as
     * ViewLookup.require does with fail.
     */
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwMissingView(message: String): Nothing = fail(message)

    @JvmStatic
    fun throwNullPointer(message: String): Nothing = fail(message)

    @JvmStatic
    fun missingRequiredView(message: String): Nothing = fail(message)

    @JvmStatic
    fun raise(message: String): Nothing = fail(message)

    @JvmStatic
    fun throwException(message: String): Nothing = fail(message)

    @JvmStatic
    fun throwWithMessage(message: String): Nothing = fail(message)

    @JvmStatic
    fun reportMissingView(message: String): Nothing = fail(message)
}
