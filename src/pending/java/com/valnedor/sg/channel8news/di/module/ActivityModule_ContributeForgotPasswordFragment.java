package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;
import com.microsoft.clarity.Mb.b;
import com.microsoft.clarity.Mb.c;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Declares a fragment-scoped subcomponent that uses FragmentViewModelModule to inject the forgot
 * password fragment.
 */
@dagger.Module(subcomponents = {ActivityModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeForgotPasswordFragment {
    private ActivityModule_ContributeForgotPasswordFragment() {}

    @Subcomponent(modules = {FragmentViewModelModule.class})
    @FragmentScope
    public interface ForgotPasswordFragmentSubcomponent extends c {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface Factory extends b {
            @Override
            c create(@BindsInstance Object instance);
        }
    }
    // Exposes the subcomponent factory as b. Each create call makes a new subcomponent bound to
    // that one instance.
    @Binds
    public abstract b
    bindAndroidInjectorFactory(ForgotPasswordFragmentSubcomponent.Factory builder);
}
