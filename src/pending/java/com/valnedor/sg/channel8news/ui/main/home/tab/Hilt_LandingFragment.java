package com.valnedor.sg.channel8news.ui.main.home.tab;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.ComponentManager;
import unnamed.ComponentProvider3;
import unnamed.ContextFixUtil;
import unnamed.FragmentContextWrapper;
import unnamed.LayoutBinding;
import unnamed.ResultMarker;
import unnamed.StateChecks;
import unnamed.ViewModelFactory;

/**
 * Base for LandingFragment that joins it to its dependency component. Both onAttach overloads end
 * in inject(), so fields are filled during attach, right after the superclass call.
 */
public abstract class Hilt_LandingFragment<T extends LayoutBinding> extends BaseFragment implements ResultMarker {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_LandingFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Creates the wrapper only once. The fix flag comes from the base context present at that
     * first call and is not refreshed on a later attach.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    public final ComponentManager componentManager() {
        // The volatile read allows a lock-free fast path, and rechecking null inside the lock
        // means only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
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
        // When detached (base context null), null is returned unless an earlier attach set the fix
        // flag; then the cached wrapper is still handed out.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Setting the flag before calling the injector means a second onAttach does nothing,
            // and an injection that throws is not attempted again.
            this.injected = true;
            ((LandingFragment_GeneratedInjector) generatedComponent()).injectLandingFragment((LandingFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach, or a re-attach to the same activity, passes. Re-attaching to a different
        // activity fails this check.
        StateChecks.checkState(this.componentContext == null || ComponentManager.unwrapActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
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
