/*
 * Hilt base for the author fragment: it wraps the fragment's context in one tied to the component,
 * injects the fragment once on attach, and routes ViewModel creation through the Hilt factory. The
 * component manager is created lazily and shared by generatedComponent, inject and
 * componentManagerAsProvider. Attach must run before inject can reach a component. The wrapped
 * context is built once and then reused for as long as this instance lives.
 */
package com.valnedor.sg.channel8news.ui.author;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_AuthorFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
	/**
	 * Built on the first attach or getContext call and never reset, so a later attach to another
	 * activity is caught in onAttach(Activity).
	 */
	private ContextWrapper componentContext;

	private boolean disableGetContextFix;

	private volatile FragmentComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	/**
	 * Guards inject so that the two onAttach overloads together inject the fragment only once.
	 */
	private boolean injected;

	public Hilt_AuthorFragment(int layoutId) {
		super(layoutId);
		disableGetContextFix = false;
		injected = false;
	}

	private void initializeComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	// Lazily creates the component manager with double-checked locking.
	public final FragmentComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null)
					componentManager = createComponentManager();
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

	// Returns null while detached unless the get-context fix is disabled.
	@Override
	public Context getContext() {
		// While detached the plain context is null, and unless the fix is disabled this returns
		// null too instead of the already built wrapper.
		if (super.getContext() == null && !disableGetContextFix)
			return null;
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		if (!injected) {
			// Set before the injector call, so a reentrant inject does not inject a second time.
			injected = true;
			((AuthorFragment_GeneratedInjector) generatedComponent()).injectAuthorFragment((AuthorFragment) this);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// Rejects a retained fragment reattached to a different activity: an existing wrapper must
		// resolve to the same activity.
		Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
		// Views inflated here see a context wrapped for this fragment's component rather than the
		// bare inflater context.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	public GeneratedComponentManager componentManagerAsProvider() {
		return componentManager();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}
}
