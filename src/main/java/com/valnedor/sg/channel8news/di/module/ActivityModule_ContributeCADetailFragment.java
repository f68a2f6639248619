/*
 * Dagger module for the CADetail fragment; each create call with a fragment starts a new
 * subcomponent that combines the parent's bindings with FragmentViewModelModule under
 * @FragmentScope.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the CADetail subcomponent and binds its generated factory as AndroidInjector.Factory for per-fragment
 * injection.
 */
@Module(subcomponents = ActivityModule_ContributeCADetailFragment.CADetailFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeCADetailFragment {

    /**
     * Scoped bindings live once per subcomponent instance, so two CADetail injectors do not share
     * them.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface CADetailFragmentSubcomponent extends AndroidInjector {
        /**
         * Typed as Object, so the injector takes any instance and enforces no specific fragment
         * class.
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
     * Private constructor; only the abstract binding matters to Dagger.
     */
    private ActivityModule_ContributeCADetailFragment() {
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            CADetailFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
