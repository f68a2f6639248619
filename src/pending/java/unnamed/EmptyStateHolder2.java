/*
 * Exposes a singleton and one shared StateContainer, built at class load from
 * kotlin.collections.b.c().
 */
package unnamed;

public final class EmptyStateHolder2 {
    public final static EmptyStateHolder2 instance = new EmptyStateHolder2();

    public final static StateContainer emptyState = new StateContainer(kotlin.collections.b.c());

    private EmptyStateHolder2() {
    }
}
