/*
 * Hilt base class that VideoFragment sits on, above MainTabFragment. When the fragment attaches,
 * it builds a context wrapper that can reach the Hilt component and then injects VideoFragment.
 * getContext and the layout inflater both expose that wrapper. The component is supplied by a
 * FragmentComponentManager that is created on first use and cached per instance. ViewModel
 * creation goes through Hilt's fragment factory.
 */
package com.valnedor.sg.channel8news.ui.main.video;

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


/** Generated base class that injects Fragment VideoFragment. */

public abstract class Hilt_VideoFragment<T extends ViewBinding> extends MainTabFragment<T> implements GeneratedComponentManagerHolder
 {

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper _contextWrapper = componentContext;
    // A wrapper kept from an earlier attach must resolve to the activity passed now; a different
    // activity makes the check fail.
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
    // A null base context yields null, unless the fix flag captured at wrapper creation was
    // disabled; then the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Builds the wrapper and reads the fix flag only once; later base contexts are ignored.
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
    // The inflater is cloned so that views inflated here see a component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }


  public void inject() {
    if (!injected) {
      // Marked before injecting, so injection is attempted at most once per instance, even if it
      // throws.
      injected = true;
      ((VideoFragment_GeneratedInjector) generatedComponent()).injectVideoFragment((VideoFragment) this);
    }
  }

  private boolean injected = false;

  public Hilt_VideoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field keeps one manager per fragment across
      // threads.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Not final; a subclass override changes the manager that is cached on the first call.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory is wrapped around the superclass default, which handles any ViewModel that
      // Hilt does not bind.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
