/*
 * Ties a LayoutNodeImpl to the observer that factory returns for key, and looks that observer up
 * again on each create and each update.
 */
package unnamed

internal class LayoutNodeElement(
    val key: LayoutKey,
    val factory: NodeFactory
) : t47() {

    override fun a(): m47 {
        val observer = factory.observerFor(key)
        val node = LayoutNodeImpl()
        node.observer = observer
        node.attachObserver(observer)
        return node
    }

    override fun k(m: m47) {
        val node = m as LayoutNodeImpl
        val observer = factory.observerFor(key)
        // Detaching must come before node.observer is reassigned; otherwise the old observer would
        // stay attached and the new one would be detached.
        node.detachObserver(node.observer)
        node.observer = observer
        node.attachObserver(observer)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutNodeElement) return false
        if (this.key != other.key) return false
        if (this.factory != other.factory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + factory.hashCode()
        return result
    }
}
