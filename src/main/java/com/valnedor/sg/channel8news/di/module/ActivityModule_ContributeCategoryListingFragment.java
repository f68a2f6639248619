/*
 * Dagger module for the CategoryListing fragment that declares a subcomponent with
 * FragmentViewModelModule and binds its generated factory as AndroidInjector.Factory, so the
 * fragment can be passed to create.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeCategoryListingFragment.CategoryListingFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeCategoryListingFragment {

    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface CategoryListingFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object fragment);
        }
    }

    /**
     * Private, since only the abstract binding is needed.
     */
    private ActivityModule_ContributeCategoryListingFragment() {
    }

    /**
     * Abstract, so Dagger treats it as a type mapping and never calls it.
     */
    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            CategoryListingFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
