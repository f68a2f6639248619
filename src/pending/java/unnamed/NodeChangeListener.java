/*
 * Observer that is told to invalidate a given node coordinator.
 */
package unnamed;

public interface NodeChangeListener extends Observer {
    public void invalidateNode(androidx.compose.ui.node.m nodeCoordinator);
}
