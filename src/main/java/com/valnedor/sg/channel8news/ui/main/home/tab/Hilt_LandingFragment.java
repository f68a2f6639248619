/*
 * Hooks the landing fragment into Hilt on top of BaseFragment, passing the layout id and binding
 * type up unchanged. Attaching wraps the host context once and injects the concrete
 * LandingFragment at most once. One lazily built component manager backs generatedComponent,
 * componentProvider and inject, and the cached wrapper serves getContext and the cloned inflater.
 * super.onAttach must run first so that the base context exists.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_LandingFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach and is never reset here, so every later attach reuses it.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so the lock-free read in componentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_LandingFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again inside the lock, so only one of two racing threads calls
                // createComponentManager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach the base context is null, and unless the flag disables the fix, null is
        // returned rather than the old wrapper. Because the flag starts false, calls made before
        // attach also get null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set first, so the other onAttach overload injects nothing more; the cast
            // needs this object to be a LandingFragment.
            this.injected = true;
            ((LandingFragment_GeneratedInjector) generatedComponent()).injectLandingFragment((LandingFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the activity behind the cached wrapper differs from
        // the one now attaching.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see a wrapper tied to this fragment and can reach its
        // component through it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public GeneratedComponentManager componentProvider() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
