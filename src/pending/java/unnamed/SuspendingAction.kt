/*
 * Adds an await that suspends on awaitResult and returns its value.
 */
package unnamed

open class SuspendingAction(
    context: ay1,
    active: Boolean
) : SuspendingBase(context, active), Awaitable {

    final override suspend fun await(): Any? {
        return awaitResult()
    }
}
