/*
 * View model that keeps loader entries in a sparse array. FACTORY creates it whatever class is
 * requested. When cleared, it tears down each entry's loader and then empties the array in place.
 */
package unnamed;

public class CachedViewModel extends BaseViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory() {
        @Override
        public final BaseViewModel create(Class cls) {
            return new CachedViewModel();
        }
    };
    public final SparseValueArray loaders = new SparseValueArray();
    public boolean loadersCleared = false;

    @Override
    public final void onCleared() {
        super.onCleared();
        SparseValueArray loaders = this.loaders;
        int size = loaders.size();
        // For each entry the order is: cancel any load, abandon, detach the observer, report a
        // reset only if data was delivered, unregister the listener, then reset the loader.
        for (int i = 0; i < size; i++) {
            LoaderEntry entry = (LoaderEntry) loaders.valueAt(i);
            DataLoader loader = entry.loader;
            loader.cancelLoad();
            loader.abandon();
            LoaderObserver observer = entry.observer;
            if (observer != null) {
                entry.removeObserver(observer);
                if (observer.delivered) {
                    observer.callback.onLoaderReset(observer.loader);
                }
            }
            loader.unregisterListener(entry);
            if (observer != null) {
                boolean delivered = observer.delivered;
            }
            loader.reset();
        }
        // Nulls each stored value so entries can be collected, then zeroes count and clears
        // hasGarbage, leaving an empty array without reallocating it.
        int count = loaders.count;
        Object[] values = loaders.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        loaders.count = 0;
        loaders.hasGarbage = false;
    }
}
