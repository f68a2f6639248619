/*
 * Dagger module for the Author fragment; the fragment passed to create is bound into a new
 * subcomponent whose graph adds FragmentViewModelModule to the parent's bindings.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Author subcomponent and publishes its factory as AndroidInjector.Factory, so Dagger can build a
 * per-fragment injector.
 */
@Module(subcomponents = ActivityModule_ContributeAuthorFragment.AuthorFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAuthorFragment {

    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface AuthorFragmentSubcomponent extends AndroidInjector {
        /**
         * Accepts any Object, since no fragment type appears in the signature.
         */
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object fragment);
        }
    }

    private ActivityModule_ContributeAuthorFragment() {
    }

    /**
     * Abstract, so Dagger only reads the mapping from AndroidInjector.Factory to the generated
     * factory and never calls the method.
     */
    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            AuthorFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
