/*
 * Installs SignUpSuccessFragmentSubcomponent in Dagger and binds its Factory to
 * AndroidInjector.Factory; create binds the given instance, and inject then populates it from
 * FragmentViewModelModule within FragmentScope.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;
import dagger.android.AndroidInjector;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

@dagger.Module(subcomponents = {ActivityModule_ContributeSignUpSuccessFragment.SignUpSuccessFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeSignUpSuccessFragment {
    private ActivityModule_ContributeSignUpSuccessFragment() {}

    @Subcomponent(modules = {FragmentViewModelModule.class})
    @FragmentScope
    public interface SignUpSuccessFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object instance);
        }
    }
    // The parameter is the subcomponent's own Factory, which Dagger implements because the
    // subcomponent is listed in the module annotation.
    @Binds
    public abstract AndroidInjector.Factory
    bindAndroidInjectorFactory(SignUpSuccessFragmentSubcomponent.Factory builder);
}
