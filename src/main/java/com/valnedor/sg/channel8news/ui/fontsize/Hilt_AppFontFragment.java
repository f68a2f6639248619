/*
 * Base for AppFontFragment that wires the fragment into dependency injection. On attach it wraps
 * the host context once, then injects the fragment through the component from componentManager,
 * which is created lazily under a lock. getContext and onGetLayoutInflater hand out the wrapped
 * context so lookups and inflated views reach the fragment's component. The default view-model
 * factory is routed through Hilt's fragment factory. Injection runs at most once per instance, and
 * re-attaching to a different activity is rejected.
 */
package com.valnedor.sg.channel8news.ui.fontsize;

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


public abstract class Hilt_AppFontFragment < T  extends ViewBinding>
  extends BaseFragment<T>
  implements GeneratedComponentManagerHolder  {
  /**
   * Created on the first attach and then kept; onAttach(Activity) compares its activity with each
   * new host.
   */
  private ContextWrapper componentContext;
  /**
   * Volatile together with the lock, so concurrent callers create only one FragmentComponentManager.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Read from the host context when the wrapper is built; when true, getContext returns the
   * wrapper even while the fragment is detached.
   */
  private boolean disableGetContextFix;
  private final Object componentManagerLock;
  /**
   * Guards inject so that, when both onAttach overloads run for one attach, the fragment is
   * injected only once.
   */
  private boolean injected;
  public Hilt_AppFontFragment(int layoutId) {
    super(layoutId);
    componentManagerLock = new Object();
    injected = false;
    disableGetContextFix = false;
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper; later calls keep the one made for the first host.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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
   * Creates a new component manager that is used in the Fragment.  Subclasses should override if
   * a different manager is needed.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Returns null while detached unless disableGetContextFix is set; otherwise the wrapped context.
  @Override
  public Context getContext() {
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
    if (!injected) {
      injected = true;
      ((AppFontFragment_GeneratedInjector) this.generatedComponent()).injectAppFontFragment((AppFontFragment)this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Example: the first attach has no wrapper and passes; re-attaching to the same activity
    // passes; a different activity fails the check and throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
      + "should not be retained.");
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapped context so views inflated for this fragment can reach
    // its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
