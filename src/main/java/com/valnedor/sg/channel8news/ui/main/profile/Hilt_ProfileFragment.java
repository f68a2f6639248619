/*
 * Hilt base class that ProfileFragment sits on, above MainTabFragment. On attach it wraps the
 * fragment's context so that Hilt can find its component, then injects ProfileFragment. getContext
 * and onGetLayoutInflater hand that wrapper to callers and to inflated views. The default
 * ViewModel factory is routed through Hilt. The component comes from a FragmentComponentManager
 * that is created on first use and kept for the life of this instance.
 */
package com.valnedor.sg.channel8news.ui.main.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.main.MainTabFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


/** Generated base class that injects Fragment ProfileFragment. */

public abstract class Hilt_ProfileFragment<T extends ViewBinding> extends MainTabFragment<T> implements GeneratedComponentManagerHolder
 {

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper _contextWrapper = componentContext;
    // Guards against a reused fragment: a wrapper built on an earlier attach must point to this
    // same activity, or the state check fails.
    Preconditions.checkState(_contextWrapper == null || FragmentComponentManager.findActivity(_contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
  public Context getContext() {
    // Returns null while detached, unless the fix flag read at wrapper creation was disabled; in
    // that case the stored wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Only the first call builds anything, so the wrapper and the fix flag both stay tied to the
    // first base context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a clone of the inflater whose context is a component wrapper, not the
    // plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }


  public void inject() {
    if (!injected) {
      // Setting the flag before injecting means that a failed or repeated injection is never
      // attempted again.
      injected = true;
      ((ProfileFragment_GeneratedInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
    }
  }

  private boolean injected = false;

  public Hilt_ProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The lock is taken only while the volatile field is still null, so exactly one manager is
      // ever stored.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable, because it is not final; whatever it returns on the first call is what
   * componentManager() keeps.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory is wrapped around the superclass default, which stays the delegate
      // for ViewModels that Hilt does not provide.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
