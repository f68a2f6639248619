/*
 * Declares one hook that takes a Ktor client and a suspending lambda block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

interface RequestInterceptor {
    fun intercept(client: io.ktor.client.a, block: SuspendLambda)
}
