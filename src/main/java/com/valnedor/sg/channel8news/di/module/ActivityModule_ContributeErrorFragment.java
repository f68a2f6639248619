/*
 * Dagger module for the Error fragment; a fragment passed to create is bound into a new
 * subcomponent that uses FragmentViewModelModule, and scoped bindings are kept per subcomponent.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Error subcomponent and binds its generated factory as AndroidInjector.Factory, so Dagger can build an
 * injector for each fragment.
 */
@Module(subcomponents = ActivityModule_ContributeErrorFragment.ErrorFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeErrorFragment {

    /**
     * Each create call yields a separate subcomponent, so scoped instances are not reused across
     * Error fragments.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface ErrorFragmentSubcomponent extends AndroidInjector {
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
     * Private: only the abstract binding below is read by Dagger.
     */
    private ActivityModule_ContributeErrorFragment() {
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            ErrorFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
