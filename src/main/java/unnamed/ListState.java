/*
 * Immutable holder of an untyped item list and a collapsible flag, both stored as passed.
 */
package unnamed;

import java.util.List;

public final class ListState {

    public final List items;

    public final boolean collapsible;

    public ListState(List items, boolean collapsible) {
        this.items = items;
        this.collapsible = collapsible;
    }
}
