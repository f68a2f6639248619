/*
 * Dagger module wiring the AstrologyLanding fragment: the parent component builds this
 * subcomponent through its factory, handing the fragment to create, and the injector that results
 * draws on FragmentViewModelModule within @FragmentScope.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the AstrologyLanding subcomponent. Its Dagger-generated factory is exposed as AndroidInjector.Factory by
 * the abstract binding below.
 */
@Module(subcomponents = ActivityModule_ContributeAstrologyLandingFragment.AstrologyLandingFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAstrologyLandingFragment {

    /**
     * Each create call yields a new subcomponent, so scoped bindings are not shared between two
     * AstrologyLanding injectors.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface AstrologyLandingFragmentSubcomponent extends AndroidInjector {
        /**
         * Typed as Object, so any instance can be passed and no specific fragment class is
         * enforced.
         */
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object fragment);
        }
    }

    /**
     * Private constructor; the module is never instantiated.
     */
    private ActivityModule_ContributeAstrologyLandingFragment() {
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            AstrologyLandingFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
