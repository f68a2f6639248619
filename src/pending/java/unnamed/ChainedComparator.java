/*
 * Orders objects with a primary comparator and, only when it reports a tie, falls back to a
 * secondary comparator applied to the LayoutNode in field c of each operand. Operands must be
 * androidx.compose.ui.semantics.b instances whenever a tie can occur, or the casts fail.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final Comparator primary;
    public final Comparator secondary;

    public ChainedComparator(final Comparator primary, final Comparator secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        final int compare = this.primary.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        final LayoutNode firstNode = ((androidx.compose.ui.semantics.b) first).c;
        final LayoutNode secondNode = ((androidx.compose.ui.semantics.b) second).c;
        return this.secondary.compare(firstNode, secondNode);
    }
}
