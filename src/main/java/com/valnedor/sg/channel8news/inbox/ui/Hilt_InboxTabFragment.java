/*
 * Joins the inbox tab fragment to Hilt. It lazily creates a FragmentComponentManager, wraps the
 * host context so lookups reach the fragment component, and injects the BaseFragment members from
 * the singleton component. Each onAttach overload prepares the wrapped context and then calls
 * inject. getContext and onGetLayoutInflater return the wrapped context, and the default view
 * model factory is routed through Hilt. A subclass must be an InboxTabFragment, since inject casts
 * this to that type.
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
import unnamed.InboxTabFragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InboxTabFragment<T extends ViewBinding>
    extends MainTabFragment<T>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_InboxTabFragment(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix=false;
  }

  private void initializeComponentContext() {
    // The wrapper is built only once; the fix flag is read from the same base context at that
    // time.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Get the manager for the component corresponding to this fragment.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile read skips locking once the manager exists, and the check repeated under the
    // lock keeps concurrent callers from creating two managers.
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
    // With no base context this returns null unless the fix flag is set; otherwise it returns the
    // cached wrapper, which is created on first use.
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
      // Marking injection done before it runs makes the second onAttach overload's call a no-op.
      injected = true;
      InboxTabFragmentInjector injector = (InboxTabFragmentInjector) generatedComponent();
      InboxTabFragment fragment = (InboxTabFragment) this;
      // Just the app, analytics and spotlight managers are injected, each fetched from the
      // singleton component's providers.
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
    // Fails when a previous attach used a different activity, because the cached wrapper still
    // refers to that earlier activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
    + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context so views it inflates can find the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
