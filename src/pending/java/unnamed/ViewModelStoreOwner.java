/*
 * Contract for objects that expose a ViewModelStore through a single getter.
 */
package unnamed;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
