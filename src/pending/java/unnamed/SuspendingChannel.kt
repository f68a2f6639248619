/*
 * Channel contract extending ChannelSender with cancellation by optional cause, suspending next
 * and nextResult, a non-suspending poll, a cursor iterator and a select clause, with Factory
 * exposing ChannelFactory.INSTANCE.
 */
package unnamed

import java.util.concurrent.CancellationException

public interface SuspendingChannel : ChannelSender {
    public fun cancel(cause: CancellationException?)

    public fun selectClause(): SelectionClause

    public suspend fun next(): Any?

    public fun poll(): Any?

    public operator fun iterator(): ChannelCursor

    public suspend fun nextResult(): Any?

    public companion object {
        @JvmField
        public val Factory: ChannelFactory = ChannelFactory.INSTANCE
    }
}
