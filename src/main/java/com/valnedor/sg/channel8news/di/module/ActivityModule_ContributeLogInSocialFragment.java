/*
 * Registers LogInSocialFragmentSubcomponent with Dagger and binds its Factory to
 * AndroidInjector.Factory, letting the graph turn an instance into an injector that fills it from
 * FragmentViewModelModule bindings.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;
import dagger.android.AndroidInjector;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

@dagger.Module(subcomponents = {ActivityModule_ContributeLogInSocialFragment.LogInSocialFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeLogInSocialFragment {
    private ActivityModule_ContributeLogInSocialFragment() {}

    @FragmentScope
    @Subcomponent(modules = {FragmentViewModelModule.class})
    public interface LogInSocialFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object instance);
        }
    }

    // @Binds makes the subcomponent's Factory the implementation of AndroidInjector.Factory, so
    // the two types must stay assignable for the graph to compile.
    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(LogInSocialFragmentSubcomponent.Factory builder);

}
