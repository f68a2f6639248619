/*
 * Standalone owner of a lifecycle registry, a view model store, a saved-state registry and a back
 * dispatcher. All four are created once in the constructor, and the getters return them without
 * change.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class HostComponent implements LifecycleOwner, ViewModelStoreOwner, SavedStateOwner, BackDispatcherOwner {
   public final androidx.lifecycle.t lifecycleRegistry;
   public final BackDispatcher onBackPressedDispatcher;
   public final ViewModelStore viewModelStore;
   public final SavedStateController savedStateController;

   public HostComponent() {
      this.lifecycleRegistry = new androidx.lifecycle.t(this, true);
      this.viewModelStore = new ViewModelStore();
      // Dereferences the companion, so a null companion throws here before the controller exists.
      SavedStateController.Companion.getClass();
      // Receives this while construction is still running; the registry and store are already set,
      // but onBackPressedDispatcher is still null at this point.
      this.savedStateController = StateFlowFactory2.create(this);
      this.onBackPressedDispatcher = new BackDispatcher(new KindedAction(10));
   }

   @Override
   public final Lifecycle getLifecycle() {
      return this.lifecycleRegistry;
   }

   @Override
   public final BackDispatcher getOnBackPressedDispatcher() {
      return this.onBackPressedDispatcher;
   }

   @Override
   public final SavedStateRegistry getSavedStateRegistry() {
      // Hands back the registry held by the controller rather than a field of this class.
      return this.savedStateController.savedStateRegistry;
   }

   @Override
   public final ViewModelStore getViewModelStore() {
      return this.viewModelStore;
   }
}
