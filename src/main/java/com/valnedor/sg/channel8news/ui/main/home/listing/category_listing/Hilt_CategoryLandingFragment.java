/*
 * Adds dependency injection to CategoryLandingFragment on top of BaseFragment. On attach it wraps
 * the host context once, lazily creates a FragmentComponentManager, and casts its component to
 * CategoryLandingFragment_GeneratedInjector to inject the fragment only on the first attach.
 * getContext and the cloned layout inflater return wrappers bound to this fragment. Default
 * ViewModel factories go through Hilt's fragment factory, with the superclass factory as fallback.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.BaseFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_CategoryLandingFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Captured with componentContext. While false, a fragment without a base context gets null from
   * getContext.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so componentManager's check outside the lock sees a completely constructed manager.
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
    // Double-checked locking creates one manager per fragment, even if several threads call this
    // at once.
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
    // A detached fragment returns null here unless disableGetContextFix is true, in which case the
    // first cached wrapper is returned.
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

  /**
   * viewRes is passed straight to BaseFragment.
   */
  public Hilt_CategoryLandingFragment(int viewRes) {
    super(viewRes);
  }

  public void inject() {
    if (!injected) {
      // Flagged before the injector call, so a repeated attach through either overload does not
      // inject twice.
      injected = true;
      ((CategoryLandingFragment_GeneratedInjector) generatedComponent()).injectCategoryLandingFragment((CategoryLandingFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a second attach brings an activity other than the one inside the cached wrapper.
    // It passes when componentContext is still null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates views with a context wrapper bound to this fragment instead of the
    // original inflater context.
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
