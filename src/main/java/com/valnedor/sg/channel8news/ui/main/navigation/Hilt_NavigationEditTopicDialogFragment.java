/*
 * Base BottomSheetDialogFragment that connects Hilt injection to
 * NavigationEditTopicDialogFragment. On attach it wraps the host context in a component-aware
 * ContextWrapper, then injects once through a fragment component that a FragmentComponentManager
 * builds lazily under a lock. getContext and onGetLayoutInflater return wrapped contexts, so
 * lookups and inflated views see the fragment's component, and the default ViewModel factory is
 * routed through Hilt. Wrapping must come before inject, and both onAttach overloads keep that
 * order.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_NavigationEditTopicDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      _nr_trace = trace;
    } catch (Exception e) {
    }
  }

  public Trace _nr_trace;
  /**
   * Used only by getContext. It is taken from a flag on the host context when wrapping first
   * happens.
   */
  private boolean disableGetContextFix = false;

  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Wraps the context a single time and keeps that first wrapper. onAttach(Activity) therefore
   * guards against a re-attach to a different activity.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Uses double-checked locking. The volatile field makes the unlocked fast path see a complete
   * manager, and the lock allows only one creation under a race.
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
   * Overridable hook that componentManager calls at most once per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public Hilt_NavigationEditTopicDialogFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * The injected flag prevents a second injection on repeated attaches. The casts require the
   * component to implement the injector and this object to be a NavigationEditTopicDialogFragment,
   * else ClassCastException is thrown.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((NavigationEditTopicDialogFragment_GeneratedInjector) generatedComponent()).injectNavigationEditTopicDialogFragment((NavigationEditTopicDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws if a wrapper already exists for another activity, for example when a retained
    // fragment is attached to activity A and then to activity B.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // With no host context and the fix not disabled, it returns null. With the fix disabled, it
    // falls through and returns the stored wrapper, wrapping only if none exists yet.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rebinds the inflater to a wrapped context, so views inflated here look up this fragment's
    // component rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the stock factory to Hilt's fragment factory, so default ViewModel lookups can be
    // built with injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public GeneratedComponentManager componentManagerProvider() {
    return this.componentManager();
  }
}
