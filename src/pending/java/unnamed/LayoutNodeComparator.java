/*
 * Orders layout nodes by comparing their int field p and, only when those are equal, by comparing
 * the nodes' hashCode values.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

public final class LayoutNodeComparator implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        final LayoutNode layoutNode = (LayoutNode) o;
        final LayoutNode layoutNode2 = (LayoutNode) o2;
        final int result = IntComparison.compare(layoutNode.p, layoutNode2.p);
        if (result != 0) {
            return result;
        }
        return IntComparison.compare(layoutNode.hashCode(), layoutNode2.hashCode());
    }
}
