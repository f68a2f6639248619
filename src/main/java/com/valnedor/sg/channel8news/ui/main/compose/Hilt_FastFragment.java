/*
 * Adds Hilt field injection to a ViewBinding-based compose fragment. On attach it builds a context
 * wrapper once, then injects the fragment once through the component supplied by a lazily created
 * FragmentComponentManager. getContext returns that wrapper, and the layout inflater is cloned
 * into a similar wrapper. The view-model factory is routed through Hilt's fragment factory. All of
 * this state belongs to one instance and is set on first use.
 */
package com.valnedor.sg.channel8news.ui.main.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_FastFragment<T extends ViewBinding> extends BaseComposeFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initializeComponentContext and never cleared here; it stays null until the first
   * attach.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with the wrapper; when true, getContext keeps returning the wrapper after
   * the base context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked null check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets a second onAttach, through either overload, skip injection.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // With no base context, such as before attach, return null, unless the flag captured at
    // wrapper creation was true; in that case the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper, so later base contexts never replace it.
    if (this.componentContext == null) {
      Context contextSuper = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(contextSuper, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock once the manager is set, and the
    // inner check stops a second thread from building another.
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
   * Not final, so a subclass may supply its own manager; componentManager() calls this at most
   * once per instance.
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
    // Fails when a wrapper already exists and its activity differs from the one now attaching,
    // which is the case when one instance is attached to a second activity.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // This overload has no activity check; the injected flag keeps a repeat call from injecting
    // twice.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper of the inflater's own context bound to this fragment, so
    // inflated views do not get the plain host context.
    LayoutInflater contextInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    return contextInflater;
  }

  public void inject() {
    if (!injected) {
      // Set before the injector runs, so any call that re-enters inject() during injection does
      // nothing.
      injected = true;
      // Works only if the component implements the injector interface; otherwise this throws
      // ClassCastException.
      FastFragment_GeneratedInjector injector = (FastFragment_GeneratedInjector) generatedComponent();
      // Requires the concrete subclass to be FastFragment.
      FastFragment fastFragment = (FastFragment) this;
      injector.injectFastFragment(fastFragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Exposes the component manager through its base type.
  public GeneratedComponentManager componentManager_2() {
    return componentManager();
  }
}
