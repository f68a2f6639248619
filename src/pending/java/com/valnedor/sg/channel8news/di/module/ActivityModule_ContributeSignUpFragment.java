package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;
import com.microsoft.clarity.Mb.b;
import com.microsoft.clarity.Mb.c;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Declares a fragment-scoped subcomponent with FragmentViewModelModule for injecting the sign up
 * fragment.
 */
@dagger.Module(subcomponents = {ActivityModule_ContributeSignUpFragment.SignUpFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeSignUpFragment {
    private ActivityModule_ContributeSignUpFragment() {}

    @Subcomponent(modules = {FragmentViewModelModule.class})
    @FragmentScope
    public interface SignUpFragmentSubcomponent extends c {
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
    public abstract b
    bindAndroidInjectorFactory(SignUpFragmentSubcomponent.Factory builder);

}
