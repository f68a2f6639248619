/*
 * Adds Hilt field injection to a game fragment built on BaseGameFragment. The first attach builds
 * a context wrapper, and the fragment is then injected once through the component of a lazily
 * created FragmentComponentManager. getContext returns that wrapper, the layout inflater is cloned
 * into a similar wrapper, and view models are created through Hilt's fragment factory. All of this
 * state is per instance and set on first use.
 */
package com.valnedor.sg.channel8news.ui.main.games;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_GameArchiveFragment extends com.valnedor.sg.channel8news.ui.main.games.BaseGameFragment implements GeneratedComponentManagerHolder {
  /**
   * Set by initializeComponentContext on first attach and never cleared here; it is null before
   * that.
   */
  private ContextWrapper componentContext;

  /**
   * Captured when the wrapper is built; when true, getContext returns the wrapper even after the
   * base context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked check in componentManager() sees a complete manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes any repeat onAttach skip injection.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach, and in any case while the base context is null, return null unless the
    // captured flag was true; then the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // The wrapper is built once, so a later base context never replaces it.
    if (this.componentContext == null) {
      Context contextSuper = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(contextSuper, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check is the fast path, and the locked check stops two
    // threads from each creating a manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Overridable; componentManager() calls it at most once per instance.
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
    ContextWrapper wrapperContext = componentContext;
    // Fails when an existing wrapper's activity is not the activity now attaching, as happens when
    // one instance is reattached to another activity.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // No activity check in this overload; the injected flag stops a second injection.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper of its own context bound to this fragment, so inflated
    // views get that wrapper rather than the plain host context.
    LayoutInflater contextInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    return contextInflater;
  }

  public void inject() {
    if (!injected) {
      // Set before the injector runs, so a re-entrant inject() does nothing.
      injected = true;
      // Works only if the component implements the injector interface; otherwise this throws
      // ClassCastException.
      GameArchiveFragment_GeneratedInjector injector = (GameArchiveFragment_GeneratedInjector) generatedComponent();
      // Requires the concrete subclass to be GameArchiveFragment.
      GameArchiveFragment fragment = (GameArchiveFragment) this;
      injector.injectGameArchiveFragment(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's fragment factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Exposes the component manager through its base type.
  public GeneratedComponentManager componentManager_2() {
    return componentManager();
  }
}
