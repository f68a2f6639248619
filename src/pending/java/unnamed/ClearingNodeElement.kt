package unnamed

/**
 * Element whose [update] hands any pending value to the node and then clears it.
 */
private class ClearingNodeElement : NodeElement<ObserverNode>() {
    override fun create(): ObserverNode {
        return ObserverNode().apply { onObserverReadComplete = null }
    }

    override fun update(node: ObserverNode) {
        // Hands any pending value to the callback once, then clears it so a later update does not
        // deliver it again.
        node.onObserverReadComplete?.let { node.callback(it) }
        node.onObserverReadComplete = null
        node.onObserverReadComplete = null
    }

    override fun hashCode(): Int = 0

    /**
     * Every instance is equal and hashes to 0, so replacing one element with another never counts
     * as a change.
     */
    override fun equals(other: Any?): Boolean = other === this || other is ClearingNodeElement
}
