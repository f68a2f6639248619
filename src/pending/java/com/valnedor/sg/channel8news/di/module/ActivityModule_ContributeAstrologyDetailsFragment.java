package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.b_2;
import dagger.android.c_2;

/**
 * Declares the AstrologyDetails subcomponent. Its Dagger-generated factory is exposed as b_2 by
 * the abstract binding below.
 */
@Module(subcomponents = ActivityModule_ContributeAstrologyDetailsFragment.AstrologyDetailsFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAstrologyDetailsFragment {

    /**
     * Fragment scope keeps FragmentViewModelModule bindings local to one subcomponent instance.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface AstrologyDetailsFragmentSubcomponent extends c_2 {
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends b_2 {
            @Override
            c_2 create(@BindsInstance Object fragment);
        }
    }

    /**
     * Not instantiable; only abstract bindings live here.
     */
    private ActivityModule_ContributeAstrologyDetailsFragment() {
    }

    @Binds
    public abstract b_2 bindAndroidInjectorFactory(
            AstrologyDetailsFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
