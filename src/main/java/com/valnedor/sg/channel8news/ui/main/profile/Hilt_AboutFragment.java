/*
 * Hilt base class that AboutFragment sits on, above BaseFragment. It wraps the fragment's context
 * so that Hilt can find its component, injects AboutFragment when the fragment attaches, and sends
 * ViewModel creation through Hilt. Both onAttach overloads build the context wrapper first and
 * then call inject(). inject() fetches the fragment component from a FragmentComponentManager that
 * is created lazily, once per instance.
 */
package com.valnedor.sg.channel8news.ui.main.profile;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


/** Generated base class that injects Fragment AboutFragment. */

public abstract class Hilt_AboutFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder
 {

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper _contextWrapper = componentContext;
    // If a wrapper is left over from an earlier attach, it must belong to this same activity; a
    // different activity fails the check.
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
    // With no base context, this returns null unless the fix flag was disabled; in that case it
    // goes on to return the stored wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Runs its body only once, so the wrapper and the fix flag are both taken from the first base
    // context seen.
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
    // Clones the inflater into a wrapped context, so views inflated by this fragment get a context
    // that can reach the Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }


  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a later call never injects again, even if this
      // injection throws.
      injected = true;
      ((AboutFragment_GeneratedInjector) generatedComponent()).injectAboutFragment((AboutFragment) this);
    }
  }

  private boolean injected = false;

  public Hilt_AboutFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field makes sure only one manager is stored, even
      // when several threads race here.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Not final, so a subclass can change which manager componentManager() stores.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed in as the delegate for ViewModels that Hilt does not
      // supply.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
