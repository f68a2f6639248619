/*
 * Dagger module wiring the CAListing fragment: the parent builds this subcomponent through its
 * factory, passing the fragment to create, and the resulting injector draws on
 * FragmentViewModelModule within @FragmentScope.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the CAListing subcomponent. Its Dagger-generated factory is exposed as AndroidInjector.Factory by the
 * abstract binding below.
 */
@Module(subcomponents = ActivityModule_ContributeCAListingFragment.CAListingFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeCAListingFragment {

    /**
     * Each create call produces a separate subcomponent, so scoped bindings are never shared
     * across two CAListing injectors.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface CAListingFragmentSubcomponent extends AndroidInjector {
        /**
         * Typed as Object, so the injector takes any instance rather than one specific fragment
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
     * Private; the module consists solely of an abstract binding.
     */
    private ActivityModule_ContributeCAListingFragment() {
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            CAListingFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
