/*
 * Wires the live-stream details fragment into Hilt. On attach, the host context is wrapped once in
 * a component context. inject() then passes the fragment to the component from a lazily built
 * FragmentComponentManager, at most once per instance. getContext() and the layout inflater expose
 * wrapped contexts, and the default view model factory comes from Hilt's
 * DefaultViewModelFactories, with the fragment's own factory as delegate.
 */
package com.valnedor.sg.channel8news.ui.livestream;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LiveStreamDetailsFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Null until a host context exists. initializeComponentContext() builds it once, and
   * getContext() and the re-attach check in onAttach(Activity) then reuse it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so a reader that skips the lock in componentManager() sees either null or a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LiveStreamDetailsFragment(int layoutId) {
    super(layoutId);
    disableGetContextFix = false;
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a fragment that is not attached returns null here instead of wrapping
    // a missing context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only once, when the wrapper is first built; until then it stays false.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Get the manager of the components for this instance.
   *
   * This method is useful for when overriding {@link #createComponentManager()}.
   */
  public final FragmentComponentManager componentManager() {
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
   * Creates a new component manager.
   *
   * This method should be overridden instead of {@link #componentManager()} for the fragment to define
   * its own component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The old wrapper is read before initializeComponentContext() so a re-attach can be checked.
    // The first attach passes because the wrapper is null, and a re-attach to the same activity
    // passes. A different activity fails with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Wraps the inflater so that inflated views see the component context of this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Set before calling the injector, so a nested inject() during injection does nothing.
      injected = true;
      ((LiveStreamDetailsFragment_GeneratedInjector)generatedComponent()).injectLiveStreamDetailsFragment((LiveStreamDetailsFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public GeneratedComponentManager componentManager_2() {
    return componentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs the same two steps as onAttach(Activity). The wrapper null check and the injected flag
    // make a second run for the same attach do nothing.
    initializeComponentContext();
    inject();
  }
}
