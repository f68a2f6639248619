/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, then builds the ViewModel component from
 * the application and activity-retained components it was created with. Both setters must be
 * called, in either order, before build, and each returns this so the calls chain.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import com.valnedor.sg.channel8news.ActivityRetainedComponentImpl;
import com.valnedor.sg.channel8news.MainAppSingletonComponent;
import com.valnedor.sg.channel8news.ViewModelComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.Preconditions;

/**
 * Builder of the ViewModel component that HiltViewModelFactory uses once per ViewModel.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * These two components are fixed at construction and passed to each component that build
     * creates.
     */
    public final MainAppSingletonComponent singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Null until the matching setter runs, and build refuses to proceed while it is unset.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(MainAppSingletonComponent singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // checkNotNull throws NullPointerException here, so a null argument fails at the setter
        // rather than at build.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // checkBuilderRequirement throws IllegalStateException naming the class when that setter
        // was never called, so the component is built only after both checks pass.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
