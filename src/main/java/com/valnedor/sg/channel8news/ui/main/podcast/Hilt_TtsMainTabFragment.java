/*
 * Adds Hilt injection to TtsMainTabFragment. Attaching wraps the host context once, a
 * FragmentComponentManager is created on demand, and the fragment is injected once through
 * TtsMainTabFragment_GeneratedInjector. getContext and the layout inflater expose that wrapped
 * context, so lookups through them reach this fragment's component. View models are produced by
 * Hilt's fragment factory over the default factory.
 */
package com.valnedor.sg.channel8news.ui.main.podcast;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.main.MainTabFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_TtsMainTabFragment<T extends ViewBinding> extends MainTabFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Built from the first non-null host context and kept for every later attach; nothing here
     * clears it.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked check in componentManager observes a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    public Hilt_TtsMainTabFragment(int contentLayoutId) {
        super(contentLayoutId);

        disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Assigned alongside the wrapper, so the flag can be true only once the wrapper is
            // set.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: reads skip the lock after creation. The inner check stops two
        // threads from both building a manager.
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
    public android.content.Context getContext() {
        // Yields null while detached, unless the flag is set. Then it returns the wrapper from the
        // first attach.
        if (super.getContext() != null || disableGetContextFix) {
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Makes injection happen once, even though both onAttach overloads call this method.
        if (!injected) {
            injected = true;
            ((TtsMainTabFragment_GeneratedInjector) generatedComponent()).injectTtsMainTabFragment((TtsMainTabFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws if the fragment is attached to another activity than the one its cached wrapper
        // came from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater wraps this fragment's component, so inflated views can resolve
        // dependencies from it.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Setting up the wrapper before injection means getContext already returns it during
        // injection.
        initializeComponentContext();
        inject();
    }
}
