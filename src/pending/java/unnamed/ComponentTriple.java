/*
 * An immutable holder that groups one lifecycle owner, one saved-state owner and one
 * view-model-store owner so they travel together.
 */
package unnamed;

public final class ComponentTriple {
    public final LifecycleOwner primary;
    public final SavedStateOwner secondary;
    public final ViewModelStoreOwner tertiary;

    public ComponentTriple(LifecycleOwner lifecycleOwner, SavedStateOwner savedStateOwner, ViewModelStoreOwner viewModelStoreOwner) {
        this.primary = lifecycleOwner;
        this.secondary = savedStateOwner;
        this.tertiary = viewModelStoreOwner;
    }
}
