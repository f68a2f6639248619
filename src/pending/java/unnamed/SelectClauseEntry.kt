/*
 * Holds one select clause's callbacks and the result of registering it, and undoes that
 * registration when disposed.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

class SelectClauseEntry(
    val select: kotlinx.coroutines.selects.b,
    val token: Any,
    val onSelect: TriFunction,
    val onFinish: TriFunction,
    val param: Any?,
    val block: SuspendLambda,
    val onComplete: TriFunction
) {
    // Either a registration that supports per-slot cancellation or a disposable handle.
    var result: Any? = null
    var index: Int = -1

    /**
     * A SelectRegistration is told which slot was cancelled, by index, which stays -1 until set; a
     * DisposableHandle2 is disposed; any other value, null included, is ignored.
     */
    fun dispose() {
        val result = this.result
        if (result is SelectRegistration) {
            result.onSlotCancelled(index, select.a_3)
            return
        }
        val handle = if (result is DisposableHandle2) result else null
        handle?.dispose()
    }
}
