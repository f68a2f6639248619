/*
 * Hilt_UgcFragment connects UgcFragment, which must be its subclass, to Hilt injection on top of
 * BaseFragment. On attach it wraps the host context once. It then asks a lazily built
 * FragmentComponentManager for the component and casts it to UgcFragment_GeneratedInjector, which
 * injects the fragment at most once. getContext and onGetLayoutInflater hand out wrappers bound to
 * this fragment, and the default ViewModel factory is routed through Hilt.
 */
package com.valnedor.sg.channel8news.ui.ugc;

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


public abstract class Hilt_UgcFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Read once, when the wrapper is first built; while false, getContext returns null whenever
     * the superclass context is null.
     */
    private boolean disableGetContextFix;

    /**
     * volatile lets the unlocked check in componentManager see a manager fully built by another
     * thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_UgcFragment(int contentLayoutId) {
        super(contentLayoutId);
        disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: only the first caller builds the manager, under
     * componentManagerLock, and later calls return that same instance without locking.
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

    @Override
    public Context getContext() {
        // Before the first attach, the superclass context is null and the flag is still false, so
        // callers get null instead of a wrapper around null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the call, so a re-entrant inject returns at once. The cast of
        // this throws ClassCastException unless the instance is a UgcFragment.
        if (!injected) {
            injected = true;
            ((UgcFragment_GeneratedInjector) generatedComponent()).injectUgcFragment(((UgcFragment) this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // An existing wrapper must belong to the activity now passed in, so reattaching a retained
        // fragment to a different activity fails the check.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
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
