package com.valnedor.sg.channel8news.ui.viewMode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.ComponentManager;
import unnamed.ComponentManagerHolder;
import unnamed.ComponentProvider3;
import unnamed.ContextFixUtils;
import unnamed.HiltContextWrapper;
import unnamed.Preconditions;
import unnamed.ViewModelFactory;

/**
 * Base for ThemeModeFragment; inject() casts this to that class, so no other subclass can be
 * injected.
 */
public abstract class Hilt_ThemeModeFragment extends BaseFragment implements ComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private volatile ComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_ThemeModeFragment(int contentLayoutId) {
        super(contentLayoutId);
        disableGetContextFix = false;
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and its flag.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFixUtils.isFixNeeded(super.getContext());
        }
    }

    /**
     * Double-checked locking on a volatile field: after the first call the lock is skipped, and
     * only one manager is created.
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
        // Returns null while there is no base context, unless the flag is set; then it returns the
        // kept wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injection happens at most once per instance, however often the fragment attaches.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ThemeModeFragment_GeneratedInjector) generatedComponent()).injectThemeModeFragment(((ThemeModeFragment) this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initialization: null marks the first attach; a different activity on a later
        // attach fails the check.
        ContextWrapper contextWrapper = componentContext;
        Preconditions.check((contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(new HiltContextWrapper(localInflater, this));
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
