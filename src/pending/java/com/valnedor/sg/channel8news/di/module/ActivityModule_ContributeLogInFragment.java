package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;
import com.microsoft.clarity.Mb.b;
import com.microsoft.clarity.Mb.c;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Declares a fragment-scoped subcomponent with FragmentViewModelModule for injecting the log in
 * fragment.
 */
@dagger.Module(subcomponents = {ActivityModule_ContributeLogInFragment.LogInFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeLogInFragment {
    private ActivityModule_ContributeLogInFragment() {}

    @FragmentScope
    @Subcomponent(modules = {FragmentViewModelModule.class})
    public interface LogInFragmentSubcomponent extends c {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface Factory extends b {
            @Override
            c create(@BindsInstance Object instance);
        }

    }

    // Exposes the subcomponent factory as b. Each injected instance gets a new subcomponent bound
    // to it.
    @Binds
    public abstract b bindAndroidInjectorFactory(LogInFragmentSubcomponent.Factory builder);
}
