/*
 * Installs SignUpFragmentSubcomponent, a FragmentScope Dagger subcomponent with
 * FragmentViewModelModule, and binds its Factory as AndroidInjector.Factory, so an injector can be
 * created for an instance and applied to it.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;
import dagger.android.AndroidInjector;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

@dagger.Module(subcomponents = {ActivityModule_ContributeSignUpFragment.SignUpFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeSignUpFragment {
    private ActivityModule_ContributeSignUpFragment() {}

    @Subcomponent(modules = {FragmentViewModelModule.class})
    @FragmentScope
    public interface SignUpFragmentSubcomponent extends AndroidInjector {
        // inject takes Object, so the subcomponent accepts any instance at compile time.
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
    bindAndroidInjectorFactory(SignUpFragmentSubcomponent.Factory builder);

}
