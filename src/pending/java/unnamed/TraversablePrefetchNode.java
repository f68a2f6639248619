/*
 * Modifier node that keeps a mutable PrefetchState reference and returns the same fixed name
 * string from every getName call.
 */
package unnamed;

public final class TraversablePrefetchNode extends ModifierNode implements ContextMenuNode {
    public PrefetchState layoutNode;
    public final String traversableName = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";

    public TraversablePrefetchNode(PrefetchState prefetchState) {
        this.layoutNode = prefetchState;
    }

    @Override
    public final Object getName() {
        return this.traversableName;
    }
}
