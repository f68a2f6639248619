/*
 * Declares LogInBySSOFragmentSubcomponent, a FragmentScope Dagger subcomponent using
 * FragmentViewModelModule, and binds its Factory as the AndroidInjector.Factory this module
 * supplies.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;
import dagger.android.AndroidInjector;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

@dagger.Module(subcomponents = {ActivityModule_ContributeLogInSSOFragment.LogInBySSOFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeLogInSSOFragment {
    private ActivityModule_ContributeLogInSSOFragment() {}

    @FragmentScope
    @Subcomponent(modules = {FragmentViewModelModule.class})
    public interface LogInBySSOFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object instance);
        }
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(LogInBySSOFragmentSubcomponent.Factory builder);
}
