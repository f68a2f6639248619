package com.valnedor.sg.channel8news.ui.ca.cadetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.BaseFragment;

import unnamed.ComponentContextWrapper;
import unnamed.ComponentManager;
import unnamed.ComponentProvider3;
import unnamed.ContextFixChecker;
import unnamed.PreconditionChecks;
import unnamed.ResultMarker;
import unnamed.ViewBinding;
import unnamed.ViewModelFactory;

/**
 * Base for CADetailFragment. It wraps the fragment's context and performs field injection at most
 * once, when attached.
 */
public abstract class Hilt_CADetailFragment<T extends ViewBinding> extends BaseFragment implements
    ResultMarker {
  private ContextWrapper componentContext;

  private volatile ComponentManager componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_CADetailFragment(int layoutRes) {
    super(layoutRes);
  }

  /**
   * Only the first call builds the wrapper. The fix flag is captured from the same super context,
   * and neither is refreshed on later calls.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      final Context context = super.getContext();
      componentContext = new ComponentContextWrapper(context, this);
      disableGetContextFix = ContextFixChecker.isGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking on a volatile field. It yields a single manager per fragment and keeps
   * it safely visible across threads.
   */
  public final ComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no super context, this returns null unless the fix is disabled. In that case the
    // wrapper kept from an earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelFactory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag makes repeated attaches inject only once. Because it is set first, a failed
   * injection is not attempted again.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CADetailFragment_GeneratedInjector) generatedComponent()).injectCADetailFragment((CADetailFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A fragment reattached to a different activity fails here instead of keeping a wrapper tied
    // to the previous activity.
    PreconditionChecks.checkState(wrappedContext == null || ComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound wrapper so inflated views reach this fragment's
    // components.
    return superLayoutInflater.cloneInContext(new ComponentContextWrapper(superLayoutInflater, this));
  }

  public ComponentProvider3 componentProvider() {
    return componentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
