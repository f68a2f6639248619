package unnamed

import kotlin.jvm.functions.Function1

/**
 * A [Transactor] and [FlowProvider] that forwards [withTransaction] and [getFlow]
 * to one of two Room delegates, picked by [kind].
 */
class DelegatingTransactor : Transactor, FlowProvider {

    val delegate: Any
    val kind: Int

    constructor(delegate: Any, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    override suspend fun withTransaction(
        label: String,
        block: Function1<*, *>,
    ): Any? {
        // Kind 0 picks the b delegate and any other value picks e. A delegate that does not match
        // kind fails with ClassCastException.
        return when (kind) {
            0 ->
                (delegate as androidx.room.coroutines.b).a(label, block)
            else -> {
                (delegate as androidx.room.coroutines.e).a(label, block)
            }
        }
    }

    override fun getFlow(): SqlConnection {
        return when (kind) {
            0 -> (delegate as androidx.room.coroutines.b).b
            else -> (delegate as androidx.room.coroutines.e).b
        }
    }
}
