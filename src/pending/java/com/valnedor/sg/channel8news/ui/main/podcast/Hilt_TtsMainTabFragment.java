package com.valnedor.sg.channel8news.ui.main.podcast;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valnedor.sg.channel8news.ui.main.MainTabFragment;

import unnamed.amb;
import unnamed.de8;
import unnamed.lkb;
import unnamed.u04;
import unnamed.x04;
import unnamed.xjb;
import unnamed.y84;

/**
 * Base for TtsMainTabFragment. Dependencies are wired on attach and at most once for each
 * instance.
 */
public abstract class Hilt_TtsMainTabFragment<T extends xjb> extends MainTabFragment<T> implements y84 {
    private ContextWrapper componentContext;
    private volatile u04 componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    public Hilt_TtsMainTabFragment(int contentLayoutId) {
        super(contentLayoutId);

        disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        // The wrapper is built once, from the first context seen. Later attaches reuse it.
        if (componentContext == null) {
            componentContext = new lkb(super.getContext(), this);
            disableGetContextFix = x04.a(super.getContext());
        }
    }

    /**
     * Double-checked locking. Because the field is volatile, the first read can skip the lock once
     * the field is set. The second check under the lock stops two threads from each creating a
     * manager.
     */
    public final u04 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public u04 createComponentManager() {
        return new u04(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public android.content.Context getContext() {
        // While detached this returns null, unless disableGetContextFix was set. In that case the
        // wrapper built earlier is returned.
        if (super.getContext() != null || disableGetContextFix) {
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public amb getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so repeated attaches through either onAttach overload
        // inject only once.
        if (!injected) {
            injected = true;
            ((TtsMainTabFragment_GeneratedInjector) generatedComponent()).injectTtsMainTabFragment((TtsMainTabFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The condition holds only on first attach, or when the cached wrapper resolves to this
        // same activity. The message covers the other case, a kept instance attached to a new
        // activity.
        de8.a(contextWrapper == null || u04.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context built with this fragment, not the bare
        // host context.
        return layoutInflater.cloneInContext(new lkb(layoutInflater, this));
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
