/*
 * Adds dependency injection to CategoryListingFragment on top of ListingFragment. Attaching builds
 * a context wrapper once, creates a FragmentComponentManager on first use, and injects through
 * CategoryListingFragment_GeneratedInjector just once, guarded by the injected flag. getContext
 * and onGetLayoutInflater expose wrappers bound to this fragment. ViewModel creation defaults to
 * Hilt's fragment factory, backed by the superclass factory.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.main.home.listing.ListingFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_CategoryListingFragment extends ListingFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Set when componentContext is built. If false, getContext yields null after the base context is
   * gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so a thread skipping the lock in componentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The second check inside the lock keeps creation to a single manager per fragment.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the manager that builds this fragment's generated component; subclasses may override it.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null comes back only when there is no base context and disableGetContextFix is false.
    // Otherwise the wrapper is built if needed and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Marked first so later onAttach calls, from either overload, leave injection alone.
      injected = true;
      ((CategoryListingFragment_GeneratedInjector) generatedComponent()).injectCategoryListingFragment((CategoryListingFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // checkState fails when the fragment is attached again to a different activity from the cached
    // wrapper's. A null componentContext means first attach and always passes.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through the clone uses a context wrapper tied to this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public GeneratedComponentManager componentProvider() {
    return componentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
