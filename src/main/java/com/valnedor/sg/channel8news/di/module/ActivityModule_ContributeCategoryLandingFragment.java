/*
 * Dagger module for the CategoryLanding fragment, wired so that calling create with the fragment
 * opens a new subcomponent using FragmentViewModelModule, whose @FragmentScope bindings are tied
 * to that one subcomponent.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the CategoryLanding subcomponent. The factory Dagger generates for it is published as
 * AndroidInjector.Factory below.
 */
@Module(subcomponents = ActivityModule_ContributeCategoryLandingFragment.CategoryLandingFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeCategoryLandingFragment {

    /**
     * Scoped instances are created at most once per subcomponent, and each create call gives a new
     * subcomponent.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface CategoryLandingFragmentSubcomponent extends AndroidInjector {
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

    /**
     * Private: the module is never instantiated, since it holds only an abstract binding.
     */
    private ActivityModule_ContributeCategoryLandingFragment() {
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            CategoryLandingFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
