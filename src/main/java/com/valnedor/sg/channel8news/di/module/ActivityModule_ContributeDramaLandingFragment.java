/*
 * Dagger module for the DramaLanding fragment; passing a fragment to create gives a new
 * subcomponent that layers FragmentViewModelModule over the parent's bindings, with @FragmentScope
 * bindings lasting as long as that subcomponent.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the DramaLanding subcomponent. The factory Dagger generates for it is published as AndroidInjector.Factory
 * below.
 */
@Module(subcomponents = ActivityModule_ContributeDramaLandingFragment.DramaLandingFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeDramaLandingFragment {

    /**
     * Two create calls give two subcomponents, so scoped bindings are not shared between them.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface DramaLandingFragmentSubcomponent extends AndroidInjector {
        /**
         * Typed as Object, so any instance can be passed and no particular fragment class is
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
     * Private constructor; the module is never constructed.
     */
    private ActivityModule_ContributeDramaLandingFragment() {
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            DramaLandingFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
