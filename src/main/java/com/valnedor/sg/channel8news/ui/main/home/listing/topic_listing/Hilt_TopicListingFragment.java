/*
 * Hooks the topic listing fragment into Hilt: attaching wraps the host context once and injects
 * the concrete TopicListingFragment at most once. One lazily built component manager backs
 * generatedComponent, componentProvider and inject. The cached wrapper serves both getContext and
 * the cloned layout inflater. super.onAttach must run before the wrapper is built, so that the
 * base context already exists.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.main.home.listing.ListingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_TopicListingFragment extends ListingFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach and never cleared here, so every later attach reuses the same
     * wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager from any
     * thread.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so that two racing threads don't both call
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
        // Once detached, the base context is null, and unless the flag read at attach disables the
        // fix, null is reported instead of the stale wrapper. The flag starts false, so calls made
        // before any attach also get null.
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
            // Set before injecting, so the second onAttach overload or a repeated attach does
            // nothing; the cast needs this object to be a TopicListingFragment.
            this.injected = true;
            ((TopicListingFragment_GeneratedInjector) generatedComponent()).injectTopicListingFragment((TopicListingFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper cached from an earlier attach belongs to a
        // different activity than the one now attaching.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the clone see a wrapper tied to this fragment, so they can reach its
        // component.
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
