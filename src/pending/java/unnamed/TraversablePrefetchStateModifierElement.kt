/*
 * Creates TraversablePrefetchNode instances holding a PrefetchState, treats two elements as equal
 * exactly when their states are equal, and on update writes the state into an existing node.
 */
package unnamed

internal class TraversablePrefetchStateModifierElement(
    val prefetchState: PrefetchState
) : NodeElement<TraversablePrefetchNode>() {
    override fun create(): TraversablePrefetchNode {
        return TraversablePrefetchNode(prefetchState)
    }

    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TraversablePrefetchStateModifierElement) return false

            if (prefetchState != other.prefetchState) return false

            return true
        }
        override fun hashCode(): Int = prefetchState.hashCode()

        /**
         * Lets a kept node pick up a new state without being recreated.
         */
        override fun update(node: TraversablePrefetchNode) {
            node.statePrefetcher = prefetchState
        }

        override fun toString(): String {
            return "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
        }


}
