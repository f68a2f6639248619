package unnamed

/** The Safe-Args classes' argument errors, built for the caller to throw. */
object ThrowHelpers {
    @JvmStatic
    fun throwIllegalArgumentMessage(message: String): IllegalArgumentException = IllegalArgumentException(message)
}
