package unnamed

/** List builders the ad views call. */
object ListBuilderUtils {
    @JvmStatic
    fun <T> singleton(item: T): List<T> = listOf(item)
}
