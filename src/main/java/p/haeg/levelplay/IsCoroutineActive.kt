/*
 * Activity check that reports whether the given coroutine scope is still active when called.
 */
package p.haeg.levelplay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class IsCoroutineActive(private val scope: CoroutineScope) : () -> Boolean {
    override fun invoke(): Boolean {
        return scope.isActive
    }
}
