/*
 * Immutable record pairing a Compose LayoutNode with two flags, attached and lookahead, each fixed
 * at construction.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodeEntry {

    public final LayoutNode node;

    public final boolean isAttached;

    public final boolean isLookahead;

    public LayoutNodeEntry(LayoutNode node, boolean isAttached, boolean isLookahead) {
        this.node = node;
        this.isAttached = isAttached;
        this.isLookahead = isLookahead;
    }
}
