package unnamed

/** The string builder steps of the tracked page paths. */
object StringBuilderUtils {
    /** [path] followed by [suffix]. */
    @JvmStatic
    fun appendPath(path: String, suffix: String): String = StringBuilder(path).append(suffix).toString()

    /** The built path as a string. */
    @JvmStatic
    fun normalizePath(path: CharSequence): String = path.toString()
}
