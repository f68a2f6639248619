/*
 * Generic base over BaseFragment that connects Hilt injection to TemporaryBlankFragment for any
 * ViewBinding type T. Attaching wraps the host context in a component-aware ContextWrapper and
 * then injects once through a fragment component that a FragmentComponentManager creates lazily
 * under a lock. getContext and onGetLayoutInflater expose the wrapped context, so inflated views
 * reach the fragment's component, and default ViewModel creation goes through Hilt. The only
 * constructor takes a layout id and passes it to BaseFragment.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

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


public abstract class Hilt_TemporaryBlankFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Read only in getContext. It is set from a host-context flag at the first wrap.
   */
  private boolean disableGetContextFix = false;

  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Wraps only once, so a later attach reuses the first wrapper. onAttach(Activity) checks that
   * the activity has not changed.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Uses double-checked locking. The volatile field and the second null check together guarantee
   * at most one manager per fragment across threads.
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public Hilt_TemporaryBlankFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * The injected flag makes injection run once. It casts this object to TemporaryBlankFragment, so
   * a subclass of any other type fails with ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((TemporaryBlankFragment_GeneratedInjector) generatedComponent()).injectTemporaryBlankFragment((TemporaryBlankFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws when the existing wrapper belongs to a different activity, for example when a
    // retained fragment is re-attached from activity A to activity B.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // With no host context and the fix not disabled, it returns null. Otherwise it returns the
    // stored wrapper, creating one only if none exists yet.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapped context, so views inflated here resolve this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes BaseFragment's default factory to Hilt's fragment factory, so default ViewModel
    // lookups receive injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public GeneratedComponentManager componentManagerProvider() {
    return this.componentManager();
  }
}
