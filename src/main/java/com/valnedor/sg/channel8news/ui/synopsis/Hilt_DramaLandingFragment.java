/*
 * Base class for DramaLandingFragment that ties it to a Hilt fragment component. On attach it
 * wraps the host context, builds the component manager on first use and injects the fragment's
 * fields once. From then on, getContext, the layout inflater and the default ViewModel factory go
 * through that wrapper or through Hilt's factory. componentContext, disableGetContextFix and
 * injected are never reset here once set.
 */
package com.valnedor.sg.channel8news.ui.synopsis;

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


public abstract class Hilt_DramaLandingFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked first check in componentManager() sees a manager fully built by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a later inject() call, such as from the other onAttach
   * overload, does nothing.
   */
  private boolean injected = false;

  public Hilt_DramaLandingFragment(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
  }

  // Wraps the base context once so the fragment hands out the component-aware context.
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it lazily under {@code componentManagerLock}.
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
   * Creates the component manager. This method can be overridden for custom component manager logic.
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
    // Example: before attach, super.getContext() is null and the flag is false, so null is
    // returned; after detach with the flag true, the wrapper made at attach is returned.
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
    // The casts need the component to implement DramaLandingFragment_GeneratedInjector and this
    // object to be a DramaLandingFragment.
    if (!injected) {
      injected = true;
      ((DramaLandingFragment_GeneratedInjector) generatedComponent())
          .injectDramaLandingFragment(((DramaLandingFragment) this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Keeps a fragment reattached to another activity from holding a wrapper around the first one;
    // the wrapper is only compared here, never rebuilt.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Exposes the component manager through its GeneratedComponentManager type.
  public GeneratedComponentManager componentProvider() {
    return this.componentManager();
  }

  @Override
  public void onAttach(Context context) {
    // initializeComponentContext and inject() each return early after their first run, so running
    // them again changes neither the wrapper nor the injected fields.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
