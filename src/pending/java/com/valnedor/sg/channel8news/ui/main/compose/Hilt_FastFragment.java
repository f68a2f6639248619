package com.valnedor.sg.channel8news.ui.main.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.ComponentManager;
import unnamed.ComponentProvider3;
import unnamed.ContextFixUtil;
import unnamed.FragmentComponentContext;
import unnamed.ResultMarker;
import unnamed.ViewModelFactory;
import unnamed.de8;
import unnamed.xjb;

/**
 * Creates one component manager per instance on first use, wraps the host context, and injects the
 * fragment once, on its first attach.
 */
public abstract class Hilt_FastFragment<T extends xjb> extends BaseComposeFragment<T> implements ResultMarker {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before the first attach this returns null. Once the flag is set, the wrapper is returned
    // even after the host context is gone.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Runs only once per instance, so later attaches keep the wrapper built from the first
    // context.
    if (this.componentContext == null) {
      Context contextSuper = super.getContext();
      componentContext = new FragmentComponentContext(contextSuper, this);
      disableGetContextFix = ContextFixUtil.isGetContextFixNeeded(super.getContext());
    }
  }

  public final ComponentManager componentManager() {
    if (this.componentManager == null) {
      // Double-checked locking. The field is volatile so that other threads see a fully built
      // manager.
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext, so the check compares against a wrapper from an
    // earlier attach. A first attach always passes.
    ContextWrapper wrapperContext = componentContext;
    de8.a(wrapperContext == null || ComponentManager.unwrapActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper on each call, so inflated views see the fragment's component context.
    LayoutInflater contextInflater = inflater.cloneInContext(new FragmentComponentContext(inflater, this));
    return contextInflater;
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so the second onAttach overload does nothing and a failed injection
      // is not retried.
      injected = true;
      FastFragment_GeneratedInjector injector = (FastFragment_GeneratedInjector) generatedComponent();
      // Any subclass other than FastFragment fails this cast.
      FastFragment fastFragment = (FastFragment) this;
      injector.injectFastFragment(fastFragment);
    }
  }

  @Override
  public ViewModelFactory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Exposes the component manager through its base type.
  public ComponentProvider3 componentManager_2() {
    return componentManager();
  }
}
