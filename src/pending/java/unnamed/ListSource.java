/*
 * Base for list providers whose items come from a lazily computed state. The constructor wires a
 * LazyValue with compute and post-compute actions bound to this source and a shared fallback
 * factory. getItems reads the items field of the ListState that this LazyValue yields. Subclasses
 * supply the loaded items, the filter and the sort order, and transformItems returns its input
 * unchanged unless it is overridden.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class ListSource extends ListProviderBase {

    public final LazyValue stateHolder;

    public ListSource(ValueStorage provider) {
        stateHolder = new LazyValue(provider,
                new ComputeAction(this, 1),
                FallbackFactory.INSTANCE,
                new PostComputeAction(this, 3));
    }

    @Override
    public final List getItems() {
        // Each call goes through invoke, so the result is whatever state the LazyValue currently
        // holds or computes.
        return (List)((ListState) this.stateHolder.invoke()).items;
    }

    public List transformItems(List items) {
        items.getClass();
        return items;
    }

    public abstract ItemBase getFilter();

    public abstract SortOrder getSortOrder();

    public abstract Collection loadItems();
}
