package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.b_2;
import dagger.android.c_2;

@Module(subcomponents = ActivityModule_ContributeAgeRestrictedFragment.AgeRestrictedFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAgeRestrictedFragment {

    /**
     * Fragment scope means FragmentViewModelModule bindings are shared only within one
     * subcomponent instance.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface AgeRestrictedFragmentSubcomponent extends c_2 {
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends b_2 {
            @Override
            c_2 create(@BindsInstance Object fragment);
        }
    }

    /**
     * This module is never instantiated; it holds only abstract bindings.
     */
    private ActivityModule_ContributeAgeRestrictedFragment() {
    }

    @Binds
    public abstract b_2 bindAndroidInjectorFactory(
            AgeRestrictedFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
