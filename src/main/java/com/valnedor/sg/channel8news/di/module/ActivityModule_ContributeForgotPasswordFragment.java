/*
 * Declares a Dagger module that installs ForgotPasswordFragmentSubcomponent, a FragmentScope
 * subcomponent built with FragmentViewModelModule, and binds its Factory to the
 * AndroidInjector.Factory type, so the graph can create the subcomponent for an instance and
 * inject that instance.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;
import dagger.android.AndroidInjector;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

@dagger.Module(subcomponents = {ActivityModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeForgotPasswordFragment {
    private ActivityModule_ContributeForgotPasswordFragment() {}

    @Subcomponent(modules = {FragmentViewModelModule.class})
    @FragmentScope
    public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object instance);
        }
    }
    @Binds
    public abstract AndroidInjector.Factory
    bindAndroidInjectorFactory(ForgotPasswordFragmentSubcomponent.Factory builder);
}
