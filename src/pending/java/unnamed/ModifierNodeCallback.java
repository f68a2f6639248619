/*
 * Modifier node that forwards each invalidateNode call to the mutable callback, which must be set
 * first or the call fails.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModifierNodeCallback extends ModifierNode implements NodeChangeListener {
    public Function1 callback;

    @Override // unnamed.NodeChangeListener
    public final void invalidateNode(androidx.compose.ui.node.m nodeCoordinator) {
        this.callback.invoke(nodeCoordinator);
    }
}
