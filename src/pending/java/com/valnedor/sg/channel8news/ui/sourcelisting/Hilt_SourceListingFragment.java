package com.valnedor.sg.channel8news.ui.sourcelisting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.BaseFragment;

import unnamed.ViewModelFactory;
import unnamed.StateChecks;
import unnamed.ComponentContextWrapper;
import unnamed.FragmentComponentHolder;
import unnamed.GetContextFixFlag;
import unnamed.ComponentProvider3;
import unnamed.PushHandlerContract;
import unnamed.ResultMarker;

/**
 * Fragment base that sets up a component, a wrapped context and a one-time injection when
 * attached.
 */
public abstract class Hilt_SourceListingFragment<T extends PushHandlerContract> extends BaseFragment implements ResultMarker {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked read in componentManager() never sees a partly built holder.
   */
  private volatile FragmentComponentHolder componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SourceListingFragment(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
  }

  /**
   * Double-checked locking: the holder is created at most once per fragment, even with racing
   * threads.
   */
  public final FragmentComponentHolder componentManager() {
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
   * Overridable, but called only once; the result is cached.
   */
  public FragmentComponentHolder createComponentManager() {
    return new FragmentComponentHolder(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Captures the wrapper and the flag once. A later attach keeps the first wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ComponentContextWrapper(super.getContext(), this);
      disableGetContextFix = GetContextFixFlag.isDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelFactory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless the flag read at first init disabled the fix. In that case
    // the stale cached wrapper comes back after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    // Marked before injecting, so repeated attaches, or a throwing injection, never re-inject. Not
    // synchronized.
    if (!injected) {
      injected = true;
      ((SourceListingFragment_GeneratedInjector) generatedComponent()).injectSourceListingFragment((SourceListingFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // Super first, so super.getContext() is set before the wrapper is built.
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Re-attach is accepted only to the same activity; any other activity fails this check.
    StateChecks.checkState(wrappedContext == null || FragmentComponentHolder.unwrapActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper on every call lets inflated views reach this fragment's component.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  /**
   * Same cached holder as componentManager().
   */
  public ComponentProvider3 componentManager_2() {
    return this.componentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
