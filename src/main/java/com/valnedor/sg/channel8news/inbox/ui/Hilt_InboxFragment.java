/*
 * Joins the inbox fragment to Hilt. It lazily builds a FragmentComponentManager, wraps the host
 * context so lookups reach the fragment component, and fills the BaseFragment members from the
 * singleton component. Both onAttach overloads set up the wrapped context and then call inject.
 * getContext and onGetLayoutInflater hand out the wrapped context, and view models are created
 * through Hilt's fragment factory. A subclass must be an InboxFragment, because inject casts this
 * to that type.
 */
package com.valnedor.sg.channel8news.inbox.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.MainAppSingletonComponent;
import com.valnedor.sg.channel8news.ui.BaseFragment_MembersInjector;
import com.valnedor.sg.channel8news.ui.main.MainTabFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.FragmentComponentImpl;
import unnamed.InboxFragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InboxFragment<T extends ViewBinding>
    extends MainTabFragment<T>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_InboxFragment(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix=false;
  }

  private void initializeComponentContext() {
    // The null check makes this a one-time setup, and the fix flag is read from the same base
    // context at that moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Get the manager for the component corresponding to this fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each building a manager.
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
   * Creates a {@link FragmentComponentManager}. Override this method if a custom {@code FragmentComponentManager} is necessary.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the base context is null, for example before attach, this returns null unless the fix
    // flag is set; otherwise it returns the cached wrapper, creating it if needed.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set first, so when both onAttach overloads run, the second call to inject does
      // nothing.
      injected = true;
      InboxFragmentInjector injector = (InboxFragmentInjector) generatedComponent();
      InboxFragment fragment = (InboxFragment) this;
      // Only the three BaseFragment members are filled in, each taken from a provider on the
      // singleton component.
      MainAppSingletonComponent singletonComponent = ((FragmentComponentImpl) injector).mainAppSingletonComponent;
      BaseFragment_MembersInjector.injectAppManager(fragment, singletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(fragment, singletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(fragment, singletonComponent.spotlightManagerProvider.get());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Throws if this instance was already attached under a different activity, since the cached
    // wrapper would still point at the old activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
    + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this fragment reach the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
