/*
 * Provides a modifier element whose node reference and signal let suspended callers wait on one
 * shared signal. awaitSignal creates the signal lazily, and every later caller waits on that same
 * instance.
 */
package unnamed

class SharedStateHolder : ModifierElement<SharedStateNode>() {

    @JvmField
    var subscriber: SharedStateNode? = null

    @JvmField
    var stateChannel: CompletableSignal? = null

    override fun create(): SharedStateNode = SharedStateNode(this)

    override fun equals(other: Any?): Boolean = other === this

    /**
     * Equality is by identity, so a constant hash keeps equal instances' hashes equal.
     */
    override fun hashCode(): Int = 234

    override fun update(node: SharedStateNode) {}

    // Creates the signal on first use and lets an attached subscriber react before waiting on it
    suspend fun awaitSignal() {
        var channel = stateChannel
        if (channel == null) {
            channel = Signals.create()
            stateChannel = channel
            val currentSubscriber = subscriber
            if (currentSubscriber != null && currentSubscriber.isAttached) {
                currentSubscriber.attachRectTracking()
            }
        }
        channel.await()
    }
}
