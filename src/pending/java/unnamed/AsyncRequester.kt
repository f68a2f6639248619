/*
 * Requests work by a string key, given either a suspend lambda or a continuation, and returns an
 * untyped result.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

interface AsyncRequester {

    fun requestSuspend(key: String, callback: SuspendLambda ): Any?

    fun requestContinuation(key: String, callback: ContinuationImpl): Any?
}
