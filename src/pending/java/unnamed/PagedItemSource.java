/*
 * Combines several interfaces and adds access to a list of items and whether they are loaded.
 */
package unnamed;

import java.util.List;

public interface PagedItemSource extends CopyableResource, ListContainer, StatusProvider {
    List getItems();

    boolean isLoaded();
}
