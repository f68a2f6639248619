/*
 * Declares one suspending operation whose result may be any value or null.
 */
package unnamed

internal interface SuspendAction {
    suspend fun perform(): Any?
}
