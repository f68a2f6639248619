/*
 * Wraps a ChannelDelegate so that reads fail with a recorded close cause once cancel has been
 * called. cancel stores the first cause in the volatile closed field, and request and getDelegate
 * check getClosedCause before they touch the delegate.
 */
package unnamed

import io.ktor.utils.io.ClosedByteChannelException
import java.io.IOException
import java.util.concurrent.CancellationException

class CloseableChannel(@JvmField val delegate: ChannelDelegate) : ReadChannel {

    @Volatile
    private var closed: ClosedCause? = null

    override val isClosedForRead: Boolean
        get() = delegate.isEmptyNow()

    override suspend fun request(n: Int): Any? {
        val cause = getClosedCause()
        if (cause != null) {
            throw cause
        }
        return delegate.request(n)
    }

    override fun getDelegate(): ChannelDelegate {
        val cause = getClosedCause()
        if (cause != null) {
            throw cause
        }
        return delegate
    }

    /**
     * Maps the recorded cause by its type: a CauseWrapper is unwrapped, a CancellationException is
     * rewrapped through BackPressRegistrar.wrapCancellation, and anything else becomes a
     * ClosedByteChannelException.
     */
    override fun getClosedCause(): Throwable? {
        val e = closed ?: return null
        ClosedCause.MARKER
        val cause = e.cause
        if (cause != null) {
            return when (cause) {
                is CauseWrapper -> cause.unwrap()
                is CancellationException -> BackPressRegistrar.wrapCancellation(cause.message, e.cause)
                else -> ClosedByteChannelException(cause)
            }
        }
        return null
    }

    /**
     * Only the first call records a cause, and later calls return early. A null cause, or a cause
     * with no message, yields "Channel was cancelled".
     */
    override fun cancel(cause: Throwable?) {
        val closed0 = this.closed
        if (closed0 != null) {
            return
        }
        var msg: String? = cause?.message
        if (msg == null) msg = "Channel was cancelled"
        val e = IOException(msg, cause)
        closed = ClosedCause(e)
    }
}
