/*
 * Supplies SearchListingFragment with Hilt injection on top of BaseFragment. The first attach
 * wraps the host context and stores it, then inject() obtains the component from a
 * FragmentComponentManager created on demand, casts it to SearchListingFragment_GeneratedInjector
 * and injects the fragment once. getContext() returns the stored wrapper, which also backs the
 * layout inflater, while ViewModels come from a factory that wraps the default one.
 */
package com.valnedor.sg.channel8news.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SearchListingFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SearchListingFragment(int callSuper) {
    super(callSuper);
  }

  @Override
  public Context getContext() {
    // Example: before attach the super context is null and the flag is false, so the result is
    // null; after attach the stored wrapper is returned, and it still is after detach if the flag
    // was set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is built from the current super context and kept for the rest of the
      // instance's lifetime.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Disables getContext() call heuristic for the rest of the fragment instance.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching is allowed only to the activity the stored wrapper already refers to; any other
    // activity throws with this message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext)
        == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag is set before injecting, so the other onAttach overload cannot inject a second
    // time. The downcast fails unless this object is a SearchListingFragment.
    if (!injected) {
      injected = true;
      ((SearchListingFragment_GeneratedInjector) generatedComponent()).injectSearchListingFragment((SearchListingFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater componentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return componentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(componentLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked check skips locking once the manager exists; the locked check stops two threads
    // from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentProvider() {
    return componentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
