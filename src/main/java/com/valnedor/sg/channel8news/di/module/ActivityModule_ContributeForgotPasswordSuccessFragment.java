/*
 * Installs ForgotPasswordSuccessFragmentSubcomponent as a Dagger subcomponent of whichever
 * component includes this module, and exposes its Factory under the AndroidInjector.Factory type;
 * each create call yields a subcomponent that injects the given instance.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;
import dagger.android.AndroidInjector;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

@dagger.Module(subcomponents = {ActivityModule_ContributeForgotPasswordSuccessFragment.ForgotPasswordSuccessFragmentSubcomponent.class})
abstract public class ActivityModule_ContributeForgotPasswordSuccessFragment {
    private ActivityModule_ContributeForgotPasswordSuccessFragment() {}

    // FragmentScope bindings are shared within one subcomponent instance, so each created
    // subcomponent gets its own copies.
    @FragmentScope
    @Subcomponent(modules = {FragmentViewModelModule.class})
    public interface ForgotPasswordSuccessFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object instance);
        }
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ForgotPasswordSuccessFragmentSubcomponent.Factory builder);

}
