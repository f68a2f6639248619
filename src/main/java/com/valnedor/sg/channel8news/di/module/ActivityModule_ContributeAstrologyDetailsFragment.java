/*
 * Dagger module wiring the AstrologyDetails fragment: the parent component builds this
 * subcomponent through its factory, passing the fragment to create, and the resulting injector
 * resolves bindings from FragmentViewModelModule under @FragmentScope.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the AstrologyDetails subcomponent. Its Dagger-generated factory is exposed as AndroidInjector.Factory by
 * the abstract binding below.
 */
@Module(subcomponents = ActivityModule_ContributeAstrologyDetailsFragment.AstrologyDetailsFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAstrologyDetailsFragment {

    /**
     * Fragment scope ties scoped bindings to one subcomponent instance, and each create call makes
     * a fresh one.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface AstrologyDetailsFragmentSubcomponent extends AndroidInjector {
        /**
         * Typed as Object, so any instance can be passed and no particular fragment class is
         * enforced here.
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
     * Private: the module consists solely of an abstract binding and is never constructed.
     */
    private ActivityModule_ContributeAstrologyDetailsFragment() {
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            AstrologyDetailsFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
