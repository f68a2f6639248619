/*
 * Wires LogInFragmentSubcomponent into Dagger: the module lists it as a subcomponent, and a @Binds
 * method maps its Factory to AndroidInjector.Factory, so holders of that type create an injector
 * per instance with FragmentViewModelModule bindings.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;
import dagger.android.AndroidInjector;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

@dagger.Module(subcomponents = {ActivityModule_ContributeLogInFragment.LogInFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeLogInFragment {
    // The private constructor blocks instantiation; Dagger only reads the abstract binding.
    private ActivityModule_ContributeLogInFragment() {}

    @FragmentScope
    @Subcomponent(modules = {FragmentViewModelModule.class})
    public interface LogInFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object instance);
        }

    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(LogInFragmentSubcomponent.Factory builder);
}
