/*
 * Holds a client and a token and collects phase interceptors in insertion order; enqueue only
 * appends to pending and runs nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.ArrayList

import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The scope argument is accepted but not stored.
 */
class RequestQueue(scope: PluginScope, client: io.ktor.client.a, token: Any) {

    @JvmField
    val client: io.ktor.client.a = client

    @JvmField
    val token: Any = token

    @JvmField
    val pending = ArrayList<PhaseInterceptor>()

    @JvmField
    val buffer = ModelSerializerFactory2(12)

    fun enqueue(bb: RequestPhase, lambda: SuspendLambda) {
        val interceptor = PhaseInterceptor(bb, lambda)
        pending.add(interceptor)
    }
}
