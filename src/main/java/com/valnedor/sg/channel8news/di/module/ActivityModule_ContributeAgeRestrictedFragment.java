/*
 * Dagger module for the AgeRestricted fragment: it registers a subcomponent that installs
 * FragmentViewModelModule, and its binding makes that subcomponent's generated factory the answer
 * to AndroidInjector.Factory requests.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeAgeRestrictedFragment.AgeRestrictedFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAgeRestrictedFragment {

    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface AgeRestrictedFragmentSubcomponent extends AndroidInjector {
        /**
         * Declared with Object, so the injector accepts any instance rather than one fragment
         * type.
         */
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object fragment);
        }
    }

    private ActivityModule_ContributeAgeRestrictedFragment() {
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            AgeRestrictedFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
