/*
 * Keeps view models in insertion order; clear() runs each one's clear hook before emptying the
 * map.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public class ViewModelStore {
    public final LinkedHashMap map = new LinkedHashMap();

    public final void clear() {
        LinkedHashMap map = this.map;
        for (ViewModel viewModel : (Collection<ViewModel>) map.values()) {
            viewModel.clear$lifecycle_viewmodel();
        }
        map.clear();
    }
}
