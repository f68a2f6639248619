package com.valnedor.sg.channel8news.ui.main.home.tab;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.main.MainTabFragment;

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
 * Base for MenuFragment that joins it to its dependency component. Both onAttach overloads end in
 * inject(), so fields are filled during attach, right after the superclass call.
 */
public abstract class Hilt_MenuFragment<T extends LayoutBinding> extends MainTabFragment<T> implements ResultMarker {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_MenuFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * The wrapper is built on the first call only. The fix flag is taken from the base context at
     * that moment and stays fixed for later attaches.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    public final ComponentManager componentManager() {
        // Double-checked locking on a volatile field: the unlocked read avoids contention, and the
        // locked recheck stops two threads from each making a manager.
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
        // With no base context, this yields null unless the fix flag was set on an earlier attach,
        // in which case the cached wrapper is returned.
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
            // The flag is flipped before injecting, so repeated onAttach calls inject once, and a
            // failed injection is never retried.
            this.injected = true;
            ((MenuFragment_GeneratedInjector) generatedComponent()).injectMenuFragment((MenuFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach or a re-attach to the same activity. Re-attaching to another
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
